/*
 * Shows a paged, pull-to-refresh list of the logged-in user's orders and lets the user select
 * orders and delete them. initData attaches the adapter and loads page 1; pull-down reloads page 1
 * and pull-up fetches the next page, both through getMyOrder. CompileEventBus events switch edit
 * mode on and off, which shows or hides the bottom bar with check-all, delete and cancel.
 * Selection is kept on the adapter's OrderList items: check-all and cancel rewrite each item's
 * flag, and delete sends the selected order ids to the server and drops them from the list when
 * the reply status matches.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.LoadingAdapter;
import com.bx.bx_tld.entity.CompileEventBus;
import com.bx.bx_tld.entity.myorder.GetOrderListClient;
import com.bx.bx_tld.entity.myorder.GetOrderListService;
import com.bx.bx_tld.entity.myorder.OrderList;
import com.bx.bx_tld.entity.removeorder.RemoveOrder;
import com.bx.bx_tld.entity.removeorder.RemoveOrderClient;
import com.bx.bx_tld.entity.removeorder.RemoveOrderService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FinishFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private View view;
    /**
     * Page number of the next listing request; pull-down resets it to 1, pull-up increments it,
     * and failed requests roll it back.
     */
    private int page = 1;
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    LoadingAdapter mLoadingAdapter;
    @Bind(R.id.ll_bianji_message)
    LinearLayout ll_bianji_message;
    @Bind(R.id.cb_checkAll_message)
    CheckBox cb_checkAll_message;
    @Bind(R.id.tv_delete_message)
    TextView tv_delete_message;
    @Bind(R.id.tv_cancel_message)
    TextView tv_cancel_message;
    private List<OrderList> results;
    /**
     * Guards EventBus registration so that repeated lazyInitData calls register this fragment only
     * once.
     */
    private boolean isFirst = true;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null root, so the returned view is not attached to container here.
        view = inflater.inflate(R.layout.fragment_finish, null);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mLoadingAdapter = new LoadingAdapter(getActivity());
        listView.setAdapter(mLoadingAdapter);
        // The first load runs with page still 1, so its results replace the adapter's data rather
        // than append to it.
        getMyOrder();
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                page=1;
                getMyOrder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // The page is advanced before the request; getMyOrder's callbacks undo this if the
                // page does not load.
                page++;
                getMyOrder();
            }
        });
    }

    @Override
    public void lazyInitData() {
        if (isFirst){
            EventBus.getDefault().register(this);
            isFirst = false;
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The fragment itself is the listener for both text views; their clicks are routed by id
        // in widgetClick.
        tv_cancel_message.setOnClickListener(this);
        cb_checkAll_message.setOnCheckedChangeListener(this);
        tv_delete_message.setOnClickListener(this);
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel_message:
                cancel();
                break;
            case R.id.tv_delete_message:
                delete();
        }
    }

    //点击取消
    private void cancel() {
        // Clears every item's selection; unchecking the check-all box below can also fire
        // onCheckedChanged, which clears the flags again.
        List<OrderList> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsSelect(false);
        }
        mLoadingAdapter.setData(data);
        ll_bianji_message.setVisibility(View.GONE);
        mLoadingAdapter.isCompile(false);
        cb_checkAll_message.setChecked(false);
    }

    //获取订单列表
    private void getMyOrder() {
        results = new ArrayList<>();
        GetOrderListClient client = new GetOrderListClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        // Request parameters are the auth code, a fixed flag value and the current page.
        client.setFlag(2);
        client.setPages(page);
        MyBxHttp.getBXhttp().post("https://goods.example/driverOrderAction/service.do",
                client.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        GetOrderListService serviceEntity = Parser.getSingleton().getParserServiceEntity(GetOrderListService.class, t);
                        if (serviceEntity != null) {
                            // Only a matching status updates the list: page 1 replaces the data,
                            // later pages append to it.
                            if (serviceEntity.getStatus().equals("2203001")) {
                                if (page == 1) {
                                    mLoadingAdapter.setData(serviceEntity.getResults());
                                } else {
                                    mLoadingAdapter.addData(serviceEntity.getResults());
                                }
                            } else if (page > 1) {
                                // Rolling back means a failed page 3 leaves page at 2, so the next
                                // pull-up asks for page 3 again.
                                page--;
                            }
                        } else if (page > 1) {
                            page--;
                        }
                        // The callback can arrive after the views are unbound, when listView is
                        // null; otherwise the pull-to-refresh spinner is stopped either way.
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // Same rollback as for an unmatched status, so a later pull-up retries the
                        // page that failed.
                        if (page > 1) {
                            page--;
                        }
                        if (listView != null) {
                            listView.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收消息传递
    @Subscribe
    public void onEventMainThread(CompileEventBus event) {
        // Event true shows the edit bar and puts the adapter in edit mode; false hides both.
        if (event.isCompile()) {
            ll_bianji_message.setVisibility(View.VISIBLE);
            mLoadingAdapter.isCompile(true);
        } else {
            ll_bianji_message.setVisibility(View.GONE);
            mLoadingAdapter.isCompile(false);
        }
    }

    //点击全选的时候
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets every item's selection to the new check-all state, then hands the list back to the
        // adapter to redraw; an empty list changes nothing.
        List<OrderList> data = getData();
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

    //点击删除
    private void delete() {
        List<RemoveOrder> list = new ArrayList<>();
        RemoveOrderClient client = new RemoveOrderClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        List<OrderList> data = getData();
        // Collects one RemoveOrder per selected item, built from its order id; with nothing
        // selected the request is still sent with an empty list.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                RemoveOrder removeOrder = new RemoveOrder(data.get(i).getOrdeid());
                list.add(removeOrder);
            }
        }
        client.setOrders(list);
        MyBxHttp.getBXhttp().post("https://goods.example/driverOrderAction/service.do"
                , client.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        RemoveOrderService serviceEntity = Parser.getSingleton().getParserServiceEntity(RemoveOrderService.class, t);
                        if (serviceEntity != null) {
                            if (serviceEntity.getStatus().equals("2203010")) {
                                // Removes the selected items in place; i is decremented so the
                                // item that shifts into slot i is also checked. Example: [A
                                // selected, B selected, C] removes A at 0, then B at 0, then keeps
                                // C.
                                for (int i = 0; i < getData().size(); i++) {
                                    if (getData().get(i).isSelect()) {
                                        getData().remove(i);
                                        i--;
                                    }
                                }
                                // The list was changed in place, so the adapter is only told to
                                // redraw rather than given new data.
                                mLoadingAdapter.notifyDataSetChanged();
                                // Leaves edit mode only while the edit bar views are still bound.
                                if (ll_bianji_message != null && cb_checkAll_message != null) {
                                    cancel();
                                }
                            }
                            // The server's message is shown whenever the reply parses, whether or
                            // not the status matched.
                            showMessage(serviceEntity.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }
                });

    }

    //获得数据
    private List<OrderList> getData() {
        // Callers change the items in this list and then pass it back with setData or call
        // notifyDataSetChanged.
        List<OrderList> data = mLoadingAdapter.getData();
        return data;
    }
}
