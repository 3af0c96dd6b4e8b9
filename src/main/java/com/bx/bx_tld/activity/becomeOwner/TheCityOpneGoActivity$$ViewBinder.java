/*
 * Binds the five view fields of TheCityOpneGoActivity to views in its layout by id, after the base
 * binder has run, and unbind clears them again. bind needs the activity's layout to be set
 * already, and unbind leaves every one of these fields null.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class TheCityOpneGoActivity$$ViewBinder<T extends com.bx.bx_tld.activity.becomeOwner.TheCityOpneGoActivity>
        extends com.bx.bx_tld.activity.BaseActivity$$ViewBinder<T> {
    /**
     * Each findRequiredView fails with the quoted field description if the id is absent, and
     * castView converts the found view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_tag_thecityopengo, "field 'tvTagThecityopengo'");
        target.tvTagThecityopengo = finder.castView(view, R.id.tv_tag_thecityopengo, "field 'tvTagThecityopengo'");
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Setting the fields to null drops the target's references to its views so they are not
        // used after unbinding.
        target.tvTagThecityopengo = null;
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
    }
}
