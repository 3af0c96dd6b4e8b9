/*
 * Binds the login screen's views to the fields of a LoginActivity through the ButterKnife Finder,
 * after the base binder has bound the fields BaseActivity declares. unbind nulls the same eleven
 * fields that bind sets, so the two calls must stay in step when a field is added or removed.
 */
package com.bx.bx_tld;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields inherited from BaseActivity are bound first, then the login-specific ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.fresco_login, "field 'fresco_login'");
    // castView converts the found view to the field's declared type, here inferred from the
    // assignment target.
    target.fresco_login = finder.castView(view, R.id.fresco_login, "field 'fresco_login'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_phone, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.view_account, "field 'mViewAccount'");
    // mViewAccount and mViewPassWord are declared as plain View, so no cast step is needed.
    target.mViewAccount = view;
    view = finder.findRequiredView(source, R.id.et_passWord, "field 'mEtPassWord'");
    target.mEtPassWord = finder.castView(view, R.id.et_passWord, "field 'mEtPassWord'");
    view = finder.findRequiredView(source, R.id.tv_findPass, "field 'mTvFindPass'");
    target.mTvFindPass = finder.castView(view, R.id.tv_findPass, "field 'mTvFindPass'");
    view = finder.findRequiredView(source, R.id.ll_passWord, "field 'mLlPassWord'");
    target.mLlPassWord = finder.castView(view, R.id.ll_passWord, "field 'mLlPassWord'");
    view = finder.findRequiredView(source, R.id.view_passWord, "field 'mViewPassWord'");
    target.mViewPassWord = view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view = finder.findRequiredView(source, R.id.rb_agree, "field 'mRbAgree'");
    target.mRbAgree = finder.castView(view, R.id.rb_agree, "field 'mRbAgree'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.tv_becomeOwner, "field 'mTvBecomeOwner'");
    target.mTvBecomeOwner = finder.castView(view, R.id.tv_becomeOwner, "field 'mTvBecomeOwner'");
  }

  @Override public void unbind(T target) {
    // Base fields are cleared before the login fields, mirroring the order used in bind.
    super.unbind(target);

    // Dropping every view reference lets the activity stop holding the views after unbinding.
    target.fresco_login = null;
    target.mEtAccount = null;
    target.mViewAccount = null;
    target.mEtPassWord = null;
    target.mTvFindPass = null;
    target.mLlPassWord = null;
    target.mViewPassWord = null;
    target.mTvLogin = null;
    target.mRbAgree = null;
    target.mTvAgreement = null;
    target.mTvBecomeOwner = null;
  }
}
