/*
 * Shows a paged list of ProfitRecord entries from the service in a pull-to-refresh list.
 * initWidget sets the title, the return click and a MoneyAdapter2 with pull listeners on both
 * ends, and initData then loads the first page. Pulling down resets page to 1 and replaces the
 * rows, while pulling up increments page and appends. The listeners, getList and its callbacks all
 * share the page counter and the adapter. View fields are filled by ButterKnife.bind in onCreate,
 * after the superclass onCreate has returned.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.MoneyAdapter2;
import com.bx.bx_tld.entity.profitRecord.ProfitRecord;
import com.bx.bx_tld.entity.profitRecord.ProfitRecordClientEntity;
import com.bx.bx_tld.entity.profitRecord.ProfitRecordServiceEntity;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */

public class MoneyDetailActivity extends BaseActivity {
    /**
     * Holds only the records from the latest successful reply; getList resets it to an empty list
     * before each request.
     */
    private List<ProfitRecord> results;
    /**
     * One-based page number sent with the next request. The refresh listeners set or bump it
     * before calling getList, and a failed request rolls a bump back.
     */
    private int page = 1;
    MoneyAdapter2 mMoneyAdapter;
    @Bind(R.id.listView)
    PullToRefreshListView mListView;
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
     * The layout set here must contain every id the generated binder looks up, or binding throws.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_balance_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page 1, because page starts at 1.
        getList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("提现记录");
        mLlReturn.setOnClickListener(this);

        // The adapter is created once and kept, so later pages are added to the same instance.
        mMoneyAdapter = new MoneyAdapter2(this);
        mListView.setAdapter(mMoneyAdapter);
        //上拉加载 下拉
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // OnRefreshListener2 gives separate callbacks for the pull-down and pull-up ends, which
        // the BOTH mode above enables.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the success path call setData, discarding rows from earlier
                // pages.
                page = 1;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after pages 1 and 2 have loaded, a pull-up requests page 3, and
                // addData appends its rows.
                page += 1;
                getList();
            }
        });

    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        if (view.getId() == R.id.ll_return) {
            this.finish();
        }
    }

    /**
     * Requests the current page with the stored auth code. The callback reads page again when the
     * reply arrives, so the same counter decides both what was asked for and whether to replace or
     * append.
     */
    private void getList() {
        results = new ArrayList<>();
        ProfitRecordClientEntity client = new ProfitRecordClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setPage(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverGoodAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                ProfitRecordServiceEntity entity = Parser.getSingleton().getParserServiceEntity(ProfitRecordServiceEntity.class, response);
                // When the parsed entity is null, no rows change, but the refresh is still
                // completed below.
                if (entity != null) {
                    Log.v("profitRecordService", "" + entity.getStatus());
                    // Only this status string is treated as a successful list reply. Any other
                    // status is passed, with the whole entity, to TldApplaction.loginState.
                    if (entity.getStatus().equals("2204004")) {
                        results = entity.getResults();
                        // Page 1 replaces the adapter's data; any later page appends to it.
                        if (page == 1) {
                            mMoneyAdapter.setData(results);
                        } else {
                            mMoneyAdapter.addData(results);
                        }
                    } else {
                        TldApplaction.loginState(MoneyDetailActivity.this, entity);
                    }
                }
                // Reached for a null entity and for any status, so the pull indicator always stops
                // after a reply.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // Undoes the pull-up increment so the next pull-up asks for the same page again.
                // For example, if page 3 fails, page goes back to 2 and the next pull-up requests
                // 3. Page is never lowered below 1.
                if (page > 1) {
                    page -= 1;
                }
                mListView.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder; they stay null until this has run.
        ButterKnife.bind(this);
    }
}
