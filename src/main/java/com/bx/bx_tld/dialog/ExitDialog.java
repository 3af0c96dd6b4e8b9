/*
 * Shows dialog_exit with tv_cancel and tv_ok both wired to onClick. Either button closes the
 * dialog, and only tv_ok goes on to exit(), which posts an ExitLoginClient carrying the saved
 * authCode.
 */
package com.bx.bx_tld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bx.bx_tld.LoginActivity;
import com.bx.bx_tld.R;
import com.bx.bx_tld.entity.exit.ExitLoginClient;
import com.bx.bx_tld.entity.exit.ExitLoginService;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

/**
 * 退出登录: on confirm tells the server, clears the saved authCode, closes the open screens and
 * opens LoginActivity.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private TldApplaction app;

	public ExitDialog(Context context, TldApplaction app) {
		super(context);
		this.context = context;
		this.app = app;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_exit);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Closing comes first, so the dialog is gone whether or not a request follows.
		dismiss();
		if (v.getId() == R.id.tv_ok) {
			exit();
		}
	}

	private void exit() {
		ExitLoginClient client = new ExitLoginClient();
		client.setAuthCode(app.getLoginState().getAuthCode());
		MyBxHttp.getBXhttp().post("https://api.example/driverUserAction/service.do", client.getHttpParams(), new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				ExitLoginService service = Parser.getSingleton().getParserServiceEntity(ExitLoginService.class, t);
				// An unparsable response ends here with no message shown and the login left as it
				// was.
				if (service == null) {
					return;
				}
				if (service.getStatus().equals("2201008")) {
					// The saved code is emptied before LoginActivity is started, and
					// finishActivities runs only after that start is requested.
					app.getLoginState().setAuthCode("");
					context.startActivity(new Intent(context, LoginActivity.class));
					TldApplaction.finishActivities();
				} else {
					// Any other status keeps the login and shows the server's message as a short
					// toast.
					Toast.makeText(context, service.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
