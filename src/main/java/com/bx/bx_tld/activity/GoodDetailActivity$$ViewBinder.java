/*
 * Connects the views of the goods detail layout to the fields of a GoodDetailActivity, and
 * releases them again. bind first lets the BaseActivity binder fill its own fields. It then looks
 * up each view id in the given source and stores the view, cast to the field's type. unbind works
 * in the other direction and nulls every field that bind set. ButterKnife selects this class for
 * GoodDetailActivity when ButterKnife.bind(this) runs in that activity's onCreate.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base-class fields are bound before this class's own, so a missing base view fails before
        // any of the lookups below.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from the source's view tree, and its
        // message includes the quoted field description, so every id below must exist in the
        // layout the activity sets in setRootView.
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        // castView returns the view typed as the target field, so a view of a different class in
        // the layout makes bind fail here rather than at first use.
        target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.good_customer, "field 'mTvCustomer'");
        target.mTvCustomer = finder.castView(view, R.id.good_customer, "field 'mTvCustomer'");
        view = finder.findRequiredView(source, R.id.good_sendtime, "field 'mTvSendtime'");
        target.mTvSendtime = finder.castView(view, R.id.good_sendtime, "field 'mTvSendtime'");
        view = finder.findRequiredView(source, R.id.good_startaddress, "field 'mTvStartAddress'");
        target.mTvStartAddress = finder.castView(view, R.id.good_startaddress, "field 'mTvStartAddress'");
        view = finder.findRequiredView(source, R.id.good_endaddress, "field 'mTvEndAddress'");
        target.mTvEndAddress = finder.castView(view, R.id.good_endaddress, "field 'mTvEndAddress'");
        view = finder.findRequiredView(source, R.id.good_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.good_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.good_money, "field 'mTvMoney'");
        target.mTvMoney = finder.castView(view, R.id.good_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.good_weight, "field 'mTvWeight'");
        target.mTvWeight = finder.castView(view, R.id.good_weight, "field 'mTvWeight'");
        view = finder.findRequiredView(source, R.id.good_carlength, "field 'mTvCarlength'");
        target.mTvCarlength = finder.castView(view, R.id.good_carlength, "field 'mTvCarlength'");
        view = finder.findRequiredView(source, R.id.good_cartype, "field 'mTvCartype'");
        target.mTvCartype = finder.castView(view, R.id.good_cartype, "field 'mTvCartype'");
        view = finder.findRequiredView(source, R.id.good_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.good_phone, "field 'mTvPhone'");
        // The gd_ ids form a second set of text views; getList in GoodDetailActivity writes the
        // same start, end, weight, length, type and money values into both sets.
        view = finder.findRequiredView(source, R.id.gd_startaddress, "field 'mGoodStartAddress'");
        target.mGoodStartAddress = finder.castView(view, R.id.gd_startaddress, "field 'mGoodStartAddress'");
        view = finder.findRequiredView(source, R.id.gd_endaddress, "field 'mGoodEndAddress'");
        target.mGoodEndAddress = finder.castView(view, R.id.gd_endaddress, "field 'mGoodEndAddress'");
        view = finder.findRequiredView(source, R.id.gd_weight, "field 'mGoodWeight'");
        target.mGoodWeight = finder.castView(view, R.id.gd_weight, "field 'mGoodWeight'");
        // The id and the field both keep the spelling carlenght; renaming only one side breaks the
        // match with the layout or with the activity.
        view = finder.findRequiredView(source, R.id.gd_carlenght, "field 'mGoodCarlenght'");
        target.mGoodCarlenght = finder.castView(view, R.id.gd_carlenght, "field 'mGoodCarlenght'");
        view = finder.findRequiredView(source, R.id.gd_cartype, "field 'mGoodCartype'");
        target.mGoodCartype = finder.castView(view, R.id.gd_cartype, "field 'mGoodCartype'");
        view = finder.findRequiredView(source, R.id.gd_money, "field 'mGoodMoney'");
        target.mGoodMoney = finder.castView(view, R.id.gd_money, "field 'mGoodMoney'");
        view = finder.findRequiredView(source, R.id.gd_note, "field 'mGoodNote'");
        target.mGoodNote = finder.castView(view, R.id.gd_note, "field 'mGoodNote'");
    }

    @Override
    public void unbind(T target) {
        // The base binder clears its fields first; the lines after it drop this class's view
        // references so the activity no longer holds the views once unbound.
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvCustomer = null;
        target.mTvSendtime = null;
        target.mTvStartAddress = null;
        target.mTvEndAddress = null;
        target.mTvState = null;
        target.mTvMoney = null;
        target.mTvWeight = null;
        target.mTvCarlength = null;
        target.mTvCartype = null;
        target.mTvPhone = null;
        target.mGoodStartAddress = null;
        target.mGoodEndAddress = null;
        target.mGoodWeight = null;
        target.mGoodCarlenght = null;
        target.mGoodCartype = null;
        target.mGoodMoney = null;
        target.mGoodNote = null;
    }
}
