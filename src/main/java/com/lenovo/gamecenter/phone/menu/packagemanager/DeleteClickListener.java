/*
 * Click handler for a row's delete button. It logs and tracks the click, then posts message 0 to
 * the adapter's handler with the row position and whether the package was installed when the row
 * was bound. MainHandler turns that message into a confirmation dialog.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class DeleteClickListener implements android.view.View.OnClickListener {
    
    final PackageListAdapter adapter;
    final Boolean installed;
    /**
     * Row position at bind time, resolved against the activity's items only when the handler
     * processes the message.
     */
    final int index;
    
    DeleteClickListener(PackageListAdapter adapter, Boolean installed, int index) {
        super();
        this.adapter = adapter;
        this.installed = installed;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        Log.d(adapter.tag, "start delete....");
        ReaperTracker.getInstance().trackEvent("GameMngr", "PackageAPKDelete", null,
                (int) AppUtil.getCurrentMills());

        Bundle data = new Bundle();
        data.putBoolean("key_install_state", installed);
        data.putInt("key_delete_index", index);
        Message msg = Message.obtain(adapter.handler, 0);
        msg.setData(data);
        adapter.handler.sendMessage(msg);
    }
}
