/*
 * Receives notice from the adapter after it rebuilds its download list from the cursor.
 */
package com.lenovo.gamecenter.phone.download;

public interface DownloadAdapterCallback {
	public void onDataChanged();

	public void onItemStateChanged(int n, boolean isOpen);
}
