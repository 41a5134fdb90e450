/*
 * Adapter callback that lets the fragment react to adapter events: a data change re-runs
 * refreshView to choose between list and empty view, and a group reported disabled is collapsed if
 * it is expanded.
 */
package com.lenovo.gamecenter.phone.download;

/**
 * adapter状态回调
 */
class GroupStateListener implements DownloadAdapterCallback {

    /**
     * Container fragment
     */
    final DownloadFragment fragment;

    /**
     * @param fragment Container fragment
     */
    GroupStateListener(DownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged() {
        fragment.refreshView();
    }

    @Override
    public void onItemStateChanged(int position, boolean stuts) {
        fragment.log.write("DownloadFragment", "onEnabled position=" + position + "   enable=" + stuts);
        // A true state is only logged; nothing expands the group again.
        if (!stuts && fragment.listView != null) {
            if (fragment.listView.isGroupExpanded(position)) {
                fragment.listView.collapseGroup(position);
            }
        }

    }
}
