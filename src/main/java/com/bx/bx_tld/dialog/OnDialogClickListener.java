package com.bx.bx_tld.dialog;

/**
 * Confirm and cancel callbacks of a BaseDialog.
 */
public interface OnDialogClickListener {

	public void onClick(IDialog dialog);

	public void onCancleClick(IDialog dialog);
}
