/*
 * Plays a game video page in a WebView, loading the Video's URL with a SIM-derived uid and device
 * info appended as cuid and device parameters. onCreate reads package, version code, lcid, video
 * and view source from the Intent, registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS, shows a
 * loading stub and sends a VideoEnterUrl tracking event. onDestroy tears down the WebView,
 * unregisters that receiver and sends VideoExit with the time since startTime. dispatchKeyEvent
 * treats a non-null customView in landscape as fullscreen playback and closes it on back.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DetailVideoWebViewActivity extends Activity implements
		View.OnClickListener {

	String logTag = "test_web";
	private ViewStub loadingStub;
	private Video video;
	WebView webView;
	VideoChromeClient chromeClient;
	/**
	 * The back-key handler checks this to decide whether fullscreen content is showing.
	 */
	View customView = null;
	WebChromeClient.CustomViewCallback customViewCallback = null;

	LinearLayout bottomLayout;
	private Button playButton;
	private RelativeLayout container;

	LinearLayout loadingView;

	Context context;
	private BroadcastReceiver closeReceiver;
	
	private String uid = "";
	private String packageName;
	private int versionCode;
	private int lcid;
	private String deviceInfo = "";

	/**
	 * Read by onDestroy as the start of the reported video duration; it is not assigned in this
	 * class.
	 */
	long startTime;
	private long endTime;
	private String viewSource = "detail";

	/**
	 * Inflates the loading stub only on first use, since a ViewStub can be inflated once. Later
	 * calls just re-show the kept view.
	 */
	private void showLoadingView() {
		Log.i(logTag, "showLoadingView");
		Log.i(logTag, "mCommentLoadingView is :" + loadingView);
		if (loadingView != null) {
			if (loadingView.getVisibility() != View.VISIBLE) {
				Log.i(logTag, "1111");
				loadingView.setVisibility(View.VISIBLE);
			}
		} else if (loadingStub != null) {
			Log.i(logTag, "33");
			loadingView = (LinearLayout) loadingStub.inflate();
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Looks up a public no-argument WebView method by name through reflection and invokes it on
	 * the current view. Lookup, access and invocation failures are logged and ignored, so a
	 * missing method never stops the lifecycle call.
	 */
	private void callHiddenWebViewMethod(String name) {
		Log.i("fixbug", "callHiddenWebViewMethod=" + name);
		if (webView != null) {
			Log.i("fixbug", "callHiddenWebViewMethod=mWebView!=null");
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				Log.i("fixbug" + name, e.toString());
			} catch (IllegalAccessException e) {
				Log.i("fixbug" + name, e.toString());
			} catch (InvocationTargetException e) {
				Log.d("fixbug" + name, e.toString());
			}
		}
	}

	/**
	 * Only the back key's ACTION_DOWN is consumed, and only in landscape with a custom view. All
	 * other events, including that key's ACTION_UP, go through normal dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result;
		Log.i("fixbug", "dispatchKeyEvent event= " + event.getKeyCode());
		Log.i("fixbug", "dispatchKeyEvent getAction= " + event.getAction());
		Log.i("fixbug",
				"dispatchKeyEvent getRepeatCount= " + event.getRepeatCount());
		// back in landscape fullscreen video leaves fullscreen instead of closing
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& customView != null
				&& (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
			Log.i("fixbug", "onKeyDown ORIENTATION_LANDSCAPE");
			chromeClient.onHideCustomView();
			// Returns to portrait after closing fullscreen, so a second back press reaches normal
			// handling.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			result = true;
		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}


	/**
	 * The play button reloads the video URL with the same appended parameters, restarting playback
	 * from the page.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.header_play_game:
			if(webView != null && this.video != null && this.video.mVideoUrl != null){
				String new_url = video.mVideoUrl + "&cuid=" + uid + "&device=" + deviceInfo;
				webView.loadUrl(new_url);
			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_webview_video);
		NotificationBarUtil.getInstance().applyIntegration(this, R.drawable.head_bg);
		Log.i(logTag, "oncreate");
		context = this;
		container = (RelativeLayout) findViewById(R.id.container);
		
		webView = new WebView(this);
		android.view.ViewGroup.LayoutParams layoutParams=new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(layoutParams);
		loadingStub = (ViewStub) findViewById(R.id.detail_video_play_loading);
		bottomLayout = (LinearLayout)findViewById(R.id.play_bottom_panel);
		
		playButton = (Button) findViewById(R.id.header_play_game);
	
		playButton.setOnClickListener(this);
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		closeReceiver = new CloseDialogReceiver(this);
		IntentFilter closeDialog = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		registerReceiver(closeReceiver, closeDialog);
		Intent detail_video_intent = getIntent();
		if (detail_video_intent != null) {
		String pName = detail_video_intent.getStringExtra("key_package_name");
		if(pName != null && pName.length() > 0){
			packageName = pName;
		}
		versionCode = detail_video_intent.getIntExtra("key_version_code",-1);
		lcid = detail_video_intent.getIntExtra("key_lcid",-1);	
		video = (Video) getIntent().getSerializableExtra("key_video_list");
		viewSource = detail_video_intent.getStringExtra("key_view_source1");
		}
		Log.i(logTag, "1111");
		// uid and deviceInfo must be read before the URL is built below.
		uid = SimCard.getInstance(context).getUID(context);
		deviceInfo = Device.getDeviceInfo();
		Log.i(logTag, "device is:" + deviceInfo);
		chromeClient = new VideoChromeClient(this);
		webView.setWebViewClient(new VideoWebViewClient(this));
		webView.setWebChromeClient(chromeClient);
		Log.i(logTag, "2222");

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setPluginsEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		
		// With no video or URL, nothing is loaded and no enter event is sent, but the empty
		// WebView is still added.
		if(video != null && video.mVideoUrl != null){
		String url = video.mVideoUrl; 
		String new_url = video.mVideoUrl + "&cuid=" + uid + "&device=" + deviceInfo;
		Log.i(logTag, "video url is:" + url + "; new_url is:" + new_url);
		showLoadingView();
		Log.i(logTag, "3333");
		webView.loadUrl(new_url);
		
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.setParam(1, "packagename", packageName);
		tracker.setParam(2, "versioncode", String.valueOf(versionCode));
		tracker.setParam(3, "lcaid", String.valueOf(lcid));
		tracker.setParam(5, "source", viewSource);
		tracker.trackEvent("Detail", "VideoEnterUrl", url, (int) AppUtil.getCurrentMills());
		}
		container.addView(webView);

	}

	/**
	 * Closes any fullscreen view first, then stops and destroys the WebView. destroy is wrapped in
	 * a Throwable catch so the receiver is still unregistered and the exit event still sent.
	 */
	@Override
	protected void onDestroy() {	
		Log.i(logTag, "ondestroy1");
		this.endTime = System.currentTimeMillis();
		if (webView != null) {
			Log.i(logTag, "ondestroy");
			chromeClient.onHideCustomView();
			webView.setVisibility(View.GONE);
			webView.destroyDrawingCache();
			webView.stopLoading();
			try {
				webView.destroy();
			} catch (Throwable ex) {

			}
		}

		unregisterReceiver(closeReceiver);
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.setParam(1, "packagename", packageName);
		tracker.setParam(2, "versioncode", String.valueOf(versionCode));
		tracker.setParam(3, "lcaid", String.valueOf(lcid));
		// Duration in milliseconds: endTime minus startTime.
		tracker.setParam(4, "video_duration", String.valueOf((endTime- startTime)));
		tracker.setParam(5, "source", viewSource);
		tracker.trackEvent("Detail", "VideoExit", video == null ? null : video.mVideoUrl, (int) AppUtil.getCurrentMills());

		super.onDestroy();
	}


	/**
	 * Stops any load and pauses the WebView through the reflective onPause before the activity
	 * pauses; onResume resumes it the same way.
	 */
	@Override
	protected void onPause() {
		Log.i("fixbug", "onPause");
		webView.stopLoading();
		callHiddenWebViewMethod("onPause");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.i("fixbug", "onResume");
		callHiddenWebViewMethod("onResume");
		super.onResume();
	}

	
}
