/*
 * Binds the twelve fee-detail view fields of ShuoMingFragment from the fragment's view and nulls
 * them on unbind. Unlike the activity binders it implements ButterKnife.ViewBinder directly, so
 * there is no base binder to call first. Each lookup is required: a missing id fails with a
 * message naming the field, and castView converts to the declared type, so the view at tupian must
 * be a SimpleDraweeView and the one at rl_0 a LinearLayout.
 */
package com.bx.bx_tld.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShuoMingFragment$$ViewBinder<T extends ShuoMingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tupian, "field 'mTupian'");
    target.mTupian = finder.castView(view, R.id.tupian, "field 'mTupian'");
    view = finder.findRequiredView(source, R.id.tv_zaizhong, "field 'mTvZaizhong'");
    target.mTvZaizhong = finder.castView(view, R.id.tv_zaizhong, "field 'mTvZaizhong'");
    view = finder.findRequiredView(source, R.id.tv_length, "field 'mTvLength'");
    target.mTvLength = finder.castView(view, R.id.tv_length, "field 'mTvLength'");
    view = finder.findRequiredView(source, R.id.ll_zaizhogng, "field 'mLlZaizhogng'");
    target.mLlZaizhogng = finder.castView(view, R.id.ll_zaizhogng, "field 'mLlZaizhogng'");
    view = finder.findRequiredView(source, R.id.rl_0, "field 'mRl0'");
    target.mRl0 = finder.castView(view, R.id.rl_0, "field 'mRl0'");
    view = finder.findRequiredView(source, R.id.tv_qibujia, "field 'mTvQibujia'");
    target.mTvQibujia = finder.castView(view, R.id.tv_qibujia, "field 'mTvQibujia'");
    view = finder.findRequiredView(source, R.id.tv_jia, "field 'mTvJia'");
    target.mTvJia = finder.castView(view, R.id.tv_jia, "field 'mTvJia'");
    view = finder.findRequiredView(source, R.id.tv_chaolicheng, "field 'mTvChaolicheng'");
    target.mTvChaolicheng = finder.castView(view, R.id.tv_chaolicheng, "field 'mTvChaolicheng'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'mRl1'");
    target.mRl1 = finder.castView(view, R.id.rl_1, "field 'mRl1'");
    view = finder.findRequiredView(source, R.id.tv_feiyongshuoming, "field 'mTvFeiyongshuoming'");
    target.mTvFeiyongshuoming = finder.castView(view, R.id.tv_feiyongshuoming, "field 'mTvFeiyongshuoming'");
    view = finder.findRequiredView(source, R.id.tv_teshuguige, "field 'mTvTeshuguige'");
    target.mTvTeshuguige = finder.castView(view, R.id.tv_teshuguige, "field 'mTvTeshuguige'");
    view = finder.findRequiredView(source, R.id.tv_ewaixuqiu, "field 'mTvEwaixuqiu'");
    target.mTvEwaixuqiu = finder.castView(view, R.id.tv_ewaixuqiu, "field 'mTvEwaixuqiu'");
  }

  @Override public void unbind(T target) {
    // After this, code reading these fields gets null until the next bind.
    target.mTupian = null;
    target.mTvZaizhong = null;
    target.mTvLength = null;
    target.mLlZaizhogng = null;
    target.mRl0 = null;
    target.mTvQibujia = null;
    target.mTvJia = null;
    target.mTvChaolicheng = null;
    target.mRl1 = null;
    target.mTvFeiyongshuoming = null;
    target.mTvTeshuguige = null;
    target.mTvEwaixuqiu = null;
  }
}
