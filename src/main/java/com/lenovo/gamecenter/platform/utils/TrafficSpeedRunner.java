/*
 * One step of the five-second measuring loop for TrafficAndMemoryMonitor: the first run records a
 * baseline and schedules the next, an early run waits out the remainder, and a full interval
 * yields bytes per second and memory use for the listener before a new baseline is taken.
 */
package com.lenovo.gamecenter.platform.utils;

import android.net.TrafficStats;
import android.os.Message;
import android.os.SystemClock;

class TrafficSpeedRunner implements Runnable {
    final TrafficAndMemoryMonitor monitor;

    TrafficSpeedRunner(TrafficAndMemoryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        Message msg = monitor.mHandler.obtainMessage(1);
        if (monitor.mElapsedRealtime == 0L) {
            monitor.mElapsedRealtime = SystemClock.elapsedRealtime();
            // Device-wide totals of received plus sent bytes since boot, from TrafficStats.
            monitor.mPreTotalFlow = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
            monitor.mHandler.sendMessageDelayed(msg, 5000L);
            return;
        }
        long elapsed = SystemClock.elapsedRealtime() - monitor.mElapsedRealtime;
        if (elapsed < 5000L) {
            // For example, 3,200 ms elapsed reschedules the message after 1,800 ms.
            long delay = 5000L - elapsed;
            monitor.mHandler.sendMessageDelayed(msg, delay);
            return;
        }
        long uidFlow = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        // Whole seconds, truncated: 5,400 ms gives 5, so 1,000,000 bytes over that interval gives
        // 200,000 bytes per second.
        long duration = elapsed / 1000;
        if (duration <= 0)
            duration = 5;
        monitor.mTrafficSpeed = (uidFlow - monitor.mPreTotalFlow) / duration;
        monitor.mMemoryUsed = AppUtil.getMemoryUsed(monitor.mContext);

        if (monitor.mListener != null) {
            monitor.mListener.OnComputeFinished(monitor, monitor.getTrafficSpeed(), monitor.getMemoryUsed());
        }

        if (!monitor.mTrafficSpeedRunnerStopped) {
            // The new baseline is taken after the listener returns, so the next interval starts
            // now instead of at the previous measurement.
            monitor.mElapsedRealtime = SystemClock.elapsedRealtime();
            monitor.mPreTotalFlow = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
            monitor.mHandler.sendMessageDelayed(msg, 5000L);
        }
    }

}
