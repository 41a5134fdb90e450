/*
 * Shows a full-width advertising dialog whose image URL, link target, link type and show counters
 * arrive as intent extras. onCreate sets up the window and calls initAd, which reads the extras,
 * loads the enter animation, records a Show event and registers a screen-off receiver; ImageLoader
 * then fetches the image into adImage. A tap on the image records Enter and opens the target
 * chosen by linkType through openAdTarget, while the close view records Exit and finishes. The
 * first back press is swallowed, and once the ad has been tapped the dialog finishes as soon as it
 * stops.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.LauncherActivityUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.util.ArrayList;

public class HomeDialogAdvertiseActivity extends Activity {
	ImageView adImage;
	ImageView closeButton;
	Animation enterAnimation = null;
	private String linkContent;
	int maxShowTime;
	int showTime;
	/**
	 * adClicked is set by a tap on the image and read in onStop, which finishes the dialog once
	 * the opened target has covered it.
	 */
	boolean adClicked = false;
	boolean dismissed = false;
	final Handler uiHandler = new AdvertTimerHandler(this);
	private ReaperTracker reaperManager;
	/**
	 * advertParams is filled once in initAd with the link type and content, then reused for the
	 * Show, Enter and Exit events so all three carry the same parameters.
	 */
	private EventParams advertParams;

	private String iconUrl;

	private boolean gameTypeFlag;

	private int linkType;

	/**
	 * type selects the target. 1 opens details through the action-based intent, and 4 opens
	 * GameDetailActivity directly on page 5. 3 and 5 open either the home-fun screen or a web
	 * page, depending on the recommends path. Any other value does nothing.
	 */
	private void openAdTarget(String link, int type) {
		// Case 3 reads the linkContent field instead of the link argument; the only shown caller
		// passes that field, so both match. Case 5 opens the home-fun screen with no link and the
		// FirstPage_Advert source, while openLink, used by case 3, passes the link with
		// FirstPage_New.
		switch (type) {
		case 1:
			startGameDetail(0, link, -1, null, null, null, "FirstPage_Advert");
			break;
		case 3:
			openLink(this, this.linkContent);
			break;
		case 4: {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setClass(this, GameDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("key_view_source1", "FirstPage_Advert");
			intent.putExtra("key_index", 0);
			intent.putExtra("key_package_name", link);
			intent.putExtra("key_game_name", "");
			intent.putExtra("key_detail_current_page", 5);
			startActivity(intent);
			break;
		}
		case 5:
			if (link.indexOf("/gw/recommends/recommends/") >= 0) {
				LauncherActivityUtil.startHomeFunActivity("FirstPage_Advert", null, false);
			} else {
				LauncherActivityUtil.CommWebParam commWebParam = new LauncherActivityUtil.CommWebParam();
				commWebParam.url = link;
				LauncherActivityUtil.startCommonWebViewActivity(commWebParam);
			}
			break;
		}
	}

	/**
	 * Must run after setContentView because it looks up the image and close views; the close view
	 * starts disabled.
	 */
	public void initAd() {
		Intent intent = getIntent();
		this.adImage = ((ImageView) findViewById(R.id.Home_Advertise_Img));
		this.closeButton = ((ImageView) findViewById(R.id.Home_Dialog_Errer));
		this.closeButton.setEnabled(false);
		this.showTime = intent.getIntExtra("showTime", 0);
		this.maxShowTime = intent.getIntExtra("maxshowTime", 0);
		this.iconUrl = intent.getStringExtra("icon");
		this.linkContent = intent.getStringExtra("linkcontent");
		this.linkType = intent.getIntExtra("linkType", 0);
		// Example: maxshowTime 3 with showTime 5, or a missing maxshowTime that reads as 0, both
		// finish the dialog. finish() does not return early, so the rest of initAd still runs and
		// the Show event is still tracked.
		if ((this.maxShowTime <= 0) || (this.maxShowTime < this.showTime)) {
			finish();
		}
		this.enterAnimation = AnimationUtils.loadAnimation(this, R.anim.advert_enter);
		this.enterAnimation.setAnimationListener(new AdvertAnimationListener(this));
		this.reaperManager = ReaperTracker.getInstance();
		this.advertParams = new EventParams();
		advertParams.put(1, "linktype", linkType + "");
		advertParams.put(2, "linkcontent", this.linkContent);
		ReaperTracker.getInstance().trackEvent("Advert", "Show", null, (int) AppUtil.getCurrentMills(), advertParams);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.SCREEN_OFF");
		// A new ScreenOffReceiver bound to this activity is registered on every initAd call and
		// hears only the SCREEN_OFF broadcast.
		registerReceiver(new ScreenOffReceiver(this), filter);

	}

	public void startGameDetail(int index, String packageName, int versionCode, String gameName,
			String iconAddr, ArrayList<BriefGame> sourceList, String viewSource) {
		startGameDetailWithType(index, packageName, versionCode, gameName, iconAddr, sourceList,
				viewSource, this.gameTypeFlag);
	}

	/**
	 * Starts details from the application context rather than the activity, which is why
	 * FLAG_ACTIVITY_NEW_TASK is set; setPackage keeps the action from resolving to another app.
	 * key_game_type 2 is added only when gameTypeFlag is true.
	 */
	protected void startGameDetailWithType(int index, String packageName, int versionCode,
			String gameName, String iconAddr, ArrayList<BriefGame> sourceList, String viewSource,
			boolean gameTypeFlag) {
		Context context = GameWorld.getApplication().getApplicationContext();
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage(GameWorld.getApplication().getPackageName());
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		intent.putExtra("key_view_source1", viewSource);
		intent.putExtra("key_index", index);
		intent.putExtra("key_package_name", packageName);
		intent.putExtra("key_version_code", versionCode);
		intent.putExtra("key_game_name", gameName);
		intent.putExtra("key_icon_addr", iconAddr);
		intent.putExtra("key_source_list", sourceList);
		if (gameTypeFlag) {
			intent.putExtra("key_game_type", 2);
		}
		context.startActivity(intent);
	}

	/**
	 * A recommends path goes to the home-fun screen with the link and the FirstPage_New source;
	 * any other link opens the common web view with an empty title.
	 */
	public void openLink(Context context, String link) {

		if (link.indexOf("/gw/recommends/recommends/") >= 0) {
			LauncherActivityUtil.startHomeFunActivity("FirstPage_New", link, false);
		} else {
			LauncherActivityUtil.CommWebParam commWebParam = new LauncherActivityUtil.CommWebParam();
			commWebParam.url = link;
			commWebParam.title = "";
			LauncherActivityUtil.startCommonWebViewActivity(commWebParam);
		}
	}

	/**
	 * The image id opens the target before the Enter event is recorded, and the close id records
	 * Exit before finishing; clicks on any other view are ignored.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Home_Advertise_Img:
			this.adClicked = true;
			openAdTarget(this.linkContent, this.linkType);
			reaperManager.trackEvent("Advert", "Enter", null, (int) AppUtil.getCurrentMills(),
					advertParams);
			break;
		case R.id.Home_Dialog_Errer:
			ReaperTracker.getInstance().trackEvent("Advert", "Exit", null, (int) AppUtil.getCurrentMills(),
					advertParams);
			finish();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature must be requested before setContentView or the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home_dialog_advertise);
		// This sets full width and content height for the dialog
		// window.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		initAd();
		// Images are cached on disk and decoded at a power-of-two subsample, which keeps large ad
		// bitmaps smaller in memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		Log.i("advert", "广告页面接受的地址是：" + iconUrl);
		// The loading listener is bound to this activity, and the image may arrive after onCreate
		// has returned.
		ImageLoader.getInstance().displayImage(this.iconUrl, this.adImage, options,
				new AdvertImageLoadingListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A first back press (repeat count 0) is consumed and does nothing, so back alone cannot
		// close the ad. Repeats of a held key (count 1 or more) and all other keys go to the
		// default handling.
		return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ? true : super.onKeyDown(keyCode, event);

	}

	protected void onStop() {
		super.onStop();
		// Finishing on stop after a tap means returning from the opened target does not show the
		// ad again; without a tap, this method leaves the dialog in place.
		if (this.adClicked) {
			finish();
		}
	}
}
