/*
 * Binds the fragment's views: for each resource id it finds the view in the inflated layout, casts
 * it to the type of the matching fragment field and stores it there, and unbind later sets those
 * same fields back to null. bind has to run on a layout that holds every listed id, before the
 * fragment touches any of these fields. unbind pairs with it, so the fragment keeps no view
 * references after its view is destroyed. The quoted text passed with each id names the target
 * field, so a failed lookup or cast can say which field it was for.
 */
package com.bx.bx_tld.activity.becomeOwner.fragment;

import android.view.View;

import com.bx.bx_tld.R;

public class AuthenticationThreeFragment$$ViewBinder<T extends com.bx.bx_tld.activity.becomeOwner.fragment.AuthenticationThreeFragment>
		implements butterknife.ButterKnife.ViewBinder<T> {
	/**
	 * One local view variable is reused for every lookup. findRequiredView throws if the id is
	 * absent from source, and castView fails if the found view does not fit the field's declared
	 * type. Either way the fields assigned before that point stay set.
	 */
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each pair of calls is independent of the others. Adding a bound field means adding a
		// lookup and cast pair here and a matching null assignment in unbind.
		view = finder.findRequiredView(source, R.id.rb_atthree_frg, "field 'rbAtthreeFrg'");
		target.rbAtthreeFrg = finder.castView(view, R.id.rb_atthree_frg, "field 'rbAtthreeFrg'");
		view = finder.findRequiredView(source, R.id.ed_plane, "field 'ed_plane'");
    target.ed_plane = finder.castView(view, R.id.ed_plane, "field 'ed_plane'");
		view = finder.findRequiredView(source, R.id.ll_choosePlane, "field 'll_choosePlane'");
    target.ll_choosePlane = finder.castView(view, R.id.ll_choosePlane, "field 'll_choosePlane'");
		view = finder.findRequiredView(source, R.id.tv_plane, "field 'mTvPlane'");
    target.mTvPlane = finder.castView(view, R.id.tv_plane, "field 'mTvPlane'");
		view = finder.findRequiredView(source, R.id.ll_atthree, "field 'mLlAtthree'");
    target.mLlAtthree = finder.castView(view, R.id.ll_atthree, "field 'mLlAtthree'");
		view = finder.findRequiredView(source, R.id.rl_atthree, "field 'mRlAtthree'");
    target.mRlAtthree = finder.castView(view, R.id.rl_atthree, "field 'mRlAtthree'");
		// There are seven separate inputbox fields, numbered 1 through 7, each bound to its own
		// id. They are not held in a collection.
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox1, "field 'mEtCarLicenseInputbox1'");
    target.mEtCarLicenseInputbox1 = finder.castView(view, R.id.et_car_license_inputbox1, "field 'mEtCarLicenseInputbox1'");
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox2, "field 'mEtCarLicenseInputbox2'");
    target.mEtCarLicenseInputbox2 = finder.castView(view, R.id.et_car_license_inputbox2, "field 'mEtCarLicenseInputbox2'");
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox3, "field 'mEtCarLicenseInputbox3'");
    target.mEtCarLicenseInputbox3 = finder.castView(view, R.id.et_car_license_inputbox3, "field 'mEtCarLicenseInputbox3'");
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox4, "field 'mEtCarLicenseInputbox4'");
    target.mEtCarLicenseInputbox4 = finder.castView(view, R.id.et_car_license_inputbox4, "field 'mEtCarLicenseInputbox4'");
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox5, "field 'mEtCarLicenseInputbox5'");
    target.mEtCarLicenseInputbox5 = finder.castView(view, R.id.et_car_license_inputbox5, "field 'mEtCarLicenseInputbox5'");
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox6, "field 'mEtCarLicenseInputbox6'");
    target.mEtCarLicenseInputbox6 = finder.castView(view, R.id.et_car_license_inputbox6, "field 'mEtCarLicenseInputbox6'");
		view = finder.findRequiredView(source, R.id.et_car_license_inputbox7, "field 'mEtCarLicenseInputbox7'");
    target.mEtCarLicenseInputbox7 = finder.castView(view, R.id.et_car_license_inputbox7, "field 'mEtCarLicenseInputbox7'");
		view = finder.findRequiredView(source, R.id.ll_license_input_boxes_content, "field 'mLlLicenseInputBoxesContent'");
    target.mLlLicenseInputBoxesContent = finder.castView(view, R.id.ll_license_input_boxes_content, "field 'mLlLicenseInputBoxesContent'");
		view = finder.findRequiredView(source, R.id.btn_addcar_type_1, "field 'mBtnAddcarType1'");
    target.mBtnAddcarType1 = finder.castView(view, R.id.btn_addcar_type_1, "field 'mBtnAddcarType1'");
		view = finder.findRequiredView(source, R.id.btn_addcar_type_2, "field 'mBtnAddcarType2'");
    target.mBtnAddcarType2 = finder.castView(view, R.id.btn_addcar_type_2, "field 'mBtnAddcarType2'");
		view = finder.findRequiredView(source, R.id.ll_car_license_inputbox_content, "field 'mLlCarLicenseInputboxContent'");
    target.mLlCarLicenseInputboxContent = finder.castView(view, R.id.ll_car_license_inputbox_content, "field 'mLlCarLicenseInputboxContent'");
		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.et_carType, "field 'et_carType'");
    target.et_carType = finder.castView(view, R.id.et_carType, "field 'et_carType'");
		view = finder.findRequiredView(source, R.id.et_time, "field 'et_time'");
    target.et_time = finder.castView(view, R.id.et_time, "field 'et_time'");
	}

	/**
	 * This nulls exactly the twenty fields that bind assigns, one per lookup. The two lists must
	 * stay in step, or a view reference would outlive its layout.
	 */
	@Override public void unbind(T target) {
    target.rbAtthreeFrg = null;
    target.ed_plane = null;
    target.ll_choosePlane = null;
    target.mTvPlane = null;
    target.mLlAtthree = null;
    target.mRlAtthree = null;
    target.mEtCarLicenseInputbox1 = null;
    target.mEtCarLicenseInputbox2 = null;
    target.mEtCarLicenseInputbox3 = null;
    target.mEtCarLicenseInputbox4 = null;
    target.mEtCarLicenseInputbox5 = null;
    target.mEtCarLicenseInputbox6 = null;
    target.mEtCarLicenseInputbox7 = null;
    target.mLlLicenseInputBoxesContent = null;
    target.mBtnAddcarType1 = null;
    target.mBtnAddcarType2 = null;
    target.mLlCarLicenseInputboxContent = null;
    target.imageView = null;
    target.et_carType = null;
    target.et_time = null;
	}
}
