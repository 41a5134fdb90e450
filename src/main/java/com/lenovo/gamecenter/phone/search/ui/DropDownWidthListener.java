/*
 * Before each draw, sizes the search input's suggestion drop-down to the search bar's measured
 * width, returning true so drawing goes ahead.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.view.ViewTreeObserver;

class DropDownWidthListener implements ViewTreeObserver.OnPreDrawListener {

    final SearchActivity activity;

    DropDownWidthListener(SearchActivity a) {
        activity = a;
    }

    @Override
    public boolean onPreDraw() {
        int w = activity.searchBar.getMeasuredWidth();
        activity.searchInput.setDropDownWidth(w);

        return true;
    }
}
