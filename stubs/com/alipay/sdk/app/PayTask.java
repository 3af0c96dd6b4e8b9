// Stand-in for the Alipay payment SDK: no Alipay client exists here, so every payment answers
// "6001" (user cancelled). Only test code may hand it another answer through `answer`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** What every payment answers; unpaid unless a test sets it. */
    public static Map<String, String> answer = unpaid();

    public PayTask(Activity activity) {
    }

    public static Map<String, String> unpaid() {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return new HashMap<String, String>(answer);
    }
}
