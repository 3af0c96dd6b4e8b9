/*
 * Screen for paying a fixed amount of "1000" by one of two channels, chosen with the rl_zhifubao
 * and rl_weixin rows, and for then reporting the payment to the server. widgetClick records the
 * choice in payTag and repaints the two selection markers, or starts pay when btn_chongzhi is
 * pressed. The Alipay path posts to the server to get a signed order string, runs PayTask on a
 * worker thread and hands the result back through mHandler, which on success calls pay_success to
 * confirm the order id. The WeChat path posts for prepay data, stores the order id in
 * OrderIdEntity and sends a PayReq; within this class nothing calls pay_success on that path.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.OrderIdEntity;
import com.bx.bx_tld.entity.paysuccess.DrivepaySuccessClientEntity;
import com.bx.bx_tld.entity.paysuccess.DrivepaySuccessServiceEntity;
import com.bx.bx_tld.entity.paywx.DriveWxpayClientEntity;
import com.bx.bx_tld.entity.paywx.DriveWxpayServiceEntity;
import com.bx.bx_tld.entity.paywx.WxpayEntity;
import com.bx.bx_tld.entity.payzhifubao.DriveAlipayClientEntity;
import com.bx.bx_tld.entity.payzhifubao.DriveAlipayServiceEntity;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.wxapi.PayResult;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/** 押金交纳 */
public class PayLonelyActivity extends BaseActivity {
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_yajin)
    TextView mTvYajin;
    @Bind(R.id.tv_Yajin_mark1)
    TextView mTvYajinMark1;
    @Bind(R.id.tv_Yajin_mark2)
    TextView mTvYajinMark2;
    @Bind(R.id.zhifubao_tubiao)
    TextView mZhifubaoTubiao;
    @Bind(R.id.tv_zhifubao_anniu)
    TextView mTvZhifubaoAnniu;
    @Bind(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @Bind(R.id.view_xian)
    View mViewXian;
    @Bind(R.id.weixin_tubiao)
    TextView mWeixinTubiao;
    @Bind(R.id.tv_weixin_anniu)
    TextView mTvWeixinAnniu;
    @Bind(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @Bind(R.id.btn_chongzhi)
    Button mBtnChongzhi;
    /**
     * Starts at 0, so pressing btn_chongzhi before picking a row takes the first path; pay_success
     * sends payTag+1, which gives 1 or 2.
     */
    private int payTag = 0;//0支付宝，1微信
    /**
     * Set in the success callback of pay_wx and read by wx_office, which must only run after that
     * assignment.
     */
    private WxpayEntity results;
    private IWXAPI api;
    /**
     * Signed order string from the server, read by the worker thread started in pay_zhifubao.
     */
    private String orderInfo = "";
    /**
     * Filled by whichever pay path last succeeded at the server and sent by pay_success; it stays
     * empty until then.
     */
    private String orderid = "";
    /**
     * Tag that mHandler matches to pick out messages carrying the PayTask result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_pay_lonely);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Hands this instance to MainActivityEntity and flags the user info with payActivity 1
        // before any payment starts.
        MainActivityEntity.setPayLonelyActivity(this);
        app.getUserInfoEntity().setPayActivity(1);
        mTvTitleActivity.setText("押金交纳");
        // The activity itself is the listener for all four views; the clicks are handled by view
        // id in widgetClick.
        mLlReturn.setOnClickListener(this);
        mRlZhifubao.setOnClickListener(this);
        mRlWeixin.setOnClickListener(this);
        mBtnChongzhi.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.rl_zhifubao:
                // Choosing a row only changes payTag and the markers; no request is sent until
                // btn_chongzhi is pressed.
                payTag = 0;
                clear(payTag);
                break;
            case R.id.rl_weixin:
                payTag = 1;
                clear(payTag);
                break;
            case R.id.btn_chongzhi:
                pay();
                break;
        }
    }

    /**
     * Resets both markers to xuanze03 and then sets only the chosen one to xuanze04, so exactly
     * one row shows as selected; any tag other than 0 marks the second row.
     */
    private void clear(int tag) {
        mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze03);
        mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze03);
        if (tag == 0) {
            mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze04);
        } else {
            mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze04);
        }
    }

    /**
     * Dispatches on payTag; a value other than 0 or 1 does nothing, though widgetClick only ever
     * stores those two.
     */
    private void pay() {
        if (payTag == 0) {
            pay_zhifubao();
        } else if (payTag == 1) {
            pay_wx();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through PayLonelyActivity$$ViewBinder; any code that touches
        // those fields before this call sees null.
        ButterKnife.bind(this);
    }

    private void pay_wx() {
        DriveWxpayClientEntity wxpayClientEntity = new DriveWxpayClientEntity();
        wxpayClientEntity.setPaymoney("1000");//金额固定1000
        wxpayClientEntity.setIpaddress(BxUtil.getHostIP());//获取当前系统IP
        // All three requests in this class post to the same endpoint and differ only in the
        // parameters of their client entity.
        MyBxHttp.getBXhttp().post("https://api.example/driverPayAction/service.do", wxpayClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                DriveWxpayServiceEntity wxpayServiceEntity = Parser.getSingleton().getParserServiceEntity(DriveWxpayServiceEntity.class,s);
                // A null parse result, or any status other than 2303001, ends the flow here with
                // nothing shown to the user.
                if(wxpayServiceEntity!=null){
                    if (wxpayServiceEntity.getStatus().equals("2303001")){
                        results = wxpayServiceEntity.getResults();
                        orderid = results.getOrderid();
                        OrderIdEntity.setOrderId(orderid);//保存OrderID
                        // wx_office reads results, so it is only called after results has been set
                        // on the line above.
                        wx_office();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    private void wx_office() {
        // A fresh IWXAPI is created and registered on every payment, before the request is sent.
        api = WXAPIFactory.createWXAPI(PayLonelyActivity.this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // Every signed field comes from the server response; only packageValue is a fixed string.
        req.appId = results.getAppid();
        req.partnerId = results.getPartnerid();
        req.prepayId = results.getPrepayid();
        req.nonceStr = results.getNoncestr();
        req.timeStamp = results.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = results.getSign();
        // sendReq hands the payment off to the WeChat app; its outcome is not handled in this
        // class.
        api.sendReq(req);
    }

    /** 支付宝支付 */
    private void pay_zhifubao() {
        DriveAlipayClientEntity alipayClientEntity = new DriveAlipayClientEntity();
        alipayClientEntity.setPaymoney("1000");
        MyBxHttp.getBXhttp().post("https://api.example/driverPayAction/service.do", alipayClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                DriveAlipayServiceEntity alipayServiceEntity = Parser.getSingleton().getParserServiceEntity(DriveAlipayServiceEntity.class,s);
                if(alipayServiceEntity!=null){
                    if(alipayServiceEntity.getStatus().equals("2303002")){
                        // In this response, results is the signed order string itself and orderid
                        // sits on the top-level entity, unlike the WeChat response.
                        orderInfo = alipayServiceEntity.getResults();
                        orderid = alipayServiceEntity.getOrderid();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 blocks until the payment UI closes, so it runs on
                                // payThread rather than the main thread; the true flag asks the
                                // SDK to show its loading view.
                                PayTask alipay = new PayTask(PayLonelyActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map is passed back through mHandler, so that
                                // showMessage and the follow-up request start on the handler's
                                // thread rather than the worker.
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Created during field initialisation with no Looper argument, so it binds to the thread that
     * constructs the activity and runs handleMessage there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("支付成功");
                        pay_success();
                    } else {
                        // Any other status, including null, shows a failure and skips pay_success.
                        showMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Reports the completed payment, with payway set to payTag+1 (1 for the first path, 2 for the
     * second) and the order id saved earlier.
     */
    private void pay_success() {
        DrivepaySuccessClientEntity suClientEntity = new DrivepaySuccessClientEntity();
        suClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        suClientEntity.setPaymoney("1000");
        suClientEntity.setPayway(payTag+1);
        suClientEntity.setOrderid(orderid);
        MyBxHttp.getBXhttp().post("https://api.example/driverPayAction/service.do", suClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                DrivepaySuccessServiceEntity suServiceEntity = Parser.getSingleton().getParserServiceEntity(DrivepaySuccessServiceEntity.class,s);
                if(suServiceEntity!=null){
                    // On 2303003 the user info's payway is set to 1 whichever channel paid, and
                    // the screen closes; any other status shows the server's message and the
                    // screen stays open.
                    if (suServiceEntity.getStatus().equals("2303003")){
                        app.getUserInfoEntity().setPayway(1);
                        finish();
                    }else{
                        showMessage(suServiceEntity.getMessage());
                    }
                }
            }

            // A network failure only reaches the parent handler, and the screen stays open.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }
}
