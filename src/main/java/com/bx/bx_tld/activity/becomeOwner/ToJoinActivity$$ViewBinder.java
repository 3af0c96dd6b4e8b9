/*
 * Binds the fifteen view fields of ToJoinActivity by id, after the base binder has bound its own
 * fields. These are the header parts, the phone, auth code, password and invite code inputs, two
 * divider views, the agreement text and the submit button. unbind nulls the same fifteen fields,
 * so both lists must change together when a field is added or removed.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class ToJoinActivity$$ViewBinder<T extends com.bx.bx_tld.activity.becomeOwner.ToJoinActivity>
        extends com.bx.bx_tld.activity.BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are bound before this class's own.
        super.bind(finder, target, source);

        View view;
        // Every lookup is required: a layout that lacks one of these ids makes bind fail with the
        // quoted field name rather than leave a null field.
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mLlTitle = finder.castView(view, R.id.ll_title, "field 'mLlTitle'");
        // castView converts to the field's declared type, here EditText, and fails with the field
        // name if the view has another type.
        view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
        target.mEtPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'mEtPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_authCode, "field 'mTvAuthCode'");
        target.mTvAuthCode = finder.castView(view, R.id.tv_authCode, "field 'mTvAuthCode'");
        view = finder.findRequiredView(source, R.id.ll_phoneNumber, "field 'mLlPhoneNumber'");
        target.mLlPhoneNumber = finder.castView(view, R.id.ll_phoneNumber, "field 'mLlPhoneNumber'");
        view = finder.findRequiredView(source, R.id.view_phoneNumber, "field 'mViewPhoneNumber'");
        // The two divider fields are declared as plain View, so the found view is assigned
        // directly without a cast.
        target.mViewPhoneNumber = view;
        view = finder.findRequiredView(source, R.id.et_authCode, "field 'mEtAuthCode'");
        target.mEtAuthCode = finder.castView(view, R.id.et_authCode, "field 'mEtAuthCode'");
        view = finder.findRequiredView(source, R.id.view_authCode, "field 'mViewAuthCode'");
        target.mViewAuthCode = view;
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
        target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
        view = finder.findRequiredView(source, R.id.tv_becomeOwner, "field 'mTvBecomeOwner'");
        target.mTvBecomeOwner = finder.castView(view, R.id.tv_becomeOwner, "field 'mTvBecomeOwner'");
        view = finder.findRequiredView(source, R.id.et_passWord, "field 'mEtPassWord'");
        target.mEtPassWord = finder.castView(view, R.id.et_passWord, "field 'mEtPassWord'");
        view = finder.findRequiredView(source, R.id.et_invitecode, "field 'mEtInvitecode'");
        target.mEtInvitecode = finder.castView(view, R.id.et_invitecode, "field 'mEtInvitecode'");
    }

    @Override public void unbind(T target) {
        // The base unbind runs first, then each field bound above is set to null so the activity
        // holds no view references after unbinding.
        super.unbind(target);

        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mLlTitle = null;
        target.mEtPhoneNumber = null;
        target.mTvAuthCode = null;
        target.mLlPhoneNumber = null;
        target.mViewPhoneNumber = null;
        target.mEtAuthCode = null;
        target.mViewAuthCode = null;
        target.mTvAgreement = null;
        target.mTvBecomeOwner = null;
        target.mEtPassWord = null;
        target.mEtInvitecode = null;
    }
}
