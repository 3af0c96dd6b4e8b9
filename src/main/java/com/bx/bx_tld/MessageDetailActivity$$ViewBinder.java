/*
 * Binds MessageDetailActivity's view fields to the views found by id in its layout, and clears
 * them again on unbind. bind first lets the base binder fill the inherited fields, then looks up
 * each id, casts the view to the field's type and assigns it. unbind reverses this after the base
 * class has cleared its own fields.
 */
package com.bx.bx_tld;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class MessageDetailActivity$$ViewBinder<T extends com.bx.bx_tld.MessageDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails at bind time
   * with the quoted field description in the error, rather than leaving a null field. castView
   * likewise fails when the view's class does not match the field type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup because each view is only needed until it has been cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'mImgBianji'");
    target.mImgBianji = finder.castView(view, R.id.img_bianji, "field 'mImgBianji'");
    view = finder.findRequiredView(source, R.id.tv_type_item_message, "field 'mTvTypeItemMessage'");
    target.mTvTypeItemMessage = finder.castView(view, R.id.tv_type_item_message, "field 'mTvTypeItemMessage'");
    view = finder.findRequiredView(source, R.id.tv_title_item_message, "field 'mTvTitleItemMessage'");
    target.mTvTitleItemMessage = finder.castView(view, R.id.tv_title_item_message, "field 'mTvTitleItemMessage'");
    view = finder.findRequiredView(source, R.id.tv_time_item_message, "field 'mTvTimeItemMessage'");
    target.mTvTimeItemMessage = finder.castView(view, R.id.tv_time_item_message, "field 'mTvTimeItemMessage'");
    view = finder.findRequiredView(source, R.id.llt, "field 'mLlt'");
    target.mLlt = finder.castView(view, R.id.llt, "field 'mLlt'");
    view = finder.findRequiredView(source, R.id.tv_content_item_message, "field 'mTvContentItemMessage'");
    target.mTvContentItemMessage = finder.castView(view, R.id.tv_content_item_message, "field 'mTvContentItemMessage'");
    view = finder.findRequiredView(source, R.id.llt1, "field 'mLlt1'");
    target.mLlt1 = finder.castView(view, R.id.llt1, "field 'mLlt1'");
    view = finder.findRequiredView(source, R.id.rl_zong, "field 'mRlZong'");
    target.mRlZong = finder.castView(view, R.id.rl_zong, "field 'mRlZong'");
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
  }

  /**
   * Nulling each field that bind assigned lets the views be released once the activity stops using
   * them. This list must match the fields set in bind, or stale view references remain.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mImgBianji = null;
    target.mTvTypeItemMessage = null;
    target.mTvTitleItemMessage = null;
    target.mTvTimeItemMessage = null;
    target.mLlt = null;
    target.mTvContentItemMessage = null;
    target.mLlt1 = null;
    target.mRlZong = null;
    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
  }
}
