/*
 * Shows the vehicle information screen: seven information rows under a shared header. setRootView
 * inflates the layout and binds the fields, and initWidget registers only the return link.
 * initData sets the title and hides the right-hand slot, so it needs setRootView to have run
 * first. widgetClick closes the screen on the return link and ignores every other id.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;

public class CarMoreActivity extends BaseActivity {


    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.ll_carname_carmore)
    RelativeLayout llCarnameCarmore;
    @Bind(R.id.ll_carnum_carmore)
    RelativeLayout llCarnumCarmore;
    @Bind(R.id.ll_bytime_carmore)
    RelativeLayout llBytimeCarmore;
    @Bind(R.id.ll_cartype_carmore)
    RelativeLayout llCartypeCarmore;
    @Bind(R.id.ll_carlength_carmore)
    RelativeLayout llCarlengthCarmore;
    @Bind(R.id.ll_carload_carmore)
    RelativeLayout llCarloadCarmore;
    @Bind(R.id.ll_carphoto_carmore)
    RelativeLayout llCarphotoCarmore;

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the other two screens, this one binds only in setRootView, not again in onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_carmore);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mLlReturn.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        mTvTitleActivity.setText("车辆信息");
        // INVISIBLE hides the right-hand slot while keeping its space in the header.
        mLlRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }
}
