/*
 * Owner-joining form: the user requests an SMS auth code for an 11-character phone number, then
 * submits the phone number, code, password and invite code to register. widgetClick validates the
 * input and disables the pressed button before calling getAuthCode or register. The HTTP callbacks
 * re-enable that button, except that a successful code request starts a 60-second TimeCount which
 * keeps the code button locked. A TextWatcher on the phone field toggles the submit button, and
 * onDestroy undoes the SMSReceiver registration made in initWidget and cancels the timer.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.MyWebViewActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.entity.register.GetAuthCodeClient;
import com.bx.bx_tld.entity.register.GetAuthCodeService;
import com.bx.bx_tld.entity.register.RegisterUserClient;
import com.bx.bx_tld.entity.register.RegisterUserService;
import com.bx.bx_tld.receiver.SMSReceiver;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class ToJoinActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.ll_title)
    LinearLayout mLlTitle;
    @Bind(R.id.et_phoneNumber)
    EditText mEtPhoneNumber;
    @Bind(R.id.tv_authCode)
    TextView mTvAuthCode;
    @Bind(R.id.ll_phoneNumber)
    LinearLayout mLlPhoneNumber;
    @Bind(R.id.view_phoneNumber)
    View mViewPhoneNumber;
    @Bind(R.id.et_authCode)
    EditText mEtAuthCode;
    @Bind(R.id.view_authCode)
    View mViewAuthCode;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.tv_becomeOwner)
    TextView mTvBecomeOwner;
    @Bind(R.id.et_passWord)
    EditText mEtPassWord;
    @Bind(R.id.et_invitecode)
    EditText mEtInvitecode;

    /**
     * Snapshots of the trimmed inputs taken in widgetClick; getAuthCode and register read these,
     * not the EditTexts, so they must be filled before those calls.
     */
    private String phoneNum = "", authCode = "", passWord = "", invitecode = "";
    private IntentFilter filter;// 获取短信验证码
    private SMSReceiver smeReceiver;
    /**
     * A new countdown replaces this on each successful code request; it stays null until the first
     * one, and onDestroy checks for that.
     */
    private TimeCount time;
    GetAuthCodeClient mGetAuthCodeClient;
    GetAuthCodeService mGetAuthCodeService;
    RegisterUserClient mRegisterUserClient;
    RegisterUserService mRegisterUserService;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_tojoin);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The receiver is handed the auth code field and registered for the SMS_RECEIVED action
        // here; onDestroy unregisters it, so the two calls must stay paired.
        smeReceiver = new SMSReceiver(mEtAuthCode);
        filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smeReceiver, filter);
        mTvTitleActivity.setText("车主加盟");
        mTvAuthCode.setOnClickListener(this);
        mTvBecomeOwner.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mLlReturn.setOnClickListener(ToJoinActivity.this);
        // Only the phone field is watched, so the submit button's enabled state follows whether a
        // phone number has been typed.
        mEtPhoneNumber.addTextChangedListener(this);

        SpannableString ss = new SpannableString("加盟前请认真阅读《车主服务协议及义务责任约定》");
        // Span ends are exclusive: 0 to 9 styles the eight lead-in characters plus the opening
        // bracket, 9 to 22 styles the thirteen characters inside the brackets, and the closing
        // bracket at index 22 keeps the view's default look.
        ss.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(this, R.style.style1), 9, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvAgreement.setText(ss, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_agreement:
                Intent intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("url", "http://service.freight.example/base/content.do?action=21001");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_authCode:
                phoneNum = mEtPhoneNumber.getText().toString().trim();
                // Exactly 11 characters after trimming are needed; any other length ignores the
                // click with no message. The button is disabled before the request so repeated
                // taps cannot send a second one.
                if (phoneNum.length() == 11) {
                    mTvAuthCode.setEnabled(false);
                    getAuthCode();
                }
                break;
            case R.id.tv_becomeOwner:
                phoneNum = mEtPhoneNumber.getText().toString().trim();
                passWord = mEtPassWord.getText().toString().trim();
                authCode = mEtAuthCode.getText().toString().trim();
                invitecode = mEtInvitecode.getText().toString().trim();
                // Checks run in this order and stop at the first failure, each with its own
                // message: empty phone, empty code, password length, empty invite code.
                if ("".equals(phoneNum)) {
                    showMessage("请输入账号");
                    return;
                }
                if ("".equals(authCode)) {
                    showMessage("请输入验证码");
                    return;
                }
                // Allowed lengths are 6 to 12 inclusive after trimming; for example, "abc12" (5
                // characters) and a 13-character password are both rejected.
                if (passWord.length() < 6 || passWord.length() > 12) {
                    showMessage("请输入6到12位密码");
                    return;
                }
                if ("".equals(invitecode)) {
                    showMessage("请输入邀请码");
                    return;
                }
                mTvBecomeOwner.setEnabled(false);
                register();

                break;
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void getAuthCode() {
        mGetAuthCodeClient = new GetAuthCodeClient();
        mGetAuthCodeClient.setTel(phoneNum);
        mGetAuthCodeClient.setFlag(1);
        MyBxHttp.getBXhttp().post("https://service.freight.example/driverUserAction/service.do", mGetAuthCodeClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                mGetAuthCodeService = Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class, data);
                // Only a parsed response whose status equals this exact string counts as success;
                // a null parse result re-enables the button with no message shown.
                if (mGetAuthCodeService != null && mGetAuthCodeService.getStatus().equals("2201010")) {
                    time = new TimeCount(60000, 1000);
                    time.start();
                } else {
                    mTvAuthCode.setEnabled(true);
                    if (mGetAuthCodeService != null) {
                        showMessage(mGetAuthCodeService.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                mTvAuthCode.setEnabled(true);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit enables submit; when the edit leaves the field empty, afterTextChanged runs
        // next and disables it again, so an empty field ends up in the grey state.
        mTvBecomeOwner.setEnabled(true);
        mTvBecomeOwner.setBackground(getResources().getDrawable(R.drawable.btn_login));
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 0) {
            mTvBecomeOwner.setEnabled(false);
            mTvBecomeOwner.setBackground(getResources().getDrawable(R.drawable.btn_grey));
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mTvAuthCode.setEnabled(true);
            mTvAuthCode.setText("重新验证");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mTvAuthCode.setEnabled(false);
            // Integer division truncates, so 45300 ms left shows "45s"; each tick keeps the button
            // disabled until onFinish re-enables it.
            mTvAuthCode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ToJoinActivity.this);
    }

    private void register() {
        mRegisterUserClient = new RegisterUserClient();
        mRegisterUserClient.setAuthCode(authCode);
        mRegisterUserClient.setUsername(phoneNum);
        mRegisterUserClient.setPassword(passWord);
        mRegisterUserClient.setType(1);
        // setPhonenum receives Build.MODEL, the device model string; the phone number itself goes
        // to setUsername.
        mRegisterUserClient.setPhonenum(Build.MODEL);
        mRegisterUserClient.setInvitecode(invitecode);
        MyBxHttp.getBXhttp().post("https://service.freight.example/driverUserAction/service.do", mRegisterUserClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mRegisterUserService = Parser.getSingleton().getParserServiceEntity(RegisterUserService.class, data);
                // On the matching status, the response results are stored as the login state's
                // auth code and AuthenticationActivity is started; this activity stays open.
                if (mRegisterUserService != null && mRegisterUserService.getStatus().equals("2201003")) {
                    app.getLoginState().setAuthCode(mRegisterUserService.getResults());
                    startActivity(new Intent(ToJoinActivity.this, AuthenticationActivity.class));
                } else if (mRegisterUserService != null) {
                    showMessage(mRegisterUserService.getMessage().toString());
                }
                // Re-enabled on every success path, including after the next screen starts, so the
                // button is usable on returning here.
                mTvBecomeOwner.setEnabled(true);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                mTvBecomeOwner.setEnabled(true);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁时取消注册的广播接收者
        if (smeReceiver != null) {
            // Pairs with the registerReceiver call in initWidget so the receiver does not outlive
            // the activity.
            unregisterReceiver(smeReceiver);
        }
        if (time != null) {
            // Cancelling stops further onTick and onFinish calls, which would otherwise touch this
            // activity's views after it is destroyed.
            time.cancel();
        }
    }
}
