// Stand-in for the Alipay payment SDK: no Alipay client exists here, so every payment answers
// "6001" (user cancelled). Only test code may switch it to paid ("9000") with setPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaidForTest;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", sPaidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", sPaidForTest ? "" : "用户取消");
        return result;
    }
}
