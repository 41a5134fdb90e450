/*
 * A fixed list of package names that the constructor fills in the order written. Because it
 * extends ArrayList, callers can test membership with contains or iterate over it, and it stays
 * mutable after construction.
 */
package com.lenovo.gamecenter.platform;

import java.util.ArrayList;

@SuppressWarnings("serial")
final class LenovoAppPackageList extends ArrayList<String> {
	/**
	 * Each add appends without a duplicate check, so a repeated name would appear twice.
	 */
	LenovoAppPackageList() {
		add("com.lenovo.gameworld");
		add("com.lenovo.gameworldphone");
		add("com.lenovo.feedback");
		add("com.lenovo.feedback2.client");
		add("com.lenovo.ota");
		add("com.lenovo.launcher");
		add("com.lenovo.fm");
		add("com.lenovo.leos.cloud.sync");
		add("com.lenovo.magicplus");
		add("com.lenovo.deskclock");
		add("com.lenovo.calendar");
		add("com.lenovo.safecenter");
		add("com.lenovo.safecenter.plugin");
		add("com.lenovo.safebox");
		add("com.lenovo.safecenterwidget");
		add("com.lenovo.powercenter");
		add("com.lenovo.safe.powercenter");
		add("com.lenovo.safe.powercenter.hd");
		add("com.smgame.phone");
		add("com.smgame.pad");
		add("sina.mobile.tianqitong");
		add("com.baidu.input");

		add("com.tencent.mm");
		add("com.tencent.mobileqq");

		add("com.duomi.android");
		add("com.duomi.androidarizona");

		// wave apo
		add("com.waves.maxxaudio");
	}
}
