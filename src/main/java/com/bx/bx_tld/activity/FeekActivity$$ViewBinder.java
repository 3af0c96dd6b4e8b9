/*
 * Binds the four views of the feedback screen into FeekActivity's fields after the base binder
 * runs, and clears them again on unbind.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class FeekActivity$$ViewBinder<T extends FeekActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with the quoted field name if the ID is missing from the layout or the
    // view has an unexpected type.
    view = finder.findRequiredView(source, R.id.commmitBtn, "field 'commmitBtn'");
    target.commmitBtn = finder.castView(view, R.id.commmitBtn, "field 'commmitBtn'");
    view = finder.findRequiredView(source, R.id.etFeedBack, "field 'etFeedBack'");
    target.etFeedBack = finder.castView(view, R.id.etFeedBack, "field 'etFeedBack'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'll_return'");
    target.ll_return = finder.castView(view, R.id.ll_return, "field 'll_return'");
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the layout's views.
    target.commmitBtn = null;
    target.etFeedBack = null;
    target.ll_return = null;
    target.text_num = null;
  }
}
