/*
 * Looks up each of MyOrderActivity's nine annotated views in the given source by resource id,
 * casts each to its field's type and stores it on the activity, and unbind sets the same nine
 * fields back to null. Both methods call the BaseActivity binder first, so base-class fields are
 * handled before these.
 */
package com.bx.bx_tld.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, and unbind below follows the same order.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // source, so a layout missing any of these views stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    // castView converts the found View to the field's declared type, and the same id and
    // description are passed so a type mismatch reports which field failed.
    target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    // listView is a pull-to-refresh wrapper, not a plain ListView, so the cast must produce that
    // wrapper type.
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_bianji_message, "field 'll_bianji_message'");
    target.ll_bianji_message = finder.castView(view, R.id.ll_bianji_message, "field 'll_bianji_message'");
    view = finder.findRequiredView(source, R.id.cb_checkAll_message, "field 'cb_checkAll_message'");
    target.cb_checkAll_message = finder.castView(view, R.id.cb_checkAll_message, "field 'cb_checkAll_message'");
    view = finder.findRequiredView(source, R.id.tv_delete_message, "field 'tv_delete_message'");
    target.tv_delete_message = finder.castView(view, R.id.tv_delete_message, "field 'tv_delete_message'");
    view = finder.findRequiredView(source, R.id.tv_cancel_message, "field 'tv_cancel_message'");
    target.tv_cancel_message = finder.castView(view, R.id.tv_cancel_message, "field 'tv_cancel_message'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field drops the activity's references to these views once the binding is
    // released.
    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.listView = null;
    target.ll_bianji_message = null;
    target.cb_checkAll_message = null;
    target.tv_delete_message = null;
    target.tv_cancel_message = null;
  }
}
