/*
 * Shows a paged list of the user's orders in a pull-to-refresh list backed by LoadingAdapter.
 * getMyOrder posts the current page number, then replaces the adapter data for page 1 or appends
 * it for later pages; the first load, pull-down and onRestart all use page 1, while pull-up moves
 * to the next page. The title-bar right button toggles an edit mode, tracked by tag, that shows a
 * bar for select-all, delete and cancel. Selection lives in each OrderList item's select flag,
 * read back through getData. Tapping an order either opens OrderDetailActivity or returns its id
 * to the caller, depending on the order's state.
 */
package com.bx.bx_tld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.OrderDetailActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.LoadingAdapter;
import com.bx.bx_tld.entity.myorder.GetOrderListClient;
import com.bx.bx_tld.entity.myorder.GetOrderListService;
import com.bx.bx_tld.entity.myorder.OrderList;
import com.bx.bx_tld.entity.removeorder.RemoveOrder;
import com.bx.bx_tld.entity.removeorder.RemoveOrderClient;
import com.bx.bx_tld.entity.removeorder.RemoveOrderService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程
 */
public class MyOrderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    /**
     * Holds the order list shown in listView; getData reads it, and selection, deletion and paging
     * all update it through this adapter.
     */
    LoadingAdapter mLoadingAdapter;

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.ll_bianji_message)
    LinearLayout ll_bianji_message;
    @Bind(R.id.cb_checkAll_message)
    CheckBox cb_checkAll_message;
    @Bind(R.id.tv_delete_message)
    TextView tv_delete_message;
    @Bind(R.id.tv_cancel_message)
    TextView tv_cancel_message;


    /**
     * Request object reused by each getMyOrder call; only the auth code, flag and page are set
     * before each post.
     */
    private GetOrderListClient getOrderListClient;
    /**
     * Last parsed list response; it is reset to null before each request, so an unparsable
     * response leaves it null.
     */
    private GetOrderListService getOrderListService;
    private List<OrderList> results;

    /**
     * One-based page to request; pull-up increments it before the request, and a failed request
     * rolls it back.
     */
    private int page = 1;
    /**
     * Edit-mode flag: false shows 编辑 and hides the edit bar, true shows 完成 and the bar.
     */
    private boolean tag = false;
    /**
     * Result code sent back both when leaving with the return button and when an order is picked
     * for the caller.
     */
    private final int RESULT = 2;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_myorder);
    }

    @Override
    public void initData() {
        super.initData();
        mLoadingAdapter = new LoadingAdapter(this);
        getOrderListClient = new GetOrderListClient();
        listView.setAdapter(mLoadingAdapter);
        // The first load uses page 1 from the field's initial value.
        getMyOrder();
        listView.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up, and each handler below ends in getMyOrder, whose
        // callbacks call onRefreshComplete.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            /***
             * 下拉刷新 重新进行网络请求
             * @param refreshView
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getMyOrder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 shown, page becomes 3; if that request fails,
                // onFailure sets it back to 2, so the next pull-up asks for 3 again.
                page += 1;
                getMyOrder();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("行程");
        mLlRight.setVisibility(View.VISIBLE);
        mLlRight.setEnabled(true);
        mLlReturn.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        tv_cancel_message.setOnClickListener(this);
        // Select-all goes through onCheckedChanged, not widgetClick.
        cb_checkAll_message.setOnCheckedChangeListener(this);
        tv_delete_message.setOnClickListener(this);
        // The edit bar starts hidden, matching tag being false.
        ll_bianji_message.setVisibility(View.GONE);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                // Returns RESULT with an empty Intent, so the caller gets the code but no order
                // id, unlike the state 1 or 2 path in onItemClick.
                setResult(RESULT, new Intent());
                finish();
                break;
            case R.id.ll_right:
                if (tag == false) {
                    mTvRightActivity.setText("完成");
                    tag = true;
                    ll_bianji_message.setVisibility(View.VISIBLE);
                    // Tells the adapter that edit mode is on, so the list can reflect selection.
                    mLoadingAdapter.isCompile(true);
                } else {
                    mTvRightActivity.setText("编辑");
                    tag = false;
                    ll_bianji_message.setVisibility(View.GONE);
                    mLoadingAdapter.isCompile(false);
                }
                break;
            // Cancel and delete act on the select flags of the whole list, not only on a clicked
            // row.
            case R.id.tv_cancel_message:
                cancel();
                break;
            case R.id.tv_delete_message:
                delete();
                break;
        }
    }

    /**
     * 重新进行网络请求
     * 更新行程状态
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from page 1, replacing whatever pages had been
        // appended.
        page = 1;
        getMyOrder();
    }

    /**
     * 获取我的行程列表
     */
    private void getMyOrder(){
        results = new ArrayList<OrderList>();
        getOrderListService = null;
        // The auth code is read from the app's login state on each request.
        getOrderListClient.setAuthCode(app.getLoginState().getAuthCode());
        getOrderListClient.setFlag(2);
        getOrderListClient.setPages(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverOrderAction/service.do", getOrderListClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                getOrderListService = Parser.getSingleton().getParserServiceEntity(GetOrderListService.class, response);
                if (getOrderListService != null) {
                    // Only a status equal to this code counts as success; any other status is
                    // handed to TldApplaction.loginState with the parsed response.
                    if (getOrderListService.getStatus().equals("2203001")) {
                        // Page 1 replaces the adapter data and later pages append to it, so
                        // pull-down shows fresh data while pull-up extends it.
                        if (page == 1) {
                            mLoadingAdapter.setData(getOrderListService.getResults());
                        } else {
                            mLoadingAdapter.addData(getOrderListService.getResults());
                        }
                    } else {
                        TldApplaction.loginState(MyOrderActivity.this, getOrderListService);
                    }
                }
                // Runs after both the parsed and unparsable-response paths, so the refresh
                // indicator is stopped either way.
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Only the page number is rolled back; page 1 stays at 1, and the data already
                // shown is left as it was.
                if (page > 1) {
                    page -= 1;
                }
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * 取消编辑
     */
    private void cancel(){
        // Clears every item's select flag and leaves edit mode, restoring the same state as
        // toggling ll_right off.
        List<OrderList> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsSelect(false);
        }
        mLoadingAdapter.setData(data);
        ll_bianji_message.setVisibility(View.GONE);
        mLoadingAdapter.isCompile(false);
        // If select-all was checked, unchecking it calls onCheckedChanged, which clears the flags
        // a second time.
        cb_checkAll_message.setChecked(false);
        mTvRightActivity.setText("编辑");
        tag = false;
    }

    /**
     * 删除行程
     */
    private void delete(){
        // Collects one RemoveOrder per selected item, keyed by its order id, in list order.
        List<RemoveOrder> list = new ArrayList<>();
        RemoveOrderClient removeOrderClient = new RemoveOrderClient();
        removeOrderClient.setAuthCode(app.getLoginState().getAuthCode());
        List<OrderList> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                RemoveOrder removeOrder = new RemoveOrder(data.get(i).getOrdeid());
                list.add(removeOrder);
            }
        }
        removeOrderClient.setOrders(list);
        MyBxHttp.getBXhttp().post("https://api.example/driverOrderAction/service.do", removeOrderClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                RemoveOrderService removeOrderService = Parser.getSingleton().getParserServiceEntity(RemoveOrderService.class, response);
                if (removeOrderService != null) {
                    // Local items are removed only after this success status, so a failed or
                    // rejected request leaves the list and selection unchanged.
                    if (removeOrderService.getStatus().equals("2203010")) {
                        // Example: for items [a, b, c] with a and b selected, i=0 removes a, the
                        // decrement makes the next check i=0 again, which removes b, leaving [c].
                        for (int i = 0; i < getData().size(); i++) {
                            if (getData().get(i).isSelect()) {
                                getData().remove(i);
                                // 删除后下一项前移，需重新检查当前位置
                                i--;
                            }
                        }
                        mLoadingAdapter.notifyDataSetChanged();
                        // cancel then clears the remaining selection flags and exits edit mode.
                        cancel();
                    } else {
                        TldApplaction.loginState(MyOrderActivity.this, removeOrderService);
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
     * 获得数据
     */
    private List<OrderList> getData() {
        // Selection, deletion and item clicks all read this adapter-held list.
        return mLoadingAdapter.getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views; they are null until this call
        // returns.
        ButterKnife.bind(MyOrderActivity.this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<OrderList> data = getData();
        // Sets every item's select flag to the box's new state and hands the list back to the
        // adapter.
        if (isChecked) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIsSelect(true);
            }
            mLoadingAdapter.setData(data);
        } else {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIsSelect(false);
            }
            mLoadingAdapter.setData(data);
        }
    }

    /**
     * listview的Item的点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<OrderList> data = getData();
        // 根据状态判断进入哪个详情
        int state = data.get(position - 1).getState();
        // State 5 opens the detail screen and passes the state along with the order id.
        if (state == 5){
                    Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderid", getData().get(position - 1).getOrdeid());
                    intent.putExtra("state",state);
                    startActivity(intent);
        }else if (state == 1 || state == 2){
                Intent intent = new Intent();
                intent.putExtra("return_orderId", getData().get(position - 1).getOrdeid());
                setResult(RESULT, intent);
                finish();
            } else {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderid", getData().get(position - 1).getOrdeid());
                startActivity(intent);
            }


    }

}
