/*
 * Binds the web-view screen's title-bar views and its WebView from the inflated layout into the
 * activity's fields, and releases them again. bind runs the parent binder first and then resolves
 * each view by resource id. unbind calls the parent and then sets each field back to null, so the
 * activity stops holding the views.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class WebViewActivity$$ViewBinder<T extends com.bx.bx_tld.activity.WebViewActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    // findRequiredView fails when the id is absent from the layout, and the field-name string is
    // used in that error. castView then checks that the view matches the field's type.
    target.mTvTitleActivity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'"), R.id.tv_title_activity, "field 'mTvTitleActivity'"));
    target.mLlReturn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'"), R.id.ll_return, "field 'mLlReturn'"));
    target.mTvRightActivity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'"), R.id.tv_right_activity, "field 'mTvRightActivity'"));
    target.mLlRight = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'"));
    target.mRlTitle = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'"));
    target.mWebView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    // Clearing these fields after the parent's unbind means any later use of them shows up as a
    // null view instead of a detached one.
    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mWebView = null;
  }
}
