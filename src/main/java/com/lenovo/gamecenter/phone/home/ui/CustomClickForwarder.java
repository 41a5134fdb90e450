/*
 * Relays a download animation from the list adapter to the hosting screen. When the fragment's
 * context is a HomeActivity, the drawable and its start location go to addFlyDrawable; otherwise
 * the event is only logged.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lenovo.gamecenter.phone.custom.DownloadAnimCallback;

class CustomClickForwarder implements DownloadAnimCallback {


    final HomeListFragment fragment;

    CustomClickForwarder(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadAnim(Drawable view, int[] sourceLocation) {
        Log.i("777", " OnCustomClickListener mContext " + fragment.context);
        if (fragment.context instanceof HomeActivity) {
            ((HomeActivity) fragment.context).addFlyDrawable(view, sourceLocation, null);
        }
    }
}
