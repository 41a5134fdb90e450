/*
 * Shows a forum page in a WebView that onCreate builds and configures, then wires to a JavaScript
 * bridge, a web client, a chrome client and a download listener, each built from this activity.
 * handleIntent reads the start source, package name and URLs from intent extras, then starts a
 * resolver thread. Login URLs are made by joining the token from registerListener with a tid or
 * fid taken from a forum URL. When the intent has "key_pns", a related-apps request goes through
 * the service manager as request type 1000, and the bottom pager shows each game's download state
 * through views found by tag. Service messages are passed on to a handler, and images picked or
 * captured for the page are returned through filePathCallback in onActivityResult.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.activity.BaseActivity;
import com.lenovo.gamecenter.phone.custom.DownloadButtton;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldViewPager;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.PsAuthenServiceL;

import java.io.File;

@SuppressLint({ "SetJavaScriptEnabled" })
public class GameWorldBbsActivity extends BaseActivity implements
		View.OnClickListener {
	 // registerListener compares this against two exact host strings; any other value makes it
	 // return null.
	 public static String baseUrl = "http://forum.example";

	String logTag = "GameWorldBbsActivity";
	protected int defaultState = 1;

	private WorldBbsHandler activityHandler;
	LinearLayout loadingView;
	LinearLayout fallbackView;
	private ViewStub loadingStub;
	ViewStub fallbackStub;
	WebView webView;

	// onActivityResult hands the chosen file's Uri to this and then sets it to null, so each
	// request gets one answer.
	ValueCallback<Uri> filePathCallback;
	// createCameraIntent sets this as the camera's output file; onActivityResult checks it when
	// the result Intent has no data.
	private String cameraFilePath;

	// Built when the field is initialised, before onCreate runs.
	Handler uiHandler = new GameWorldBbsHandler(this);

	String startSource = null;
	private String action;
	private String packageName;

	String extraTitle = null;

	String url = null;
	String urlType = null;
	String bbsUrl = null;
	String pendingData;

	private WorldBbsChromeClient chromeClient;

	private ImageButton backButton;
	private ImageView shareButton;
	private ImageView browserButton;
	private RelativeLayout webContainer;

	ImageButton prevButton;
	ImageButton nextButton;
	LinearLayout bottomBar;
	GameWorldViewPager viewPager;

	// Query marker that extractPackageName searches for; for "...?pkgnamefgc=com.a.b&x=1" it
	// yields "com.a.b".
	String packageNamePrefix = "pkgnamefgc=";

	// Set true in onCreate and false in onDestroy, but only if the WebView was non-null at
	// teardown.
	boolean isAlive;
	boolean firstLoad = true;
	// Set to the entry time in milliseconds at the start of onCreate.
	long startTime = 0;

	// Adds the given intents as EXTRA_INITIAL_INTENTS, so they appear as extra choices next to the
	// EXTRA_INTENT the caller adds. The chooser uses a fixed title string.
	private Intent createChooserIntent(Intent... intent) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intent);
		chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
		return chooser;
	}

	// Fills in and returns the same Game. The installed flag comes from a package check, and the
	// Installed and Download records come from DataCache. A null game is returned as null.
	Game fillGameState(Game game) {
		if (game != null) {
			final Context ctx = GameWorld.getApplication()
					.getApplicationContext();
			String pkgName = game.getPackageName();
			DataCache dataCache = DataCache.getInstance(ctx);
			Installed installed = dataCache.getInstalled(pkgName);
			// An empty Installed keeps game.mInstalled non-null for later readers.
			if (installed == null) {
				installed = new Installed();
			}

			game.mIsInstalled = AppUtil.isPackageInstall(ctx, pkgName);
			game.mInstalled = installed;

			Download download = dataCache.getDownload(pkgName);
			// mIsDownload records whether the cache had a record, while mDownload is set to a
			// fresh empty Download in either case so it is never null.
			if (download == null) {
				game.mIsDownload = false;
				download = new Download();
			} else {
				game.mIsDownload = true;
			}

			game.mDownload = download;

		}

		return game;
	}

	// The ctx argument is not used; LoginUrlUpdater runs on a new thread with a true flag. The
	// back paths call this instead of finishing.
	void startTokenRefresh(Context ctx) {
		new Thread(new LoginUrlUpdater(this, true)).start();
	}

	private void openInExternalBrowser(final Context context, String url) {
		// A null or empty URL does nothing; if no activity handles ACTION_VIEW, startActivity
		// throws ActivityNotFoundException.
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}
	}

	// Generic keys are read first, then the BBS action overrides them. startSource is always
	// replaced by EXTRA_SOURCE, so it becomes null if that extra is missing. packageName keeps its
	// earlier value when the new name is empty.
	private void handleIntent(Intent intent) {
		if (intent != null) {
			startSource = (String) intent.getExtra("key_start_activity");
			String name = intent.getStringExtra("key_package_name");
			if (name != null && name.length() > 0)
				packageName = name;
			action = intent.getAction();
			if ("com.lenovo.gamecenter.action.BBS".equals(action)) {
				startSource = (String) intent.getExtra("EXTRA_SOURCE");
				name = intent.getStringExtra("EXTRA_PACKAGE_NAME");
				if (name != null && name.length() > 0)
					packageName = name;
			}
			// Needs shareButton, which onCreate assigns before it calls this method.
			if ("Assistant".equals(startSource)
					|| "thirdparty-game-assistant".equals(startSource)
					|| "native-game-assistant".equals(startSource)) {
				shareButton.setVisibility(View.GONE);
			}
			url = intent.getStringExtra("key_url");
			urlType = intent.getStringExtra("key_url_type");
			bbsUrl = intent.getStringExtra("EXTRA_BBS_URL");

		}

		// Runs even for a null intent, so the resolver then sees whatever url fields were set
		// before.
		new Thread(new BbsUrlResolver(this)).start();

	}

	private void requestAppDetail(IApiService apiSvr, String id)
			throws RemoteException {
		// The result reaches RelatedAppsCallback, which is built from this activity.
		apiSvr.getAppsDetail(id, new RelatedAppsCallback(this));
	}

	// Builds the view tag key; "com.a.b" plus progressBarTag gives "com.a.bprogressbar", which
	// matches the tags looked up in refreshGameView.
	final String concatKey(String pkgName, String tag) {
		return pkgName + tag;
	}

	// Inflates the stub on first use and reuses the view afterwards. Any exception is swallowed,
	// so a failed inflate just leaves no loading view.
	private void showLoadingView() {
		try {
			if (loadingView != null) {
				if (loadingView.getVisibility() != View.VISIBLE) {
					loadingView.setVisibility(View.VISIBLE);
				}
			} else {
				if (loadingStub != null) {
					loadingView = (LinearLayout) loadingStub.inflate();
					loadingView.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception ex) {
		}
	}

	final void refreshGameView(String pkgName) {
		if (viewPager != null) {
			int index = viewPager.getCurrentItem();
			RelatedAppsPagerAdapter adapter = (RelatedAppsPagerAdapter) viewPager
					.getAdapter();

			if (adapter != null) {
				// The adapter's item count can be larger than its game count, so the pager
				// position is folded back. Item 7 with 3 games gives index 1, and a game count of
				// 0 throws ArithmeticException.
				int realCurrentIndex = index % adapter.getGameCount();
				Log.d(logTag, "updateGameView  >> realCurrentIndex : "
						+ realCurrentIndex);

				Game game = adapter.findGame(pkgName, realCurrentIndex);

				if (game != null) {
					// The state is refreshed before mDownload.mPercentage and getStatus are read
					// below.
					game.updateGameState();

					// Views are found by tag within the pager; a missing view just skips its own
					// update.
					ProgressBar progressBar = (ProgressBar) viewPager
							.findViewWithTag(concatKey(pkgName, progressBarTag));

					DownloadButtton dButton = (DownloadButtton) viewPager
							.findViewWithTag(concatKey(pkgName, downloadButtonTag));

					LinearLayout defaultView = (LinearLayout) viewPager
							.findViewWithTag(concatKey(pkgName, defaultViewTag));

					LinearLayout downloadDisplayView = (LinearLayout) viewPager
							.findViewWithTag(concatKey(pkgName, downloadDisplayTag));

					Log.d(logTag, "updateGameView  >> progressBar : "
							+ progressBar + " game.mDownload.mPercentage : "
							+ game.mDownload.mPercentage);

					if (progressBar != null) {
						progressBar.setProgress(game.mDownload.mPercentage);
					}

					// The action view changes only when the button and both layouts were all
					// found.
					if (dButton != null && downloadDisplayView != null
							&& defaultView != null) {

						UiUtils.getInstance()
								.updateActionViewWithText(
										game.getStatus(),
										dButton,
										dButton,
										downloadDisplayView,
										defaultView,
										R.string.button_download_wait);
					}
				}
			}
		}
	}

	final Intent createImagePickerIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		Intent chooser = createChooserIntent(createCameraIntent());
		chooser.putExtra(Intent.EXTRA_INTENT, intent);
		return chooser;
	}

	private Intent createCameraIntent() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Photos go in the app's Android/data folder on external storage. The mkdirs result is
		// ignored, and the millisecond timestamp name keeps each capture distinct.
		File externalDataDir = new File(Environment
				.getExternalStorageDirectory().getPath()
				+ "/Android/data/"
				+ AppUtil.getOwnPkgname(this));
		externalDataDir.mkdirs();
		cameraFilePath = externalDataDir.getPath() + "/"
				+ System.currentTimeMillis() + ".jpg";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(cameraFilePath)));
		return cameraIntent;
	}

	private void loadAppDetailFromServer() {
		Intent i = getIntent();
		if (i == null) {
			return;
		}
		String pns = i.getStringExtra("key_pns");
		Log.d(logTag, "loadAppDetailFormServer >> pns : " + pns);
		// Only a non-empty "key_pns" triggers the request. The tracker fields are saved first,
		// then request type 1000 reaches onServiceReady with pns as params[0].
		if (!TextUtils.isEmpty(pns)) {
			trackerCategory = i.getStringExtra("key_tracker_category");
			trackerAction = i.getStringExtra("key_tracker_action");
			trackerSource = i.getStringExtra("key_tracker_source");
			trackerDownloadNum = i
					.getStringExtra("key_action_download_num");
			sendToService(1000, pns);
		}
	}

	String trackerCategory;
	private String trackerAction;
	String trackerSource;
	String trackerDownloadNum;

	String downloadDisplayTag = "download_display_view";
	String defaultViewTag = "default_view";

	String downloadButtonTag = "download_button";
	String progressBarTag = "progressbar";

	// Fetches the login token for the forum host in use.
	protected String registerListener() {
		// Each branch passes a different auth host and boolean to getStData; when neither host
		// matches, loginTicketStr stays null.
		String loginTicketStr = null;
		if ("http://10.100.156.133".equals(baseUrl)) {
			Log.i("00", "=test url get token from server=");
			loginTicketStr = PsAuthenServiceL.getStData(this,
					"auth-test.example", false);
		} else if ("http://forum.example".equals(baseUrl)) {
			a_2.a().a("Webview","WebviewGetTokenOnline",logTag, (int)AppUtil.getCurrentMills());
			Log.i("00", "=real url get token from server=");
			loginTicketStr = PsAuthenServiceL.getStData(this,
					"forum.example", true);
		}
		return loginTicketStr;
	}

	// Reads the DATA column from the first row of a managedQuery cursor, whose lifecycle the
	// activity manages. A null cursor, a missing column or an empty cursor returns null; the last
	// two throw and are caught.
	public String getRealPathFromUri(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor;
		try {
			cursor = managedQuery(contentUri, proj, null, null, null);
			if (cursor != null) {

				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				return cursor.getString(column_index);
			}
		} catch (Exception e) {

		}
		return null;
	}

	// Takes the text after the first "typeid=" up to the next "&": "a?typeid=12&x=3" gives "12".
	// Without the marker it returns null, and a null url throws NullPointerException.
	protected String extractTypeId(String url) {
		String tid = null;
		if (url.indexOf("typeid=") != -1) {
			tid = url.substring(url.indexOf("typeid=") + "typeid=".length(),
					url.length());
			if (tid.indexOf("&") != -1) {
				tid = tid.substring(0, tid.indexOf("&"));

			}
		}
		return tid;
	}

	// With ticket T and a forum URL containing "tid=42&page=2", this returns a portal
	// third_partner_login URL carrying lpsust=T, tid=42 and from=gameworld. A null ticket or a URL
	// without the forum host or "tid=" comes back unchanged.
	protected String buildTidLoginUrl(String loginTicket, String url) {
		if (loginTicket != null && url.indexOf("forum.example") != -1
				&& url.indexOf("tid=") != -1) {
			String tid = url.substring(url.indexOf("tid=") + "tid=".length(),
					url.length());
			if (tid.indexOf("&") != -1) {
				tid = tid.substring(0, tid.indexOf("&"));
			}
			url = "https://forum.example/portal.php?mod=third_partner_login&lpsust="
					+ loginTicket + "&tid=" + tid + "&from=gameworld";
		}
		return url;

	}

	@Override
	public void onMessage(int type, Bundle data) {
		// The base handling runs first, then the type and Bundle are posted to activityHandler.
		// This needs onCreate to have created that handler.
		super.onMessage(type, data);
		Log.d(logTag, "onMessageReceive >> msgType  : " + type + " ; data : "
				+ data);
		Message msg = activityHandler.obtainMessage(type);
		msg.setData(data);
		msg.sendToTarget();
	}

	@Override
	protected void onServiceReady(ServiceManager mgr, int requestType,
			Object... params) {
		super.onServiceReady(mgr, requestType, params);
		// Only request type 1000 is handled; params[0] is the pns string sent by
		// loadAppDetailFromServer.
		switch (requestType) {
		case 1000:
			IApiService apiSvr = mgr.getService(IApiService.class);
			try {
				requestAppDetail(apiSvr, (String) params[0]);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	protected String extractPackageName(String url) {
		String pkgName = null;
		// A null or empty url, an empty value such as "pkgnamefgc=&x", or any exception gives
		// null.
		if (url != null && url.length() != 0) {
			try {
				int index = url.indexOf(packageNamePrefix);
				if (index != -1) {
					String pkgnamewithtail = url.substring(index
							+ packageNamePrefix.length());
					Log.i(logTag,
							"=getPackageNameFromString==pkgnamewithtail=" + pkgnamewithtail);
					if (pkgnamewithtail != null
							&& pkgnamewithtail.length() != 0) {
						int indextail = pkgnamewithtail.indexOf("&");
						Log.i(logTag,
								"=getPackageNameFromString==index=" + indextail);
						if (indextail != -1) {
							pkgName = pkgnamewithtail.substring(0, indextail);
						} else {
							pkgName = pkgnamewithtail;
						}
						if (pkgName == null || pkgName.length() == 0) {
							pkgName = null;
						}
					}
				}

			} catch (Exception e) {
				pkgName = null;
			}
		}
		return pkgName;
	}

	// Works like buildTidLoginUrl but takes the first "fid=" value, so "fid=7&x" gives fid=7 in
	// the portal URL.
	protected String buildFidLoginUrl(String loginTicket, String url) {
		if (loginTicket != null && url.indexOf("forum.example") != -1
				&& url.indexOf("fid=") != -1) {
			String fid = url.substring(url.indexOf("fid=") + "fid=".length(),
					url.length());
			if (fid.indexOf("&") != -1) {
				fid = fid.substring(0, fid.indexOf("&"));
			}
			url = "https://forum.example/portal.php?mod=third_partner_login&lpsust="
					+ loginTicket + "&fid=" + fid + "&from=gameworld";
		}
		return url;

	}

	// Hides the loading view and shows the network fallback view.
	protected void unregisterListener() {
		if (loadingView != null) {
			if (loadingView.getVisibility() != View.GONE) {
				loadingView.setVisibility(View.GONE);
				// Set to null only after it was hidden. A later showLoadingView then goes through
				// the stub branch again instead of reusing this view.
				loadingView = null;
			}
		}
		if (fallbackView != null) {
			if (fallbackView.getVisibility() != View.VISIBLE) {
				fallbackView.setVisibility(View.VISIBLE);
			}
		} else {
			if (fallbackStub != null) {
				fallbackView = (LinearLayout) fallbackStub.inflate();
				fallbackView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// requestCode is ignored; any result is routed to the pending page callback, if there is
		// one.
		if (filePathCallback != null) {
			// The result is null unless the result code is OK and an Intent came back.
			Uri result = intent == null || resultCode != RESULT_OK ? null
					: intent.getData();
			Log.d("bug", "onActivityResult result=" + result
					+ "==mCameraFilePath=" + cameraFilePath);
			// An OK result with no data means a camera capture. The saved file becomes the result
			// and is broadcast to the media scanner so it gets indexed.
			if (result == null && resultCode == RESULT_OK) {
				try {
					File cameraFile = new File(cameraFilePath);
					if (cameraFile.exists()) {
						result = Uri.fromFile(cameraFile);
						Log.d("bug", "onActivityResult result Uri.fromFile="
								+ result);
						sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
					}
				} catch (Exception e) {
				}
			} else if (result != null && resultCode == RESULT_OK) {
				try {
					String selectedImagePath = getRealPathFromUri(result);
					Log.d("bug", " result selectedImagePath="
							+ selectedImagePath);
					// A content Uri that cannot be resolved to a path ends the request with null.
					if (selectedImagePath == null) {

						Log.d("bug", " result onReceiveValue=null=");
						filePathCallback.onReceiveValue(null);
						filePathCallback = null;
						return;
					}
					File locationFile = new File(selectedImagePath);
					if (locationFile.exists()) {
						// The content Uri is replaced by a file Uri. If the file does not exist,
						// the original content Uri is kept and passed on below.
						result = Uri.fromFile(locationFile);
						Log.d("bug", "onActivityResult result Uri.fromFile="
								+ result);
						sendBroadcast(new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
					}
				} catch (Exception e) {
				}
			} else if (resultCode == RESULT_CANCELED) {
				// result is already null here because the code is not OK.
				filePathCallback.onReceiveValue(result);
				filePathCallback = null;
				return;
			}

			try {
				// Other result codes also reach this point, with a null result.
				filePathCallback.onReceiveValue(result);
				filePathCallback = null;
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void onClick(View view) {
		int action_id = view.getId();
		switch (action_id) {
		case R.id.action_back:
			// back action: step back in the page history or leave the forum
			String type = this.getIntent().getStringExtra("key_url_type");
			Log.i("bbs_back", "=action_back==type=" + type);
			Log.i("bbs_back", "=action_back==startActivity=" + startSource);
			// Unless the page can go back, the assistant sources and the three Push URL types
			// refresh the token instead of finishing.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				if ("Assistant".equals(startSource) ||
						"thirdparty-game-assistant".equals(startSource)
						|| "native-game-assistant".equals(startSource)) {
					startTokenRefresh(this);
				} else if (startSource != null && startSource.contains("Push")
						&& "key_url_type_activity".equals(type)) {
					startTokenRefresh(this);
				} else if (startSource != null && startSource.contains("Push")
						&& "key_url_type_forum".equals(type)) {
					startTokenRefresh(this);
				} else if (startSource != null && startSource.contains("Push")
						&& "key_url_type_giftpage".equals(type)) {
					startTokenRefresh(this);
				} else {
					finish();
				}

			}

			break;
		case R.id.game_webview_home:

			HomeLauncher.returnToGame(this, packageName);
			finish();
			break;

		case R.id.game_webview_back:
			finish();
			break;

		// Opens the url field from the intent's "key_url", not the page currently shown; the share
		// case below uses the WebView's current title and URL.
		case R.id.game_webview_browser:
			Log.d(logTag, "game_webview_share >> mWebview.getTitle() : "
					+ webView.getTitle() + " ; mWebview.getUrl() : "
					+ webView.getUrl());
			openInExternalBrowser(this, url);
			break;
		case R.id.game_webview_share:
			Log.d(logTag, "game_webview_share >> mWebview.getTitle() : "
					+ webView.getTitle() + " ; mWebview.getUrl() : "
					+ webView.getUrl());
			AppUtil.shareWebUrl(this, webView.getTitle(), webView.getUrl());
			break;
		case R.id.related_games_left_control:

			int count = viewPager.getCurrentItem();
			// Wraps around: with 5 items, moving left from item 0 goes to item 4.
			if (count == 0) {
				int maxCount = viewPager.getAdapter().getCount();
				viewPager.setCurrentItem(maxCount - 1);
			} else {
				viewPager.setCurrentItem(count - 1);

			}
			break;
		case R.id.related_games_right_control:
			int curCount = viewPager.getCurrentItem();
			int maxCurCount = viewPager.getAdapter().getCount();
			// Wraps around: with 5 items, moving right from item 4 goes to item 0.
			if (curCount == (maxCurCount - 1)) {
				viewPager.setCurrentItem(0);
			} else {
				viewPager.setCurrentItem(curCount + 1);
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();

		Log.i("bbs_enter_time_static", "=enter activity=0");

		// The stubs and buttons must be looked up before handleIntent, which hides shareButton for
		// assistant sources.
		setContentView(R.layout.game_webview_layout);

		NotificationBarUtil.getInstance().applyIntegration(this,
				R.color.game_info_title_color);
		isAlive = true;
		activityHandler = new WorldBbsHandler(this, this);

		loadingStub = (ViewStub) findViewById(R.id.game_webview_loading);
		fallbackStub = (ViewStub) findViewById(R.id.Network_fallback);

		backButton = (ImageButton) findViewById(R.id.game_webview_back);
		backButton.setOnClickListener(this);
		shareButton = (ImageView) findViewById(R.id.game_webview_share);
		shareButton.setOnClickListener(this);
		browserButton = (ImageView) findViewById(R.id.game_webview_browser);
		browserButton.setOnClickListener(this);
		webContainer = (RelativeLayout) findViewById(R.id.world_web_container);
		webView = new WebView(this);

		bottomBar = (LinearLayout) findViewById(R.id.related_game_detail_bottom);
		viewPager = (GameWorldViewPager) findViewById(R.id.related_games_entry_pager);
		prevButton = (ImageButton) findViewById(R.id.related_games_left_control);
		nextButton = (ImageButton) findViewById(R.id.related_games_right_control);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		bottomBar.setOnClickListener(this);

		TextView tv = (TextView) findViewById(R.id.game_webview_title);
		String title = getIntent().getStringExtra("key_bbs_title");
		tv.setText(UiUtils.isNullOrEmpty(title) ? "" : title);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(params);

		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setAllowFileAccess(false);
		ws.setPluginsEnabled(true);

		ws.setCacheMode(WebSettings.LOAD_DEFAULT);
		ws.setAppCacheEnabled(true);

		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setPluginState(WebSettings.PluginState.ON);
		ws.setTextSize(WebSettings.TextSize.NORMAL);
		ws.setUserAgentString(Device.getUserAgent());
		ws.setDomStorageEnabled(true);
		// 8388608 is 8 × 1024 × 1024 bytes, an 8 MB app cache limit.
		ws.setAppCacheMaxSize(8388608);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		ws.setAppCachePath(appCachePath);
		ws.setAllowFileAccess(false);
		GameWorldBbsJs js = new GameWorldBbsJs(this);
		String pns = getIntent().getStringExtra("key_pns");
		boolean isFromServer = !TextUtils.isEmpty(pns);
		// For pages opened with related apps, the bottom bar height is passed to the JavaScript
		// bridge as its suspension height.
		if (isFromServer) {
			int height = getResources().getDimensionPixelOffset(
					R.dimen.bottombar_height);
			Log.d(logTag, "onCreate >> suspensionHeight : " + height);
			js.setSuspensionHeight(height);
		}
		// The bridge is registered before any page loads, so scripts on the first page can reach
		// it as GameWorldBbsJs.
		webView.addJavascriptInterface(js, "GameWorldBbsJs");
		loadAppDetailFromServer();

		handleIntent(getIntent());

		showLoadingView();

		webView.setWebViewClient(new BbsWebViewClient(this));

		chromeClient = new WorldBbsChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setDownloadListener(new BbsDownloadListener(this));
		// The WebView is added to the layout only after its clients and listener are set.
		webContainer.addView(webView);

	}

	@Override
	public void onDestroy() {
		Log.i("sc", "Destroy");
		// The WebView is hidden, cleared and destroyed before super.onDestroy.
		if (webView != null) {
			Log.i(logTag, "ondestroy");
			webView.setVisibility(View.GONE);
			webView.destroyDrawingCache();
			webView.removeAllViews();
			webView.destroy();
			isAlive = false;
		}
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Unlike the on-screen back action, assistant sources return to the game and finish here.
		// The Push URL types refresh the token and consume the key, and any other case falls to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// getIntent returns the launching intent, since onNewIntent does not call setIntent,
			// so this type comes from the first intent.
			String type = this.getIntent().getStringExtra("key_url_type");

			Log.i("bbs_back", "=action_back==type=" + type);
			Log.i("bbs_back", "=action_back==startActivity=" + startSource);

			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return true;
			} else if ("Assistant".equals(startSource) ||
					"thirdparty-game-assistant".equals(startSource)
					|| "native-game-assistant".equals(startSource)) {
				HomeLauncher.returnToGame(this, packageName);
				finish();
				return true;
			} else if (startSource != null && startSource.contains("Push")
					&& "key_url_type_activity".equals(type)) {
				startTokenRefresh(this);
				return true;

			} else if (startSource != null && startSource.contains("Push")
					&& "key_url_type_forum".equals(type)) {
				startTokenRefresh(this);
				return true;

			} else if (startSource != null && startSource.contains("Push")
					&& "key_url_type_giftpage".equals(type)) {
				startTokenRefresh(this);
				return true;

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Runs handleIntent again, which starts another resolver thread with the new extras.
		handleIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (viewPager != null) {

			// Refreshing and notifying the adapter on every resume keeps the pager's install and
			// download state current after returning from elsewhere.
			RelatedAppsPagerAdapter adapter = (RelatedAppsPagerAdapter) viewPager
					.getAdapter();
			if (adapter != null) {
				adapter.refresh();
				adapter.notifyDataSetChanged();
			}
		}
	}

}
