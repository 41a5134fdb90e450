/*
 * Pager adapter that builds one ranking list fragment per page, with the page count and titles
 * taken from an array of string resource ids. Each page gets the sort name at its position as
 * category, its position as load type, and the shared handler.
 */
package com.lenovo.gamecenter.phone.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lenovo.gamecenter.phone.rank.RankListFragment;

public class ResourcePagerAdapter extends FragmentPagerAdapter {
    private int[] titleIds;
    private String[] fragmentNames;
    private Context context;
    private Handler handler;

    /**
     * 构造方法
     */
    public ResourcePagerAdapter(FragmentManager fm, Context context, int[] titleIds,
                                String[] fragmentNames, Handler handler) {
        super(fm);
        this.titleIds = titleIds;
        this.fragmentNames = fragmentNames;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return titleIds.length;
    }

    @Override
    public Fragment getItem(int position) {

        // fragmentNames is indexed by page position, so it needs at least getCount() entries.
        RankListFragment instance = new RankListFragment();
        //此处赋值categroy名称
        instance.setCategoryName(fragmentNames[position]);

        instance.setLoadType(position);
        instance.setHandler(handler);
        // Only page 0 loads as soon as its view is built. Other pages load the first time they
        // become visible (see RankListFragment.setUserVisibleHint).
        if (position == 0) {
            instance.setAutoLoad(true);
        }
        return instance;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside titleIds: with one id, position 2 gives 2 % 1 = 0.
        return context.getString(titleIds[position % titleIds.length]);
    }
}
