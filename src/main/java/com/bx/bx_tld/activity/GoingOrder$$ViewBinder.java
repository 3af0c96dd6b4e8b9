/*
 * Connects the views of the going-order layout to the fields of the GoingOrder activity, and later
 * clears those fields. bind first lets the BaseActivity binder fill the inherited fields. It then
 * looks up each field's view by resource ID in source through the ButterKnife Finder. Each view is
 * cast to the field's declared type, except plain View fields, which take the view as found.
 * unbind lets the parent clear its fields and then sets every field bound here to null. Both
 * methods name the same 36 fields, so a field added to one must also be added to the other.
 */
package com.bx.bx_tld.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

/**
 * The type parameter T extends GoingOrder, so the binder also serves subclasses of the activity.
 * It writes the target's fields directly, which is why those fields in GoingOrder are not private.
 */
public class GoingOrder$$ViewBinder<T extends GoingOrder> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the fields GoingOrder inherits from BaseActivity are
        // set before its own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that quotes the description string when no view has
        // this ID. Removing an ID from the layout therefore breaks binding for the whole activity.
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        // view1 is declared as a plain View, so no cast is needed and the found view is stored as
        // it is.
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        // castView converts the view to the field's type. If the layout declares a different
        // widget class at this ID, binding fails, and the error message names mTvTitleActivity.
        target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.id_framelayout, "field 'mIdFramelayout'");
        target.mIdFramelayout = finder.castView(view, R.id.id_framelayout, "field 'mIdFramelayout'");
        view = finder.findRequiredView(source, R.id.head, "field 'mHead'");
        target.mHead = finder.castView(view, R.id.head, "field 'mHead'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
        target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.view_xian1, "field 'mViewXian1'");
        // mViewXian1 and mViewXian2 are plain View fields, like view1, so they are assigned
        // without castView.
        target.mViewXian1 = view;
        view = finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
        view = finder.findRequiredView(source, R.id.view_xian2, "field 'mViewXian2'");
        target.mViewXian2 = view;
        view = finder.findRequiredView(source, R.id.my_order, "field 'mMyOrder'");
        target.mMyOrder = finder.castView(view, R.id.my_order, "field 'mMyOrder'");
        view = finder.findRequiredView(source, R.id.my_wallet, "field 'mMyWallet'");
        target.mMyWallet = finder.castView(view, R.id.my_wallet, "field 'mMyWallet'");
        view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
        target.mShare = finder.castView(view, R.id.share, "field 'mShare'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
        target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting'");
        target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
        view = finder.findRequiredView(source, R.id.id_drawer, "field 'mIdDrawer'");
        target.mIdDrawer = finder.castView(view, R.id.id_drawer, "field 'mIdDrawer'");
        view = finder.findRequiredView(source, R.id.id_drawerlayout, "field 'mIdDrawerlayout'");
        target.mIdDrawerlayout = finder.castView(view, R.id.id_drawerlayout, "field 'mIdDrawerlayout'");
        view = finder.findRequiredView(source, R.id.moveImageView, "field 'moveImageView'");
        // The field has the custom MoveImageView type, so the layout must declare that exact class
        // at R.id.moveImageView for the cast to succeed.
        target.moveImageView = finder.castView(view, R.id.moveImageView, "field 'moveImageView'");
        view = finder.findRequiredView(source, R.id.tv_myLocal, "field 'tv_myLocal'");
        target.tv_myLocal = finder.castView(view, R.id.tv_myLocal, "field 'tv_myLocal'");
        view = finder.findRequiredView(source, R.id.tv_navigation, "field 'tv_navigation'");
        target.tv_navigation = finder.castView(view, R.id.tv_navigation, "field 'tv_navigation'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
        target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
        view = finder.findRequiredView(source, R.id.tv_chengjiaodan, "field 'tv_chengjiaodan'");
        target.tv_chengjiaodan = finder.castView(view, R.id.tv_chengjiaodan, "field 'tv_chengjiaodan'");
        view = finder.findRequiredView(source, R.id.tv_quxiaodan, "field 'tv_quxiaodan'");
        target.tv_quxiaodan = finder.castView(view, R.id.tv_quxiaodan, "field 'tv_quxiaodan'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'iv_sex'");
        target.iv_sex = finder.castView(view, R.id.iv_sex, "field 'iv_sex'");
        view = finder.findRequiredView(source, R.id.sdv_customerHead, "field 'sdv_customerHead'");
        // sdv_customerHead is a SimpleDraweeView, the same type as mHead, so the layout needs that
        // class at this ID too.
        target.sdv_customerHead = finder.castView(view, R.id.sdv_customerHead, "field 'sdv_customerHead'");
        view = finder.findRequiredView(source, R.id.tv_customerName, "field 'tv_customerName'");
        target.tv_customerName = finder.castView(view, R.id.tv_customerName, "field 'tv_customerName'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
        target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.rl_service, "field 'rl_service'");
        target.rl_service = finder.castView(view, R.id.rl_service, "field 'rl_service'");
        view = finder.findRequiredView(source, R.id.rb_continue, "field 'rb_continue'");
        // Both radio buttons and their RadioGroup are bound as separate fields, so code can use
        // either a single button or the whole group.
        target.rb_continue = finder.castView(view, R.id.rb_continue, "field 'rb_continue'");
        view = finder.findRequiredView(source, R.id.rb_stop, "field 'rb_stop'");
        target.rb_stop = finder.castView(view, R.id.rb_stop, "field 'rb_stop'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    }

    @Override public void unbind(T target) {
        // The parent unbind runs first. After that, only the fields declared in GoingOrder are
        // cleared here.
        super.unbind(target);

        // Setting every bound field to null drops the activity's references to the views. Reading
        // any of these fields after unbind gives null.
        target.view1 = null;
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mIdFramelayout = null;
        target.mHead = null;
        target.mRlHead = null;
        target.mTvName = null;
        target.mViewXian1 = null;
        target.mLlInfo = null;
        target.mViewXian2 = null;
        target.mMyOrder = null;
        target.mMyWallet = null;
        target.mShare = null;
        target.mTvService = null;
        target.mTvSetting = null;
        target.mIdDrawer = null;
        target.mIdDrawerlayout = null;
        target.moveImageView = null;
        target.tv_myLocal = null;
        target.tv_navigation = null;
        target.ll_btn = null;
        target.tv_chengjiaodan = null;
        target.tv_quxiaodan = null;
        target.tv_score = null;
        target.iv_sex = null;
        target.sdv_customerHead = null;
        target.tv_customerName = null;
        target.tv_info = null;
        target.tv_phone = null;
        target.rl_service = null;
        target.rb_continue = null;
        target.rb_stop = null;
        target.radioGroup = null;
    }
}
