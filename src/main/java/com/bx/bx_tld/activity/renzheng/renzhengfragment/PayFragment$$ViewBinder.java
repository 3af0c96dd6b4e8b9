/*
 * Wires PayFragment's twelve view fields to views found under a given source. bind looks up each
 * id, casts the view to the field's declared type and stores it; unbind sets all twelve back to
 * null. It implements ButterKnife.ViewBinder directly and calls no parent binder, so these twelve
 * fields are the only ones it handles.
 */
package com.bx.bx_tld.activity.renzheng.renzhengfragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

public class PayFragment$$ViewBinder<T extends PayFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view passed to ButterKnife.bind(this, view), and the finder searches only
     * inside it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup fails with the quoted description if its id is missing, so the bound view
        // must contain every id below.
        view = finder.findRequiredView(source, R.id.tv_yajin, "field 'mTvYajin'");
        target.mTvYajin = finder.castView(view, R.id.tv_yajin, "field 'mTvYajin'");
        view = finder.findRequiredView(source, R.id.tv_Yajin_mark1, "field 'mTvYajinMark1'");
        target.mTvYajinMark1 = finder.castView(view, R.id.tv_Yajin_mark1, "field 'mTvYajinMark1'");
        view = finder.findRequiredView(source, R.id.tv_Yajin_mark2, "field 'mTvYajinMark2'");
        target.mTvYajinMark2 = finder.castView(view, R.id.tv_Yajin_mark2, "field 'mTvYajinMark2'");
        view = finder.findRequiredView(source, R.id.zhifubao_tubiao, "field 'mZhifubaoTubiao'");
        target.mZhifubaoTubiao = finder.castView(view, R.id.zhifubao_tubiao, "field 'mZhifubaoTubiao'");
        view = finder.findRequiredView(source, R.id.tv_zhifubao_anniu, "field 'mTvZhifubaoAnniu'");
        target.mTvZhifubaoAnniu = finder.castView(view, R.id.tv_zhifubao_anniu, "field 'mTvZhifubaoAnniu'");
        view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao'");
        target.mRlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
        view = finder.findRequiredView(source, R.id.view_xian, "field 'mViewXian'");
        // No cast is needed here because mViewXian is declared as a plain View.
        target.mViewXian = view;
        view = finder.findRequiredView(source, R.id.weixin_tubiao, "field 'mWeixinTubiao'");
        target.mWeixinTubiao = finder.castView(view, R.id.weixin_tubiao, "field 'mWeixinTubiao'");
        view = finder.findRequiredView(source, R.id.tv_weixin_anniu, "field 'mTvWeixinAnniu'");
        target.mTvWeixinAnniu = finder.castView(view, R.id.tv_weixin_anniu, "field 'mTvWeixinAnniu'");
        view = finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin'");
        target.mRlWeixin = finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
        view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'mBtnChongzhi'");
        target.mBtnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'mBtnChongzhi'");
        view = finder.findRequiredView(source, R.id.tv_vipfree, "field 'tv_vipfree'");
        target.tv_vipfree = finder.castView(view, R.id.tv_vipfree, "field 'tv_vipfree'");
    }

    @Override public void unbind(T target) {

        // After this runs, text updates or listeners on these fields would hit null until the next
        // bind.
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
        target.tv_vipfree = null;
    }
}
