/*
 * Runnable that requests its url through AppUtil.getData on a pool thread and logs the first two
 * entries of the returned array.
 */
package com.lenovo.gamecenter.platform.service;

import android.util.Log;

import com.lenovo.gamecenter.platform.utils.AppUtil;

class ReportTask implements Runnable {

	final ReportService service;
	final String url;

	ReportTask(ReportService service, String url) {
		this.service = service;
		this.url = url;
	}

	@Override
	public void run() {
		String[] result = AppUtil.getData(url, null, 10000, true);
		Log.i(ReportService.TAG, " report result:" + result[0] + " "
				+ result[1]);
	}
}
