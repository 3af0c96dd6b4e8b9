/*
 * Binds the withdrawal screen's layout views to the activity's fields and clears them again.
 * bind() first lets the base binder fill the inherited fields. It then looks up each view by its
 * layout id, casts it to the field's declared type and assigns it. unbind() nulls the same fields
 * in the same order after the base class has run. The description string passed with each lookup
 * names the target field, so a missing or mistyped view reports which field failed.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.utils.LimitEditText;

/**
 * The type bound T lets one generated binder serve this activity and any subclass of it, with the
 * base binder's type parameter narrowed to match.
 */
public class GetMoneyActivity$$ViewBinder<T extends GetMoneyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's own bound views are in place before this class's fields
    // are set.
    super.bind(finder, target, source);

    // One local is reused for every lookup: it holds the raw View only between the find step and
    // the typed cast.
    View view;
    // findRequiredView fails with an error when the id is absent from source; castView then fails
    // if the view is not a TextView, so a layout change surfaces here rather than as a later null
    // or class-cast error in the activity.
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = (TextView) finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'mRlType'");
    target.mRlType = (RelativeLayout) finder.castView(view, R.id.rl_type, "field 'mRlType'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'mTvMark'");
    target.mTvMark = (TextView) finder.castView(view, R.id.tv_mark, "field 'mTvMark'");
    view = finder.findRequiredView(source, R.id.tv_money_tomoney, "field 'mTvMoneyTomoney'");
    target.mTvMoneyTomoney = (TextView) finder.castView(view, R.id.tv_money_tomoney, "field 'mTvMoneyTomoney'");
    view = finder.findRequiredView(source, R.id.etv_money_tomoney, "field 'mEtvMoneyTomoney'");
    target.mEtvMoneyTomoney = (EditText) finder.castView(view, R.id.etv_money_tomoney, "field 'mEtvMoneyTomoney'");
    view = finder.findRequiredView(source, R.id.btn_getMoney, "field 'mBtnGetMoney'");
    target.mBtnGetMoney = (Button) finder.castView(view, R.id.btn_getMoney, "field 'mBtnGetMoney'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = (EditText) finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'mEtBank'");
    // The field is declared as a TextView even though its id starts with et_, so the cast must
    // match that declared type.
    target.mEtBank = (TextView) finder.castView(view, R.id.et_bank, "field 'mEtBank'");
    view = finder.findRequiredView(source, R.id.et_bank_account, "field 'mEtBankAccount'");
    // LimitEditText is the project's own widget; the cast only succeeds if the layout inflates
    // that exact class or a subclass for this id.
    target.mEtBankAccount = (LimitEditText) finder.castView(view, R.id.et_bank_account, "field 'mEtBankAccount'");
    view = finder.findRequiredView(source, R.id.rl_bank, "field 'rl_bank'");
    target.rl_bank = (RelativeLayout) finder.castView(view, R.id.rl_bank, "field 'rl_bank'");
    view = finder.findRequiredView(source, R.id.rl_hutou, "field 'rl_hutou'");
    target.rl_hutou = (RelativeLayout) finder.castView(view, R.id.rl_hutou, "field 'rl_hutou'");
    // The mEtHuTou field is filled from the tv_bank_account id, not from an id matching its name.
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'mEtHuTou'");
    target.mEtHuTou = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'mEtHuTou'");
  }

  /**
   * Clears every field set in bind so the activity no longer holds the views after it is unbound.
   */
  @Override public void unbind(T target) {
    // Lets the base binder release its inherited fields as well.
    super.unbind(target);

    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mTvType = null;
    target.mRlType = null;
    target.mTvMark = null;
    target.mTvMoneyTomoney = null;
    target.mEtvMoneyTomoney = null;
    target.mBtnGetMoney = null;
    target.et_account = null;
    target.mEtBank = null;
    target.mEtBankAccount = null;
    target.rl_bank = null;
    target.rl_hutou = null;
    target.mEtHuTou = null;
  }
}
