/*
 * Drives a registration screen that takes a phone number, an SMS code, a password and an optional
 * invite code. Tapping the code button with an 11-character number posts a code request, and a
 * success status starts a 60-second countdown shown on the button. Tapping the register button
 * checks the inputs and posts a registration; on the success status it saves the credentials into
 * the app's login state, sets a push alias, closes the login activity and posts a RenZhengEventBus
 * event. Views are bound in onCreateView and unbound in onDestroyView. An SMS receiver, registered
 * lazily once the fragment is prepared and visible, is unregistered in onDestroy.
 */
package com.bx.bx_tld.activity.renzheng.renzhengfragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bx.bx_tld.LoginActivity;
import com.bx.bx_tld.MyWebViewActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseFragment;
import com.bx.bx_tld.entity.MainActivityEntity;
import com.bx.bx_tld.entity.eventbus.RenZhengEventBus;
import com.bx.bx_tld.entity.register.GetAuthCodeClient;
import com.bx.bx_tld.entity.register.GetAuthCodeService;
import com.bx.bx_tld.entity.register.RegisterUserClient;
import com.bx.bx_tld.entity.register.RegisterUserService;
import com.bx.bx_tld.receiver.SMSReceiver;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment implements TextWatcher{
	@Bind(R.id.ll_phoneNumber)         LinearLayout mLlPhoneNumber;
	@Bind(R.id.et_phoneNumber)         EditText mEtPhoneNumber;
	@Bind(R.id.tv_authCode)            TextView mTvAuthCode;
	@Bind(R.id.view_phoneNumber)       View mViewPhoneNumber;
	@Bind(R.id.et_authCode)            EditText mEtAuthCode;        //验证码
	@Bind(R.id.view_authCode)          View mViewAuthCode;
	@Bind(R.id.et_passWord)            EditText mEtPassWord;        //密码
	@Bind(R.id.rl_passWord)            RelativeLayout mRlPassWord;
	@Bind(R.id.view_passWord)         View mViewPassWord;
	@Bind(R.id.tv_becomeOwner)         TextView mTvBecomeOwner;
	@Bind(R.id.tv_agreement)           TextView mTvAgreement;       //阅读协议
	@Bind(R.id.ll_mark1)               LinearLayout mLlMark1;
	@Bind(R.id.tv)                     TextView mTv;
	@Bind(R.id.et_invitecode)          EditText mEtInvitecode;//邀请码
	
	/**
	 * Cached across calls to inflaterView, so the layout is inflated only once and the delayed
	 * lazy setup is scheduled only once.
	 */
	private View view;

	private TimeCount time;
	private final Handler mHandler = new Handler();
	private   SMSReceiver smeReceiver;// 短信广播
	private IntentFilter filter;// 接受短信广播

	// 标志是否是第一次加载
	private boolean isFirst = true;

	// 标志是否已初始化完毕
	private boolean isPrepared = false;
	/**
	 * Latest trimmed user input, filled in by widgetClick before getAuthCode or register runs. The
	 * request builders and success callbacks read these fields, not the views.
	 */
	private String phoneNum = "";
	private String authCode = "";
	private String passWord = "";
	private String invitecode = "";   //邀请码

	/**
	 * Request objects and parsed replies for the latest call; each new request replaces them.
	 */
	GetAuthCodeClient mGetAuthCodeClient;
	GetAuthCodeService mGetAuthCodeService;
	RegisterUserClient mRegisterUserClient;
	RegisterUserService mRegisterUserService;

	@Override
	protected View inflaterView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The 200 ms delay lets visibility settle before lazyInitData checks isVisible. If the
		// fragment is not visible then, nothing is registered here, and a later lazyInitData call
		// must do it.
		if (null == view) {
			view = inflater.inflate(R.layout.fragment_ragister, null);
			isPrepared = true;
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					lazyInitData();
				}
			}, 200);
		}

		return view;
	}

	@Override
	public void lazyInitData() {
		// All three flags must hold. Clearing isFirst means the SMS receiver is registered at most
		// once per fragment instance, and onDestroy unregisters it only when it exists.
		if (isFirst && isPrepared && isVisible) {
			isFirst = false;
			// 短信接收初始化
			smeReceiver = new SMSReceiver(mEtAuthCode);
			// 实例化过滤器并设置要过滤的广播
			filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			// 注册广播
			getActivity().registerReceiver(smeReceiver, filter);
		}
	}



	/**
	 * Counts down on the code button. Both callbacks return early once the views are unbound,
	 * because the timer can keep running after onDestroyView.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			if (mTvAuthCode == null) {
				return;
			}
			mTvAuthCode.setEnabled(true);
			mTvAuthCode.setText("重新验证");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			if (mTvAuthCode == null) {
				return;
			}
			mTvAuthCode.setEnabled(false);
			// Integer division truncates; for example, 59500 ms left shows "59s".
			mTvAuthCode.setText(millisUntilFinished / 1000 + "s");
		}
	}

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		mTvAuthCode.setOnClickListener(this);
		mTvBecomeOwner.setOnClickListener(this);
		mTvAgreement.setOnClickListener(this);
		mEtPhoneNumber.addTextChangedListener(this);
		
		// The string is 20 characters long. style0 covers indices 0 to 8 (the lead-in plus the
		// opening bracket), and style1 covers indices 8 to 19 (the bracketed title). The two spans
		// overlap on the bracket at index 8.
		SpannableString s = new SpannableString("注册前请认真阅读《星辰物流车主服务协议》");
		s.setSpan(new TextAppearanceSpan(getActivity(), R.style.style0), 0, 9,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		s.setSpan(new TextAppearanceSpan(getActivity(), R.style.style1), 8, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvAgreement.setText(s, BufferType.SPANNABLE);
	}

	@Override
	protected void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.tv_authCode: //获取验证码
			phoneNum = mEtPhoneNumber.getText().toString().trim();
			// Only the length is checked, so any 11 characters pass. The button is disabled before
			// the request so repeated taps cannot send duplicates. The callbacks re-enable it on
			// failure, and the timer re-enables it when the countdown ends.
			if (phoneNum.length()==11) {
				mTvAuthCode.setEnabled(false);
				getAuthCode();
				mEtAuthCode.requestFocus();
			} else {
				showMessage("请输入正确格式的手机号");
			}
			break;
		case R.id.tv_becomeOwner:
			 phoneNum =mEtPhoneNumber.getText().toString().trim();
			 passWord = mEtPassWord.getText().toString().trim();
			 authCode = mEtAuthCode.getText().toString().trim();
			 invitecode = mEtInvitecode.getText().toString().trim();
			// The checks run in order and stop at the first failure. The invite code is not
			// checked at all. A password of 5 or 13 trimmed characters is rejected.
			if ("".equals(phoneNum)) {
				showMessage("请输入账号");
			} else if ("".equals(authCode)) {
				showMessage("请输入验证码");
			} else if (passWord.length() < 6 || passWord.length() > 12) {
				showMessage("请输入6到12位密码");
			} else {
				// Stays disabled until the reply arrives. register re-enables it on network
				// failure or a non-success status.
				mTvBecomeOwner.setEnabled(false);
				register();
			}
			break;
		case R.id.tv_agreement: // 阅读协议
			Intent intent=new Intent(getActivity(),MyWebViewActivity.class);
			intent.putExtra("url", "http://service.example/base/content.do?action=21001");
			intent.putExtra("title", "用户协议");
			startActivity(intent);
			
			break;
		default:
			break;
		}

	}

	private void getAuthCode() {
		mGetAuthCodeClient = new GetAuthCodeClient();
		mGetAuthCodeClient.setTel(phoneNum);
		mGetAuthCodeClient.setFlag(1);	//注册是1
		MyBxHttp.getBXhttp().post("https://service.example/driverUserAction/service.do",
				mGetAuthCodeClient.getHttpParams(), new HttpCallBack() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						mGetAuthCodeService = Parser.getSingleton()
								.getParserServiceEntity(GetAuthCodeService.class,result);
						// Only status "2201010" starts the 60 s countdown. Any other status
						// re-enables the button and shows the server message. An unparsable reply
						// just re-enables the button without a message.
						if (mGetAuthCodeService != null
								&& mGetAuthCodeService.getStatus().equals("2201010")) { // 验证码发送成功
							// 发起一个计时器，每次到一秒改变一下获取验证码按键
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
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Registered only on the phone field, so any edit there enables the register button with
		// the active background. afterTextChanged runs next and disables the button again when the
		// field ends up empty.
		mTvBecomeOwner.setEnabled(true);
		mTvBecomeOwner.setBackground(getResources().getDrawable(R.drawable.btn_login));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.toString().length()==0) {
			mTvBecomeOwner.setEnabled(false);
			mTvBecomeOwner.setBackground(getResources().getDrawable(R.drawable.btn_login_gry));
		}
	}
	private void register() {
		// The device model string is what goes into setPhonenum; the account number is sent as the
		// username.
		String phonenum=Build.MODEL;
		mRegisterUserClient=new RegisterUserClient();
		mRegisterUserClient.setAuthCode(authCode);
		mRegisterUserClient.setUsername(phoneNum);
		mRegisterUserClient.setPassword(passWord);
		mRegisterUserClient.setType(1);
		mRegisterUserClient.setPhonenum(phonenum);
		mRegisterUserClient.setInvitecode(invitecode);
		MyBxHttp.getBXhttp().post("https://service.example/driverUserAction/service.do", mRegisterUserClient.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				mRegisterUserService=Parser.getSingleton().getParserServiceEntity(RegisterUserService.class
						, result);
				  // Only status "2201003" counts as success, and the reply's results are stored as
				  // the login auth code. The countdown is cancelled first, so the code button
				  // stops updating. The server message is shown on both success and failure
				  // whenever the reply parses.
				  if (mRegisterUserService!=null && mRegisterUserService.getStatus().equals("2201003")) {
					  app.getLoginState().setAuthCode(mRegisterUserService.getResults());
					  app.getLoginState().setAccount(phoneNum);
					  app.getLoginState().setPassWord(passWord);
					  cleatTime();
					  reiges_jiguang(phoneNum);
					  finishLogin();
						EventBus.getDefault().post(new RenZhengEventBus(1));
				}else {
					mTvBecomeOwner.setEnabled(true);
				}
				if (mRegisterUserService != null) {
					showMessage(mRegisterUserService.getMessage().toString());
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				mTvBecomeOwner.setEnabled(true);
			}
		});
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the annotated fields to the view the base class returns. They stay valid until
		// ButterKnife.unbind runs in onDestroyView.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops a pending delayed lazyInitData so it cannot register a receiver after destroy. The
		// timer is cancelled too. The receiver is unregistered only if lazyInitData actually
		// created it.
		mHandler.removeCallbacksAndMessages(null);
		cleatTime();
		if (smeReceiver != null) {
			getActivity().unregisterReceiver(smeReceiver);
		}
	}
	/**
	 * Nulling after cancel makes a second call do nothing; this is called both after a successful
	 * registration and again in onDestroy.
	 */
	private void cleatTime(){
		 if (time != null) {
				time.cancel();
				time=null;
			}
	}
	private void reiges_jiguang(String phone){
		// The alias is "bxd_" followed by the phone number. The callback ignores the result, so a
		// failed alias set goes unreported.
		JPushInterface.setAlias(getActivity().getApplicationContext(), "bxd_"+phone, new TagAliasCallback() {
			@Override
			public void gotResult(int responseCode, String alias, Set<String> tags) {
			}
		});
		
	  } 
	/**
     * 结束登陆页面
     */
    private void finishLogin() {
        // Closes the held login activity, if there is one, so it is not left in the back stack
        // after registration succeeds.
        LoginActivity login = MainActivityEntity
                .getLoginActivity();
        if (login != null) {
            login.finish();
        }
    }

}
