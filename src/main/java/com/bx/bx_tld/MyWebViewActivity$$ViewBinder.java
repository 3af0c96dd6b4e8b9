/*
 * Looks up the six views MyWebViewActivity needs by resource id and stores them in its fields,
 * after BaseActivity's binder has filled the base-class fields. unbind undoes this in the same
 * order: the base unbind first, then the same six fields are set back to null.
 */
package com.bx.bx_tld;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class MyWebViewActivity$$ViewBinder<T extends MyWebViewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so base-class fields are set before this class's fields;
        // unbind follows the same order.
        super.bind(finder, target, source);
        // findRequiredView throws an error naming the field when the id is missing from the
        // layout, and castView throws when the view is not the declared type, so a layout change
        // shows up at bind time rather than later.
        target.mTvTitleActivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'"), R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mLlReturn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'"), R.id.ll_return, "field 'mLlReturn'");
        target.mTvRightActivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'"), R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mLlRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        target.mRlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
        target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mWebView = null;
    }
}
