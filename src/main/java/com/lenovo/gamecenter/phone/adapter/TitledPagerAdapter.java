/*
 * Pager adapter that builds one ranking list fragment per page and takes its page titles from a
 * string array. Each page gets the sort name at its position, its position as load type, and the
 * shared handler.
 */
package com.lenovo.gamecenter.phone.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lenovo.gamecenter.phone.rank.RankListFragment;

public class TitledPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private String[] fragmentNames;
    private Context context;
    private Handler handler;

    /**
     * 构造方法
     */
    public TitledPagerAdapter(FragmentManager fm, Context context, String[] titles,
                              String[] fragmentNames, Handler handler) {
        super(fm);
        this.titles = titles;
        this.fragmentNames = fragmentNames;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        RankListFragment instance = new RankListFragment();
        //此处赋值categroy名称
        instance.setCategoryName(fragmentNames[position]);

        // The position becomes the list's typeIndex, which picks its entry in
        // RankListFragment.typeIds.
        instance.setLoadType(position);
        instance.setHandler(handler);
        if (position == 0) {
            instance.setAutoLoad(true);
        }
        return instance;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike ResourcePagerAdapter, there is no modulo here, so position must stay below
        // titles.length.
        return titles[position];
    }
}
