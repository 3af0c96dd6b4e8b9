/*
 * Screen that takes a driver through verifying a phone number and then replacing it with a new
 * one, using three panels in one layout. Button taps arrive in widgetClick, which checks the typed
 * number and calls getAuthCode to request an SMS code or changePhone to submit the new number with
 * its code. Both post to the same service URL and apply the parsed reply to the activity's views
 * in their callbacks. The field flag is shared between the click handler and the TimeCount
 * countdown, which uses it to pick which code button to relabel. initWidget registers an SMS
 * receiver that onDestroy unregisters, and onDestroy also cancels any running countdown.
 */
package com.bx.bx_tld.activity;

import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.changephone.MifPhoneInfoClient;
import com.bx.bx_tld.entity.changephone.MifPhoneInfoService;
import com.bx.bx_tld.entity.register.GetAuthCodeClient;
import com.bx.bx_tld.entity.register.GetAuthCodeService;
import com.bx.bx_tld.receiver.SMSReceiver;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

/**
 * 更改手机号
 *
 */
public class ChangePhoneActivity extends BaseActivity {
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout ll_return;//返回
/***********************************验证原手机号码******************************************************/
    @Bind(R.id.rl1)
    RelativeLayout rl1;
    @Bind(R.id.et_phoneNumber1)
    EditText et_phoneNumber1;
    @Bind(R.id.tv_authCode)
    TextView tv_authCode;
    @Bind(R.id.et_authCode)
    EditText et_authCode;
    @Bind(R.id.tv_submit1)
    TextView tv_submit1;
    /**
     * Number captured from the first panel when its code is requested; getAuthCode sends it when
     * flag is 2.
     */
    String phone1 = "";
    String authCode = "";
    GetAuthCodeService mGetAuthCodeService;
    GetAuthCodeClient mGetAuthCodeClient;
    /**
     * Selects which code button TimeCount updates: 2 means the first panel's tv_authCode, and any
     * other value means tv_authCode3. The tv_authCode3 branch sets it to 3.
     */
    int flag = 2;//验证标示
/***********************************更改手机号页面******************************************************/
    @Bind(R.id.rl2)
    RelativeLayout rl2;
    @Bind(R.id.tv_phoneNumber)
    TextView tv_phoneNumber;
    @Bind(R.id.tv_start_change)
    TextView tv_start_change;

/***********************************输入新手机号页面******************************************************/
    @Bind(R.id.rl3)
    RelativeLayout rl3;
    @Bind(R.id.et_phoneNumber3)
    EditText et_phoneNumber3;
    @Bind(R.id.tv_authCode3)
    TextView tv_authCode3;
    @Bind(R.id.et_authCode3)
    EditText et_authCode3;
    @Bind(R.id.tv_submit3)
    TextView tv_submit3;
    /**
     * Set only when a code is requested for the new number, so the later submit sends this
     * captured value rather than rereading the field.
     */
    String phone3 = "";
    String authCode3 = "";
    MifPhoneInfoClient mMifPhoneInfoClient;
    MifPhoneInfoService mMifPhoneInfoService;
    /**
     * Passed to changePhone as the request flag. Its onSuccess treats 1 as the first-panel step
     * and any other value as the final step that closes the screen.
     */
    int changeFlag = 1; //修改手机号标示

