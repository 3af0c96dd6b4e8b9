/*
 * Drives a welcome pager built from a list of image resource ids. initMyBanner installs an adapter
 * that makes one full-size ImageView per id. It also adds a listener that calls select on each
 * page change, then calls select(0) so the dots match the first page before any swipe. select
 * lights the dot at the current index, dims the other dots, and shows the closing text view only
 * on the last page.
 */
package com.bx.bx_tld.widget;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bx.bx_tld.R;

import java.util.List;

/**
 * 引导页:每张图一页,指示点跟随当前页,最后一页显示"立即体验"按钮
 */
public class MyWelcomPage {

    private ViewPager vp;
    private List<Integer> list;
    private Activity activity;
    private TextView tv;
    private ImageView[] dots;

    public MyWelcomPage(ViewPager vp, RadioGroup rg, List<Integer> list, Activity activity, TextView tv,
                        ImageView tv_1, ImageView tv_2, ImageView tv_3) {
        this.vp = vp;
        this.list = list;
        this.activity = activity;
        this.tv = tv;
        // Dot i stands for page i, so the order of the three image arguments is the order of the
        // pages.
        this.dots = new ImageView[]{tv_1, tv_2, tv_3};
    }

    public void initMyBanner() {
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(list.get(position));
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? R.mipmap.radiobutton2 : R.mipmap.radiobutton1);
        }
        // With four images the text appears only at position 3; with a single image it shows at
        // once, because select(0) already matches size minus one.
        tv.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
    }
}
