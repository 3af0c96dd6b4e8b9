/*
 * Fills the view fields of a CarManActivity from a layout source and clears them on unbind, with
 * the base binder running first in both directions. Each id is found with findRequiredView, which
 * in ButterKnife throws and names the quoted field when the view is missing. castView then
 * converts the view to the field's declared type and fails on a mismatch.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class CarManActivity$$ViewBinder<T extends CarManActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        // The three rows are bound to RelativeLayout fields even though their ids start with ll.
        // castView goes by the field type, not the id.
        view = finder.findRequiredView(source, R.id.ll_carmore_carman, "field 'llCarmoreCarman'");
        target.llCarmoreCarman = finder.castView(view, R.id.ll_carmore_carman, "field 'llCarmoreCarman'");
        view = finder.findRequiredView(source, R.id.ll_ownermore_carman, "field 'llOwnermoreCarman'");
        target.llOwnermoreCarman = finder.castView(view, R.id.ll_ownermore_carman, "field 'llOwnermoreCarman'");
        view = finder.findRequiredView(source, R.id.ll_morecity_carman, "field 'llMorecityCarman'");
        target.llMorecityCarman = finder.castView(view, R.id.ll_morecity_carman, "field 'llMorecityCarman'");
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

        // Every field set in bind is nulled here, so any view added above needs a matching line.
        target.view1 = null;
        target.llCarmoreCarman = null;
        target.llOwnermoreCarman = null;
        target.llMorecityCarman = null;
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
    }
}
