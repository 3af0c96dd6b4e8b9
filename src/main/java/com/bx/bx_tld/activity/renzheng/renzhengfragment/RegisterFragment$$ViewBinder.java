/*
 * Copies view references from an inflated register layout into the fragment's annotated fields,
 * and clears them again. bind looks up each view by resource id through the finder. It then casts
 * the view to the field's declared type, except for the three divider fields typed as plain View.
 * unbind nulls the same fourteen fields, so the fragment no longer holds the views once its view
 * is torn down.
 */
package com.bx.bx_tld.activity.renzheng.renzhengfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required find, so a layout missing any of these ids stops binding with an
   * error that names the field. The description string only feeds that message. The fragment
   * reaches this method through ButterKnife.bind in its onCreateView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_authCode, "field 'mTvAuthCode'");
    target.mTvAuthCode = finder.castView(view, R.id.tv_authCode, "field 'mTvAuthCode'");
    view = finder.findRequiredView(source, R.id.ll_phoneNumber, "field 'mLlPhoneNumber'");
    target.mLlPhoneNumber = finder.castView(view, R.id.ll_phoneNumber, "field 'mLlPhoneNumber'");
    // Divider fields are declared as View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view_phoneNumber, "field 'mViewPhoneNumber'");
    target.mViewPhoneNumber = view;
    view = finder.findRequiredView(source, R.id.et_authCode, "field 'mEtAuthCode'");
    target.mEtAuthCode = finder.castView(view, R.id.et_authCode, "field 'mEtAuthCode'");
    view = finder.findRequiredView(source, R.id.view_authCode, "field 'mViewAuthCode'");
    target.mViewAuthCode = view;
    view = finder.findRequiredView(source, R.id.et_passWord, "field 'mEtPassWord'");
    target.mEtPassWord = finder.castView(view, R.id.et_passWord, "field 'mEtPassWord'");
    view = finder.findRequiredView(source, R.id.rl_passWord, "field 'mRlPassWord'");
    target.mRlPassWord = finder.castView(view, R.id.rl_passWord, "field 'mRlPassWord'");
    view = finder.findRequiredView(source, R.id.view_passWord, "field 'mViewPassWord'");
    target.mViewPassWord = view;
    view = finder.findRequiredView(source, R.id.tv_becomeOwner, "field 'mTvBecomeOwner'");
    target.mTvBecomeOwner = finder.castView(view, R.id.tv_becomeOwner, "field 'mTvBecomeOwner'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.ll_mark1, "field 'mLlMark1'");
    target.mLlMark1 = finder.castView(view, R.id.ll_mark1, "field 'mLlMark1'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    view = finder.findRequiredView(source, R.id.et_invitecode, "field 'mEtInvitecode'");
    target.mEtInvitecode = finder.castView(view, R.id.et_invitecode, "field 'mEtInvitecode'");
  }

  /**
   * Nulls every field that bind set. The fragment calls this through ButterKnife.unbind in
   * onDestroyView, and code that can outlive the view, such as the countdown timer, checks for
   * null before touching these fields.
   */
  @Override public void unbind(final T target) {
    target.mEtPhoneNumber = null;
    target.mTvAuthCode = null;
    target.mLlPhoneNumber = null;
    target.mViewPhoneNumber = null;
    target.mEtAuthCode = null;
    target.mViewAuthCode = null;
    target.mEtPassWord = null;
    target.mRlPassWord = null;
    target.mViewPassWord = null;
    target.mTvBecomeOwner = null;
    target.mTvAgreement = null;
    target.mLlMark1 = null;
    target.mTv = null;
    target.mEtInvitecode = null;
  }
}
