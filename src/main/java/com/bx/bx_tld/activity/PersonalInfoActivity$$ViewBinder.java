/*
 * Connects each annotated view field of PersonalInfoActivity to the view with the matching id in
 * the source layout, and clears those fields again on unbind. bind first lets the BaseActivity
 * binder fill the inherited fields, then looks up twenty-six ids in turn, fetching each view and
 * casting it to the field's declared type. unbind mirrors this by delegating to the parent and
 * setting the same fields to null. The description string passed with every lookup names the
 * field, so a missing or wrongly typed view is reported against that field.
 */
package com.bx.bx_tld.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class PersonalInfoActivity$$ViewBinder<T extends com.bx.bx_tld.activity.PersonalInfoActivity> extends com.bx.bx_tld.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared in BaseActivity are filled from the same
    // source before this class's own lookups start.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, rather than returning null, when the id is not found in source, and
    // the description string goes into that error; castView then converts the view to the field's
    // type, here TextView.
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The view at fresco_head must be a SimpleDraweeView, because the cast targets the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.fresco_head, "field 'mFrescoHead'");
    target.mFrescoHead = finder.castView(view, R.id.fresco_head, "field 'mFrescoHead'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
    target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
    // mTvName, mTvCompany and mTvProfession are declared EditText, so despite the tv prefix their
    // layout views must be EditText for these casts to succeed.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'");
    target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'mRlSex'");
    target.mRlSex = finder.castView(view, R.id.rl_sex, "field 'mRlSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday'");
    target.mRlBirthday = finder.castView(view, R.id.rl_birthday, "field 'mRlBirthday'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'");
    target.mTvIndustry = finder.castView(view, R.id.tv_industry, "field 'mTvIndustry'");
    view = finder.findRequiredView(source, R.id.rl_industry, "field 'mRlIndustry'");
    target.mRlIndustry = finder.castView(view, R.id.rl_industry, "field 'mRlIndustry'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'mRlCompany'");
    target.mRlCompany = finder.castView(view, R.id.rl_company, "field 'mRlCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.rl_profession, "field 'mRlProfession'");
    target.mRlProfession = finder.castView(view, R.id.rl_profession, "field 'mRlProfession'");
    view = finder.findRequiredView(source, R.id.rl_province, "field 'mRlProvince'");
    target.mRlProvince = finder.castView(view, R.id.rl_province, "field 'mRlProvince'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'mTvProvince'");
    target.mTvProvince = finder.castView(view, R.id.tv_province, "field 'mTvProvince'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'mRlCode'");
    target.mRlCode = finder.castView(view, R.id.rl_code, "field 'mRlCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.rl_codeperson, "field 'mRlCodePerson'");
    target.mRlCodePerson = finder.castView(view, R.id.rl_codeperson, "field 'mRlCodePerson'");
    view = finder.findRequiredView(source, R.id.tv_codeperson, "field 'mTvCodePerson'");
    target.mTvCodePerson = finder.castView(view, R.id.tv_codeperson, "field 'mTvCodePerson'");
    // The field is a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.person_view, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    // The parent clears its inherited fields before this class clears its own.
    super.unbind(target);

    // Each bound field is set to null so the activity no longer holds the view hierarchy, and any
    // use after unbind sees null.
    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mFrescoHead = null;
    target.mRlHead = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mTvIndustry = null;
    target.mRlIndustry = null;
    target.mTvCompany = null;
    target.mRlCompany = null;
    target.mTvProfession = null;
    target.mRlProfession = null;
    target.mRlProvince = null;
    target.mTvProvince = null;
    target.mRlCode = null;
    target.mTvCode = null;
    target.mRlCodePerson = null;
    target.mTvCodePerson = null;
    target.view = null;
  }
}
