/*
 * Cycles through a set of child views with a fade, moving to the next one every three seconds.
 * setViews replaces the children and restarts the timer, and detaching from the window stops it.
 */
package com.bx.bx_tld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

import java.util.List;

/**
 * 滚动公告:依次显示传入的条目,每3秒切换一次
 */
public class MyMarqueeView extends ViewAnimator {

    /**
     * Each run shows the next view and posts itself again, so one post keeps the cycle going until
     * removeCallbacks stops it.
     */
    private Runnable flip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, 3000);
        }
    };

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setViews(List<View> views) {
        removeCallbacks(flip);
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            postDelayed(flip, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }
}
