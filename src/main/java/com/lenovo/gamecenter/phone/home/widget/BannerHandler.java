/*
 * Steps the owner's banner gallery one item to the right, with click sounds off, whenever message
 * 101 arrives; HomeBannerWidget.run sends that message on each rotation tick.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class BannerHandler extends Handler {

    final HomeBannerWidget owner;

    BannerHandler(HomeBannerWidget bannerWidget) {
        owner = bannerWidget;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The target index that run stores in arg1 is not read, so each 101 message moves exactly
        // one step; other message codes do nothing.
        switch (msg.what) {
            case 101:
                // advance the gallery by one item without a click sound
                if (owner.gallery != null) {
                    owner.gallery.setSoundEffectsEnabled(false);
                    owner.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                            null);
                }
                break;
        }
    }
}
