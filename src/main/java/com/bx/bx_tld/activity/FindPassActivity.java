/*
 * Password-recovery screen in two steps: tapping the code link sends an 11-character phone number
 * to request a verification code and, on success, starts a 60-second countdown shown on that link;
 * submit then sends the code, phone number and new password. The phone number, code and password
 * are kept in fields between the click handler and the request builders, so findPassWord uses the
 * phone number captured at the last code tap. The countdown timer is cancelled in onDestroy.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.findpassword.RetrievePasswordClient;
import com.bx.bx_tld.entity.findpassword.RetrievePasswordService;
import com.bx.bx_tld.entity.register.GetAuthCodeClient;
import com.bx.bx_tld.entity.register.GetAuthCodeService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class FindPassActivity extends BaseActivity {

    @Bind(R.id.editTex1)
    EditText mEditTex1;
    @Bind(R.id.et_yanzhengma)
    EditText mEtYanzhengma;
    @Bind(R.id.tv_yanzhemga)
    TextView mTvYanzhemga;
    @Bind(R.id.editTex2)
    EditText mEditTex2;
    @Bind(R.id.editTex3)
    EditText mEditTex3;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * The request and last parsed reply for the code request; both are replaced on each code tap
     * and success callback.
     */
    GetAuthCodeClient mGetAuthCodeClient;
    GetAuthCodeService mGetAuthCodeService;
    /**
     * Countdown for the code link; a new one is created on each successful code request.
     */
    private TimeCount time;
    private String phoneNum = "";
    private String auth = "";
    private String passWord = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_findpass);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("忘记密码");
        mLlReturn.setOnClickListener(this);
        mTvYanzhemga.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_yanzhemga:
                phoneNum = mEditTex1.getText().toString();
                // Only the length is checked, so any 11 characters pass, while a 10-digit entry is
                // rejected here before any request is made.
                if (phoneNum.length() != 11) {
                    showMessage("请输入11位手机号");
                    return;
                }
                getAuthCode();
                mEtYanzhengma.requestFocus();
                break;
            case R.id.tv_submit:
                auth = mEtYanzhengma.getText().toString();
                passWord = mEditTex2.getText().toString();
                String sureWord = mEditTex3.getText().toString();
                // The checks run in order (empty, mismatch, length), so "123" typed twice passes
                // the first two and is rejected for being under 6 characters.
                if ("".equals(auth) || "".equals(passWord) || "".equals(sureWord)) {
                    showMessage("请完整输入信息");
                    return;
                }
                if (!passWord.equals(sureWord)) {
                    showMessage("两次密码不一致");
                    return;
                }
                if (passWord.length() < 6) {
                    showMessage("新密码不能低于6位数");
                    return;
                }
                // phoneNum is not re-read here; it holds the value from the last code tap, or an
                // empty string if the link was never tapped with 11 characters.
                findPassWord();
                break;
        }

    }

    private void getAuthCode() {
        mGetAuthCodeClient = new GetAuthCodeClient();
        mGetAuthCodeClient.setTel(phoneNum);
        mGetAuthCodeClient.setFlag(4);

        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", mGetAuthCodeClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                mGetAuthCodeService = Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class, t);
                if (null != mGetAuthCodeService) {
                    // On this status a 60 s countdown with 1 s ticks starts; on any other status
                    // or a null parse, the link is re-enabled, and only the non-null case shows
                    // the server's message.
                    if (mGetAuthCodeService.getStatus().equals("2201010")) {
                        time = new TimeCount(60000, 1000);
                        time.start();
                    } else {
                        mTvYanzhemga.setEnabled(true);
                        showMessage(mGetAuthCodeService.getMessage());
                    }
                } else {
                    mTvYanzhemga.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    private void findPassWord() {
        RetrievePasswordClient client = new RetrievePasswordClient();
        client.setAuthCode(auth);
        client.setTel(phoneNum);
        client.setPassword(passWord);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                RetrievePasswordService entity = Parser.getSingleton().getParserServiceEntity(RetrievePasswordService.class, t);
                if (entity != null) {
                    // Finishing on this status still lets the message below be shown.
                    if (entity.getStatus().equals("2201017"))
                        finish();
                    showMessage(entity.getMessage());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            mTvYanzhemga.setEnabled(true);
            mTvYanzhemga.setText("重新验证");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the link disabled, so it can't be tapped mid-countdown.
            mTvYanzhemga.setEnabled(false);
            // Integer division truncates, so 59,400 ms remaining shows "59s".
            mTvYanzhemga.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // time stays null until the first successful code request, hence the check; cancelling
        // stops tick callbacks from touching views after destruction.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
