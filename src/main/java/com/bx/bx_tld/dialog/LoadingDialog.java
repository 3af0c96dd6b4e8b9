/*
 * Untitled dialog_loading window whose tv_loading_msg text is set once, from msg, when the dialog
 * is built.
 */
package com.bx.bx_tld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bx.bx_tld.R;

/**
 * Loading dialog: a spinner and one line of text.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, String msg) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		((TextView) findViewById(R.id.tv_loading_msg)).setText(msg);
	}
}
