/*
 * Lists service messages in a pull-to-refresh list backed by MyMessageAdapter. initData attaches
 * the adapter, loads page 1 and wires both pull directions to getMessage. getMessage posts the
 * current page and either replaces or extends the adapter's data. Deleting goes through delete,
 * which asks the server to remove a message by its mid and then drops the matching row locally.
 * page is the state shared by the pull handlers and the response callback.
 */
package com.bx.bx_tld.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.adapter.MyMessageAdapter;
import com.bx.bx_tld.entity.delMessage.DelMessageClientEntity;
import com.bx.bx_tld.entity.delMessage.DelMessageServiceEntity;
import com.bx.bx_tld.entity.message.UserMessageListClient;
import com.bx.bx_tld.entity.message.UserMessageListService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 服务消息: messages of type 2, paged by pull-to-refresh; a row's delete control removes it on the
 * server and then from the list.
 */
public class ServiceFragment extends BaseFragment {
    MyMessageAdapter mMessageAdapter;
    PullToRefreshListView listView;

    /**
     * The page sent with the next request. It starts at 1 and is read again when the response
     * arrives, to choose between replacing and appending.
     */
    int page = 1;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.listView);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        mMessageAdapter = new MyMessageAdapter(getActivity());
        // The adapter is attached before the first getMessage, so the first response's setData
        // finds it in place.
        listView.setAdapter(mMessageAdapter);
        getMessage();
        // BOTH allows pulling down from the top and pulling up from the bottom.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getMessage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after two pull-ups page is 3 and that reply is appended; a pull-down
                // resets page to 1 and its reply replaces the list.
                page = page + 1;
                getMessage();
            }
        });
        mMessageAdapter.setOnItemListener(new MyMessageAdapter.OnItemListener() {
            @Override
            public void deleteClick(int position) {
                delete(position);
            }
        });
    }

    @Override
    public void lazyInitData() {

    }

    private void getMessage() {
        UserMessageListClient client = new UserMessageListClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        // Type 2 is what separates this list from SystemFragment, which sends 1.
        client.setType(2);
        client.setPages(page);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UserMessageListService entity = Parser.getSingleton().getParserServiceEntity(UserMessageListService.class, result);
                if (null != entity) {
                    // Any other status, or a reply that cannot be parsed, leaves the list as it
                    // was.
                    if (entity.getStatus().equals("2201013")) {
                        if (page == 1) {
                            mMessageAdapter.setData(entity.getResults());
                        } else {
                            mMessageAdapter.addData(entity.getResults());
                        }
                    }
                }
                // The indicator is stopped on success and in onFailure alike, so a failed request
                // does not leave the list stuck refreshing.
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

    //删除消息
    private void delete(int position) {
        // The mid is read now, while position still matches the row that was tapped.
        final String mid = mMessageAdapter.getData().get(position).getMid();
        DelMessageClientEntity client = new DelMessageClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setMid(mid);
        MyBxHttp.getBXhttp().post("https://api.example/driverGoodAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                DelMessageServiceEntity serviceEntity = Parser.getSingleton().getParserServiceEntity(DelMessageServiceEntity.class, t);
                if (serviceEntity != null) {
                    if (serviceEntity.getStatus().equals("2204005")) {
                        // The row is found again by mid rather than by position, since the list
                        // may have been replaced or extended while the request ran. Only the first
                        // match is removed.
                        for (int i = 0; i < mMessageAdapter.getData().size(); i++) {
                            if (mid.equals(mMessageAdapter.getData().get(i).getMid())) {
                                mMessageAdapter.getData().remove(i);
                                break;
                            }
                        }
                        mMessageAdapter.notifyDataSetChanged();
                    }
                    // The server's message is shown for every parsed reply, whether it succeeded
                    // or not.
                    showMessage(serviceEntity.getMessage());
                }
            }
        });
    }
}
