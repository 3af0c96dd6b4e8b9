/*
 * Binds the six views of a system message row to SystemAdapter.ViewHolder by id and sets them back
 * to null on unbind. Each view is required, so a row layout missing any of these ids fails at bind
 * time. Most views are cast to their field types, such as ImageView, TextView and LinearLayout.
 */
package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class SystemAdapter$ViewHolder$$ViewBinder<T extends SystemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'mImgBianji'");
    target.mImgBianji = finder.castView(view, R.id.img_bianji, "field 'mImgBianji'");
    view = finder.findRequiredView(source, R.id.tv_title_item_message, "field 'mTvTitleItemMessage'");
    target.mTvTitleItemMessage = finder.castView(view, R.id.tv_title_item_message, "field 'mTvTitleItemMessage'");
    view = finder.findRequiredView(source, R.id.tv_time_item_message, "field 'mTvTimeItemMessage'");
    target.mTvTimeItemMessage = finder.castView(view, R.id.tv_time_item_message, "field 'mTvTimeItemMessage'");
    view = finder.findRequiredView(source, R.id.tv_content_item_message, "field 'mTvContentItemMessage'");
    target.mTvContentItemMessage = finder.castView(view, R.id.tv_content_item_message, "field 'mTvContentItemMessage'");
    view = finder.findRequiredView(source, R.id.rl_delete, "field 'delete'");
    // No castView is needed here because the delete field is declared as a plain View.
    target.delete = view;
    view = finder.findRequiredView(source, R.id.back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.back, "field 'mLlBack'");
  }

  @Override public void unbind(T target) {
    target.mImgBianji = null;
    target.mTvTitleItemMessage = null;
    target.mTvTimeItemMessage = null;
    target.mTvContentItemMessage = null;
    target.delete = null;
    target.mLlBack = null;
  }
}
