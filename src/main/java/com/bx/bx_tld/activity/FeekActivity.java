/*
 * Feedback form: the user types text, a counter shows how many of 200 characters remain, and the
 * submit button posts the text with the session auth code. The activity is its own TextWatcher, so
 * every edit updates text_num. Submission runs through widgetClick to feek, whose callback closes
 * the screen on the success status.
 */
package com.bx.bx_tld.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.feek.FeedbackClient;
import com.bx.bx_tld.entity.feek.FeedbackService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class FeekActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.commmitBtn)
    TextView commmitBtn;
    @Bind(R.id.etFeedBack)
    EditText etFeedBack;
    @Bind(R.id.ll_return)
    LinearLayout ll_return;//返回
    @Bind(R.id.text_num)
    TextView text_num;

    String content = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_feek);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ll_return.setOnClickListener(this);
        commmitBtn.setOnClickListener(this);
        // Registering this activity as the watcher routes every edit to onTextChanged below.
        etFeedBack.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.commmitBtn:
                content = etFeedBack.getText().toString();
                // The text is not trimmed, so spaces count; any entry shorter than 8 characters,
                // including an empty one, is rejected.
                if (content.equals("") || content.length() < 8) {
                    showMessage("反馈内容不能小于8个字");
                    return;
                }
                feek(content);
                break;
            default:
                break;
        }
    }

    private void feek(String content) {
        FeedbackClient mFeedbackClient = new FeedbackClient();
        mFeedbackClient.setAuthCode(app.getLoginState().getAuthCode());
        mFeedbackClient.setContent(content);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", mFeedbackClient.getHttpParams(), new HttpCallBack() {


            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                FeedbackService mFeedbackService = Parser.getSingleton().getParserServiceEntity(FeedbackService.class, arg0);
                // A reply that fails to parse is ignored: no message is shown and the screen stays
                // open.
                if (mFeedbackService != null) {
                    if (mFeedbackService.getStatus().equals("2201015")) {
                        FeekActivity.this.finish();
                    } else {
                        // Any other status goes to the shared login-state handler before the
                        // message is shown.
                        TldApplaction.loginState(FeekActivity.this, mFeedbackService);
                    }

                    // Shown after both branches, so both success and error text reach the user.
                    showMessage(mFeedbackService.getMessage());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The remaining count is 200 minus the current length, e.g. 150 characters shows "50  字".
        // Nothing here limits the value, so text longer than 200 characters gives a negative
        // count.
        text_num.setText((200 - s.length()) + "  字");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
