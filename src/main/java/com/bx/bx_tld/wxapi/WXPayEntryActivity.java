/*
 * Receives WeChat's answer to a payment and, when it reports success, tells the server. The WeChat
 * API object hands the incoming intent to onResp, which shows a toast. On success it posts the
 * auth code, amount, pay way 2 and the saved order id, then finishes without waiting for the
 * reply. The callback therefore uses the application context and the captured flag. A server
 * status of 2303003 closes the screen that started the payment.
 */
package com.bx.bx_tld.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.OrderIdEntity;
import com.bx.bx_tld.entity.paysuccess.DrivepaySuccessClientEntity;
import com.bx.bx_tld.entity.paysuccess.DrivepaySuccessServiceEntity;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat delivers a payment's result. A paid result (errCode 0) is reported with the order id
 * the paying screen saved in OrderIdEntity; the paying screen is the one UserInfoEntity.payActivity
 * names (1 PayLonelyActivity, the deposit; 0 the fee page of RenZhengActivity).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    private TldApplaction app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = TldApplaction.get(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // If the SDK does not take the intent, the screen closes rather than staying open with
        // nothing to report.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the one just handled when this
        // activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the only success case; every other code is shown as a failure and nothing
        // is sent to the server.
        if (resp.errCode == 0) {
            Toast.makeText(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
            pay_success();
        } else {
            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private void pay_success() {
        final Context context = getApplicationContext();
        // payActivity 1 means the deposit screen, which always reports a fixed 1000; any other
        // value means the fee page, whose amount is the user's vipfree.
        final boolean lonely = app.getUserInfoEntity().getPayActivity() == 1;
        DrivepaySuccessClientEntity entity = new DrivepaySuccessClientEntity();
        entity.setAuthCode(app.getLoginState().getAuthCode());
        entity.setPaymoney(lonely ? "1000" : app.getUserInfoEntity().getVipfree() + "");
        entity.setPayway(2);
        entity.setOrderid(OrderIdEntity.getOrderId());
        MyBxHttp.getBXhttp().post("https://api.example/driverPayAction/service.do", entity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DrivepaySuccessServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(DrivepaySuccessServiceEntity.class, t);
                // A reply that does not parse is dropped without any message.
                if (serviceEntity == null) {
                    return;
                }
                // On success for the deposit, the user's pay way becomes 2 and the held deposit
                // screen is closed if there is one. Otherwise every open RenZhengActivity not
                // already finishing is told to finish.
                if (serviceEntity.getStatus().equals("2303003")) {
                    if (lonely) {
                        app.getUserInfoEntity().setPayway(2);
                        if (MainActivityEntity.getPayLonelyActivity() != null) {
                            MainActivityEntity.getPayLonelyActivity().finish();
                        }
                    } else {
                        for (Activity activity : TldApplaction.getActivities()) {
                            if (activity instanceof RenZhengActivity && !activity.isFinishing()) {
                                ((RenZhengActivity) activity).finishThis();
                            }
                        }
                    }
                } else {
                    // Any other status shows the server's message.
                    Toast.makeText(context, serviceEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
