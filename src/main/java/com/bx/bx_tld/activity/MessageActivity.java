/*
 * Shows two message lists in a ViewPager that is driven by a RadioGroup of two badge buttons.
 * initData builds the pages and puts a dot badge on each button whose flag in the user info equals
 * 1. initWidget sets the title and registers this class as a listener of both the group and the
 * pager. Checking a button moves the pager to its page, and selecting a page checks its button, so
 * the two stay in step. In both directions, index 0 is the system page and index 1 is the service
 * page.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.bx.bx_tld.R;
import com.bx.bx_tld.adapter.MyPageAdapter;
import com.bx.bx_tld.fragment.ServiceFragment;
import com.bx.bx_tld.fragment.SystemFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    //自定义的fragment列表
    private List<Fragment> fragmentList;
    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.viewPager_message)
    ViewPager viewPager;
    @Bind(R.id.rg_message)
    RadioGroup mRgMessage;
    @Bind(R.id.rb_message_system)
    BGABadgeRadioButton mRbSystem;
    @Bind(R.id.rb_message_service)
    BGABadgeRadioButton mRbService;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initData() {
        super.initData();
        fragmentList = new ArrayList<>();
        //初始化fragment类
        fragmentList.add(SystemFragment.newInstance());
        fragmentList.add(ServiceFragment.newInstance());
        //viewpager设置适配器
        viewPager.setAdapter(new MyPageAdapter(fragmentList, getSupportFragmentManager()));
        // Any flag value other than 1 hides the badge; the service flag below follows the same
        // rule.
        if (app.getUserInfoEntity().getSysflag() == 1) {
            mRbSystem.showCirclePointBadge();
        } else {
            mRbSystem.hiddenBadge();
        }
        if (app.getUserInfoEntity().getServiceflag() == 1) {
            mRbService.showCirclePointBadge();
        } else {
            mRbService.hiddenBadge();
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("消息通知");
        mLlReturn.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        mRgMessage.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons' ids are ignored.
        switch (checkedId) {
            case R.id.rb_message_system:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_message_service:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // setChecked notifies onCheckedChanged, which then asks for the page that is
                // already selected.
                mRbSystem.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
            case 1:
                mRbService.setChecked(true);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
