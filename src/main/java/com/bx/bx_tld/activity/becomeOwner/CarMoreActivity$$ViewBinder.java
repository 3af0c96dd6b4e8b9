/*
 * Binds a CarMoreActivity's view fields from a layout source and releases them in unbind. After
 * the base binder runs, bind looks up view1, the seven information rows and the four header views
 * with findRequiredView, which in ButterKnife throws with the quoted field name if the id is
 * missing. castView then casts each view to its field's type. unbind nulls the same twelve fields
 * after the base class clears its own.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class CarMoreActivity$$ViewBinder<T extends CarMoreActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // view1 is kept as a plain View, so no castView step follows.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        // All seven rows are RelativeLayout fields. A layout that uses another view type for any
        // of these ids fails in castView at bind time.
        view = finder.findRequiredView(source, R.id.ll_carname_carmore, "field 'llCarnameCarmore'");
        target.llCarnameCarmore = finder.castView(view, R.id.ll_carname_carmore, "field 'llCarnameCarmore'");
        view = finder.findRequiredView(source, R.id.ll_carnum_carmore, "field 'llCarnumCarmore'");
        target.llCarnumCarmore = finder.castView(view, R.id.ll_carnum_carmore, "field 'llCarnumCarmore'");
        view = finder.findRequiredView(source, R.id.ll_bytime_carmore, "field 'llBytimeCarmore'");
        target.llBytimeCarmore = finder.castView(view, R.id.ll_bytime_carmore, "field 'llBytimeCarmore'");
        view = finder.findRequiredView(source, R.id.ll_cartype_carmore, "field 'llCartypeCarmore'");
        target.llCartypeCarmore = finder.castView(view, R.id.ll_cartype_carmore, "field 'llCartypeCarmore'");
        view = finder.findRequiredView(source, R.id.ll_carlength_carmore, "field 'llCarlengthCarmore'");
        target.llCarlengthCarmore = finder.castView(view, R.id.ll_carlength_carmore, "field 'llCarlengthCarmore'");
        view = finder.findRequiredView(source, R.id.ll_carload_carmore, "field 'llCarloadCarmore'");
        target.llCarloadCarmore = finder.castView(view, R.id.ll_carload_carmore, "field 'llCarloadCarmore'");
        view = finder.findRequiredView(source, R.id.ll_carphoto_carmore, "field 'llCarphotoCarmore'");
        target.llCarphotoCarmore = finder.castView(view, R.id.ll_carphoto_carmore, "field 'llCarphotoCarmore'");
        // A layout missing any of the four header ids fails here, even though the activity uses
        // only three of these views.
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
        // bind needs its line here.
        target.view1 = null;
        target.llCarnameCarmore = null;
        target.llCarnumCarmore = null;
        target.llBytimeCarmore = null;
        target.llCartypeCarmore = null;
        target.llCarlengthCarmore = null;
        target.llCarloadCarmore = null;
        target.llCarphotoCarmore = null;
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
    }
}
