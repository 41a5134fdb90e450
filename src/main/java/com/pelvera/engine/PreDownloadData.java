/*
 * Describes an item to fetch ahead of time: its type, URL, ad string, images JSON, expiry, and
 * status flags. It can be built from a JSON object or rebuilt from a Parcel. Only type, url, ad,
 * images and cached cross a Parcel.
 */
package com.pelvera.engine;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PreDownloadData implements Parcelable {

	public int type;
	public String url;
	public String title;
	public String ad;
	public String images;
	public long expireTime;
	public boolean ready = false;
	public boolean failed = false;
	public boolean canceled = false;
	public int retryCount;
	public int maxRetry;
	public boolean cached = false;
	
	public PreDownloadData() {}
	
	/**
	 * Reads the fields in the order writeToParcel writes them. title, expireTime, retryCount,
	 * maxRetry and the other flags come back at their defaults after a round trip.
	 */
	public PreDownloadData(Parcel in) {
		type = in.readInt();
		url = in.readString();
		ad = in.readString();
		images = in.readString();
		// Reads the single boolean through a one-element array to match writeBooleanArray.
		boolean[] boolM = new boolean[1];
		in.readBooleanArray(boolM);
		cached = boolM[0];
	}

	/**
	 * When "expire" is absent, expireTime defaults to the current time in seconds plus 2592000,
	 * which is 30 days. "type" defaults to 0, and "url" and "ad" default to "".
	 */
	public PreDownloadData(JSONObject json) {
		type = json.optInt("type", 0);
		url = json.optString("url", "");
		ad = json.optString("ad", "");
		images = json.optJSONArray("images").toString();
		// in seconds; defaults to 30 days from now
		expireTime = json.optLong("expire", System.currentTimeMillis()/1000 + 30 * 24 * 60 * 60) ;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(url);
		dest.writeString(ad);
		dest.writeString(images);
		// Wrapped in a one-element array so the Parcel constructor can read it with
		// readBooleanArray.
		dest.writeBooleanArray(new boolean[]{cached});
	}
	
    public static final Parcelable.Creator<PreDownloadData> CREATOR =
			new Parcelable.Creator<PreDownloadData>() {
				public PreDownloadData createFromParcel(Parcel in) {
					return new PreDownloadData(in);
				}
				public PreDownloadData[] newArray(int size) {
					return new PreDownloadData[size];
				}
			};
}
