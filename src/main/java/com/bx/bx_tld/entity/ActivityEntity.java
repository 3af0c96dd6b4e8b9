/*
 * Stores one Activity in a static field, shared process-wide and null until setActivity runs.
 */
package com.bx.bx_tld.entity;

import android.app.Activity;

public class ActivityEntity {

    public static Activity mActivity;
    public static Activity getActivity() {
        return mActivity;
    }

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }
}
