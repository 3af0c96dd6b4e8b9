/*
 * Drives the login screen: it wires the tappable views to this activity, fetches an avatar
 * whenever the account field holds 11 trimmed characters, and on the login tap posts the account
 * and password to the service. A successful login stores the auth code, account and password in
 * the app's login state, sets a JPush alias, opens MainActivity and finishes this screen; any
 * other result re-enables the login button. The button is disabled while a request is in flight
 * and while the agreement toggle is off. JPush is notified of each resume and pause.
 */
package com.bx.bx_tld;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.activity.FindPassActivity;
import com.bx.bx_tld.activity.renzheng.RenZhengActivity;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.gethead.GetUserHeadImgClient;
import com.bx.bx_tld.entity.gethead.GetUserHeadImgService;
import com.bx.bx_tld.entity.login.UserLoginClient;
import com.bx.bx_tld.entity.login.UserLoginService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.PermissionUtils;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Set;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.rb_agree)
    RadioButton mRbAgree;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.tv_becomeOwner)
    TextView mTvBecomeOwner;
    @Bind(R.id.fresco_login)
    SimpleDraweeView fresco_login;


    @Bind(R.id.et_passWord)
    EditText mEtPassWord;
    @Bind(R.id.tv_findPass)
    TextView mTvFindPass;
    @Bind(R.id.ll_passWord)
    LinearLayout mLlPassWord;
    @Bind(R.id.view_passWord)
    View mViewPassWord;
    @Bind(R.id.et_phone)
    EditText mEtAccount;
    @Bind(R.id.view_account)
    View mViewAccount;

    /**
     * 登录参数封装
     */
    UserLoginClient mUserLoginClient;
    /**
     * Holds the most recent parsed login response; it is null when the response could not be
     * parsed.
     */
    UserLoginService mUserLoginService;

    /**
     * 获取用户头像
     */
    GetUserHeadImgClient mGetUserHeadImgClient;
    /**
     * Overwritten by each avatar response, including a null one when parsing fails.
     */
    GetUserHeadImgService mGetUserHeadImgService;

    /**
     * Captured from the trimmed inputs at tap time, so the login callback and setAlias use the
     * values that were submitted.
     */
    private String account = "";
    private String passWord = "";

    /**
     * Agreement toggle state: at 0 the next tap unchecks and disables login, then sets 1; at 1 the
     * next tap rechecks and enables login, then sets 0.
     */
    private int mRbTag = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up in the content view, so setContentView in setRootView must already
        // have run.
        ButterKnife.bind(this);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_login);


    }

    @Override
    public void initWidget() {
        super.initWidget();
        MainActivityEntity.setLoginActivity(this);
        // Runtime permission requests only apply from API 23; earlier versions grant permissions
        // at install.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        }

        // The activity itself is the click listener for all five tappable views.
        mTvFindPass.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mRbAgree.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mTvBecomeOwner.setOnClickListener(this);

        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each time the trimmed text reaches exactly 11
                // characters one avatar request is sent; deleting and retyping the last character
                // sends another.
                if (mEtAccount.getText().toString().trim().length() == 11) {
                    getHead(mEtAccount.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_findPass:
                startActivity(new Intent(this, FindPassActivity.class));
                break;
            case R.id.tv_login:
                account = mEtAccount.getText().toString().trim();
                passWord = mEtPassWord.getText().toString().trim();
                // Example: account "12345678901" (11 characters) with password "abc123" (6)
                // passes; a 10-character account or 5-character password shows an error and sends
                // nothing.
                if (account.length() == 11 && passWord.length() >= 6) {
                    // Disabled before posting so repeated taps cannot send duplicate logins; both
                    // failure paths of the callback re-enable it.
                    mTvLogin.setEnabled(false);
                    login();
                } else {
                    showMessage("账号或密码错误");
                    return;
                }
                break;
            case R.id.rb_agree:
                if (mRbTag == 0) {
                    // Unchecking also disables login, so the agreement toggle gates the login
                    // button.
                    mRbAgree.setChecked(false);
                    mTvLogin.setEnabled(false);
                    mRbTag = 1;
                } else {
                    mRbAgree.setChecked(true);
                    mTvLogin.setEnabled(true);
                    mRbTag = 0;
                }

                break;
            case R.id.tv_agreement:
                // The agreement page is shown in MyWebViewActivity, which receives its url and
                // title as extras.
                Intent intent = new Intent(this, MyWebViewActivity.class);
                intent.putExtra("url", "http://api.example/base/content.do?action=21001");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_becomeOwner:
                startActivity(new Intent(this, RenZhengActivity.class));
                break;
        }
    }

    /**
     * 获取图像
     */
    private void getHead(String userName) {
        mGetUserHeadImgClient = new GetUserHeadImgClient();
        mGetUserHeadImgClient.setUsername(userName);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", mGetUserHeadImgClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                mGetUserHeadImgService = Parser.getSingleton().getParserServiceEntity(GetUserHeadImgService.class, t);
                // The image changes only for a non-null response whose status matches the expected
                // code; otherwise the current image stays.
                if (mGetUserHeadImgService != null && mGetUserHeadImgService.getStatus().equals("2201001")) {
                    fresco_login.setImageURI(Uri.parse(mGetUserHeadImgService.getResults()));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * 登录
     */

    private void login() {
        mUserLoginClient = new UserLoginClient();
        mUserLoginClient.setPassword(passWord);
        mUserLoginClient.setUsername(account);
        MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", mUserLoginClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                mUserLoginService = Parser.getSingleton().getParserServiceEntity(UserLoginService.class, t);
                // Success needs a parsed response and a matching status; otherwise the server
                // message, if any, is shown and the button re-enabled.
                if (mUserLoginService != null && mUserLoginService.getStatus().equals("2201002")) {
                    /**
                     * 保存AuthCode
                     */
                    app.getLoginState().setAuthCode(mUserLoginService.getResults().getAuthCode());
                    /*将账号状态保存*/
                    app.getLoginState().setAccount(account);
                    app.getLoginState().setPassWord(passWord);
                    /*调用JPush API设置Alias*/
                    setAlias();
                    // finish after starting MainActivity removes the login screen, so Back does
                    // not return to it.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    if (mUserLoginService != null) {
                        showMessage(mUserLoginService.getMessage());
                    }
                    mTvLogin.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A failed request re-enables the button so the user can retry.
                mTvLogin.setEnabled(true);
            }
        });

    }

    /**
     * The alias is "bxd_" plus the submitted account, e.g. "bxd_12345678901"; the result callback
     * ignores the outcome.
     */
    private void setAlias() {
        //调用JPush API设置Alias
        JPushInterface.setAlias(getApplicationContext(), "bxd_" + account, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
    }

    /**
     * Granted permissions trigger nothing on this screen.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // No action is taken for any granted permission
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // JPush is notified here and in onPause, keeping its calls paired with the activity
        // lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
