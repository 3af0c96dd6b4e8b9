/*
 * Binds the three views of a car type row to SelectCarTypeAdapter.ViewHolder by id and sets them
 * back to null on unbind. findRequiredView fails when an id is absent from the row layout, and
 * castView converts each view to the field's declared type, such as SimpleDraweeView for imgCar.
 */
package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class SelectCarTypeAdapter$ViewHolder$$ViewBinder<T extends SelectCarTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_type_car, "field 'imgCar'");
    target.imgCar = finder.castView(view, R.id.img_type_car, "field 'imgCar'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'mTvCar'");
    target.mTvCar = finder.castView(view, R.id.tv_car_type, "field 'mTvCar'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
  }

  @Override public void unbind(T target) {
    target.imgCar = null;
    target.mTvCar = null;
    target.imgSelect = null;
  }
}
