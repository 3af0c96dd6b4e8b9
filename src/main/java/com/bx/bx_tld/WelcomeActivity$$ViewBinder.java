/*
 * Binds WelcomeActivity's view fields to views found by id in the given source, after the parent
 * binder has bound view1, and clears them again on unbind. Each lookup uses findRequiredView, so a
 * layout missing any of the six ids fails at bind time instead of leaving a null field. castView
 * then checks that the view matches the field's type.
 */
package com.bx.bx_tld;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.vp = finder.castView((ViewPager) finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    target.rg = finder.castView((RadioGroup) finder.findRequiredView(source, R.id.rg, "field 'rg'"), R.id.rg, "field 'rg'");
    target.tv = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_tiyan, "field 'tv'"), R.id.tv_tiyan, "field 'tv'");
    target.tv_1 = finder.castView((ImageView) finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'");
    target.tv_2 = finder.castView((ImageView) finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'");
    target.tv_3 = finder.castView((ImageView) finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'");
  }

  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to its views; the super call above has
    // already cleared view1.
    target.vp = null;
    target.rg = null;
    target.tv = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
