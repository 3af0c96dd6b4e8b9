/*
 * Serves the fragments of one list to a ViewPager in order: page i is list.get(i), and the number
 * of pages is the list size.
 */
package com.bx.bx_tld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each.
 */
public class MyPageAdapter extends FragmentPagerAdapter {
    List<Fragment> list;

    public MyPageAdapter(List<Fragment> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
