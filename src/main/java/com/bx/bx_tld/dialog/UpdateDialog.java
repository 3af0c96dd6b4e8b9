package com.bx.bx_tld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bx.bx_tld.R;

/**
 * Update notice; the caller looks up tv_version, tv_content, tv_cancel and tv_ok after show().
 */
public class UpdateDialog extends Dialog {

	public UpdateDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_update);
	}
}
