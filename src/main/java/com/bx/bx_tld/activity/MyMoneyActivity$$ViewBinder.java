/*
 * Binds the thirteen view fields of MyMoneyActivity to their resource ids after the base binder
 * has run. These are the title bar views, two text views, the pull-to-refresh list and several
 * clickable text views. Each id is required and must match the field's type, or binding throws.
 * unbind clears all thirteen after the base binder has cleared its own.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyMoneyActivity$$ViewBinder<T extends MyMoneyActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Several field names differ from their ids, so a layout change must keep these id-to-field
     * pairs in step.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = (View) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = (TextView) finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_yue, "field 'mTvYue'");
        target.mTvYue = (TextView) finder.castView(view, R.id.tv_yue, "field 'mTvYue'");
        view = (View) finder.findRequiredView(source, R.id.tv_profit, "field 'mTvProfit'");
        target.mTvProfit = (TextView) finder.castView(view, R.id.tv_profit, "field 'mTvProfit'");
        view = (View) finder.findRequiredView(source, R.id.rl1, "field 'mRl1'");
        target.mRl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'mRl1'");
        // The id money_listView fills the field mListView, cast to the pull-to-refresh wrapper
        // that the activity pages through.
        view = (View) finder.findRequiredView(source, R.id.money_listView, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.money_listView, "field 'mListView'");
        // mLl2 is cast to RelativeLayout, so the view with id ll2 must be a RelativeLayout or
        // castView throws.
        view = (View) finder.findRequiredView(source, R.id.ll2, "field 'mLl2'");
        target.mLl2 = (RelativeLayout) finder.castView(view, R.id.ll2, "field 'mLl2'");
        // The id tv_money_tixian fills mTvTixian, which the activity enables or disables depending
        // on the parsed brokerage.
        view = (View) finder.findRequiredView(source, R.id.tv_money_tixian, "field 'mTvTixian'");
        target.mTvTixian = (TextView) finder.castView(view, R.id.tv_money_tixian, "field 'mTvTixian'");
        view = (View) finder.findRequiredView(source, R.id.tv_tixianjilu, "field 'mTvTixianjilu'");
        target.mTvTixianjilu = (TextView) finder.castView(view, R.id.tv_tixianjilu, "field 'mTvTixianjilu'");
        // The id yongjinshuoming fills mTvShuoming, whose click opens a web page.
        view = (View) finder.findRequiredView(source, R.id.yongjinshuoming, "field 'mTvShuoming'");
        target.mTvShuoming = (TextView) finder.castView(view, R.id.yongjinshuoming, "field 'mTvShuoming'");
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mTvYue = null;
        target.mTvProfit = null;
        target.mRl1 = null;
        target.mListView = null;
        target.mLl2 = null;
        target.mTvTixian = null;
        target.mTvTixianjilu = null;
        target.mTvShuoming = null;
    }
}
