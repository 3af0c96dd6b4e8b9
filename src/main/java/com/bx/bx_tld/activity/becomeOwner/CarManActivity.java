/*
 * Shows the entry menu for becoming a vehicle owner: three rows that each open another screen,
 * plus a return link that closes this one. initWidget sets the title, hides the right-hand header
 * slot and registers this activity as the click listener for the rows and the return link.
 * widgetClick then picks the destination by view id.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;

public class CarManActivity extends BaseActivity {

    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.ll_carmore_carman)
    RelativeLayout llCarmoreCarman;
    @Bind(R.id.ll_ownermore_carman)
    RelativeLayout llOwnermoreCarman;
    @Bind(R.id.ll_morecity_carman)
    RelativeLayout llMorecityCarman;

    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_tocarman);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitleActivity.setText("成为车主");
        // INVISIBLE hides the right-hand slot but keeps its space in the layout.
        mLlRight.setVisibility(View.INVISIBLE);
        llCarmoreCarman.setOnClickListener(this);
        llMorecityCarman.setOnClickListener(this);
        llOwnermoreCarman.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // From this screen, only the four ids registered in initWidget arrive here. The owner row
        // opens the three-step AuthenticationActivity without a "tag" extra.
        switch (v.getId()) {
            case R.id.ll_carmore_carman:
                startActivity(new Intent(CarManActivity.this, CarMoreActivity.class));
                break;
            case R.id.ll_ownermore_carman:
                startActivity(new Intent(CarManActivity.this, AuthenticationActivity.class));
                break;
            case R.id.ll_morecity_carman:
                startActivity(new Intent(CarManActivity.this, TheCityOpneGoActivity.class));
                break;
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields a second time after the base onCreate; setRootView binds them as well.
        ButterKnife.bind(this);
    }
}
