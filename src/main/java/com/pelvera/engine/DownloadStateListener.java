/*
 * Callbacks for the start, finish and error points of a download.
 */
package com.pelvera.engine;

public interface DownloadStateListener {
	
	public void onDownloadStart();
	
	public void onDownloadFinish();
	
	public void onDownloadError();
}
