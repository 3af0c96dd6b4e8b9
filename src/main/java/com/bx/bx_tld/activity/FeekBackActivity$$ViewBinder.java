/*
 * Wires the feedback screen's five view fields from the layout after the base class binds its own,
 * and clears them again on unbind, so the activity's click handlers and text reads can use them
 * between those two calls.
 */
package com.bx.bx_tld.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class FeekBackActivity$$ViewBinder<T extends FeekBackActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each required lookup throws an error naming the quoted field if the id is absent from
        // the inflated layout; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.commmitBtn, "field 'mCommmitBtn'");
        target.mCommmitBtn = finder.castView(view, R.id.commmitBtn, "field 'mCommmitBtn'");
        view = finder.findRequiredView(source, R.id.rl, "field 'mRl'");
        target.mRl = finder.castView(view, R.id.rl, "field 'mRl'");
        view = finder.findRequiredView(source, R.id.etFeedBack, "field 'mEtFeedBack'");
        target.mEtFeedBack = finder.castView(view, R.id.etFeedBack, "field 'mEtFeedBack'");
        view = finder.findRequiredView(source, R.id.text_num, "field 'mTextNum'");
        target.mTextNum = finder.castView(view, R.id.text_num, "field 'mTextNum'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'll_return'");
        target.ll_return = finder.castView(view, R.id.ll_return, "field 'll_return'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.mCommmitBtn = null;
        target.mRl = null;
        target.mEtFeedBack = null;
        target.mTextNum = null;
        target.ll_return = null;
    }
}
