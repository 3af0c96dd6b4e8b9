/*
 * Lists the user's balance records one page at a time. initData loads page 1, pulling down reloads
 * page 1, and pulling up asks for the next page. Each load goes through getList, which posts the
 * auth code and page number and then either replaces or extends the adapter's rows. page is shared
 * between the refresh listener and the callbacks, so its value when the response arrives decides
 * whether rows are replaced or appended.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.WelletAdapter2;
import com.bx.bx_tld.entity.moneylist.MoneyRecordClientEntity;
import com.bx.bx_tld.entity.moneylist.MoneyRecordServiceEntity;
import com.bx.bx_tld.entity.moneylist.Record;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseActivity {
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
    @Bind(R.id.listView)
    PullToRefreshListView mListView;
    WelletAdapter2 mWalletAdapter;
    private List<Record> results;
    /**
     * One-based page number of the latest request; 1 means the list is replaced, and higher values
     * append to it.
     */
    private int page = 1;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_balance_detail);
    }

    @Override
    public void initData() {
        super.initData();
        getList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("余额明细");
        mLlReturn.setOnClickListener(this);
        mWalletAdapter = new WelletAdapter2(this);
        mListView.setAdapter(mWalletAdapter);
        // BOTH enables pull-down and pull-up on the list, the two gestures handled below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is bumped before the request is sent; onFailure undoes this if the load
                // fails.
                page++;
                getList();
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    private void getList() {
        results = new ArrayList<>();
        final MoneyRecordClientEntity entity = new MoneyRecordClientEntity();
        entity.setAuthCode(app.getLoginState().getAuthCode());
        entity.setPage(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverOrderAction/service.do", entity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Parsing may return null. In that case the list is left as it was, but the
                // refresh spinner is still stopped below.
                MoneyRecordServiceEntity entity = Parser.getSingleton().getParserServiceEntity(MoneyRecordServiceEntity.class, json);
                if (entity != null) {
                    // Only the status string "2203013" is treated as success; any other status is
                    // passed to TldApplaction.loginState along with this activity and the parsed
                    // entity.
                    if (entity.getStatus().equals("2203013")) {
                        results = entity.getResults();
                        // Page 1 replaces the adapter's rows and later pages append. For example,
                        // after two pull-ups the adapter holds pages 1, 2 and 3 in order.
                        if (page == 1) {
                            mWalletAdapter.setData(results);
                        } else {
                            mWalletAdapter.addData(results);
                        }
                    } else {
                        TldApplaction.loginState(BalanceDetailActivity.this, entity);
                    }
                }
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int code, String errMsg) {
                super.onFailure(code, errMsg);
                // Rolling back keeps the next pull-up on the page that failed: if page 3 fails,
                // page returns to 2 and the next pull-up asks for 3 again. Page 1 never drops
                // below 1.
                if (page > 1) {
                    page--;
                }
                mListView.onRefreshComplete();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
