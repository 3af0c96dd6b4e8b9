/*
 * Binds the six view fields of MoneyDetailActivity to the views with matching resource ids, and
 * clears them again on unbind. It extends the base activity binder, so fields inherited from
 * BaseActivity are handled first. Each lookup goes through findRequiredView, which throws if the
 * id is not in the inflated layout, and then castView, which throws if the view is not of the
 * field's type. The quoted field name is used only in those error messages.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MoneyDetailActivity$$ViewBinder<T extends MoneyDetailActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * The base binder runs first, so fields declared in BaseActivity are set before this class's
     * own.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = (View) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = (TextView) finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        // The list is cast to the pull-to-refresh wrapper, not a plain ListView, because the
        // activity drives paging through its refresh callbacks.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'mListView'");
    }

    /**
     * Nulls exactly the six fields that bind set, after the base binder has cleared its own, so
     * the activity no longer holds these views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mListView = null;
    }
}
