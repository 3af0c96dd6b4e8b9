/*
 * Shows a paged list of GoodInfo records from the service in a pull-to-refresh list backed by a
 * GoodAdapter, and can open GoodDetailActivity for a tapped row. initWidget sets the title, the
 * return click and the pull listeners, and initData fetches the first page. Pulling down resets
 * page to 1 and replaces the rows; pulling up increments page and appends. getList, the listeners
 * and the failure handler all share the page counter. View fields are bound by ButterKnife.bind in
 * onCreate, after the superclass onCreate.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.GoodAdapter;
import com.bx.bx_tld.entity.good.GeGoodListClient;
import com.bx.bx_tld.entity.good.GetGoodListService;
import com.bx.bx_tld.entity.good.GoodInfo;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyGoodActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.listView)
    PullToRefreshListView mListView;
    /**
     * Created once in initWidget and reused, so appended pages land in the same adapter.
     */
    GoodAdapter mGoodAdapter;
    /**
     * Holds only the list from the most recent successful reply, and onItemClick sends this list
     * to the detail screen.
     */
    private List<GoodInfo> results;
    /**
     * One-based page counter shared by the refresh listeners and the request callbacks.
     */
    private int page = 1;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_good);
    }

    @Override
    public void initData() {
        super.initData();
        getList();

    }

    /**
     * Sends the auth code and the current page. The reply callback reads page again to choose
     * between replacing and appending.
     */
    private void getList() {
        results = new ArrayList<>();
        GeGoodListClient client = new GeGoodListClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        // This request type takes the page through setPages, not setPage.
        client.setPages(page);

        Log.v("goodpage", page + "");
        MyBxHttp.getBXhttp().post("https://api.example/driverGoodAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                GetGoodListService entity = Parser.getSingleton().getParserServiceEntity(GetGoodListService.class, response);
                if (entity != null) {
                    // Only this status string counts as a successful list reply; otherwise the
                    // entity goes to TldApplaction.loginState.
                    if (entity.getStatus().equals("2204001")) {
                        results = entity.getResults();
                        // Page 1 replaces the rows, and any later page appends them.
                        if (page == 1) {
                            mGoodAdapter.setData(results);
                        } else {
                            mGoodAdapter.addData(results);
                        }

                    } else {
                        //loginState接口
                        TldApplaction.loginState(MyGoodActivity.this, entity);
                    }
                }
                // Runs for a null entity and for any status as well, so the pull indicator always
                // stops after a reply.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // Rolls back a pull-up increment so the failed page is asked for again next time.
                // For example, if page 2 fails, page returns to 1 and the next pull-up requests 2.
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
        mTvTitleActivity.setText("货源信息");
        mLlReturn.setOnClickListener(this);

        mGoodAdapter = new GoodAdapter(this);
        mListView.setAdapter(mGoodAdapter);

        //上拉加载 下拉
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Page 1 makes the success path call setData, which drops rows from earlier pages.
                page = 1;
                getList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // For example, after page 1 a pull-up requests page 2, and addData appends its
                // rows.
                page += 1;
                getList();

            }
        });

    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.ll_return:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; they are null until this call.
        ButterKnife.bind(this);
    }


    /**
     * Passes the tapped position minus one, so a tap at position 1 sends index 0. It also passes
     * results, cast to Serializable so it can be put in the extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MyGoodActivity.this, GoodDetailActivity.class);
        intent.putExtra("position", position - 1);
        intent.putExtra("results", (Serializable) results);
        startActivity(intent);
    }
}
