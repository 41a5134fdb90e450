/*
 * Intercepts group clicks in MyPackagesActivity's expandable list. Returning true marks each click
 * as handled, so ExpandableListView skips its own expand and collapse.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.view.View;
import android.widget.ExpandableListView;

class PackagesGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final MyPackagesActivity activity;

    PackagesGroupClickListener(MyPackagesActivity myPackagesActivity) {
        this.activity = myPackagesActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // consume the click so groups are never toggled
        return true;
    }

}
