package com.bx.bx_tld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bx.bx_tld.R;

/**
 * Order cancel reason; the caller looks up et_remain, tv_cancel and tv_ok after show().
 */
public class CancelDialog extends Dialog {

	public CancelDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cancel);
	}
}
