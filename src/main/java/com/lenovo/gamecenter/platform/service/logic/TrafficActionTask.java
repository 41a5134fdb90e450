/*
 * Forwards a broadcast intent to the matching TrafficManager handler by its action, using the
 * logic's context. Actions not listed, and a null action, fail every comparison and do nothing.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.net.ConnectivityManager;

class TrafficActionTask implements Runnable {
    final TrafficLogic trafficLogic;
    final Intent intent;

    TrafficActionTask(TrafficLogic logic, Intent in) {
        trafficLogic = logic;
        intent = in;
    }

    @Override
    public void run() {
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            trafficLogic.mTrafficManager.doForDeviceBoot(trafficLogic.mContext);
        } else if (Intent.ACTION_PACKAGE_RESTARTED.equals(action)) {
            trafficLogic.mTrafficManager.doForServiceKilled(
                    trafficLogic.mContext, intent);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            trafficLogic.mTrafficManager.doForConnChanged(
                    trafficLogic.mContext, intent);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            trafficLogic.mTrafficManager.doForPackageRemoved(
                    trafficLogic.mContext, intent);
        } else if ("com.lenovo.gameworld.action.PACKAGE_ADDED".equals(action)) {
            trafficLogic.mTrafficManager.doForPackageAddedOthers(
                    trafficLogic.mContext, intent);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            trafficLogic.mTrafficManager.doForPackageOwnReplaced(
                    trafficLogic.mContext, intent);
        } else if ("com.lenovo.gameworld.action.INITTRAFFICDATA".equals(action)) {
            // Rebuilds traffic data from the installed packages. It needs only the context, not
            // the intent.
            trafficLogic.mTrafficManager.initDataFromInstalled(
                    trafficLogic.mContext);
        }

    }

}
