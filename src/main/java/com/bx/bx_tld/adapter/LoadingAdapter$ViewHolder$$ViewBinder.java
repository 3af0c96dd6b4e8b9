package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class LoadingAdapter$ViewHolder$$ViewBinder<T extends LoadingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong class, stops binding with an error naming the quoted
    // field. The order item layout must therefore supply all seven ids.
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mTvStart'");
    target.mTvStart = finder.castView(view, R.id.tv_start, "field 'mTvStart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mTvEnd'");
    target.mTvEnd = finder.castView(view, R.id.tv_end, "field 'mTvEnd'");
    view = finder.findRequiredView(source, R.id.tv_compile, "field 'tv_compile'");
    target.tv_compile = finder.castView(view, R.id.tv_compile, "field 'tv_compile'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'");
    target.tv_order_state = finder.castView(view, R.id.tv_order_state, "field 'tv_order_state'");
  }

  /**
   * After this the holder's fields are null, so the adapter's bindData must not run on an unbound
   * holder.
   */
  @Override public void unbind(T target) {
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mTvState = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.tv_compile = null;
    target.tv_order_state = null;
  }
}
