/*
 * Shows a one-line promotional lantern on a detail page and routes taps on it. createContentView
 * inflates the layout, reports a show event and hands the title and the banner to listener classes
 * that report their own events. A title tap opens an in-app sales page for recommend lanterns and
 * the in-app BBS page for any other type. A banner tap reports a removal and asks the load
 * listener to load images.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameLantern;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

public class DetailLanternWidget2 extends HomeBaseWidget<GameLantern> {

	private static Object LOCK = new Object();
	public static String TYPE_RECOMMEND = "recommend";// 推销的专题
	public static String TYPE_BBS = "bbs";
	public static String TYPE_OUT = "out";

	String logTag = "DetailLanternWidget";
	private ImageView lanternBanner;
	private ImageView lanternIcon;
	private TextView titleView3;
	private a_2 statsReporter;

	private UiUtils utilsManager;
	private String source;

	private DetailLanternWidget2() {

	}

	private static DetailLanternWidget2 instance;

	/**
	 * Creates one shared widget on the first call, locking on the class.
	 */
	public static DetailLanternWidget2 getInstance() {
		if (instance == null) {
			synchronized (DetailLanternWidget2.class) {
				if (instance == null) {
					instance = new DetailLanternWidget2();
				}
			}
		}
		return instance;
	}

	/**
	 * Sends the lantern's url, name and type under the keys packagename, versioncode and lcaid,
	 * plus the source, then the event. statsReporter must be set by createContentView first.
	 */
	final void reportLantern(GameLantern lantern, String eventName) {
		statsReporter.a(1, "packagename", lantern.url);
		statsReporter.a(2, "versioncode", lantern.name);
		statsReporter.a(3, "lcaid", lantern.type);
		statsReporter.a(5, "source", source);
		statsReporter.a("Detail", eventName, null,
				(int) AppUtil.getCurrentMills());
	}

	public View createContentView(GameLantern lantern) {

		View lanternContainer = LayoutInflater.from(context).inflate(
				R.layout.home_detail_lantern2, null);
		utilsManager = UiUtils.getInstance();
		statsReporter = a_2.a();
		lanternIcon = (ImageView) lanternContainer.findViewById(R.id.lanternIcon);
		titleView3 = (TextView) lanternContainer.findViewById(R.id.title3);
		lanternBanner = (ImageView) lanternContainer.findViewById(R.id.lanternBanner);
		// 广告展出
		reportLantern(lantern, "AdevertisingShow");

		titleView3.setText(lantern.name);
		// This page's listeners keep their own copy: a later page sets, and clears when it closes,
		// the shared context and loadListener.
		DetailLanternWidget2 page = new DetailLanternWidget2();
		page.context = context;
		page.loadListener = loadListener;
		page.statsReporter = statsReporter;
		page.source = source;
		titleView3.setOnClickListener(new LanternItemClickListener(page, lantern));
		lanternBanner.setOnClickListener(new LanternDeleteClickListener(page, lantern));

		return lanternContainer;
	}

	// 跳转到专题页面
	protected void openSalesPage(String oriLantern) {
		Intent i = new Intent(
				"com.lenovo.gamecenter.action.SALESHTMLAREA");
		i.putExtra("key_html_content_url", oriLantern);
		i.putExtra("key_view_source1", "Detail");
		// setPackage limits resolution to this app's own activities.
		i.setPackage(AppUtil.getOwnPkgname(context));
		// NEW_TASK lets a non-activity context start the page; CLEAR_TOP reuses an existing
		// instance in the task and closes the activities above it.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		context.startActivity(i);

	}

	protected void openBbsPage(String bbsUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key_url", bbsUrl);
		// This replaces the ACTION_VIEW set above, so only the custom action is matched.
		intent.setAction("com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY");
		intent.setPackage(AppUtil.getOwnPkgname(context));
		context.startActivity(intent);
	}

	public void setReportSource(String source) {
		this.source = source;
	}
}
