/*
 * Looks up each of the nineteen annotated views of RenZhengActivity by resource id, casts it to
 * the field's declared type and stores it on the target, then clears those same fields on unbind.
 * Both methods call the BaseActivity binder first, so the inherited fields are handled before
 * these. In each pair of lines, the id, the cast type and the field name must match the @Bind
 * declarations in the activity; otherwise the lookup or the cast throws while the screen is being
 * bound.
 */
package com.bx.bx_tld.activity.renzheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;
import com.bx.frame.widget.MyViewPager;

/**
 * The bound T lets this binder serve RenZhengActivity or any subclass of it, while the superclass
 * binder fills the fields declared in BaseActivity.
 */
public class RenZhengActivity$$ViewBinder<T extends RenZhengActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is the object whose view tree is searched. The string in each call names the target
   * field, so a failed lookup or cast can report which field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so BaseActivity fields are set before the ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not in the layout instead of returning null, so every
    // field set here is non-null once bind returns.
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
    view = finder.findRequiredView(source, R.id.tv_circle1, "field 'mTvCircle1'");
    target.mTvCircle1 = (TextView) finder.castView(view, R.id.tv_circle1, "field 'mTvCircle1'");
    view = finder.findRequiredView(source, R.id.tv_mark1, "field 'mTvMark1'");
    target.mTvMark1 = (TextView) finder.castView(view, R.id.tv_mark1, "field 'mTvMark1'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'mLlOne'");
    target.mLlOne = (LinearLayout) finder.castView(view, R.id.ll_one, "field 'mLlOne'");
    view = finder.findRequiredView(source, R.id.tv_circle2, "field 'mTvCircle2'");
    target.mTvCircle2 = (TextView) finder.castView(view, R.id.tv_circle2, "field 'mTvCircle2'");
    view = finder.findRequiredView(source, R.id.tv_mark2, "field 'mTvMark2'");
    target.mTvMark2 = (TextView) finder.castView(view, R.id.tv_mark2, "field 'mTvMark2'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'mLlTwo'");
    target.mLlTwo = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'mLlTwo'");
    view = finder.findRequiredView(source, R.id.tv_circle3, "field 'mTvCircle3'");
    target.mTvCircle3 = (TextView) finder.castView(view, R.id.tv_circle3, "field 'mTvCircle3'");
    view = finder.findRequiredView(source, R.id.tv_mark3, "field 'mTvMark3'");
    target.mTvMark3 = (TextView) finder.castView(view, R.id.tv_mark3, "field 'mTvMark3'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'mLlThree'");
    target.mLlThree = (LinearLayout) finder.castView(view, R.id.ll_three, "field 'mLlThree'");
    view = finder.findRequiredView(source, R.id.tv_circle4, "field 'mTvCircle4'");
    target.mTvCircle4 = (TextView) finder.castView(view, R.id.tv_circle4, "field 'mTvCircle4'");
    view = finder.findRequiredView(source, R.id.tv_mark4, "field 'mTvMark4'");
    target.mTvMark4 = (TextView) finder.castView(view, R.id.tv_mark4, "field 'mTvMark4'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'mLlFour'");
    target.mLlFour = (LinearLayout) finder.castView(view, R.id.ll_four, "field 'mLlFour'");
    view = finder.findRequiredView(source, R.id.ll_anniu, "field 'mLlAnniu'");
    target.mLlAnniu = (LinearLayout) finder.castView(view, R.id.ll_anniu, "field 'mLlAnniu'");
    // The pager is cast to MyViewPager, so the layout must declare that class for this id.
    view = finder.findRequiredView(source, R.id.vp_authentication, "field 'mVpAuthentication'");
    target.mVpAuthentication = (MyViewPager) finder.castView(view, R.id.vp_authentication, "field 'mVpAuthentication'");
  }

  /**
   * Calls the parent unbind first, then nulls every field set in bind, so the activity stops
   * holding these view objects. Views other than those bound above are left alone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mTvCircle1 = null;
    target.mTvMark1 = null;
    target.mLlOne = null;
    target.mTvCircle2 = null;
    target.mTvMark2 = null;
    target.mLlTwo = null;
    target.mTvCircle3 = null;
    target.mTvMark3 = null;
    target.mLlThree = null;
    target.mTvCircle4 = null;
    target.mTvMark4 = null;
    target.mLlFour = null;
    target.mLlAnniu = null;
    target.mVpAuthentication = null;
  }
}
