package com.bx.bx_tld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bx.bx_tld.R;

/**
 * Deposit refund confirm; the caller looks up cancel (refund) and tuikuan (close) after show().
 */
public class YuiKuanDialog extends Dialog {

	public YuiKuanDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_yui_kuan);
	}
}
