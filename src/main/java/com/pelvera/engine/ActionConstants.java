package com.pelvera.engine;

/**
 * 下载引擎用到的广播、目录和协议常量
 */
public final class ActionConstants {

	private ActionConstants() {
	}

	/** Broadcast when the download service has started; clients bind to it then. */
	public static final String ACTION_SERVICE_STARTED = "com.pelvera.action.SERVICE_STARTED";

	/** Broadcast when the download service stops; clients unbind and may restart it. */
	public static final String ACTION_SERVICE_STOPPED = "com.pelvera.action.SERVICE_STOPPED";

	/** Clicking a finished download's notification: open the app or install the apk. */
	public static final String ACTION_OPEN_APK = "com.pelvera.action.OPEN_APK";

	/** Deleting a download notification. */
	public static final String ACTION_DOWNLOAD_STATE = "com.pelvera.action.DOWNLOAD_STATE";

	/** Protocol version of the client/service messages. */
	public static final int CLIENT_VERSION = 3;

	/** Download folder under external storage. */
	public static final String DOWNLOAD_DIR = "Android/data/.lcad/download";

	/** File in the download folder holding the time the pre-download list was last fetched. */
	public static final String PREDOWN_TIME_FILE = ".predown_time";

	/** Content type of an apk that the size probe accepts. */
	public static final String contentTypePrefix = "application/";

	public static final String locationHeader = "Location";
}
