/*
 * Changes the logged-in account's password. On submit, widgetClick reads the old, new and repeated
 * passwords, checks the old and new lengths and that the two new entries match, and only then
 * calls changePass. changePass posts the old and new passwords with the auth code; a matching
 * status closes the screen, and any parsed response's message is shown.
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
import com.bx.bx_tld.entity.changepass.MifPasswordClient;
import com.bx.bx_tld.entity.changepass.MifPasswordService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class ChangePassActivity extends BaseActivity {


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
    @Bind(R.id.editTex1)
    EditText mEditTex1;
    @Bind(R.id.editTex2)
    EditText mEditTex2;
    @Bind(R.id.editTex3)
    EditText mEditTex3;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Set in widgetClick and read by changePass, so they must be filled before the request is
     * built.
     */
    String laoPass = "";
    String xinPass = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_changepass);

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("修改密码");
        mLlReturn.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_submit:
                laoPass = mEditTex1.getText().toString().trim();
                xinPass = mEditTex2.getText().toString().trim();
                String aginXinPass = mEditTex3.getText().toString().trim();
                // Checks run in order (old length, new length, match), and only the first
                // failure's message is shown. Lengths are counted after trimming: "  abc123  "
                // counts as 6 and passes, while a 13-character entry fails.
                if (laoPass.length() >= 6 && laoPass.length() <= 12) {
                    if (xinPass.length() >= 6 && xinPass.length() <= 12) {
                        // The repeated entry must match exactly, including letter case.
                        if (xinPass.equals(aginXinPass)) {
                            changePass();

                        } else {
                            showMessage("两次新密码不一致");
                        }
                    } else {
                        showMessage("请输入6到12位新密码");
                    }
                } else {
                    showMessage("请输入6到12位旧密码");
                }
                break;
        }
    }

    private void changePass() {
        MifPasswordClient client = new MifPasswordClient();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setLaopwd(laoPass);
        client.setXinpwd(xinPass);
        MyBxHttp.getBXhttp().post("https://goods.freight.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                MifPasswordService parserServiceEntity = Parser.getSingleton().getParserServiceEntity(MifPasswordService.class, t);
                // Only status "2201009" closes the screen. Every other outcome hands the parsed
                // entity, null included, to TldApplaction.loginState.
                if (parserServiceEntity != null && parserServiceEntity.getStatus().equals("2201009")) {
                    finish();
                } else {
                    TldApplaction.loginState(ChangePassActivity.this, parserServiceEntity);
                }
                // The server message is shown whenever the body parsed, on success as well as on
                // failure.
                if (parserServiceEntity != null) {
                    showMessage(parserServiceEntity.getMessage());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A network failure reaches only the superclass handler; no message is shown here.
                super.onFailure(errorNo, strMsg);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here after super.onCreate, rather than in setRootView as in
        // CancelOrderActivity.
        ButterKnife.bind(this);
    }
}
