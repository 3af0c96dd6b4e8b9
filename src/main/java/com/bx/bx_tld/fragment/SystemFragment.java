/*
 * Lists system messages with SystemAdapter in a pull-to-refresh list. initData attaches the
 * adapter and loads page 1; after that, a pull-down reloads page 1 and a pull-up asks for the next
 * page. getMessage posts type 1 with the current page. Its reply replaces the list when page is 1
 * and is appended otherwise.
 */
package com.bx.bx_tld.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.adapter.SystemAdapter;
import com.bx.bx_tld.entity.message.UserMessageListClient;
import com.bx.bx_tld.entity.message.UserMessageListService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 系统消息: messages of type 1, paged by pull-to-refresh.
 */
public class SystemFragment extends BaseFragment {
    SystemAdapter mSystemAdapter;
    PullToRefreshListView listView;

    /**
     * Shared by the pull handlers and the response callback. A value of 1 means the next reply
     * replaces the list.
     */
    int page = 1;

    public static SystemFragment newInstance() {
        return new SystemFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mSystemAdapter = new SystemAdapter(getActivity());
        // Attached before getMessage, so the first reply's setData already has an adapter.
        listView.setAdapter(mSystemAdapter);
        getMessage();
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getMessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, page 2 becomes 3, and the reply to that request is added below the
                // rows already shown.
                page = page + 1;
                getMessage();
            }
        });
    }

    @Override
    public void lazyInitData() {

    }

    private void getMessage() {
        UserMessageListClient client = new UserMessageListClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        // 1 is the type this list asks for; ServiceFragment asks for 2.
        client.setType(1);
        client.setPages(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserMessageListService entity = Parser.getSingleton().getParserServiceEntity(UserMessageListService.class, result);
                if (null != entity) {
                    // A null parse or any other status leaves the rows unchanged.
                    if (entity.getStatus().equals("2201013")) {
                        if (page == 1) {
                            mSystemAdapter.setData(entity.getResults());
                        } else {
                            mSystemAdapter.addData(entity.getResults());
                        }
                    }
                }
                // Runs whether or not the status matched, so the refresh indicator stops after any
                // reply.
                if (null != listView) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failed request also ends the refresh, without touching page.
                if (null != listView) {
                    listView.onRefreshComplete();
                }
            }
        });
    }
}
