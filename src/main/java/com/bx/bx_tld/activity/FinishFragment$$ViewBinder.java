/*
 * Connects FinishFragment's five layout views to its fields and clears them again. bind looks up
 * each view by resource id in the source, casts it to the field's type and assigns it; unbind
 * nulls the same five fields, so it should follow bind for the same target.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FinishFragment$$ViewBinder<T extends FinishFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required; the quoted field description is what the finder reports when that id is
   * absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_bianji_message, "field 'll_bianji_message'");
    target.ll_bianji_message = finder.castView(view, R.id.ll_bianji_message, "field 'll_bianji_message'");
    view = finder.findRequiredView(source, R.id.cb_checkAll_message, "field 'cb_checkAll_message'");
    target.cb_checkAll_message = finder.castView(view, R.id.cb_checkAll_message, "field 'cb_checkAll_message'");
    view = finder.findRequiredView(source, R.id.tv_delete_message, "field 'tv_delete_message'");
    target.tv_delete_message = finder.castView(view, R.id.tv_delete_message, "field 'tv_delete_message'");
    view = finder.findRequiredView(source, R.id.tv_cancel_message, "field 'tv_cancel_message'");
    target.tv_cancel_message = finder.castView(view, R.id.tv_cancel_message, "field 'tv_cancel_message'");
  }

  /**
   * After this runs, the fragment's null checks on listView and the edit bar views in its HTTP
   * callbacks see null.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ll_bianji_message = null;
    target.cb_checkAll_message = null;
    target.tv_delete_message = null;
    target.tv_cancel_message = null;
  }
}
