/*
 * Shows a status screen whose image and two text lines come from intent extras, with a back image
 * that closes the screen. initWidget reads "tvone", "tvtwo" and "imgtype", fills the views and
 * registers the activity as the back image's click listener. widgetClick finishes the activity
 * when that id is clicked.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity;

public class AddStatusNums extends BaseActivity{
    @Bind(R.id.img_back_addstatus)
    ImageView imgBackAddstatus;
    @Bind(R.id.img_addstatus)
    ImageView imgAddstatus;
    @Bind(R.id.tv_one_addstatus)
    TextView tvOneAddstatus;
    @Bind(R.id.tv_two_addstatus)
    TextView tvTwoAddstatus;
    @Bind(R.id.tv_ok_addstatus)
    TextView tvOkAddstatus;
    PopupWindow mPopupWindow;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_addstatusnums);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The activity itself is the listener, so the click is handled by widgetClick below.
        imgBackAddstatus.setOnClickListener(this);
        mPopupWindow = new PopupWindow();
        String tvone = getIntent().getStringExtra("tvone");
        String tvtwo = getIntent().getStringExtra("tvtwo");
        // imgtype defaults to 0, so a missing extra selects the first image; values other than 0,
        // 1 or 2 match no case and keep the layout's image.
        int imgtype = getIntent().getIntExtra("imgtype",0);
        // With the literal first, a missing extra does not throw here; empty strings leave the
        // layout's default text in place.
        if (!"".equals(tvone)){
            tvOneAddstatus.setText(tvone);
        }
        if (!"".equals(tvtwo)){
            tvTwoAddstatus.setText(tvtwo);
        }
        switch (imgtype) {
            case 0:
                imgAddstatus.setImageResource(R.mipmap.addstatus_shenfenzheng);
                break;
            case 1:
                imgAddstatus.setImageResource(R.mipmap.addstatus_jiashizheng);
                break;
            case 2:
                imgAddstatus.setImageResource(R.mipmap.addstatus_xingshizheng);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the back image's id is acted on; it simply closes the screen.
        if (v.getId() == R.id.img_back_addstatus){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
