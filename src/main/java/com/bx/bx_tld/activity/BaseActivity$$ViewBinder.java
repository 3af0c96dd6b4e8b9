/*
 * Binds the shared view1 field of every BaseActivity to the required id view1 and nulls it on
 * unbind; subclass binders call these methods first.
 */
package com.bx.bx_tld.activity;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  public void unbind(T target) {

    target.view1 = null;
  }
}
