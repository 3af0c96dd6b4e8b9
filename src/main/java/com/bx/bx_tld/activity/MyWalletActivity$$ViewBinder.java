/*
 * Fills the wallet activity's view fields from the bound view hierarchy and clears them again,
 * extending the base activity's binder so inherited fields are handled first. bind looks up each
 * id, fails if the id is missing, casts the view to the field's declared type and stores it on the
 * target. unbind nulls the same fields in the same order. Any field added to or removed from
 * MyWalletActivity with @Bind needs a matching pair of lines in both methods.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.utils.MyListView;

public class MyWalletActivity$$ViewBinder<T extends com.bx.bx_tld.activity.MyWalletActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields bound for BaseActivity are set before any of this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView stops binding with an error naming the quoted field when the id is not in
    // the hierarchy being bound, so each id below must exist there.
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    // castView also reports the quoted field when the found view is not of the cast type.
    target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = (TextView) finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'mTvYue'");
    target.mTvYue = (TextView) finder.castView(view, R.id.tv_yue, "field 'mTvYue'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'mRl1'");
    target.mRl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'mRl1'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.view_xian, "field 'mViewXian'");
    // No cast is needed because the target field is declared as a plain View.
    target.mViewXian = view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (MyListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_seeMore, "field 'mTvSeeMore'");
    target.mTvSeeMore = (TextView) finder.castView(view, R.id.tv_seeMore, "field 'mTvSeeMore'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'mLl2'");
    // The cast here is RelativeLayout, matching the field's declared type.
    target.mLl2 = (RelativeLayout) finder.castView(view, R.id.ll2, "field 'mLl2'");
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'mTvTixian'");
    target.mTvTixian = (TextView) finder.castView(view, R.id.tv_tixian, "field 'mTvTixian'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
    target.rl3 = (RelativeLayout) finder.castView(view, R.id.rl3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.tv_mark1, "field 'tv_mark1'");
    target.tv_mark1 = (TextView) finder.castView(view, R.id.tv_mark1, "field 'tv_mark1'");
    view = finder.findRequiredView(source, R.id.tv_mark2, "field 'tv_mark2'");
    target.tv_mark2 = (TextView) finder.castView(view, R.id.tv_mark2, "field 'tv_mark2'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields after the parent clears its own keeps the activity from holding
    // references to views once unbound.
    super.unbind(target);

    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mTvYue = null;
    target.mTvBalance = null;
    target.mRl1 = null;
    target.mTvDetail = null;
    target.mViewXian = null;
    target.mListView = null;
    target.mTvSeeMore = null;
    target.mLl2 = null;
    target.mTvTixian = null;
    target.rl3 = null;
    target.tv_mark1 = null;
    target.tv_mark2 = null;
  }
}
