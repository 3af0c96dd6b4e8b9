/*
 * Shows a wallet screen with the user's balance, at most three money records, and a deposit row
 * that either opens a payment screen or starts a refund. Views are injected by ButterKnife in
 * onCreate, and overridden BaseActivity hooks set the layout, create the adapter and register
 * click listeners, with widgetClick switching on the clicked view's id. Each onResume re-reads the
 * balance from the shared user info held by app and reloads the record list from the server. The
 * deposit label is redrawn from the stored payway in initWidget and onRestart. The refund path
 * disables the deposit row, shows a non-cancelable dialog and posts a request chosen by payway,
 * and the HTTP callbacks update payway, the label and the row's enabled state.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MyWebViewActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.WalletAdapter;
import com.bx.bx_tld.dialog.YuiKuanDialog;
import com.bx.bx_tld.entity.moneylist.MoneyRecordClientEntity;
import com.bx.bx_tld.entity.moneylist.MoneyRecordServiceEntity;
import com.bx.bx_tld.entity.moneylist.Record;
import com.bx.bx_tld.entity.pay_al_tuikuan.AliRefundClientEntity;
import com.bx.bx_tld.entity.pay_al_tuikuan.AliRefundServiceEntity;
import com.bx.bx_tld.entity.pay_tuikuan_chenggong.RefundSuccessClientEntity;
import com.bx.bx_tld.entity.pay_tuikuan_chenggong.RefundSuccessServiceEntity;
import com.bx.bx_tld.entity.pay_tuikuan_wx.WXRefundClientEntity;
import com.bx.bx_tld.entity.pay_tuikuan_wx.WXRefundServiceEntity;
import com.bx.bx_tld.utils.BxUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.MyListView;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {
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
    @Bind(R.id.tv_yue)
    TextView mTvYue;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.rl1)
    RelativeLayout mRl1;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.view_xian)
    View mViewXian;
    @Bind(R.id.listView)
    MyListView mListView;
    @Bind(R.id.tv_seeMore)
    TextView mTvSeeMore;
    @Bind(R.id.ll2)
    RelativeLayout mLl2;
    @Bind(R.id.tv_tixian)
    TextView mTvTixian;
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    @Bind(R.id.tv_mark1)
    TextView tv_mark1;
    @Bind(R.id.tv_mark2)
    TextView tv_mark2;
    /**
     * Created once in initData and attached to the list on every getList call; it receives the
     * trimmed record list.
     */
    WalletAdapter mWalletAdapter;
    /**
     * Records shown on this screen; replaced by a new empty list at the start of every getList,
     * then filled with at most three entries.
     */
    private List<Record> results;

    /**
     * Kept as a field so the refund callbacks can dismiss the dialog if it is still showing.
     */
    YuiKuanDialog mDialog;

    private static final int SDK_PAY_FLAG = 1;
    private String orderInfo = "";
    private String orderid = "";
    /**
     * Balance parsed from the user info string in initMoney; zero disables the withdraw view.
     */
    private double recordMoney = 0;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_wallet);
    }

    @Override
    public void initData() {
        super.initData();
        mWalletAdapter = new WalletAdapter(this);
    }

    /**
     * Parses the stored money string, so a value that is not a number makes parseDouble throw
     * here. A zero balance shows 0.0 and disables mTvTixian with a different background. Otherwise
     * the amount is formatted to two decimals without grouping, so 12.5 becomes 12.50 and 1234.567
     * becomes 1234.57, and the view is enabled.
     */
    private void initMoney() {
        recordMoney = Double.parseDouble(app.getUserInfoEntity().getMoney());
        if (recordMoney == 0) {
            mTvBalance.setText("0.0");
            mTvTixian.setEnabled(false);
            mTvTixian.setBackground(getResources().getDrawable(R.drawable.btn_yanzhengma));
        } else {
            DecimalFormat format = new DecimalFormat("##0.00");
            mTvBalance.setText("" + format.format(recordMoney));
            if (recordMoney == 0) {
                mTvTixian.setEnabled(false);
                mTvTixian.setBackground(getResources().getDrawable(R.drawable.btn_yanzhengma));
            } else {
                mTvTixian.setEnabled(true);
                mTvTixian.setBackground(getResources().getDrawable(R.drawable.btn_login));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and records are refreshed each time the activity resumes, not just on first
        // show, so values changed while another screen was on top are re-read.
        initMoney();
        getList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the deposit label is redrawn here. initWidget covers the first display, and this
        // covers coming back to a stopped activity, for example after PayLonelyActivity was opened
        // from the deposit row.
        initPayWay();
    }

    /**
     * Requests page 1 of money records and keeps at most three of them. mTvSeeMore is shown only
     * when the server returned more than three: 5 records show 3 with it visible, 2 records show 2
     * with it hidden, and 0 records give an empty list. A non-matching status goes to
     * TldApplaction.loginState, and a null parse result or a failed request leaves results empty.
     */
    private void getList() {
        results = new ArrayList<>();
        mListView.setAdapter(mWalletAdapter);
        MoneyRecordClientEntity client = new MoneyRecordClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setPage(1);
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverOrderAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                MoneyRecordServiceEntity servicetEntity = Parser.getSingleton().getParserServiceEntity(MoneyRecordServiceEntity.class, t);
                if (servicetEntity != null) {
                    // Only this status fills the list; any other status is handed to the
                    // application's login-state handling.
                    if (servicetEntity.getStatus().equals("2203013")) {
                        int size = servicetEntity.getResults().size();
                        if (size <= 3) {
                            mTvSeeMore.setVisibility(View.GONE);
                        } else {
                            mTvSeeMore.setVisibility(View.VISIBLE);
                        }
                        // Clamping after the visibility decision keeps the original count for the
                        // mTvSeeMore check and limits the copy loop to three.
                        if (size > 3) {
                            size = 3;
                        }
                        for (int i = 0; i < size; i++) {
                            results.add(servicetEntity.getResults().get(i));
                        }
                        mWalletAdapter.setData(results);
                    } else {
                        TldApplaction.loginState(MyWalletActivity.this, servicetEntity);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // All five views share this activity as listener, and widgetClick tells them apart by id.
        mLlReturn.setOnClickListener(this);
        mTvTixian.setOnClickListener(this);
        mTvRightActivity.setOnClickListener(this);
        mTvSeeMore.setOnClickListener(this);
        rl3.setOnClickListener(this);
        mTvTitleActivity.setText("钱包");
        initRight();
        initPayWay();
    }

    /**
     * Forces the right title view to a 20dp square, converted to pixels for this screen, and shows
     * an icon background in it.
     */
    private void initRight() {
        int width = BxUtil.Dp2Px(this, 20);
        ViewGroup.LayoutParams lpHead = mTvRightActivity.getLayoutParams();
        lpHead.height = width;
        lpHead.width = width;
        mTvRightActivity.setBackgroundResource(R.mipmap.renzhengwenhao);
        mTvRightActivity.setLayoutParams(lpHead);
    }

    /**
     * payway 0 gets the unpaid prompt in red, and any other value shows the amount with refund
     * text in the normal color. The refund callbacks set the same label directly, so these texts
     * must stay in step with theirs.
     */
    private void initPayWay() {
        if (app.getUserInfoEntity().getPayway() == 0) {
            tv_mark2.setText("未交纳，点击交纳");
            tv_mark2.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_mark2.setText("1000元，退押金");
            tv_mark2.setTextColor(getResources().getColor(R.color.text_blank));
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_seeMore:
                intent = new Intent(this, BalanceDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_tixian:
                intent = new Intent(this, GetWalletActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_right_activity:
                Intent intent3 = new Intent(this, MyWebViewActivity.class);
                intent3.putExtra("url", "http://docs.freight.example/base/content.do?action=21005");
                intent3.putExtra("title", "常见问题");
                startActivity(intent3);
                break;
            // Refund is blocked while isHasOrder is true, and with payway 0 the row opens
            // PayLonelyActivity to pay instead. Otherwise the row is disabled before the dialog
            // opens so a second tap cannot open another dialog; the dialog buttons and refund
            // callbacks enable it again.
            case R.id.rl3:
                if (app.getUserInfoEntity().isHasOrder()) {
                    showMessage("您当前有未完成订单,不能退款");
                } else {
                    if (app.getUserInfoEntity().getPayway() == 0) {
                        startActivity(new Intent(this, PayLonelyActivity.class));
                    } else {
                        rl3.setEnabled(false);
                        showDialog();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * setCancelable(false) blocks dismissal by back press or outside touch, so the two buttons
     * wired below are the way to close it.
     */
    private void showDialog() {
        mDialog = new YuiKuanDialog(this);
        mDialog.setCancelable(false);
        mDialog.show();
        // the "cancel" view starts the refund, the "tuikuan" view only closes the dialog
        TextView canaelYuikuan = (TextView) mDialog.findViewById(R.id.cancel);
        TextView cancelTuikuan = (TextView) mDialog.findViewById(R.id.tuikuan);
        cancelTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl3.setEnabled(true);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        canaelYuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payway 1 calls tuikuan_ali and 2 calls tuikuan_wx. The dialog closes right away
                // while the request runs, and rl3 stays disabled until a callback re-enables it.
                switch (app.getUserInfoEntity().getPayway()) {
                    case 1:
                        tuikuan_ali();
                        break;
                    case 2:
                        tuikuan_wx();
                        break;
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts a refund of the fixed amount 1000, the same figure the deposit label shows. On the
     * matching status payway is set to 0 in the shared user info and the label switches to the
     * unpaid prompt, so the next tap on rl3 opens the payment screen. Any other status shows the
     * server's message.
     */
    private void tuikuan_ali() {
        AliRefundClientEntity client = new AliRefundClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setRefundmoney("1000");
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverPayAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AliRefundServiceEntity servicetEntity = Parser.getSingleton().getParserServiceEntity(AliRefundServiceEntity.class, t);
                if (servicetEntity != null) {
                    if (servicetEntity != null) {
                        if (servicetEntity.getStatus().equals("2303004")) {
                            showMessage("退款成功");
                            app.getUserInfoEntity().setPayway(0);
                            tv_mark2.setText("未交纳，点击交纳");
                            tv_mark2.setTextColor(getResources().getColor(R.color.red));

                        } else {
                            showMessage(servicetEntity.getMessage());
                        }
                    }
                    // rl3 is re-enabled here only when the response parsed; a failed request
                    // re-enables it in onFailure.
                    rl3.setEnabled(true);
                    // The click handler has normally dismissed the dialog already, hence the
                    // isShowing check.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                rl3.setEnabled(true);
            }
        });
    }

    /**
     * Same flow as tuikuan_ali with the WX entity types and their own status code, except that rl3
     * is re-enabled after any response, parsed or not.
     */
    private void tuikuan_wx() {
        WXRefundClientEntity client = new WXRefundClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setRefundmoney("1000");
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverPayAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                WXRefundServiceEntity servicetEntity = Parser.getSingleton().getParserServiceEntity(WXRefundServiceEntity.class, t);
                if (servicetEntity != null) {
                    if (servicetEntity.getStatus().equals("2303005")) {
                        showMessage("退款成功");
                        app.getUserInfoEntity().setPayway(0);
                        tv_mark2.setText("未交纳，点击交纳");
                        tv_mark2.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        showMessage(servicetEntity.getMessage());
                        rl3.setEnabled(true);
                    }
                }
                rl3.setEnabled(true);
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                rl3.setEnabled(true);
            }
        });
    }

    /**
     * Sends orderid with a fixed pay amount of 1000 and parses the response into
     * RefundSuccessServiceEntity.
     */
    private void pay_success_tuikuan() {
        RefundSuccessClientEntity client = new RefundSuccessClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setOrderid(orderid);
        client.setPaymoney("1000");
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverPayAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                RefundSuccessServiceEntity servicetEntity = Parser.getSingleton().getParserServiceEntity(RefundSuccessServiceEntity.class, t);
                if (servicetEntity != null) {
                    servicetEntity.getStatus().equals("2303006");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }
}
