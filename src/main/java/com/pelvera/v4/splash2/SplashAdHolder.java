/*
 * Guards creation of a SplashAd: it builds one only when a context and a non-empty app ID are
 * given. release then undoes the engine registration that SplashAd's constructor made.
 */
package com.pelvera.v4.splash2;

import android.content.Context;
import android.text.TextUtils;

import com.pelvera.ad.ChanceSplashAdListener;
import com.pelvera.util.PBLog;

public final class SplashAdHolder {

    private SplashAd splashAd;

    public SplashAdHolder(final Context context, String appID, final String placeID, String appSecret, int minDisplayTime, ChanceSplashAdListener listener) {
        // On bad input splashAd stays null, so release does nothing.
        if (context == null || TextUtils.isEmpty(appID)) {
            PBLog.e("Initialization parameter error !!!");
        } else {
            splashAd = new SplashAd(context, appID, placeID, appSecret, minDisplayTime, listener);
        }
    }

    /**
     * Unregisters only when the hash is still listed, so a second call skips unregister; adEngine
     * is cleared either way.
     */
    public final void release() {
        if (this.splashAd != null) {
            SplashAd splashAd = this.splashAd;
            if (splashAd.adEngine != null) {
                if (SplashAd.activeAdHashes != null && SplashAd.activeAdHashes.contains(splashAd.hashCode())) {
                    // Integer.valueOf forces remove(Object); with a plain int it would remove by
                    // index.
                    SplashAd.activeAdHashes.remove(Integer.valueOf(splashAd.hashCode()));
                    splashAd.adEngine.unregister(splashAd);
                }
                splashAd.adEngine = null;
            }
        }
    }
}
