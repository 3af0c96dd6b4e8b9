/*
 * Connects the change-phone screen's layout views to the fields of ChangePhoneActivity and later
 * clears them. bind lets the base binder fill the inherited fields first. It then looks up each of
 * fifteen view IDs in the source and casts each view into its matching field. unbind nulls the
 * same fields after the base unbind has run.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

/**
 * The type bound T is ChangePhoneActivity or a subclass, so the assignments below can reach its
 * package-private view fields.
 */
public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited BaseActivity fields are set before this class's
    // own.
    super.bind(finder, target, source);

    // One reusable local holds each looked-up view between the find and the cast.
    View view;
    // findRequiredView fails, rather than returning null, when the ID is absent from the source
    // layout. The quoted text names the field in that error, so a missing view can be traced.
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    // castView converts to the declared field type, here TextView, and fails with the same
    // description if the view is of another class.
    target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'll_return'");
    target.ll_return = finder.castView(view, R.id.ll_return, "field 'll_return'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber1, "field 'et_phoneNumber1'");
    target.et_phoneNumber1 = finder.castView(view, R.id.et_phoneNumber1, "field 'et_phoneNumber1'");
    view = finder.findRequiredView(source, R.id.tv_authCode, "field 'tv_authCode'");
    target.tv_authCode = finder.castView(view, R.id.tv_authCode, "field 'tv_authCode'");
    view = finder.findRequiredView(source, R.id.et_authCode, "field 'et_authCode'");
    target.et_authCode = finder.castView(view, R.id.et_authCode, "field 'et_authCode'");
    view = finder.findRequiredView(source, R.id.tv_submit1, "field 'tv_submit1'");
    target.tv_submit1 = finder.castView(view, R.id.tv_submit1, "field 'tv_submit1'");
    // The three RelativeLayout panels rl1, rl2 and rl3 are bound like the other views; the
    // activity switches between them by visibility.
    view = finder.findRequiredView(source, R.id.rl2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.tv_phoneNumber, "field 'tv_phoneNumber'");
    target.tv_phoneNumber = finder.castView(view, R.id.tv_phoneNumber, "field 'tv_phoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_start_change, "field 'tv_start_change'");
    target.tv_start_change = finder.castView(view, R.id.tv_start_change, "field 'tv_start_change'");
    view = finder.findRequiredView(source, R.id.rl3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber3, "field 'et_phoneNumber3'");
    target.et_phoneNumber3 = finder.castView(view, R.id.et_phoneNumber3, "field 'et_phoneNumber3'");
    view = finder.findRequiredView(source, R.id.tv_authCode3, "field 'tv_authCode3'");
    target.tv_authCode3 = finder.castView(view, R.id.tv_authCode3, "field 'tv_authCode3'");
    view = finder.findRequiredView(source, R.id.et_authCode3, "field 'et_authCode3'");
    target.et_authCode3 = finder.castView(view, R.id.et_authCode3, "field 'et_authCode3'");
    view = finder.findRequiredView(source, R.id.tv_submit3, "field 'tv_submit3'");
    target.tv_submit3 = finder.castView(view, R.id.tv_submit3, "field 'tv_submit3'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field releases the views, so the activity no longer holds the layout after
    // unbinding; the fields must be bound again before use.
    target.mTvTitleActivity = null;
    target.ll_return = null;
    target.rl1 = null;
    target.et_phoneNumber1 = null;
    target.tv_authCode = null;
    target.et_authCode = null;
    target.tv_submit1 = null;
    target.rl2 = null;
    target.tv_phoneNumber = null;
    target.tv_start_change = null;
    target.rl3 = null;
    target.et_phoneNumber3 = null;
    target.tv_authCode3 = null;
    target.et_authCode3 = null;
    target.tv_submit3 = null;
  }
}
