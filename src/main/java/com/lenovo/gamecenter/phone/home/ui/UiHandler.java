/*
 * Runs HomeUndownloadFragment's view updates on the handler's thread, keyed by message code: 105
 * ends a failed load, Integer.MAX_VALUE-9 applies loaded data, Integer.MAX_VALUE-10 stops the pull
 * animation and Integer.MAX_VALUE-8 bumps the show count at arg1.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class UiHandler extends Handler {
    final WeakReference<HomeUndownloadFragment> fragmentRef;

    public UiHandler(HomeUndownloadFragment homeFragment,HomeUndownloadFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        HomeUndownloadFragment homeFragment = fragmentRef.get();
        // The fragment is held weakly and onDestroy clears it, so late messages are dropped.
        if(homeFragment == null){
            return;
        }
        switch (msg.what) {
            case 105:
                homeFragment.onLoadFinished();
                return;
            case Integer.MAX_VALUE-10:
                homeFragment.listView.onRefreshComplete();
                return;
            case Integer.MAX_VALUE-9:
                homeFragment.refreshViews();
                return;
            case Integer.MAX_VALUE-8:
                homeFragment.incrementShowCount(msg.arg1);
                break;
        }
        super.handleMessage(msg);
    }
}
