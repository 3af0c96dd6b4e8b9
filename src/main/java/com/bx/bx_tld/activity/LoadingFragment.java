/*
 * Loads a list of orders, page by page, into a pull-to-refresh list. initData sends the first
 * request and attaches a LoadingAdapter and a refresh listener. Pulling down resets page to 1 and
 * pulling up advances it; each request posts the auth code, flag 1 and the current page. In the
 * response, page 1 replaces the adapter's data and later pages are appended to it. The refresh
 * indicator is stopped whether the request succeeds or fails.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.LoadingAdapter;
import com.bx.bx_tld.entity.myorder.GetOrderListClient;
import com.bx.bx_tld.entity.myorder.GetOrderListService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LoadingFragment extends BaseFragment {
    LoadingAdapter mLoadingAdapter;
    @Bind(R.id.listView)
    PullToRefreshListView listView;

    private View view;
/**
 * Page number sent with the next request; the refresh callbacks write it, and the response handler
 * reads it to choose between replacing and appending.
 */
int page= 1;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so root layout attributes that need a parent are not applied.
        view = inflater.inflate(R.layout.fragment_loading, null);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        getMyOrder() ;


        mLoadingAdapter = new LoadingAdapter(getActivity());
        listView.setAdapter(mLoadingAdapter);
        // BOTH turns on both pull-down and pull-up gestures.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
               page=1;
                getMyOrder() ;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after two pull-ups from the start, page is 3 and the response for
                // it is appended to the list.
                page = page + 1;
                getMyOrder() ;
            }
        });
    }




    @Override
    public void lazyInitData() {

    }
    private void getMyOrder() {
        GetOrderListClient client = new GetOrderListClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setFlag(1);
        client.setPages(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverOrderAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetOrderListService entity = Parser.getSingleton().getParserServiceEntity(GetOrderListService.class, result);
                if (null != entity) {
                    // Only this status code updates the list; any other status, or an entity that
                    // failed to parse, leaves the data unchanged.
                    if (entity.getStatus().equals("2203001")) {
                        // page is read when the response arrives, not when the request was sent.
                        if (page == 1) {
                            mLoadingAdapter.setData(entity.getResults());
                        } else {
                            mLoadingAdapter.addData(entity.getResults());
                        }
                    }
                }
                // The binder's unbind sets listView to null, so this check skips the call when the
                // view is gone before the response arrives.
                if (null != listView) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (null != listView) {
                    listView.onRefreshComplete();
                }
            }
        });
    }
}
