package com.lenovo.gamecenter.platform.utils;

/**
 * startCommonWebViewActivity copies url, source and title into extras as they are; none is checked
 * for null.
 */
public class LauncherActivityUtil$CommWebParam {
	public String source;
	public String title;
	public String url;
}
