package com.zendalia.common;

import android.util.Log;

/**
 * A Logger bound to one tag, at the level Logger reads from the property file.
 */
public class Logger2 {
	private final String tag;

	private Logger2(String tag) {
		this.tag = tag;
	}

	public static Logger2 getLogger(String tag) {
		return new Logger2(tag);
	}

	public void debug(String message) {
		Logger.debug(tag, message);
	}

	public void info(String message) {
		Logger.info(tag, message);
	}

	public void info(String message, Throwable t) {
		Logger.info(tag, message + '\n' + Log.getStackTraceString(t));
	}

	public void warn(String message) {
		Logger.warn(tag, message);
	}

	public void error(String message) {
		Logger.error(tag, message);
	}
}
