/*
 * Binds the eleven views of the find-password screen, title bar and form alike, onto the
 * activity's fields after the base binder runs, and nulls the same eleven on unbind.
 */
package com.bx.bx_tld.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class FindPassActivity$$ViewBinder<T extends FindPassActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, so this binding adds to an already bound parent.
        super.bind(finder, target, source);

        View view;
        // Every view here is required: a missing id throws with the quoted field name, and
        // castView casts to the field's declared type, so changing an id in the layout or a
        // field's type must be matched here.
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
        view = finder.findRequiredView(source, R.id.editTex1, "field 'mEditTex1'");
        target.mEditTex1 = finder.castView(view, R.id.editTex1, "field 'mEditTex1'");
        view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'mEtYanzhengma'");
        target.mEtYanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'mEtYanzhengma'");
        view = finder.findRequiredView(source, R.id.tv_yanzhemga, "field 'mTvYanzhemga'");
        target.mTvYanzhemga = finder.castView(view, R.id.tv_yanzhemga, "field 'mTvYanzhemga'");
        view = finder.findRequiredView(source, R.id.editTex2, "field 'mEditTex2'");
        target.mEditTex2 = finder.castView(view, R.id.editTex2, "field 'mEditTex2'");
        view = finder.findRequiredView(source, R.id.editTex3, "field 'mEditTex3'");
        target.mEditTex3 = finder.castView(view, R.id.editTex3, "field 'mEditTex3'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit'");
        target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'");
    }

    @Override
    public void unbind(T target) {
        // The base unbind runs first; after this method these fields are null, so code running
        // after unbind must not read them.
        super.unbind(target);

        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mEditTex1 = null;
        target.mEtYanzhengma = null;
        target.mTvYanzhemga = null;
        target.mEditTex2 = null;
        target.mEditTex3 = null;
        target.mTvSubmit = null;
    }
}
