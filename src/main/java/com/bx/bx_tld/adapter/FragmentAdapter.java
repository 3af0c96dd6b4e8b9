/*
 * Feeds a FragmentPagerAdapter from two parallel lists: page i is list.get(i) and its title is
 * titles.get(i). The page count comes from list alone, so titles needs at least as many entries or
 * getPageTitle fails for the last pages.
 */
package com.bx.bx_tld.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bx.bx_tld.activity.BaseFragment;

import java.util.List;

/**
 * Pages of a ViewPager with their titles, for TabLayout.setupWithViewPager.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    List<String> titles;
    List<BaseFragment> list;

    public FragmentAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> list) {
        super(fm);
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
