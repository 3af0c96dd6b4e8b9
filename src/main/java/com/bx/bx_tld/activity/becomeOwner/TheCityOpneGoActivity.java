/*
 * A screen that shows a title and a tag text, with the right header area hidden and a return area
 * that closes it. The base activity's setRootView, initWidget and initData hooks set the layout,
 * the click wiring and the title, and ButterKnife fills the @Bind fields in onCreate.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;

public class TheCityOpneGoActivity extends BaseActivity {


    @Bind(R.id.tv_tag_thecityopengo)
    TextView tvTagThecityopengo;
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
        setContentView(R.layout.ui_thecityopengo);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mLlReturn.setOnClickListener(TheCityOpneGoActivity.this);



    }

    @Override
    public void initData() {
        super.initData();
        // INVISIBLE hides the right area but keeps its space in the header.
        mLlRight.setVisibility(View.INVISIBLE);
        mTvTitleActivity.setText("常跑城市");
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // Only the return id is handled here; any other click gets only the base handling.
            case R.id.ll_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(TheCityOpneGoActivity.this);
    }


}
