/*
 * Binds SettingActivity's view fields by id after the base activity binder has bound its own, and
 * nulls the same thirteen fields on unbind. Each findRequiredView fails binding with a message
 * naming the field when the id is absent from source, so every id listed here must exist in the
 * layout the activity shows.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields it owns are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    // castView converts the found view to the field's declared type, TextView here; a view of
    // another type at this id fails with the same field description.
    target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_accountSafe, "field 'mTvAccountSafe'");
    target.mTvAccountSafe = finder.castView(view, R.id.tv_accountSafe, "field 'mTvAccountSafe'");
    view = finder.findRequiredView(source, R.id.tv_userRules, "field 'mTvUserRules'");
    target.mTvUserRules = finder.castView(view, R.id.tv_userRules, "field 'mTvUserRules'");
    view = finder.findRequiredView(source, R.id.space1, "field 'mSpace1'");
    // mSpace1 and mSpace2 are declared as plain View, so the found view is stored with no cast.
    target.mSpace1 = view;
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
    target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    view = finder.findRequiredView(source, R.id.tv_suggestFeek, "field 'mTvSuggestFeek'");
    target.mTvSuggestFeek = finder.castView(view, R.id.tv_suggestFeek, "field 'mTvSuggestFeek'");
    view = finder.findRequiredView(source, R.id.space2, "field 'mSpace2'");
    target.mSpace2 = view;
    view = finder.findRequiredView(source, R.id.tv_aboutUs, "field 'mTvAboutUs'");
    target.mTvAboutUs = finder.castView(view, R.id.tv_aboutUs, "field 'mTvAboutUs'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'mTvExit'");
    target.mTvExit = finder.castView(view, R.id.tv_exit, "field 'mTvExit'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
    target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, then these; reading any of them after unbind gives null.
    super.unbind(target);

    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mTvAccountSafe = null;
    target.mTvUserRules = null;
    target.mSpace1 = null;
    target.mTvExplain = null;
    target.mTvSuggestFeek = null;
    target.mSpace2 = null;
    target.mTvAboutUs = null;
    target.mTvExit = null;
    target.mTvService = null;
  }
}
