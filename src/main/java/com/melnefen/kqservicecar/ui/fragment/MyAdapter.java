/*
 * Pager adapter backed by two caller-supplied lists, giving each page its fragment and its title
 * from the same index. The page count comes from fragments alone, so titles needs at least as many
 * entries or getPageTitle throws for the extra pages.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyAdapter extends FragmentStatePagerAdapter {
    List<String> titles;
    List<Fragment> fragments;

    public MyAdapter(FragmentManager fm, List<String> titles,List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;

    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
