/*
 * Binds the four text views of a WelletAdapter2 balance row to its ViewHolder by id, each found as
 * a required view and cast to TextView, and sets them back to null on unbind. If any id is missing
 * from the row layout, bind fails instead of leaving that field null.
 */
package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class WelletAdapter2$ViewHolder$$ViewBinder<T extends WelletAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_loading_or_over, "field 'tv_loading_or_over'");
    target.tv_loading_or_over = finder.castView(view, R.id.tv_loading_or_over, "field 'tv_loading_or_over'");
  }

  @Override public void unbind(T target) {
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvMoney = null;
    target.tv_loading_or_over = null;
  }
}
