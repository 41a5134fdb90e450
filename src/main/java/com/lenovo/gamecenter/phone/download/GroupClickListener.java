/*
 * Group-click handler for the download list: it logs the position and returns true only when the
 * fragment's adapter exists and reports that group disabled, which consumes the click so the group
 * neither expands nor collapses.
 */
package com.lenovo.gamecenter.phone.download;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    /**
     * Container fragment
     */
    final DownloadFragment fragment;

    /**
     * @param fragment Container fragment
     */
    GroupClickListener(DownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        fragment.log.write("DownloadFragment", "onGroupClick groupPosition=" + groupPosition);
        return fragment.adapter != null && fragment.adapter.isGroupDisabled(groupPosition);
    }
}
