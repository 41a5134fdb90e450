package com.lenovo.gamecenter.platform;

public  final class Constants$DownloadBy3GEvent {
	public static final String CATEGORY = "DownloadBy3G";
	/**
	 * The yes and cancel answers use lower-case values with underscores. Match them exactly.
	 */
	public static final String DownloadBy3GYES = "downloadby3g_yes";
	public static final String DownloadBy3GNO = "downloadby3g_cancel";
	public static final String DOWNLOAD_3G = "downloadby_3g ";
	public static final String DOWNLOAD_WLAN="download_wlan";
}
