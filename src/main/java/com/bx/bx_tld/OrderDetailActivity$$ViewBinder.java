/*
 * Fills the twenty view fields of OrderDetailActivity from its layout by resource id, after the
 * BaseActivity binder has filled the base-class fields, and clears them again in unbind. Each
 * lookup passes its field's name, so a missing id or a view of the wrong type fails with a message
 * at bind time. The first five fields match the header views that MyWebViewActivity binds. The
 * rest cover the order header, dividers, rating, evaluation and contact views.
 */
package com.bx.bx_tld;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first; unbind likewise calls super first and then nulls this
        // class's fields.
        super.bind(finder, target, source);
        target.mTvTitleActivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'"), R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mLlReturn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'"), R.id.ll_return, "field 'mLlReturn'");
        target.mTvRightActivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'"), R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mLlRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'"), R.id.ll_right, "field 'mLlRight'");
        target.mRlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
        // SimpleDraweeView is a Fresco view, so the layout must declare a Fresco drawee at this id
        // or castView fails.
        target.mHead = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.head, "field 'mHead'"), R.id.head, "field 'mHead'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        target.mRlInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_info, "field 'mRlInfo'"), R.id.rl_info, "field 'mRlInfo'");
        // The two divider fields are declared as plain View, so the found view is assigned without
        // castView, and any view type at these ids is accepted.
        target.mViewXian = (View) finder.findRequiredView(source, R.id.view_xian, "field 'mViewXian'");
        target.mLlMoneyDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_money_detail, "field 'mLlMoneyDetail'"), R.id.ll_money_detail, "field 'mLlMoneyDetail'");
        target.mViewXian1 = (View) finder.findRequiredView(source, R.id.view_xian1, "field 'mViewXian1'");
        target.mMarkPingjia = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mark_pingjia, "field 'mMarkPingjia'"), R.id.mark_pingjia, "field 'mMarkPingjia'");
        // castView fails here if the view at mrb_evaluate is not a RatingBar or a subclass of it.
        target.mMrbEvaluate = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.mrb_evaluate, "field 'mMrbEvaluate'"), R.id.mrb_evaluate, "field 'mMrbEvaluate'");
        target.mTvEvaluate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate'"), R.id.tv_evaluate, "field 'mTvEvaluate'");
        // The last five fields use snake_case names, and the strings passed to the finder repeat
        // each name exactly as declared, so renaming a field means changing its strings here too.
        target.tv_statistic = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_statistic, "field 'tv_statistic'"), R.id.tv_statistic, "field 'tv_statistic'");
        target.tv_tel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
        target.tv_lianxikefu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lianxikefu, "field 'tv_lianxikefu'"), R.id.tv_lianxikefu, "field 'tv_lianxikefu'");
        target.mark_quxiaoyuanyin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mark_quxiaoyuanyin, "field 'mark_quxiaoyuanyin'"), R.id.mark_quxiaoyuanyin, "field 'mark_quxiaoyuanyin'");
        target.tv_state_reason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state_reason, "field 'tv_state_reason'"), R.id.tv_state_reason, "field 'tv_state_reason'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared, so after unbinding the activity no longer holds
        // references to those views.
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.mHead = null;
        target.mTvName = null;
        target.mTvNum = null;
        target.mRlInfo = null;
        target.mViewXian = null;
        target.mLlMoneyDetail = null;
        target.mViewXian1 = null;
        target.mMarkPingjia = null;
        target.mMrbEvaluate = null;
        target.mTvEvaluate = null;
        target.tv_statistic = null;
        target.tv_tel = null;
        target.tv_lianxikefu = null;
        target.mark_quxiaoyuanyin = null;
        target.tv_state_reason = null;
    }
}
