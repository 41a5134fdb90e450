/*
 * The raw compare casts both arguments to AppInfo, so any other element type throws
 * ClassCastException.
 */
package com.lenovo.gamecenter.platform.gamemanager.base;

import java.util.Comparator;

//orders AppInfo entries by hashcode
class HashcodeComparator implements Comparator {
    final AppsClassificationJNI jni;
    
    HashcodeComparator(AppsClassificationJNI jni) {
        this.jni = jni;
    }

    public int compareByHashcode(AppsClassificationJNI.AppInfo a, AppsClassificationJNI.AppInfo b) {
        // Explicit comparisons avoid the overflow that subtracting hashcodes could cause; equal
        // hashcodes give 0.
        return a.hashcode < b.hashcode ? -1 : a.hashcode > b.hashcode ? 1 : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return compareByHashcode((AppsClassificationJNI.AppInfo) a, (AppsClassificationJNI.AppInfo) b);
    }
}
