/*
 * A fixed ArrayList of system package names that the constructor fills in the order written. It is
 * mutable like any ArrayList.
 */
package com.lenovo.gamecenter.platform;

import java.util.ArrayList;

/**
 * 系统应用列表
 */
@SuppressWarnings("serial")
final class SystemPackageList extends ArrayList<String> {
	/**
	 * Names are appended without a duplicate check. com.baidu.input also appears in
	 * LenovoAppPackageList, so one package can be in both lists.
	 */
	SystemPackageList() {
		add("android");
		add("com.android.stk");
		add("com.android.stk2");
		add("com.android.defcontainer");
		add("com.android.providers.drm");
		add("com.android.providers.media");
		add("com.android.providers.downloads");
		add("com.android.bluetooth");
		add("com.android.providers.downloads.ui");

		// 闹钟
		add("com.android.clock");
		add("com.android.deskclock");
		add("com.lenovomobile.deskclock");
		add("com.lenovo.worldtimewidget");

		add("com.lenovo.leos.widgets.weather");
		add("com.lenovo.lewea");
		add("com.lenovo.weatherserver");
		// 杜比音效
		add("com.android.dolbymobileaudioeffect");
		add("com.dolby.dolbymobileaudioeffectcontrolpanel");
		// talkback
		add("com.google.android.marvin.talkback");

		add("com.svox.pico");
		add("com.lenovo.android.LenovoSinaWeather");
		add("com.vlife.lenovo.wallpaper");
		add("com.sec.android.app.callsetting");

		add("com.mediatek.mtklogger");
		add("com.mediatek.schpwronoff");
		add("com.lenovo.euservice");

		add("com.lenovo.widetouch");
		add("com.lenovo.freecall");
		add("com.android.keyguard");
		add("com.baidu.input");

		add("com.android.inputmethod.latin");
		add("com.lenovo.lsf");
		add("com.lenovo.lsf.device");
	}
}
