/*
 * Links MoneyAdapter.ViewHolder's five fields to views in the row layout: bind finds each view by
 * id in the source, casts it to the field's type and assigns it, and unbind sets the same five
 * fields to null.
 */
package com.bx.bx_tld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class MoneyAdapter$ViewHolder$$ViewBinder<T extends MoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mImgHead is bound to the id tv_head, and the cast targets the holder's SimpleDraweeView
    // field, so that id must name a view of that type in the layout.
    view = finder.findRequiredView(source, R.id.tv_head, "field 'mImgHead'");
    target.mImgHead = finder.castView(view, R.id.tv_head, "field 'mImgHead'");
    view = finder.findRequiredView(source, R.id.tvname, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvname, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvnum, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tvnum, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tvcount, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tvcount, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tvmoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tvmoney, "field 'mTvMoney'");
  }

  /**
   * Clearing the fields leaves the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvCount = null;
    target.mTvMoney = null;
  }
}
