/*
 * Periodically measures network throughput and memory use and reports both as formatted strings to
 * a listener. startMonitor sends message 1 to mHandler, TrafficSpeedRunner reads and writes this
 * object's fields, measures about every five seconds and reschedules itself, and stopMonitor only
 * sets a flag that the runner checks after its next report.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.os.Handler;

import java.text.DecimalFormat;

public class TrafficAndMemoryMonitor {
    private static final int MSG_UPDATE_TRAFFIC_SPEED = 1;
    private static final long INTERVAL_MILLIS = 5000L;
    private static final int INTERVAL_SECOND = 5;
    private static final DecimalFormat SINGLE_PRECISION = new DecimalFormat("0");
    private static final DecimalFormat DOUBLE_PRECISION = new DecimalFormat("0.00");

    Context mContext;

    /**
     * mPreTotalFlow and mElapsedRealtime are the byte count and clock baseline of the current
     * interval; mElapsedRealtime 0 means no baseline has been taken yet.
     */
    long mPreTotalFlow;
    long mMemoryUsed = 0;
    long mTrafficSpeed = 0;
    boolean mTrafficSpeedRunnerStopped = false;
    Runnable mTrafficSpeedRunner = new TrafficSpeedRunner(this);
    Handler mHandler = new TrafficSpeedHandler(this);
    long mElapsedRealtime = 0;

    OnComputeFinishedListener mListener;

    public TrafficAndMemoryMonitor(Context context, OnComputeFinishedListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Picks the largest unit the size strictly exceeds, dividing by powers of 1024: 1024 stays
     * "1024 B", 1536 gives "1.50 K" at double precision and 2,621,440 gives "2.50 M". Pattern "0"
     * rounds half-even, so 1536 at single precision gives "2 K".
     */
    private String sizeTostring(long size, boolean singlePrecision) {
        DecimalFormat df;
        if (singlePrecision) {
            df = SINGLE_PRECISION;
        } else {
            df = DOUBLE_PRECISION;
        }
        if (size > Math.pow(1024, 4)) {
            float newSize = size / 1024f / 1024f / 1024f / 1024f;
            return df.format(newSize) + " T";
        } else if (size > Math.pow(1024, 3)) {
            float newSize = size / 1024f / 1024f / 1024f;
            return df.format(newSize) + " G";
        } else if (size > 1024 * 1024) {
            float newSize = size / 1024f / 1024f;
            return df.format(newSize) + " M";
        } else if (size > 1024) {
            float newSize = size / 1024f;
            return df.format(newSize) + " K";
        } else {
            return size + " B";
        }
    }

    public String getMemoryUsed() {
        return sizeTostring(mMemoryUsed, true);
    }

    public String getTrafficSpeed() {
        // The speed is in bytes per second, so 2,621,440 prints as "2.50 M/S".
        return sizeTostring(mTrafficSpeed, false) + "/S";
    }

    public void startMonitor() {
        mTrafficSpeedRunnerStopped = false;
        mHandler.obtainMessage(MSG_UPDATE_TRAFFIC_SPEED).sendToTarget();
    }

    public void stopMonitor() {
        // A pending measurement still runs and reports to the listener; only the rescheduling
        // after it stops.
        mTrafficSpeedRunnerStopped = true;
    }

    public interface OnComputeFinishedListener {
        void OnComputeFinished(TrafficAndMemoryMonitor monitor, String trafficSpeedStr, String memoryUsedStr);
    }
}
