/*
 * Lets the user pay a fee read from the user info, by Alipay or WeChat Pay, and reports a finished
 * Alipay payment to the server. The layout is inflated once and kept. lazyInitData, run 200 ms
 * later, reads the fee into vipFree and shows it. Tapping a payment row sets payTag and highlights
 * that row, and the pay button posts the fee to the payment service. For WeChat, the prepay fields
 * from the server go to the WeChat SDK. For Alipay, the order string is paid on a worker thread,
 * and mHandler takes the result; on success it calls pay_success, which closes the hosting
 * RenZhengActivity.
 */
package com.bx.bx_tld.activity.renzheng.renzhengfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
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

/**
 *  支付相关的信息
 */
public class PayFragment extends BaseFragment {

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
    @Bind(R.id.tv_vipfree)
    TextView tv_vipfree;


    private View view;
    /**
     * Stays true until lazyInitData gets past its guard, so the fee is loaded at most once for
     * each fragment instance, however often the method is called.
     */
    private boolean isFirst = true;  // 标记第一次加载
    /**
     * Set only when the layout is inflated, so lazyInitData cannot run before its views exist.
     */
    private boolean isPrepared = false; // 标记控件已经初始化完成

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {

        // The view is cached in the field, so later calls return the same view and skip both
        // inflation and the delayed load.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pay, null);
            isPrepared = true; // 布局加载完成 标记为true

            // 延迟处理数据初始化
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lazyInitData();
                }
            },200);
        }

        return view;
    }


    @Override
    public void lazyInitData() {
        // isVisible 来自父类
        if (!isFirst || !isPrepared || !isVisible)  // 当view初始化 且 fragment是可见的 isVisible==true
        {
            return;
        }

        // 仅在第一次时执行一次
        isFirst = false;

        // The loading dialog is created only here, so before the first full lazyInitData
        // mLoadingDialog is null and pay skips showing it.
        mLoadingDialog = BxUtil.createLoadingDialog(getActivity(), "加载中...");


        // The int fee is turned into text by concatenation; for example, 50 is shown as "50元" and
        // later sent as "50" in every payment request.
        vipFree = app.getUserInfoEntity().getVipfree();
        tv_vipfree.setText(vipFree + "元");


    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // The fragment itself is the listener for all three views, and the id switch in
        // widgetClick tells them apart.
        mRlZhifubao.setOnClickListener(this);
        mRlWeixin.setOnClickListener(this);
        mBtnChongzhi.setOnClickListener(this);
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.rl_zhifubao:// 选择支付宝
                // payTag starts at 0, so Alipay is used if the user never taps a row; the same
                // value later becomes payway in pay_success.
                payTag = 0;
                clear(payTag);
                break;
            case R.id.rl_weixin: // 选择微信
                payTag = 1;
                clear(payTag);
                break;
            case R.id.btn_chongzhi: // 支付
                pay();
                break;
        }
    }

    /**
     * Both indicators are reset to xuanze03 first, so only the chosen one ends up with xuanze04: x
     * of 0 marks Alipay, and any other value marks WeChat.
     */
    private void clear(int x) {
        mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze03);
        mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze03);
        if (x == 0) {
            mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze04);
        } else {
            mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze04);
        }
    }


    /**
     * 支付
     */

    private void pay(){
        // Only payTag 0 and 1 start a payment, and the dialog is shown only for WeChat, where
        // wx_office dismisses it after handing off the request.
        if (payTag == 0) {// 支付宝支付

            //调用接口
            pay_zhifubao();

        } else if (payTag == 1) {// 微信支付

            //调用接口
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
            pay_wx();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * results is filled by pay_wx's success callback and read by wx_office, so wx_office must run
     * after it.
     */
    private WxpayEntity results;
    private IWXAPI api;
    private int payTag = 0;
    private Dialog mLoadingDialog;

    /***
     * 微信支付
     */
    private void pay_wx() {

        DriveWxpayClientEntity entity = new DriveWxpayClientEntity();
        // The amount is sent as the decimal text of vipFree; until lazyInitData has run, that text
        // is "-1".
        entity.setPaymoney(vipFree+"");
        entity.setIpaddress(BxUtil.getHostIP());

        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverPayAction/service.do", entity.getHttpParams(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DriveWxpayServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(DriveWxpayServiceEntity.class, t);
                // A response that cannot be parsed, or any other status, ends the flow with no
                // message, and orderid stays unchanged.
                if (serviceEntity == null) {
                    return;
                }
                if (serviceEntity.getStatus().equals("2303001")) {
                    results = serviceEntity.getResults();
                    orderid = results.getOrderid();
                    // The order id is stored through OrderIdEntity.setOrderId as well as in the
                    // local field.
                    OrderIdEntity.setOrderId(orderid);
                    wx_office();
                }
            }

            @Override
            public void onFailure(int t, String strMsg) {
                super.onFailure(t, strMsg);
            }

        });

    }

    private void wx_office() {
        //微信支付
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = results.getAppid();
        req.partnerId = results.getPartnerid();
        req.prepayId = results.getPrepayid();
        req.nonceStr = results.getNoncestr();
        req.timeStamp = results.getTimestamp();
        // packageValue is a fixed string, while every other field is copied from the server's
        // prepay response, including the sign.
        req.packageValue = "Sign=WXPay";
        req.sign = results.getSign();
        api.sendReq(req);
        // The dialog opened in pay closes once the request is handed to WeChat, not when the
        // payment finishes.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /***
     * 支付宝支付
     */
    private void pay_zhifubao() {

        DriveAlipayClientEntity entity = new DriveAlipayClientEntity();

        entity.setPaymoney(vipFree + "");

        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverPayAction/service.do", entity.getHttpParams(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DriveAlipayServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(DriveAlipayServiceEntity.class, t);
                if (serviceEntity == null) {
                    return;
                }
                // Here the order string is results itself, and orderid comes from the top level of
                // the response, whereas the WeChat response carries the order id inside results.
                if (serviceEntity.getStatus().equals("2303002")) {
                    orderInfo = serviceEntity.getResults();
                    orderid = serviceEntity.getOrderid();
                    // 在子线程中调起支付宝支付
                    Thread payThread = new Thread(payRunnable);
                    // Each tap that gets a matching response starts a new thread running the same
                    // payRunnable.
                    payThread.start();
                }
            }

            @Override
            public void onFailure(int t, String strMsg) {
                super.onFailure(t, strMsg);
            }

        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound onto whatever view the parent's onCreateView returns, and
        // onDestroyView undoes this with ButterKnife.unbind.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    // 支付宝支付部分

    private static final int SDK_PAY_FLAG = 1;
    /**
     * orderInfo and orderid are written by the callbacks before the payment thread starts, and
     * orderid is sent back to the server in pay_success.
     */
    private String orderInfo = "";
    /**
     * Holds -1 until lazyInitData copies in the fee from the user info.
     */
    private int vipFree = -1;
    private String orderid = "";

    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            // The result map goes back through mHandler, so showMessage and the follow-up request
            // run on the handler's thread rather than on the worker.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment, normally the main thread, and this lets handleMessage touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("支付成功");
                        // In this class only the Alipay path reaches pay_success.
                        pay_success();
                    } else {
                        showMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    private void pay_success() {

        DrivepaySuccessClientEntity entity = new DrivepaySuccessClientEntity();
        entity.setAuthCode(app.getLoginState().getAuthCode());
        entity.setPaymoney(vipFree + "");
        // payway maps payTag 0 to 1 and payTag 1 to 2; for example, after Alipay it sends 1.
        entity.setPayway(payTag + 1);
        entity.setOrderid(orderid);

        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverPayAction/service.do", entity.getHttpParams(), new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DrivepaySuccessServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(DrivepaySuccessServiceEntity.class, t);
                if (serviceEntity == null) {
                    return;
                }
                // On the expected status, the host activity is cast to RenZhengActivity and
                // closed, so this fragment must be hosted by that activity; any other status shows
                // the server's message instead.
                if (serviceEntity.getStatus().equals("2303003")) {
                    ((RenZhengActivity) getActivity()).finishThis();
                } else {
                    showMessage(serviceEntity.getMessage());
                }
            }

            @Override
            public void onFailure(int t, String strMsg) {
                super.onFailure(t, strMsg);
            }

        });

    }


}
