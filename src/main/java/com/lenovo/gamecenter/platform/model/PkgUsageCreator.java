/*
 * Unparcels PkgUsage objects for PkgUsage.CREATOR: createFromParcel delegates to the Parcel
 * constructor, and newArray returns a typed PkgUsage array behind the raw Object signatures.
 */
package com.lenovo.gamecenter.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PkgUsageCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return readPkgUsage(source);
    }

    public PkgUsage[] newPkgUsageArray(int num) {
        return new PkgUsage[num];
    }

    @Override
    public Object[] newArray(int num) {
        // Returns a real PkgUsage[] so that casts to PkgUsage[] succeed.
        return newPkgUsageArray(num);
    }

    public PkgUsage readPkgUsage(Parcel p) {
        PkgUsage result = new PkgUsage(p);
        return result;
    }

}
