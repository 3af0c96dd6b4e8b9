package com.bx.frame.utils;

import android.view.View;

public class FontUtils {

    /** No font file ships with the app, so the views keep the system font. */
    public static void logingViewFont(View view) {
    }
}
