/*
 * Feedback screen: the user types text and taps commit, which posts it with the logged-in user's
 * auth code through the shared HTTP helper and closes the screen when the reply carries the
 * expected status. The layout is set in setRootView, views are bound in onCreate after the base
 * onCreate returns, and initWidget routes back and commit taps to widgetClick.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.feek.FeedbackClient;
import com.bx.bx_tld.entity.feek.FeedbackService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class FeekBackActivity extends BaseActivity {

    @Bind(R.id.ll_return)
    LinearLayout ll_return;
    @Bind(R.id.commmitBtn)
    TextView mCommmitBtn;
    @Bind(R.id.rl)
    RelativeLayout mRl;
    @Bind(R.id.etFeedBack)
    EditText mEtFeedBack;
    @Bind(R.id.text_num)
    TextView mTextNum;


    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_feek);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ll_return.setOnClickListener(this);
        mCommmitBtn.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.commmitBtn:
                String msg = mEtFeedBack.getText().toString();
                // Only an exactly empty string is rejected, so whitespace-only text is still sent.
                if ("".equals(msg)) {
                    showMessage("请输入您要反馈的内容");
                    return;
                }
                feek(msg);
                break;
        }
    }

    private void feek(String msg) {
        FeedbackClient client = new FeedbackClient();
        // The auth code is read from the app's current login state at the moment of sending.
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setContent(msg);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null parse result shows nothing and leaves the screen open.
                FeedbackService entity = Parser.getSingleton().getParserServiceEntity(FeedbackService.class, t);
                if (entity != null) {
                    // On this status code the screen closes; any other status is handed to
                    // TldApplaction.loginState with this activity and the parsed entity, and in
                    // both cases the server's message is shown afterwards.
                    if (entity.getStatus().equals("2201015")) {
                        finish();
                    }else {
                        TldApplaction.loginState(FeekBackActivity.this,entity);
                    }
                    showMessage(entity.getMessage());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Failures only reach the base callback; this screen shows no message of its own.
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
