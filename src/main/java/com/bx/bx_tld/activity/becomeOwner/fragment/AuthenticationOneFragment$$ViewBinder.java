/*
 * Binds the fragment's seven annotated view fields. For each one it looks up the resource id in
 * the given source through ButterKnife's Finder, casts the view to the field's type and assigns
 * it; unbind clears the same fields. findRequiredView reports the quoted field description when an
 * id is absent, so every listed id must exist in the inflated layout.
 */
package com.bx.bx_tld.activity.becomeOwner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class AuthenticationOneFragment$$ViewBinder<T extends AuthenticationOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; a field is assigned only after its view has been found and cast.
    View view;
    view = finder.findRequiredView(source, R.id.rb_atone_frg, "field 'rbAtoneFrg'");
    target.rbAtoneFrg = finder.castView(view, R.id.rb_atone_frg, "field 'rbAtoneFrg'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_card, "field 'et_card'");
    target.et_card = finder.castView(view, R.id.et_card, "field 'et_card'");
    view = finder.findRequiredView(source, R.id.tv_chooseCity, "field 'tv_chooseCity'");
    target.tv_chooseCity = finder.castView(view, R.id.tv_chooseCity, "field 'tv_chooseCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference stops the fragment from holding views after unbinding; the order
    // mirrors bind.
    target.rbAtoneFrg = null;
    target.tv_city = null;
    target.et_name = null;
    target.et_card = null;
    target.tv_chooseCity = null;
    target.ll_city = null;
    target.iv_image = null;
  }
}
