package com.bx.bx_tld.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The app's name for the framework's swipe-less ViewPager. */
public class MyViewPager extends com.bx.frame.widget.MyViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
