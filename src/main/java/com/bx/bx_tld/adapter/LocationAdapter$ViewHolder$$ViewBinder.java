package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class LocationAdapter$ViewHolder$$ViewBinder<T extends LocationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row layout with a matching view type, or binding stops with the
    // quoted field in the error.
    view = finder.findRequiredView(source, R.id.tv_state_loaction, "field 'mTvStateLoaction'");
    target.mTvStateLoaction = finder.castView(view, R.id.tv_state_loaction, "field 'mTvStateLoaction'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.mTvStateLoaction = null;
    target.mTvAddress = null;
    target.imageView = null;
  }
}
