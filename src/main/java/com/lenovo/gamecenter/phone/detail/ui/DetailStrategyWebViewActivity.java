/*
 * Shows a game strategy page in a WebView built at runtime, using the package name, version code,
 * lcid, game name, icon address and a serialized Strategy from the launching Intent. onCreate
 * wires up the view's client, chrome client, download listener and a JavaScript bridge, then
 * starts a StrategyLoadTask through loadGuideDb. The header's favorite button toggles a row in the
 * guide table through the ContentResolver and plays a scale pulse. A pending uploadCallback is
 * answered in onActivityResult with a gallery or camera Uri, then cleared.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.database.Tables;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Strategy;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.gamecenter.phone.dialog.TipDialogFragment;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.File;

public class DetailStrategyWebViewActivity extends FragmentActivity implements
		View.OnClickListener {
	private ImageButton backButton;
	WebView webView;
	private TextView titleView;
	private RelativeLayout webContainer;
	ViewStub loadingStub;
	ViewStub errorStub;
	LinearLayout errorLayout;
	private ImageView hiddenImage;
	/**
	 * Defaults to "" and is replaced only by a non-empty extra, so it stays non-null in the
	 * insert, delete and tracking calls.
	 */
	private String packageName = "";
	/**
	 * Stays -1 when the Intent lacks the extra; the value is stored and tracked as-is.
	 */
	private int versionCode = -1;
	private int lcid = -1;
	private String gameName = "";
	private String iconAddr = "";
	private StrategyChromeClient chromeClient;
	private StrategyWebViewClient webViewClient;
	String logTag = "DetailStrategyWebViewActivity";
	Strategy strategy;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	ImageView favoriteIcon;
	/**
	 * Starts false on every creation and is flipped by each favorite click; it is not read back
	 * from the guide table here.
	 */
	boolean favorited = false;
	String viewSource = "detail";

	protected int displayMode = 1;
	static public String baseUrl = "http://portal.example";

	/**
	 * Query key that extractPackageName looks for in a URL.
	 */
	String packageParamPrefix = "pkgnamefgc=";
	boolean shouldLoad = true;
	boolean warmUpGame;

	/**
	 * Hides the placeholder once and then drops the reference, so later calls skip that step. The
	 * error layout is inflated from its stub only on first use, because a ViewStub can be inflated
	 * only once; later calls just make the kept layout visible.
	 */
	protected void showContentView() {
		// first hide placeHolderView
		if (placeholderLayout != null
				&& placeholderLayout.getVisibility() != View.GONE) {
			placeholderLayout.setVisibility(View.GONE);
			placeholderLayout = null;
		}
		// then show the layout from errorStub
		if (errorLayout != null) {
			if (errorLayout.getVisibility() != View.VISIBLE) {
				errorLayout.setVisibility(View.VISIBLE);
			}
		} else if (errorStub != null) {
			errorLayout = (LinearLayout) errorStub.inflate();
			errorLayout.setVisibility(View.VISIBLE);
		}
	}

	protected void showExitDialog(boolean flag) {
		try {
			if (flag) {
				TipDialogFragment.newInstance(flag).show(getSupportFragmentManager(), "exit");
			} else {
				TipDialogFragment.newInstance(flag).show(getSupportFragmentManager(), "exit");
			}
		} catch (IllegalStateException e) {
		}
	}

	/**
	 * Pending file-chooser callback; onActivityResult hands it one value and then nulls it so it
	 * is not answered twice.
	 */
	ValueCallback<Uri> uploadCallback;

	/**
	 * Set each time a camera intent is built; onActivityResult reads it to find the photo when the
	 * result carries no data Uri.
	 */
	private String cameraImagePath;

	private com.nineoldandroids.animation.Animator.AnimatorListener animatorListener = new StrategyAnimatorListener(
			this);
	private com.nineoldandroids.animation.AnimatorSet animatorSet;

	/**
	 * Wraps the given intents as extra choices in a system chooser with a fixed title; the main
	 * intent is added by the caller.
	 */
	private Intent createChooserIntent(Intent... intents) {
		final Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
		return chooser;
	}

	/**
	 * The gallery GET_CONTENT intent becomes the chooser's main intent and the camera is offered
	 * beside it, so building this intent also picks a new cameraImagePath.
	 */
	final Intent createPickerIntent() {
		final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
		galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
		galleryIntent.setType("image/*");
		final Intent chooserIntent = createChooserIntent(createCameraIntent());
		chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
		return chooserIntent;
	}

	/**
	 * Points the camera output at a new file named after the current time in milliseconds, under
	 * external storage at Android/data/<own package>/. mkdirs is harmless if the directory already
	 * exists.
	 */
	private Intent createCameraIntent() {
		final Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		final File externalDataDir = new File(Environment
				.getExternalStorageDirectory().getPath()
				+ "/Android/data/"
				+ AppUtil.getOwnPkgname(this));
		externalDataDir.mkdirs();
		final File cameraDataDir = externalDataDir;
		cameraImagePath = cameraDataDir.getPath() + '/'
				+ System.currentTimeMillis() + ".jpg";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(cameraImagePath)));
		return cameraIntent;
	}

	/**
	 * Resolves a content Uri to a file path by reading the DATA column of the first row. It
	 * returns null if there is no cursor or if anything throws, for example an empty cursor
	 * failing in getString. managedQuery ties the cursor to this activity's lifecycle.
	 */
	public String getPathFromUri(Uri contentUri0) {
		String filePath = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor;
		try {
			cursor = managedQuery(contentUri0, proj, null, null, null);
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				filePath = cursor.getString(column_index);
			}
		} catch (Exception e) {
		}
		return filePath;
	}

	protected String extractPackageName(String url) {
		String packNameOrUrl = null;
		if (url != null && url.length() != 0) {
			try {
				int index = url.indexOf(packageParamPrefix);
				if (index != -1) {
					String pkgnamewithtail = url.substring(index
							+ packageParamPrefix.length());
					Log.i(logTag, "=getPackageNameFromString==pkgnamewithtail="
							+ pkgnamewithtail);
					if (pkgnamewithtail != null
							&& pkgnamewithtail.length() != 0) {
						index = pkgnamewithtail.indexOf("&");
						Log.i(logTag, "=getPackageNameFromString==index="
								+ index);
						if (index != -1) {
							pkgnamewithtail = pkgnamewithtail.substring(0,
									index);
						}
						if (pkgnamewithtail != null
								&& pkgnamewithtail.length() != 0) {
							packNameOrUrl = pkgnamewithtail;
						}
					}
				}
			} catch (Exception e) {
			}
		}
		return packNameOrUrl;
	}

	/**
	 * Cancels any running load before starting a new one, so two tasks never deliver results for
	 * the same screen. Nothing is started without a strategy; the task is keyed by package name
	 * and strategy title.
	 */
	private final void loadGuideDb() {
		if (guideLoadTask != null && !guideLoadTask.isCancelled()) {
			guideLoadTask.cancel(true);
		}

		if (strategy != null) {
			Log.i("bug", "====loadGuideDB=====mGuide=" + strategy
					+ "=DetailStrategyWebViewActivity.this="
					+ DetailStrategyWebViewActivity.this + "==mPackageName=="
					+ this.packageName);
			guideLoadTask = new StrategyLoadTask(this, DetailStrategyWebViewActivity.this,
					this.packageName, strategy.mTitle);
			guideLoadTask.execute();
		}
	}

	private StrategyLoadTask guideLoadTask;

	/**
	 * requestCode is not checked, so any result answers the pending upload. A result that is not
	 * RESULT_OK leaves result null, and the callback still gets null at the end so the page's file
	 * input is released.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent intent) {
		Uri result = null;
		if (uploadCallback != null) {
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}
			// if camera
			if (result == null && resultCode == Activity.RESULT_OK) {
				try {
					File cameraFile = new File(cameraImagePath);
					if (cameraFile.exists()) {
						result = Uri.fromFile(cameraFile);
						Intent mediaScanIntent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
						// The media-scan broadcast makes the new file visible to other gallery
						// apps.
						sendBroadcast(mediaScanIntent);
					}
				} catch (Exception e) {
				}
			} else if (result != null && resultCode == Activity.RESULT_OK) {
				try {
					String filePath = getPathFromUri(result);
					if (filePath == null) {
						uploadCallback.onReceiveValue(null);
						uploadCallback = null;
						return;
					}
					File photo = new File(filePath);
					if (photo.exists()) {
						result = Uri.fromFile(photo);
						Intent mediaScanIntent = new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
						sendBroadcast(mediaScanIntent);
					}
				} catch (Exception e) {
				}
			}
			try {
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Back finishes the activity. The favorite button toggles the stored guide entry.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_btn_back:
			finish();
			break;
		case R.id.header_btn_collect_game:
			// The state flips first, so the icon and the database change below follow the new
			// state; the pulse plays in both directions.
			favorited = !favorited;
			animatorSet.start();
			if (favorited) {
				// insert to favorite
				Log.i("test_guide", "save database");
				favoriteIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.btn_favorite_actived));
				ContentResolver resolver = getContentResolver();

				Log.i("test_guide", "mGuide.mTitle : " + strategy.mTitle
						+ "\nmGuide.mGuideDes :" + strategy.mGuideDes
						+ "\nmGuide.mIconAddr :" + iconAddr
						+ "\nmGuide.mGuideUrl :" + strategy.mGuideUrl
						+ "\nmGuide.mId :" + strategy.mId
						+ "\nmGuide.mPackageName :" + packageName
						+ "\nmGuide.mVersionCode :" + versionCode
						+ "\nmGuide.mGameName :" + gameName);

				// A null description, url or game name is stored as "". The id and title are
				// stored as given.
				ContentValues v2 = new ContentValues();
				v2.put("guide_id", strategy.mId);
				v2.put("package_name", packageName);
				v2.put("version_code", versionCode);
				v2.put("guide_title", strategy.mTitle);
				v2.put("guide_description",
						strategy.mGuideDes == null ? "" : strategy.mGuideDes);
				v2.put("guide_icon_url", iconAddr);
				v2.put("guide_url",
						strategy.mGuideUrl == null ? "" : strategy.mGuideUrl);
				v2.put("guide_game_name",
						gameName == null ? "" : gameName);
				resolver.insert(Tables.Guide.CONTENT_URI, v2);

				// Only favoriting is tracked; removing a favorite sends no event.
				ReaperTracker tracker = ReaperTracker.getInstance();
				tracker.setParam(1, "packagename", packageName);
				tracker.setParam(2, "versioncode", String.valueOf(versionCode));
				tracker.setParam(3, "lcaid", String.valueOf(lcid));
				tracker.setParam(5, "source", viewSource);
				tracker.trackEvent("Detail", "StrategyFavorite", null, (int) AppUtil.getCurrentMills());

			} else {
				ContentResolver resolver = getContentResolver();
				favoriteIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.btn_favorite_normal));
				// Removal matches on package name and guide title, not on guide_id, so every row
				// with that pair is deleted.
				resolver.delete(Tables.Guide.CONTENT_URI,
						"package_name=? and guide_title=?", new String[] {
								packageName, strategy.mTitle });
			}
			break;
		}
	}

	/**
	 * Reads the launch extras, builds the WebView and header, and starts the guide load and
	 * favorite animation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_strategy_webview);
		NotificationBarUtil.getInstance().applyIntegration(this,
				R.drawable.head_bg);
		loadingStub = (ViewStub) findViewById(R.id.detail_strategy_webview_loading);
		errorStub = (ViewStub) findViewById(R.id.detail_strategy_webview_error);
		Intent data_intent = getIntent();
		if (data_intent != null) {
			String pName = data_intent.getStringExtra("key_package_name");
			if (pName != null && pName.length() > 0) {
				packageName = pName;
			}
			versionCode = data_intent.getIntExtra("key_version_code", -1);
			lcid = data_intent.getIntExtra("key_lcid", -1);
			String name = data_intent.getStringExtra("key_game_name");
			if (name != null && name.length() > 0) {
				gameName = name;
			}
			String adress = data_intent.getStringExtra("key_icon_addr");
			if (adress != null && adress.length() > 0) {
				iconAddr = adress;
			}

			Log.i("test_guide", "oncreate get intent iconAddr is:" + adress);
			// The Strategy travels as a Serializable extra under "key_guide_list". It supplies the
			// title, id, description and url used by loading and favorites.
			strategy = (Strategy) data_intent
					.getSerializableExtra("key_guide_list");
			viewSource = data_intent.getStringExtra("key_view_source1");
			warmUpGame = data_intent.getBooleanExtra("key_is_warm_up_game", false);
		}

		if (strategy == null) {
			this.finish();
		}
		titleView = (TextView) findViewById(R.id.header_title);
		if (titleView != null) {
			titleView.setText(gameName);
		}

		hiddenImage = (ImageView) findViewById(R.id.hidden_image);
		hiddenImage.setVisibility(View.GONE);

		favoriteIcon = (ImageView) findViewById(R.id.header_btn_collect_game);
		backButton = (ImageButton) findViewById(R.id.header_btn_back);
		webContainer = (RelativeLayout) findViewById(R.id.web_container);

		if (backButton != null) {
			backButton.setOnClickListener(this);
		}
		if (favoriteIcon != null) {
			favoriteIcon.setOnClickListener(this);
		}

		// The WebView is created in code and added to webContainer, which lets onDestroy destroy
		// it and empty the container.
		webView = new WebView(this);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (webView == null) {
			this.finish();
		}
		webView.setLayoutParams(layoutParams);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		settings.setUserAgentString(Device.getUserAgent());

		uploadCallback = null;
		webViewClient = new StrategyWebViewClient(this);
		webView.setWebViewClient(webViewClient);
		chromeClient = new StrategyChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setDownloadListener(new StrategyDownloadListener(this));
		if (webContainer != null) {
			webContainer.addView(webView);
		}

		GameWorldBbsJs plat_js = new GameWorldBbsJs(this);

		// Exposes the bridge object to page scripts under the global name GameWorldBbsJs.
		webView.addJavascriptInterface(plat_js, "GameWorldBbsJs");

		loadGuideDb();

		// pulse animation for the favorite icon
		animatorSet = new com.nineoldandroids.animation.AnimatorSet();

		animatorSet.setTarget(favoriteIcon);
		animatorSet.setDuration(500L);
		animatorSet.addListener(animatorListener);
		animatorSet
				.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(favoriteIcon, "scaleX", new float[] { 1f, 0.9f, 0.9f,
						1.1f, 1.1f, 1.1f, 1f }),
						com.nineoldandroids.animation.ObjectAnimator.ofFloat(favoriteIcon, "scaleY", new float[] { 1f, 0.9f, 0.9f,
								1.1f, 1.1f, 1.1f, 1f }));
	}

	/**
	 * Destroys and nulls the WebView before emptying its container, so onKeyDown's null check sees
	 * it gone. A running pulse is cancelled before its listeners are removed.
	 */
	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.destroyDrawingCache();
			webView.destroy();
			webView = null;
		}

		if (webContainer != null) {
			webContainer.removeAllViews();
		}
		
		if(animatorSet!=null){
			if(animatorSet.isRunning()){
				animatorSet.cancel();
			}
			animatorSet.removeAllListeners();
		}
		super.onDestroy();
	}

	/**
	 * Back first walks the WebView's own history. Only when the page cannot go back does the
	 * default handling close the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null)
				&& webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	LinearLayout placeholderLayout;

}
