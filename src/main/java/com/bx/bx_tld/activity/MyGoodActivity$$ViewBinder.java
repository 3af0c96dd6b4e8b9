/*
 * Binds MyGoodActivity's title text, return button and pull-to-refresh list to their resource ids
 * after the base binder has run. Binding throws if any id is missing or holds another view type.
 * unbind nulls the three fields again so the activity stops holding the views.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyGoodActivity$$ViewBinder<T extends MyGoodActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = (View) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        // Cast to the pull-to-refresh wrapper, whose refresh callbacks the activity uses for
        // paging.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'mListView'");
    }

    /**
     * Clears exactly the three fields that bind set, with the base binder going first.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mListView = null;
    }
}
