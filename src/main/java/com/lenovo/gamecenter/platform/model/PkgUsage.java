/*
 * Holds usage statistics for one package, namely its last start and usage times and its Wi-Fi and
 * SIM traffic counters, and carries them across process boundaries as a Parcelable. writeToParcel
 * and the Parcel constructor use the same field order, and CREATOR rebuilds instances through
 * PkgUsageCreator.
 */
package com.lenovo.gamecenter.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PkgUsage implements Parcelable {
    public String mPackageName;
    public long mLastStartTime;
    public long mLastUsageTime;
    public long mWifiFlow;
    public long mSimFlow;

    public PkgUsage(String packageName, long lastStartTime, long lastUsageTime, long wifiFlow,
            long simFlow) {
        mPackageName = packageName;
        mLastStartTime = lastStartTime;
        mLastUsageTime = lastUsageTime;
        mWifiFlow = wifiFlow;
        mSimFlow = simFlow;
    }

    /**
     * Copy constructor; sharing the package name string is harmless because String is immutable.
     */
    public PkgUsage(PkgUsage pkgUsageStats) {
        mPackageName = pkgUsageStats.mPackageName;
        mLastStartTime = pkgUsageStats.mLastStartTime;
        mLastUsageTime = pkgUsageStats.mLastUsageTime;
        mSimFlow = pkgUsageStats.mSimFlow;
        mWifiFlow = pkgUsageStats.mWifiFlow;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, start, usage, SIM, then Wi-Fi;
     * reordering one side alone would swap the two traffic values.
     */
    public PkgUsage(Parcel p) {
        mPackageName = p.readString();
        mLastStartTime = p.readLong();
        mLastUsageTime = p.readLong();
        mSimFlow = p.readLong();
        mWifiFlow = p.readLong();
    }

    @Override
    public String toString() {
        return "PkgUsageStats{" + Integer.toHexString(System.identityHashCode(this)) + " "
                + mPackageName + "=mLastStartTime=" + mLastStartTime + "=mLastUsageTime="
                + mLastUsageTime + "==mWifiFlow=" + mWifiFlow + "=mSimFlow=" + mSimFlow + "}";
    }

    @Override
    public int describeContents() {

        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPackageName);
        dest.writeLong(mLastStartTime);
        dest.writeLong(mLastUsageTime);
        dest.writeLong(mSimFlow);
        dest.writeLong(mWifiFlow);

    }
    

    /**
     * Android looks up this static field by name when unparcelling instances.
     */
    public static final Parcelable.Creator<PkgUsage> CREATOR = new PkgUsageCreator();

}
