/*
 * Writes a message to the Android log at info level under a caller-given tag, prefixed with the
 * current time as a bracketed year-month-day hour:minute:second stamp followed by a colon.
 */
package com.lenovo.gamecenter.platform.download;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MagicDownloadLogWrite {
	
	private static final String TAG = "MagicDownloadLogWrite";
	private final SimpleDateFormat mDataFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]: ");

	
	public MagicDownloadLogWrite(String type){
	}
	
	private void handleRemoveLogFile(){
	}
	
	private void deleteFile(File file){
	}

	/**
	 * 输出带时间戳的日志
	 * @param type
	 * @param data
	 */
	public void write(String type, String data) {
		Log.i(type, mDataFormat.format(new Date())+data);
	}

}
