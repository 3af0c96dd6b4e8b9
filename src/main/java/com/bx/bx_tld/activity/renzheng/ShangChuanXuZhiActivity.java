/*
 * Shows the upload-notice screen: it sets the layout, binds the title-bar views, sets the page
 * title and closes the screen when the return area is tapped.
 */
package com.bx.bx_tld.activity.renzheng;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;

/**
 * 上传须知
 */
public class ShangChuanXuZhiActivity extends BaseActivity {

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


    @Override
    public void setRootView() {
        super.setRootView();
        // This layout must contain all five ids bound to the fields below, or the binding in
        // onCreate fails.
        setContentView(R.layout.activity_shangchuanxuzhi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later use of the fields depends on this binding having run.
        ButterKnife.bind(this);

        mTvTitleActivity.setText("上传须知");

        mLlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen and returns to whatever started it.
                finish();
            }
        });
    }

}