    private IntentFilter filter;// 短信验证
    private SMSReceiver smeReceiver;
    /**
     * Single countdown instance; getAuthCode cancels the old one before starting a new one, so two
     * timers never write to the buttons at once.
     */
    private TimeCount time;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_changephone);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The receiver is given the new-number code field; it is registered here and unregistered
        // in onDestroy, so the two calls must stay paired.
        smeReceiver = new SMSReceiver(et_authCode3);
        filter = new IntentFilter(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        this.registerReceiver(smeReceiver, filter);
        // The title set at the end of this method replaces this one, so the screen opens showing
        // the later text.
        mTvTitleActivity.setText("手机号码验证");
        // The final submit button stays disabled and grey until getAuthCode succeeds with flag 3.
        tv_submit3.setEnabled(false);
        tv_submit3.setOnClickListener(this);
        tv_submit3.setBackgroundResource(R.drawable.btn_login_gry);
        tv_authCode.setOnClickListener(this);
        tv_submit1.setOnClickListener(this);
        ll_return.setOnClickListener(this);
        String account = app.getLoginState().getAccount();
        String replaceA = "";
        // Masks the middle four digits of an 11-character account, e.g. 12345678901 becomes
        // 123****8901; any other length leaves the masked text empty.
        if (account.length() == 11) {
            replaceA = account.substring(0, 3) + "****" + account.substring(7, 11);
        }
        tv_phoneNumber.setText("您当前的手机号码为:" + replaceA);

        tv_start_change.setOnClickListener(this);
        mTvTitleActivity.setText("手机号");
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_authCode:
                phone1 = et_phoneNumber1.getText().toString().trim();
                // Only the length is checked, after trimming. For example, " 12345678901 " passes,
                // while a 10-digit entry stops here with a message.
                if (phone1.length() != 11) {
                    showMessage("请输入11位手机号码");
                    return;
                } else {
                    // Disabled before the request so repeated taps cannot send a second one; the
                    // response or the countdown enables it again.
                    tv_authCode.setEnabled(false);
                    getAuthCode(flag);
                }

                break;
            case R.id.tv_authCode3:
                phone3 = et_phoneNumber3.getText().toString().trim();
                if (phone3.length() != 11) {
                    showMessage("请输入11位手机号码");
                    return;
                } else {
                    tv_authCode3.setEnabled(false);
                    // Setting the field before the call makes the countdown started on success
                    // update tv_authCode3 rather than tv_authCode.
                    flag = 3;
                    getAuthCode(flag);
                    et_authCode3.requestFocus();
                }
                break;
            case R.id.tv_submit3:

                changeFlag = 2;
                // The code is read without trimming and sent with phone3 as it was stored when the
                // code was requested; no length check is made here.
                authCode3 = et_authCode3.getText().toString();
                changePhone(changeFlag, phone3, authCode3);
                break;
            case R.id.tv_start_change:
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.VISIBLE);
                // The new-number code button gets its listener only once this panel is shown.
                tv_authCode3.setOnClickListener(this);
                mTvTitleActivity.setText("更换手机号");
                break;
            default:
                break;
        }
    }

    private void getAuthCode(final int flag) {
        mGetAuthCodeClient = new GetAuthCodeClient();
        // The parameter shadows the field: 2 sends the first-panel number, and any other value
        // sends the new number.
        mGetAuthCodeClient.setTel(flag == 2 ? phone1 : phone3);
        mGetAuthCodeClient.setFlag(flag);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", mGetAuthCodeClient.getHttpParams(), new HttpCallBack() {


            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                mGetAuthCodeService = Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class, arg0);
                // Only this exact status counts as success; a null parse result or any other
                // status takes the else branch.
                if (mGetAuthCodeService != null && mGetAuthCodeService.getStatus().equals("2201010")) {
                    //开始倒计时
                    tv_submit1.setEnabled(true);
                    tv_submit1.setBackgroundResource(R.drawable.btn_login);
                    if (time != null) {
                        time.cancel();
                    }
                    // 60000 ms in total with 1000 ms ticks gives about sixty one-second label
                    // updates before onFinish.
                    time = new TimeCount(60000, 1000);
                    time.start();
                    if (flag == 3) {

                        tv_submit3.setEnabled(true);
                        tv_submit3.setBackgroundResource(R.drawable.btn_login);
                    }
                } else {
                    if (mGetAuthCodeService != null) {
                        showMessage(mGetAuthCodeService.getMessage());
                    }
                    // Called on every non-success path, including a null parse result, after any
                    // server message has been shown.
                    TldApplaction.loginState(ChangePhoneActivity.this, mGetAuthCodeService);
                    // Both code buttons are enabled again because the request could have come from
                    // either panel.
                    tv_authCode.setEnabled(true);
                    tv_authCode3.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A network failure restores both code buttons so the user can retry; no message
                // is shown here.
                tv_authCode.setEnabled(true);
                tv_authCode3.setEnabled(true);
            }
        });


    }

    private void changePhone(final int changeFlag, String tel, String telAuthCode) {
        mMifPhoneInfoClient = new MifPhoneInfoClient();
        // Sends the logged-in session's auth code along with the phone number and its SMS code.
        mMifPhoneInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        mMifPhoneInfoClient.setFlag(changeFlag);
        mMifPhoneInfoClient.setTel(tel);
        mMifPhoneInfoClient.setTelAuthCode(telAuthCode);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", mMifPhoneInfoClient.getHttpParams(), new HttpCallBack() {


            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                mMifPhoneInfoService = Parser.getSingleton().getParserServiceEntity(MifPhoneInfoService.class, arg0);
                if (mMifPhoneInfoService != null && mMifPhoneInfoService.getStatus().equals("2201007")) {
                    // Flag 1 moves from the verification panel to the current-number panel and
                    // shows the verified number unmasked; any other flag ends the activity.
                    if (changeFlag == 1) {
                        rl1.setVisibility(View.GONE);
                        rl2.setVisibility(View.VISIBLE);
                        tv_phoneNumber.setText("您当前的手机号码为:" + phone1);
                    } else {
                        finish();
                    }
                } else {
                    TldApplaction.loginState(ChangePhoneActivity.this, mMifPhoneInfoService);
                }
                // The server message is shown after either branch whenever the reply parsed, so
                // both success and error text reach the user.
                if (mMifPhoneInfoService != null) {
                    showMessage(mMifPhoneInfoService.getMessage());
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });

    }

    /**
     * Countdown tied to the outer activity's views. It reads the field flag on every tick and at
     * finish, not the value it had when the countdown started.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Enables whichever code button the field flag selects and relabels it for resending.
            if (flag == 2) {
                tv_authCode.setEnabled(true);
                tv_authCode.setText("重新验证");
            } else {
                tv_authCode3.setEnabled(true);
                tv_authCode3.setText("重新验证");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中显示
            if (flag == 2) {
                tv_authCode.setEnabled(false);
                // Integer division floors the seconds, e.g. 59400 ms remaining shows "59秒".
                tv_authCode.setText(millisUntilFinished / 1000 + "秒");
            } else {
                tv_authCode3.setEnabled(false);
                tv_authCode3.setText(millisUntilFinished / 1000 + "秒");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops ticks from touching views after the activity is destroyed.
        if (null != time) {
            time.cancel();
        }
        // Matches the registration in initWidget; unregistering is skipped when no receiver was
        // created.
        if (null != smeReceiver) {
            this.unregisterReceiver(smeReceiver);
        }
    }
}
