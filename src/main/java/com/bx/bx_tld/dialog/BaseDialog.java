package com.bx.bx_tld.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Base of the pickers: a subclass sets layoutRid (and isTitle) in its constructor; the first show()
 * builds the dialog from layoutRid, later shows reuse it.
 */
public class BaseDialog implements IDialog {

	protected Context context;
	protected Dialog dialog;
	protected int layoutRid;
	protected boolean isTitle = true;
	protected OnDialogClickListener listener;

	public BaseDialog(Context context) {
		this.context = context;
	}

	public void show() {
		if (dialog == null) {
			dialog = new Dialog(context);
			if (!isTitle) {
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			}
			dialog.setContentView(layoutRid);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					if (listener != null) {
						listener.onCancleClick(BaseDialog.this);
					}
				}
			});
		}
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * 确定
	 */
	protected void dialogOk() {
		dismiss();
		if (listener != null) {
			listener.onClick(this);
		}
	}

	public void setOnDialogClickListener(OnDialogClickListener listener) {
		this.listener = listener;
	}
}
