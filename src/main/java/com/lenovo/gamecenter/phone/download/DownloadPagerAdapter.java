/*
 * Pager adapter with one page per title; every page, whatever its position, is a new
 * DownloadFragment, and titles supply the page labels.
 */
package com.lenovo.gamecenter.phone.download;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 分页adapter
 */
public class DownloadPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    public DownloadPagerAdapter(FragmentManager fm,String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Both branches build the same kind of fragment, so position only selects the title.
        if (position == 0) {
            fragment = DownloadFragment.newInstance();
        } else {
            fragment = DownloadFragment.newInstance();
        }
        return fragment;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
