package com.lenovo.gamecenter.platform;

public final class Constants$ScanEvent {
	public static final String CATEGORY = "ScanCode";
	public static final String ACTION_SCAN_ENTER = "ScanEnter";
	public static final String ACTION_SCAN_RETURN = "ScanReturn";
	/**
	 * The leading underscore means it is appended to another name, e.g. "X" + SOURCE_VCION.
	 */
	public static final String SOURCE_VCION = "_VCION";
}
