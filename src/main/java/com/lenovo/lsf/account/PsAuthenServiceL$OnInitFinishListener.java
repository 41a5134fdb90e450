package com.lenovo.lsf.account;

/**
 * init posts onInitFinish through runOnUiThread, so it runs on the UI thread.
 */
public interface PsAuthenServiceL$OnInitFinishListener {
	void onInitFinish();
}
