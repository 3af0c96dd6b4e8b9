package com.bx.bx_tld.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The bank account field of the withdraw screens. */
public class LimitEditText extends EditText {

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
