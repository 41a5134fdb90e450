package com.pelvera.engine;

/**
 * 下载报备的参数名、报备类型和下载状态
 */
public final class DownloadConstants {

	private DownloadConstants() {
	}

	/** Parameter names of a download report. */
	public static final class ParamKey {
		public static final String FILE_NAME = "fn";
		public static final String PACKAGE = "pkg";
		public static final String URL = "dlurl";
		public static final String TYPE = "dltype";
		public static final String VERSION_NAME = "vn";
		public static final String VERSION_CODE = "vc";
		public static final String RETRY = "retry";
	}

	/** Report types (the "dltype" value and the monitor event id). */
	public static final class AdType {
		public static final int QUEUED = 1;
		public static final int START = 2;
		public static final int RESUME = 3;
		public static final int COMPLETE = 4;
		public static final int CANCEL = 5;
		public static final int ERROR = 6;
		/** Reports of this type carry the downloaded package's version. */
		public static final int WITH_VERSION = COMPLETE;
		/** Status reports of the client about a download request. */
		public static final int APP = 7;
	}

	/** Values of the download_status column. */
	public static final class DownloadStatus {
		/** A request not yet started; resumed requests have another status. */
		public static final int NEW = 0;
		public static final int pending = NEW;
		/** Stopped for want of network, waits to go on. */
		public static final int WAITING = 1;
		public static final int completed = 2;
		public static final int canceled = 3;
		public static final int failed = 4;
		/** Could not be stored. */
		public static final int ERROR = 5;
		/** Its stored record goes when it leaves the queue. */
		public static final int REMOVED = 6;
	}
}
