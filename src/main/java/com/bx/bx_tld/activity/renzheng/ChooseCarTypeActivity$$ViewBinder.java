/*
 * Binds the car-type chooser's eleven view fields. bind looks up each id through the ButterKnife
 * finder and casts the view to the field's widget type. unbind sets the same fields back to null.
 * Both methods run the BaseActivity$$ViewBinder step first, then handle this screen's own fields.
 */
package com.bx.bx_tld.activity.renzheng;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

/**
 * T is bounded by ChooseCarTypeActivity so the binder can assign the activity's package-private
 * widget fields directly.
 */
public class ChooseCarTypeActivity$$ViewBinder<T extends ChooseCarTypeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the parent binder before this one, so its bindings are in place before these fields
        // are added.
        super.bind(finder, target, source);

        View view;
        // findRequiredView raises an error naming the quoted field if the id is not found under
        // source, so every id here must exist in the layout. castView checks the widget type and
        // names the same field on a mismatch.
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = (TextView) finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.car_type, "field 'mCarType'");
        target.mCarType = (TextView) finder.castView(view, R.id.car_type, "field 'mCarType'");
        view = finder.findRequiredView(source, R.id.car_length, "field 'mCarLength'");
        target.mCarLength = (TextView) finder.castView(view, R.id.car_length, "field 'mCarLength'");
        view = finder.findRequiredView(source, R.id.car_weight, "field 'mCarWeight'");
        target.mCarWeight = (TextView) finder.castView(view, R.id.car_weight, "field 'mCarWeight'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
        target.mGridView = (GridView) finder.castView(view, R.id.gridView, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.tv_et_type, "field 'tv_et_type'");
        target.tv_et_type = (TextView) finder.castView(view, R.id.tv_et_type, "field 'tv_et_type'");
        // The ListView field is bound from lv_car_type, so the id and the field name differ;
        // renaming either must be matched here and in the @Bind annotation.
        view = finder.findRequiredView(source, R.id.lv_car_type, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.lv_car_type, "field 'mListView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Clears each reference that bind set, so the target stops holding these views; this list
        // must stay in step with the one in bind.
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mCarType = null;
        target.mCarLength = null;
        target.mCarWeight = null;
        target.mGridView = null;
        target.tv_et_type = null;
        target.mListView = null;
    }
}
