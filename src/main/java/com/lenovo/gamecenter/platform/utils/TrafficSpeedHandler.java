/*
 * Handler that, for message code 1, drops any further pending messages with that code and then
 * posts the monitor's traffic-speed runnable onto the monitor's own handler.
 */
package com.lenovo.gamecenter.platform.utils;

import android.os.Handler;
import android.os.Message;

class TrafficSpeedHandler extends Handler {

    private final TrafficAndMemoryMonitor monitor;

    TrafficSpeedHandler(TrafficAndMemoryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        // Clearing queued copies of the same code means a burst of sends collapses into one run.
        removeMessages(msg.what);
        switch (msg.what) {
            case 1:
                monitor.mHandler.post(monitor.mTrafficSpeedRunner);
                break;
            default:
                break;
        }
    }
}
