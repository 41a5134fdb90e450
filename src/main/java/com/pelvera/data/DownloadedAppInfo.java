/*
 * Carries an app name and version between Android components through Parcel serialization.
 */
package com.pelvera.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadedAppInfo implements Parcelable {

	public String appName;
	public String appVersion;
	
	public DownloadedAppInfo() {}
	
	/**
	 * Reads the fields in the same order writeToParcel writes them. Swapping either order would
	 * mix up the name and the version.
	 */
	private DownloadedAppInfo(Parcel parcel) {
		appName = parcel.readString();
		appVersion = parcel.readString();
	}
	
	/**
	 * The Parcelable contract requires this to rebuild instances from a Parcel and to allocate
	 * typed arrays of them.
	 */
	public static final Parcelable.Creator<DownloadedAppInfo> CREATOR =
			new Parcelable.Creator<DownloadedAppInfo>() {
				public DownloadedAppInfo createFromParcel(Parcel in) {
					return new DownloadedAppInfo(in);
				}
				public DownloadedAppInfo[] newArray(int size) {
					return new DownloadedAppInfo[size];
				}
			};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appName);
		dest.writeString(appVersion);
	}
}
