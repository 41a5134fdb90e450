/*
 * Runs on the looper of the thread that creates it in HomeListFragment.initContentView, and turns
 * message codes into calls on the fragment. Load replies go to onGamesLoaded or onLoadComplete.
 * Per-package state changes become a single-row refresh, and list-wide codes start the download or
 * installed-state refresh. The fragment is held only weakly, so once it is collected, or onDestroy
 * clears the reference, every message, known or not, is dropped.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Dispatches load and item state messages to the fragment.
 */
final class HomeListHandler extends Handler {

    /**
     * Bundle key under which per-package messages carry the package name. A message without it
     * gives a null name, which refreshItem ignores.
     */
    private static final String KEY_PACKAGE_NAME = "key_package_name";

    public static final int MSG_ON_LOAD_COMPLETE = 105;
    /**
     * Some codes sit just below Integer.MAX_VALUE, and all codes must stay distinct for the switch
     * to compile.
     */
    public static final int MSG_ON_GAMES_LOADED = Integer.MAX_VALUE - 9;
    public static final int MSG_REFRESH_COMPLETE = Integer.MAX_VALUE - 10;


    public static final int MSG_REFRESH_FOR_DOWNLOAD_STATE = 125;
    public static final int MSG_UPDATE_INSTALLED = 128;
    public static final int MSG_REFRESH_DOWNLOAD_STATE = Integer.MAX_VALUE - 1;
    public static final int MSG_REFRESH_UNINSTALL_STATE = 129;

    public static final int MSG_NO_DOWNLOAD_ADDRESS = 152;

    public static final int MSG_INSTALL_COMPLETE_NOTIFY = 156;
    public static final int MSG_REFRESH_NOT_INSTALL_STATE = 157;
    public static final int MSG_REFRESH_NOT_DOWNLOAD_STATE = 158;
    public static final int MSG_REFRESH_NOT_UNINSTALL_STATE = 159;
    public static final int MSG_REFRESH_NOT_INSTALL_COMPLETE_STATE = 160;
    public static final int MSG_REFRESH_NOT_DOWNLOAD_COMPLETE_STATE = 161;
    public static final int MSG_REFRESH_ITEM_STATE = 164;

    final WeakReference<HomeListFragment> fragmentRef;

    /**
     * Only the second fragment argument is kept.
     */
    public HomeListHandler(final HomeListFragment fragment, final HomeListFragment fragment1) {
        this.fragmentRef = new WeakReference<HomeListFragment>(fragment1);
    }

    @Override
    public void handleMessage(Message msg) {
        HomeListFragment fragment = fragmentRef.get();

        if (null != fragment) {
            switch (msg.what) {

                case MSG_ON_LOAD_COMPLETE:
                    fragment.onLoadComplete();
                    break;


                // Download-state codes refresh the one row whose package name the message carries.
                case MSG_REFRESH_FOR_DOWNLOAD_STATE:
                case MSG_REFRESH_NOT_DOWNLOAD_STATE:
                case MSG_REFRESH_NOT_DOWNLOAD_COMPLETE_STATE: {
                    final String packageName = msg.getData().getString(
                            KEY_PACKAGE_NAME);
                    HomeListFragment.refreshItemFromHandler(fragment, packageName);
                    break;
                }

                // Install-state codes trigger the same single-row refresh.
                case MSG_REFRESH_UNINSTALL_STATE:
                case MSG_REFRESH_NOT_UNINSTALL_STATE:
                case MSG_INSTALL_COMPLETE_NOTIFY:
                case MSG_REFRESH_NOT_INSTALL_COMPLETE_STATE:
                case MSG_REFRESH_NOT_INSTALL_STATE:
                case MSG_REFRESH_ITEM_STATE: {
                    final String packageName = msg.getData().getString(
                            KEY_PACKAGE_NAME);
                    HomeListFragment.refreshItemFromHandler(fragment, packageName);
                    break;

                }

                case MSG_ON_GAMES_LOADED:
                    fragment.onGamesLoaded();
                    break;


                case MSG_REFRESH_DOWNLOAD_STATE:
                    fragment.refreshDownloadState();
                    break;
                case MSG_NO_DOWNLOAD_ADDRESS: {
                    String pk = msg.getData().getString(KEY_PACKAGE_NAME);
                    HomeListFragment.refreshItemFromHandler(fragment, pk);
                    Log.i(HomeListFragment.TAG, "MSG_NO_DOWNLOAD_ADDRESS: " + pk);
                    break;
                }
                // Starts a background pass over installed packages and cancels any earlier pass.
                case MSG_UPDATE_INSTALLED:
                    fragment.startUpdateInstalledTask();
                    break;
                // Sent by loadData3 when it returns without sending a request.
                case MSG_REFRESH_COMPLETE:
                    fragment.listView.onRefreshComplete();
                    break;
                default:
                    // Unknown codes go to the default Handler behaviour, which does nothing.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
