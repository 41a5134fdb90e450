/*
 * Supplies a single page to the favorites pager. Position 0 creates a new FavoriteFragment, any
 * other position yields null, and every page title is empty. Because getCount is 1, the pager only
 * asks for position 0.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FavoritePagerAdapter extends FragmentPagerAdapter {

    final MyGameFavoriteActivity activity;

    public FavoritePagerAdapter(MyGameFavoriteActivity myGameFavoriteActivity, FragmentManager fm) {
        super(fm);
        this.activity = myGameFavoriteActivity;

    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return FavoriteFragment.newInstance();
            default:
                break;
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
