/*
 * Callback pair for a dialog's confirm and cancel clicks, each receiving that dialog.
 */
package com.bx.bx_tld.dialog.choosedialog;

import com.bx.bx_tld.dialog.BaseDialog;

public interface OnClickDialogListener {

	public void okClick(BaseDialog dialog);
	
	public void cancleClick(BaseDialog dialog);
}
