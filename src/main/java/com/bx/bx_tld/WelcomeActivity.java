/*
 * Shows a three-image intro pager. It records setIsFirst(1) on the login state and hands the
 * pager, radio group, the tv_tiyan text and three indicator images to MyWelcomPage, which drives
 * the pages. Tapping that text opens LoginActivity.
 */
package com.bx.bx_tld;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.bx_tld.activity.BaseActivity;
import com.bx.bx_tld.widget.MyWelcomPage;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.tv_tiyan)
    TextView tv;
    @Bind(R.id.tv_1)
    ImageView tv_1;
    @Bind(R.id.tv_2)
    ImageView tv_2;
    @Bind(R.id.tv_3)
    ImageView tv_3;

    @Override
    public void setRootView() {
        setContentView(R.layout.welcom);
        super.setRootView();
    }

    @Override
    public void initWidget() {
        //表示该应用存在
        app.getLoginState().setIsFirst(1);
        // The three start images, held as resource ids, are the content passed to the pager.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.start01);
        list.add(R.mipmap.start02);
        list.add(R.mipmap.start03);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipActivity(aty, LoginActivity.class);
            }
        });
        MyWelcomPage welcome = new MyWelcomPage(vp, rg, list, this, tv, tv_1, tv_2, tv_3);
        welcome.initMyBanner();
        // super.initWidget, which requests permissions and sets up the status bar, runs only after
        // the pager has been built.
        super.initWidget();
    }

}
