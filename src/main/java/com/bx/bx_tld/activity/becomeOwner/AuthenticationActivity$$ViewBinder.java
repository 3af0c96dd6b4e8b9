/*
 * Copies views from a layout source into the matching fields of an AuthenticationActivity, and
 * clears them again in unbind. bind first lets the base binder fill its own fields. It then looks
 * up each id with findRequiredView, which in ButterKnife throws if the view is missing and uses
 * the quoted text to name the field in the error. castView converts each view to its field's
 * declared type and fails the same way on a mismatch. unbind mirrors bind: after the base class
 * clears its fields, it nulls every field set here.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // view1 is stored as a plain View, so no castView step is needed.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.rb_status_authentication, "field 'rbStatusAuthentication'");
        target.rbStatusAuthentication = finder.castView(view, R.id.rb_status_authentication, "field 'rbStatusAuthentication'");
        view = finder.findRequiredView(source, R.id.rb_drive_authentication, "field 'rbDriveAuthentication'");
        target.rbDriveAuthentication = finder.castView(view, R.id.rb_drive_authentication, "field 'rbDriveAuthentication'");
        view = finder.findRequiredView(source, R.id.rb_run_authentication, "field 'rbRunAuthentication'");
        target.rbRunAuthentication = finder.castView(view, R.id.rb_run_authentication, "field 'rbRunAuthentication'");
        // The radio group is bound as well as its three buttons, because the activity steps
        // between pages by clicking the group's children by index.
        view = finder.findRequiredView(source, R.id.rg_menu_authentication, "field 'rgMenuAuthentication'");
        target.rgMenuAuthentication = finder.castView(view, R.id.rg_menu_authentication, "field 'rgMenuAuthentication'");
        view = finder.findRequiredView(source, R.id.vp_authentication, "field 'vpAuthentication'");
        target.vpAuthentication = finder.castView(view, R.id.vp_authentication, "field 'vpAuthentication'");
        view = finder.findRequiredView(source, R.id.tv_next_authentication, "field 'tvNextAuthentication'");
        target.tvNextAuthentication = finder.castView(view, R.id.tv_next_authentication, "field 'tvNextAuthentication'");
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling leaves the target holding no view references after unbind, so a field added to
        // bind needs a matching line here.
        target.view1 = null;
        target.rbStatusAuthentication = null;
        target.rbDriveAuthentication = null;
        target.rbRunAuthentication = null;
        target.rgMenuAuthentication = null;
        target.vpAuthentication = null;
        target.tvNextAuthentication = null;
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
    }
}
