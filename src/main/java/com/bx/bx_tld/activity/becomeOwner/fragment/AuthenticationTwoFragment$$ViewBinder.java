/*
 * Fills the seven view fields of an AuthenticationTwoFragment from a view source and clears them
 * again. `bind` looks up each view by resource id, casts it to the field's declared type and
 * assigns it to the target. `unbind` sets every one of those fields back to null.
 */
package com.bx.bx_tld.activity.becomeOwner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AuthenticationTwoFragment$$ViewBinder<T extends AuthenticationTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each `findRequiredView` result must be cast and
    // assigned before the next lookup overwrites it.
    View view;
    // `findRequiredView` fails when the id is absent from the source. The quoted field name only
    // labels that failure and the cast failure.
    view = finder.findRequiredView(source, R.id.rb_attwo_frg, "field 'rbAttwoFrg'");
    target.rbAttwoFrg = (RadioButton) finder.castView(view, R.id.rb_attwo_frg, "field 'rbAttwoFrg'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_city = (LinearLayout) finder.castView(view, R.id.ll_city, "field 'll_city'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = (TextView) finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_idcrad, "field 'et_idcrad'");
    target.et_idcrad = (TextView) finder.castView(view, R.id.et_idcrad, "field 'et_idcrad'");
    view = finder.findRequiredView(source, R.id.tv_chooseCity, "field 'mTvChooseCity'");
    target.mTvChooseCity = (TextView) finder.castView(view, R.id.tv_chooseCity, "field 'mTvChooseCity'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = (TextView) finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    view = finder.findRequiredView(source, R.id.iv_imageView, "field 'iv_imageView'");
    // The image field is cast to SimpleDraweeView, so the layout element with this id must be a
    // Fresco drawee view or the cast fails.
    target.iv_imageView = (SimpleDraweeView) finder.castView(view, R.id.iv_imageView, "field 'iv_imageView'");
  }

  @Override
  public void unbind(T target) {
    // These assignments clear exactly the fields assigned in `bind`, so a view added to one method
    // must be added to the other.
    target.rbAttwoFrg = null;
    target.ll_city = null;
    target.et_name = null;
    target.et_idcrad = null;
    target.mTvChooseCity = null;
    target.tv_mark = null;
    target.iv_imageView = null;
  }
}
