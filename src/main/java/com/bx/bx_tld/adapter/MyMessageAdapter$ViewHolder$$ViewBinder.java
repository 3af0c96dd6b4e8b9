/*
 * Links MyMessageAdapter.ViewHolder's fields to views in the message row layout. bind finds each
 * of five views by id in the source view. Four are cast to their field types and delete is stored
 * as a plain View. unbind sets all five back to null.
 */
package com.bx.bx_tld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

// Generated code from Butter Knife. Do not modify!
public class MyMessageAdapter$ViewHolder$$ViewBinder<T extends MyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    // delete is declared as View on the holder, so the found view is stored without a cast and any
    // view type under rl_delete fits.
    target.delete = view;
  }

  /**
   * Clearing the fields leaves the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mImgBianji = null;
    target.mTvTitleItemMessage = null;
    target.mTvTimeItemMessage = null;
    target.mTvContentItemMessage = null;
    target.delete = null;
  }
}
