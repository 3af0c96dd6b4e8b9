/*
 * Shows one order's details. initWidget reads the order id and a state number from the Intent and
 * posts a detail request. On a success status, the parsed OrderInfo replaces mOrderInfo, and
 * initView fills the title, customer header, fare line, rating and the cancellation or
 * pending-evaluation note. Clicks on the return, customer-service and phone views go through
 * widgetClick. mOrderInfo starts as an empty OrderInfo so clicks can read it before the response
 * arrives, and the phone check uses both the loaded state and the passed-in state.
 */
package com.bx.bx_tld;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.entity.orderdetail.OrderInfo;
import com.bx.bx_tld.entity.orderdetail.OrderInfoClient;
import com.bx.bx_tld.entity.orderdetail.OrderInfoService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

public class OrderDetailActivity extends BaseActivity {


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
    @Bind(R.id.head)
    SimpleDraweeView mHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.rl_info)
    RelativeLayout mRlInfo;

    @Bind(R.id.view_xian)
    View mViewXian;
    @Bind(R.id.ll_money_detail)
    LinearLayout mLlMoneyDetail;
    @Bind(R.id.view_xian1)
    View mViewXian1;
    @Bind(R.id.mark_pingjia)
    TextView mMarkPingjia;
    @Bind(R.id.mrb_evaluate)
    RatingBar mMrbEvaluate;
    @Bind(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @Bind(R.id.tv_statistic)
    TextView tv_statistic;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_lianxikefu)
    TextView tv_lianxikefu;
    @Bind(R.id.mark_quxiaoyuanyin)
    TextView mark_quxiaoyuanyin;
    @Bind(R.id.tv_state_reason)
    TextView tv_state_reason;
    /**
     * Empty until initWidget copies the "orderid" extra; getDetail sends it to the server.
     */
    private String orderid = "";
    /**
     * Placeholder until a successful response replaces it; it stays in use if the request fails or
     * returns another status.
     */
    private OrderInfo mOrderInfo = new OrderInfo();
    /**
     * State passed by the launching screen, or -1 when the extra is absent; only the phone-button
     * check uses it.
     */
    private int stateNum;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        mLlReturn.setOnClickListener(this);
        tv_tel.setOnClickListener(this);
        tv_lianxikefu.setOnClickListener(this);
        // Both extras are read here, immediately before getDetail, which needs orderid.
        orderid = getIntent().getStringExtra("orderid");
        stateNum = getIntent().getIntExtra("state", -1);
        Log.v("statenum", stateNum + "");
        getDetail();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_lianxikefu:
                // Opens the in-app web page; this title matches neither share title in
                // MyWebViewActivity, so that page shows no share button.
                Intent intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("url", "http://goods.freight.example/base/onlinekefu.do?type=2");
                intent.putExtra("title", "在线客服");
                startActivity(intent);
                break;
            case R.id.tv_tel:
                Log.v("tel", "" + mOrderInfo.getState());

                Log.v("tel", "tv_state_reason" + tv_state_reason.getText());
                // Calling is refused when the loaded state is 3 or the launching screen passed 3
                // or 5. For example, if the screen opens with state 5 and the phone is tapped
                // before the response arrives, the message still shows even though mOrderInfo is
                // the placeholder.
                if (mOrderInfo.getState() == 3 || stateNum == 5 || stateNum == 3) {
                    showMessage("行程已结束，不能联系客户");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mOrderInfo.getPhone());
                    intent1.setData(data);
                    startActivity(intent1);
                }
                break;

        }
    }

    private void getDetail() {
        OrderInfoClient client = new OrderInfoClient();
        // The request carries the login auth code plus orderid, and getHttpParams supplies the
        // posted parameters.
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setOrderid(orderid);
        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverOrderAction/service.do", client.getHttpParams(), new HttpCallBack() {
            /**
             * @param t  返回体结果
             */
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                OrderInfoService entity = Parser.getSingleton().getParserServiceEntity(OrderInfoService.class, t);
                if (entity != null) {
                    // 2203002 is treated as the success status; any other status is handed to
                    // TldApplaction.loginState. A null parse result is ignored, leaving the screen
                    // unfilled.
                    if (entity.getStatus().equals("2203002")) {
                        mOrderInfo = entity.getResults();
                        initView();
                    } else {
                        TldApplaction.loginState(OrderDetailActivity.this, entity);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Failures only reach the base callback; the screen keeps its unfilled layout and
                // mOrderInfo stays the placeholder.
                super.onFailure(errorNo, strMsg);
            }
        });

    }

    private void initView() {
        String text = "";
        // Maps state to title: 0 awaiting acceptance, 1 accepted, 2 in delivery, 4 awaiting
        // evaluation, 3 evaluated, 5 cancelled. Any other value leaves the title empty.
        switch (mOrderInfo.getState()) {
            case 0:
                text = "待接单";

                break;
            case 1:
                text = "已接单";
                break;
            case 2:
                text = "配送中";
                break;
            case 4:
                text = "待评价";
                break;
            case 3:
                text = "已评价";
                break;
            case 5:
                text = "订单取消";
                break;
        }
        mTvTitleActivity.setText(text);

        // Cancelled orders show the reason, and the rating views keep their layout visibility.
        // State 4 hides the rating and shows a not-yet-evaluated note. All other states show the
        // rating and evaluation text and hide the note.
        if (mOrderInfo.getState() == 5) {
            tv_state_reason.setVisibility(View.VISIBLE);
            tv_state_reason.setText(mOrderInfo.getReason());
        } else if (mOrderInfo.getState() == 4) {
            mMrbEvaluate.setVisibility(View.GONE);
            mTvEvaluate.setVisibility(View.GONE);
            tv_state_reason.setText("尚未评价");
            tv_state_reason.setVisibility(View.VISIBLE);
        } else {
            mMrbEvaluate.setVisibility(View.VISIBLE);
            mTvEvaluate.setVisibility(View.VISIBLE);
            tv_state_reason.setVisibility(View.GONE);
        }


        DecimalFormat df = new DecimalFormat("###.0");
        mHead.setImageURI(mOrderInfo.getHeadimgabb());
        mTvName.setText(mOrderInfo.getNikename());
        mTvNum.setText("发货" + mOrderInfo.getOrderCount() + "次");
        // Fare and distance share one line in the form ￥money(mileage公里).
        tv_statistic.setText("￥" + mOrderInfo.getMoney() + "(" + mOrderInfo.getMileage() + "公里)");

        String vehilcetype = app.getUserInfoEntity().getCarType();
        // getQbf must hold a numeric string; Double.parseDouble throws on anything else, which
        // stops initView before the rating and evaluation are set.
        double qbf = Double.parseDouble(mOrderInfo.getQbf());

        double money = 0;
        if (mOrderInfo.getMileage() > 5) {
            money = mOrderInfo.getMoney() - qbf;
            df.format(money);
            double xmileage = mOrderInfo.getMileage() - 5;
        }
        // The rating bar is display-only; disabling it stops the user changing the score.
        mMrbEvaluate.setRating(mOrderInfo.getScore());
        mMrbEvaluate.setEnabled(false);


        mTvEvaluate.setText(mOrderInfo.getAsset());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; initWidget, widgetClick and initView all read the
        // bound fields.
        ButterKnife.bind(this);
    }


}
