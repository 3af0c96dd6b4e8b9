/*
 * Binds each view looked up by id to its matching field on a PayLonelyActivity, and clears those
 * fields again. bind first lets BaseActivity$$ViewBinder set its own fields, then finds each id in
 * source through the ButterKnife Finder, casts the view to the field's type and stores it on
 * target. unbind calls the parent and then nulls the same sixteen fields. The text passed with
 * each lookup names the field, so a failed lookup or cast can report which field was at fault.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

/**
 * The type bound lets this binder also serve any subclass of PayLonelyActivity, and extending the
 * BaseActivity binder lets both sets of fields be handled in one pass.
 */
@SuppressWarnings("unchecked")
public class PayLonelyActivity$$ViewBinder<T extends PayLonelyActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * findRequiredView fails rather than returning null, so every id listed here must exist in the
   * inflated layout before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared in BaseActivity, which this binder does not touch itself.
    super.bind(finder, target, source);

    // One scratch variable is reused for every lookup; each pair of lines finds a view and then
    // casts it to the declared type of its field.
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
    view = (View) finder.findRequiredView(source, R.id.tv_yajin, "field 'mTvYajin'");
    target.mTvYajin = (TextView) finder.castView(view, R.id.tv_yajin, "field 'mTvYajin'");
    view = (View) finder.findRequiredView(source, R.id.tv_Yajin_mark1, "field 'mTvYajinMark1'");
    target.mTvYajinMark1 = (TextView) finder.castView(view, R.id.tv_Yajin_mark1, "field 'mTvYajinMark1'");
    view = (View) finder.findRequiredView(source, R.id.tv_Yajin_mark2, "field 'mTvYajinMark2'");
    target.mTvYajinMark2 = (TextView) finder.castView(view, R.id.tv_Yajin_mark2, "field 'mTvYajinMark2'");
    view = (View) finder.findRequiredView(source, R.id.zhifubao_tubiao, "field 'mZhifubaoTubiao'");
    target.mZhifubaoTubiao = (TextView) finder.castView(view, R.id.zhifubao_tubiao, "field 'mZhifubaoTubiao'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhifubao_anniu, "field 'mTvZhifubaoAnniu'");
    target.mTvZhifubaoAnniu = (TextView) finder.castView(view, R.id.tv_zhifubao_anniu, "field 'mTvZhifubaoAnniu'");
    view = (View) finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao'");
    target.mRlZhifubao = (RelativeLayout) finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
    view = (View) finder.findRequiredView(source, R.id.view_xian, "field 'mViewXian'");
    // mViewXian is declared as a plain View, so it needs no cast.
    target.mViewXian = view;
    view = (View) finder.findRequiredView(source, R.id.weixin_tubiao, "field 'mWeixinTubiao'");
    target.mWeixinTubiao = (TextView) finder.castView(view, R.id.weixin_tubiao, "field 'mWeixinTubiao'");
    view = (View) finder.findRequiredView(source, R.id.tv_weixin_anniu, "field 'mTvWeixinAnniu'");
    target.mTvWeixinAnniu = (TextView) finder.castView(view, R.id.tv_weixin_anniu, "field 'mTvWeixinAnniu'");
    view = (View) finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin'");
    target.mRlWeixin = (RelativeLayout) finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
    view = (View) finder.findRequiredView(source, R.id.btn_chongzhi, "field 'mBtnChongzhi'");
    target.mBtnChongzhi = (Button) finder.castView(view, R.id.btn_chongzhi, "field 'mBtnChongzhi'");
  }

  /**
   * Drops every view reference that bind set, so after unbinding the activity holds none of these
   * views and each field reads as null until bound again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mTvYajin = null;
    target.mTvYajinMark1 = null;
    target.mTvYajinMark2 = null;
    target.mZhifubaoTubiao = null;
    target.mTvZhifubaoAnniu = null;
    target.mRlZhifubao = null;
    target.mViewXian = null;
    target.mWeixinTubiao = null;
    target.mTvWeixinAnniu = null;
    target.mRlWeixin = null;
    target.mBtnChongzhi = null;
  }
}
