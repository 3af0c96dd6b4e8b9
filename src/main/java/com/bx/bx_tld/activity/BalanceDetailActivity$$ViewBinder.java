/*
 * Binds BalanceDetailActivity's title bar views and its pull-to-refresh list to their layout ids,
 * and clears the same fields on unbind. The parent binder binds view1 first. Each id is required,
 * so a missing view makes binding fail, and castView checks the type of each view.
 */
package com.bx.bx_tld.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BalanceDetailActivity$$ViewBinder<T extends BalanceDetailActivity> extends BaseActivity$$ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    target.mTvTitleActivity = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'"), R.id.tv_title_activity, "field 'mTvTitleActivity'");
    target.mLlReturn = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'"), R.id.ll_return, "field 'mLlReturn'");
    target.mTvRightActivity = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'"), R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mLlRight = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
    target.mRlTitle = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
    // The list must be the library's PullToRefreshListView, not a plain ListView, because the
    // activity sets a refresh mode and a refresh listener on it.
    target.mListView = finder.castView((PullToRefreshListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
  }

  public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are cleared here; the super call handles view1.
    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mListView = null;
  }
}
