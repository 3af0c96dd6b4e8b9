package com.bx.bx_tld.dialog;

/**
 * A dialog handed to OnDialogClickListener.
 */
public interface IDialog {
}
