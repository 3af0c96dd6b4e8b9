package com.bx.bx_tld.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class GoodAdapter$ViewHolder$$ViewBinder<T extends GoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the row has no view with this id.
    // castView fails the same way when the found view is not of the field's type. Every id here
    // must therefore exist in the item layout with a compatible view class.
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
  }

  /**
   * Clearing the fields releases the row views. The holder must not be used to reach views after
   * this.
   */
  @Override public void unbind(T target) {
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
  }
}
