/*
 * Links MoneyAdapter2.ViewHolder's four text fields to views in the row layout: bind finds each
 * one by id in the source view, casts it to TextView and stores it, and unbind sets all four to
 * null.
 */
package com.bx.bx_tld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

// Generated code from Butter Knife. Do not modify!
public class MoneyAdapter2$ViewHolder$$ViewBinder<T extends MoneyAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    // tv_loading_or_over is used as written, both as the holder's field name and as the label in
    // the failure message for a missing id.
    view = finder.findRequiredView(source, R.id.tv_loading_or_over, "field 'tv_loading_or_over'");
    target.tv_loading_or_over = finder.castView(view, R.id.tv_loading_or_over, "field 'tv_loading_or_over'");
  }

  /**
   * Clearing the fields leaves the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.tv_loading_or_over = null;
  }
}
