/*
 * Finds the three views of a cancel-reason row by id, casts each to its holder field and stores it
 * there, and unbind clears the same three fields.
 */
package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class CancelAdapter$ViewHolder$$ViewBinder<T extends CancelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops with an error naming the quoted field if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_title_item, "field 'mTvTitleItem'");
    target.mTvTitleItem = finder.castView(view, R.id.tv_title_item, "field 'mTvTitleItem'");
    view = finder.findRequiredView(source, R.id.img_selecter_item, "field 'mImgSelecterItem'");
    target.mImgSelecterItem = finder.castView(view, R.id.img_selecter_item, "field 'mImgSelecterItem'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'");
    target.mRlItem = finder.castView(view, R.id.rl_item, "field 'mRlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitleItem = null;
    target.mImgSelecterItem = null;
    target.mRlItem = null;
  }
}
