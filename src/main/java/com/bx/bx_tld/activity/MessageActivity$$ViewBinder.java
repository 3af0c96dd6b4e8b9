/*
 * Connects the views of the message screen to a MessageActivity: the title bar parts, the
 * ViewPager, and the RadioGroup with its two badge radio buttons. bind lets the BaseActivity
 * binder fill its fields first, then looks up each id in the source and casts the view to the
 * field's type. unbind nulls the same fields after the base class has cleared its own.
 */
package com.bx.bx_tld.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.bx.bx_tld.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // A missing id, or a view of the wrong class, makes bind fail on the line that looks it
        // up, and the quoted field name appears in the message.
        view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
        target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
        view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
        target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
        target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
        // The field is named viewPager but the layout id is viewPager_message; both names must
        // stay as they are for the lookup to match.
        view = finder.findRequiredView(source, R.id.viewPager_message, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager_message, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.rg_message, "field 'mRgMessage'");
        target.mRgMessage = finder.castView(view, R.id.rg_message, "field 'mRgMessage'");
        // The radio buttons are cast to BGABadgeRadioButton, so the layout must use that class for
        // them; MessageActivity depends on it to show and hide the badges.
        view = finder.findRequiredView(source, R.id.rb_message_system, "field 'mRbSystem'");
        target.mRbSystem = finder.castView(view, R.id.rb_message_system, "field 'mRbSystem'");
        view = finder.findRequiredView(source, R.id.rb_message_service, "field 'mRbService'");
        target.mRbService = finder.castView(view, R.id.rb_message_service, "field 'mRbService'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared before these, in the same order that bind filled them.
        super.unbind(target);
        target.mTvTitleActivity = null;
        target.mLlReturn = null;
        target.mTvRightActivity = null;
        target.mLlRight = null;
        target.mRlTitle = null;
        target.viewPager = null;
        target.mRgMessage = null;
        target.mRbSystem = null;
        target.mRbService = null;
    }
}
