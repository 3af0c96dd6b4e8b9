/*
 * Shows the brokerage value from the stored user info and a paged, pull-to-refresh list of
 * ProfitInfo records. Taps go to GetMoneyActivity, MoneyDetailActivity or a MyWebViewActivity
 * page. initMoney parses the brokerage text into recordMoney and uses it to set the profit text
 * and whether mTvTixian is enabled. getList, the pull listeners and the failure handler share the
 * page counter: page 1 replaces the rows and later pages append. onRestart repeats the balance
 * step and reloads page 1 each time the activity comes back from being stopped.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MyWebViewActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.MoneyAdapter;
import com.bx.bx_tld.entity.profitlist.GetProfitListClient;
import com.bx.bx_tld.entity.profitlist.GetProfitListService;
import com.bx.bx_tld.entity.profitlist.ProfitInfo;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的佣金界面
 */

public class MyMoneyActivity extends BaseActivity {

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
    /**
     * Parsed brokerage. It stays 0 when the brokerage text is empty, because initMoney returns
     * before parsing.
     */
    private double recordMoney = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_money);
    }

    @Override
    public void initData() {
        super.initData();
        initMoney();
        // Replaces the adapter set in initWidget. getList re-attaches mMoneyAdapter to the list on
        // page 1, so the list shows the same instance that receives the rows.
        mMoneyAdapter = new MoneyAdapter(this);
        getList();

    }

    /**
     * The brokerage must be empty or a numeric string. An empty value returns with the views
     * untouched, while a null or non-numeric value makes Double.parseDouble throw.
     */
    private void initMoney() {
        String brokerage = app.getUserInfoEntity().getBrokerage();
        Log.v("brokerage", "brokerage" + brokerage);

        if ("".equals(app.getUserInfoEntity().getBrokerage()))
            return;

        recordMoney = Double.parseDouble(brokerage);


        // A zero value shows "0.0" and disables mTvTixian with the btn_yanzhengma background.
        if (recordMoney == 0) {
            mTvProfit.setText("0.0");
            mTvTixian.setEnabled(false);
            mTvTixian.setBackground(getResources().getDrawable(R.drawable.btn_yanzhengma));
        } else {
            // Any non-zero value is shown as parsed: a brokerage of "25" becomes 25.0 and is shown
            // as "25.0". mTvTixian is then enabled with the btn_login background through the inner
            // else branch.
            mTvProfit.setText(String.valueOf(recordMoney));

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
    protected void onRestart() {
        super.onRestart();
        initMoney();
        page = 1;
        getList();
    }

    @Bind(R.id.tv_yue)
    TextView mTvYue;
    @Bind(R.id.tv_profit)
    TextView mTvProfit;
    @Bind(R.id.rl1)
    RelativeLayout mRl1;
    @Bind(R.id.money_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.ll2)
    RelativeLayout mLl2;
    @Bind(R.id.tv_money_tixian)
    TextView mTvTixian;
    @Bind(R.id.tv_tixianjilu)
    TextView mTvTixianjilu;
    @Bind(R.id.yongjinshuoming)
    TextView mTvShuoming;

    /**
     * Assigned in initWidget and again in initData; whichever instance is current is the one
     * getList attaches and fills.
     */
    MoneyAdapter mMoneyAdapter;
    /**
     * Holds only the rows of the latest successful reply.
     */
    private List<ProfitInfo> results;
    /**
     * One-based page counter shared by the listeners, getList and its callbacks.
     */
    private int page = 1;


    /**
     * On page 1 it first re-attaches the current adapter, then posts the auth code and the page.
     * The callback reads page again to choose between setData and addData.
     */
    private void getList() {
        results = new ArrayList<>();

        if (page == 1) {
            mListView.setAdapter(mMoneyAdapter);
        }

        GetProfitListClient client = new GetProfitListClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setPages(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverGoodAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                GetProfitListService entity = Parser.getSingleton().getParserServiceEntity(GetProfitListService.class, response);
                if (entity != null) {
                    Log.v("getProfitListService", entity.getStatus());
                    // Only this status string counts as a successful reply; anything else goes,
                    // with the entity, to TldApplaction.loginState.
                    if (entity.getStatus().equals("2204002")) {
                        results = entity.getResults();
                        if (page == 1) {
                            mMoneyAdapter.setData(results);
                        } else {
                            mMoneyAdapter.addData(results);
                        }
                    } else {
                        //loginState接口
                        TldApplaction.loginState(MyMoneyActivity.this, entity);
                    }
                }
                // Reached for a null entity and for any status, so the pull indicator always
                // stops.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // Rolls back the pull-up increment. For example, if page 3 fails, page returns to
                // 2 and the next pull-up asks for 3 again.
                if (page > 1) {
                    page -= 1;
                }
                mListView.onRefreshComplete();
            }
        });


    }

    @Override
    public void initWidget() {
        super.initWidget();

        mLlReturn.setOnClickListener(this);
        mTvTixian.setOnClickListener(this);
        mTvTixianjilu.setOnClickListener(this);
        mTvRightActivity.setOnClickListener(this);
        mTvShuoming.setOnClickListener(this);
        mTvTitleActivity.setText("我的佣金");


        // Sets the right-hand title text, whose click opens the web page handled in widgetClick.
        initRight();
        mMoneyAdapter = new MoneyAdapter(this);
        mListView.setAdapter(mMoneyAdapter);
        //上拉加载 下拉
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Page 1 makes getList re-attach the adapter and replace its rows.
                page = 1;
                getList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // A later page is appended by addData when it arrives.
                page += 1;
                getList();

            }
        });

    }

    //设置右边部分
    private void initRight() {

        mTvRightActivity.setText("立即分享");
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        // Each view registered for clicks in initWidget has its own case here; other ids get only
        // the base handling above.
        switch (view.getId()) {
            case R.id.ll_return:
                this.finish();
                break;
            case R.id.tv_money_tixian:
                startActivity(new Intent(MyMoneyActivity.this, GetMoneyActivity.class));
                break;
            case R.id.tv_tixianjilu:
                startActivity(new Intent(MyMoneyActivity.this, MoneyDetailActivity.class));
                break;
            case R.id.tv_right_activity:  //有奖推荐

                // The web activity receives the URL from the stored user info and a title, through
                // the extras named url and title.
                Intent intent1 = new Intent(MyMoneyActivity.this, MyWebViewActivity.class);
                intent1.putExtra("url", app.getUserInfoEntity().getRecomondurl());
                intent1.putExtra("title", "有奖推荐");
                startActivity(intent1);

                break;

            case R.id.yongjinshuoming:  //佣金说明

                // Same pattern as above, but with the brokerage URL from user info.
                Intent intent2 = new Intent(MyMoneyActivity.this, MyWebViewActivity.class);
                intent2.putExtra("url", app.getUserInfoEntity().getBrokerageurl());
                intent2.putExtra("title", "佣金说明");
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields, including those declared after the methods; they are null until
        // this call.
        ButterKnife.bind(this);
    }

}
