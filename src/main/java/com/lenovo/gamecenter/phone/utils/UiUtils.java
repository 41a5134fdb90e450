/*
 * Helpers for the game list screens that gate downloads on network state and settings, then start,
 * pause, resume, install or open a game according to its integer status. They also keep buttons,
 * labels and progress bars in step with that status, and build empty-state views, toasts and
 * prompts. Static methods such as startGameDownload, resumeDownload, requestMobileDownloadConfirm
 * and selectStorageForDownload decide whether to act at once through DownloadManager or to hand
 * over to a confirmation or storage-selection activity. The instance methods, reached through
 * getInstance, switch on Game.getStatus() and call those helpers, then update the given views and
 * Game fields and report an analytics event. The preferences key_use_wifi_only and
 * key_first_download_game are read by several of these methods, and the first-download flag is
 * cleared the first time a storage choice is offered.
 */
package com.lenovo.gamecenter.phone.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UiUtils {

	/**
	 * Tag used for every Log call in this class.
	 */
	static String logTag = "UiUtils";
	/**
	 * Lazily created single instance, guarded by lock in getInstance; the update* methods are
	 * instance methods, so callers reach them through it.
	 */
	private static UiUtils instance;
	private static Object lock = new Object();

	/**
	 * Private so that the only instance is the one getInstance creates.
	 */
	private UiUtils() {

	}

	/**
	 * Returns 0 when downloading is not possible, 1 when it may start directly
	 * and 2 when a confirmation activity was started for result.
	 */
	public static int requestMobileDownloadConfirm(Context context, int rc, long requestSize) {
		// Stays 0 on the no-network path. The wifi-only refusal and a failed activity start also
		// return 0.
		int result = 0;
		if (!NetworkUtil.checkNetwork(context)) {
			Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
		} else {
			SharedPreferences sp = AppUtil.getDefaultSharedPreferences(context);
			boolean onlyWifi = sp.getBoolean("key_use_wifi_only", false);
			boolean isWifi = NetworkUtil.isWifi(context);

			// With the wifi-only setting on and no Wi-Fi, nothing is started and the caller gets
			// 0.
			if (onlyWifi && !isWifi) {
				Toast.makeText(context, R.string.only_wifi_choose, Toast.LENGTH_LONG).show();

				return result;
			}

			boolean isNet = NetworkUtil.isWifi(context);
			boolean isTether = AppUtil.isWifiHotspot(context);
			// On a non-Wi-Fi connection, or while AppUtil reports a Wi-Fi hotspot, the user is
			// asked to confirm through an activity started for result with the caller's request
			// code, so the answer comes back to the calling activity.
			if (!isNet || isTether) {
				Intent intent = new Intent();
				intent.setPackage(context.getPackageName());
				intent.setAction("com.lenovo.gamecenter.action.DOWNLAODBYMOBILENETWORKNOTIFY");
				intent.putExtra("downloadType", 1);
				intent.putExtra("requestCode", rc);
				
				// Only an Activity can start for result. With any other Context the branch falls
				// through and returns 1, so the download proceeds without a prompt.
				try{
					if (context instanceof Activity)
					{
						((Activity)context).startActivityForResult(intent, rc);
						return 2;
					}
				}catch(Exception ex)
				{
					return 0;
				}
			}

			// Reached on Wi-Fi without tethering, or on mobile data when the context is not an
			// Activity.
			result = 1;
		}
		return result;
	}

	/**
	 * Pass -1 for titleId or desResId to keep the layout's own text for that field.
	 */
	public static View createEmptyStateView(LayoutInflater inflater, int resId, int titleId, int desResId)
	{
		// Inflated without a parent, so the root's layout_* attributes are not applied until the
		// caller adds the view to a container.
		View emptyStateView = inflater.inflate(R.layout.custom_empty_state, null);
		ImageView icon = (ImageView)emptyStateView.findViewById(R.id.empty_state_icon);
		icon.setImageResource(resId);
		
		if (titleId != -1) {
			TextView title = (TextView)emptyStateView.findViewById(R.id.empty_state_title);
			title.setText(titleId);
		}
		
		if (desResId != -1) {
			TextView des = (TextView)emptyStateView.findViewById(R.id.empty_state_description);
			des.setText(desResId);
		}
		return emptyStateView;
	}
	
	/**
	 * The check and the creation share one lock, so concurrent first calls still create a single
	 * instance.
	 */
	public static UiUtils getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new UiUtils();
			}
		}
		return instance;
	}

	/**
	 * Builds a Game from a parsed list item field by field. Reference fields are assigned rather
	 * than copied, so mutable objects end up shared between the two. gameType comes from
	 * getGameType() instead of a field.
	 */
	public static Game toGame(GameItem gameItem) {
		Game game = new Game();
		game.mSize = gameItem.mSize;
		game.mVersionCode = gameItem.mVersionCode;
		game.mLcaId = gameItem.mLcaId;
		game.mGameName = gameItem.mGameName;
		game.mPackageName = gameItem.mPackageName;
		game.mVersion = gameItem.mVersion;
		game.mIconAddr = gameItem.mIconAddr;
		game.mRating = gameItem.mRating;
		game.mHot = gameItem.mHot;
		game.mDownloadCount = gameItem.mDownloadCount;
		game.mCategoryName = gameItem.mCategoryName;
		game.mShortDesc = gameItem.mShortDesc;
		game.featuretags = gameItem.featuretags;
		game.minSdk = gameItem.mMinSdk;
		game.mSnapList = gameItem.mSnapList;
		game.gameType = gameItem.getGameType();
		game.mOpenServerTime = gameItem.mOpenServerTime;
		game.mOpenServerTimeLong = gameItem.mOpenServerTimeLong;
		game.mOpenServerWithFile = gameItem.mOpenServerWithFile;
		return game;
	}
	
	/**
	 * The light theme is applied only on Lollipop or newer and only when neither VIBE check in
	 * NotificationBarUtil matches. setTheme affects views inflated afterwards, so call this before
	 * the activity sets its content.
	 */
	public static void applyActivityTheme(Activity act)
	{
		boolean isVibe = NotificationBarUtil.getInstance().isVIBE();
		boolean isVibeL = NotificationBarUtil.getInstance().isAndroidLVIBE();
		boolean isLay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		if (null != act && !isVibe && !isVibeL && isLay)
		{
			act.setTheme(R.style.Theme_Setting_Light);
		}
	}
	
	/**
	 * The dialog text, the positive button label and the listener's mode all depend on whether any
	 * foreign apk was found. The scan of the storage folders runs synchronously before the dialog
	 * is built.
	 */
	public static void showInstallPrompt(Context context) {

		// Scans the download, extra-card and cache folders; see hasLocalApkFile.
		boolean isApk = hasLocalApkFile(context, "apk");
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.install_permission_confirm,
				null, false);
		TextView permissionTextView = (TextView) contentView
				.findViewById(R.id.install_permission_confirm);
		if (isApk) {
			permissionTextView.setText(R.string.vibrate_permission_confirm_tip);
		} else {
			permissionTextView.setText(R.string.vibrate_permission_notice);
		}
		CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, true);
		customAlertDialog.setDialogTitle(R.string.notice_title);
		customAlertDialog.setCustomView(contentView);
		String positiveBText = isApk ? context.getText(
				R.string.install_permission_confirm_enable_confirm).toString()
				: context.getText(R.string.vibrate_permission_setting)
						.toString();
		// The isApk flag is handed to the listener so the positive action can match the text that
		// was shown.
		customAlertDialog.setPositiveButton(positiveBText, new SettingsDialogListener(isApk,context));
		customAlertDialog.setNegativeButton(context.getText(R.string.btn_cancel), new DismissOnlyListener());
		customAlertDialog.show();
	}

	/**
	 * Shows the label of a left-bar button as a toast placed beside that button. Only the four
	 * left-bar ids have a label.
	 */
	public static final void showToastNearView(Context context, View view) {
		View parentView = view;
		int viewId = 0;
		int[] location = new int[2];
		Rect rect = new Rect();
		parentView.getLocationOnScreen(location);
		parentView.getWindowVisibleDisplayFrame(rect);

		int viewWidth = parentView.getWidth();
		int viewHeight = parentView.getHeight();
		int offx = location[0];
		// Vertical centre of the view on screen. It decides whether the view sits inside the
		// visible window frame.
		int offy = location[1] + viewHeight / 2;

		int rightOff = context.getResources().getDisplayMetrics().widthPixels;
		viewId = view.getId();
		int stringId = 0;
		switch (viewId) {
		case R.id.btn_leftbar_home: {
			stringId = R.string.menu_home;
		}
			break;
		case R.id.btn_leftbar_game:
			stringId = R.string.menu_game;

			break;
		case R.id.btn_leftbar_gift:
			stringId = R.string.menu_gift;
			break;
		case R.id.btn_leftbar_personal:
			stringId = R.string.menu_personal;
			break;
		default:
			break;
		}

		Toast toast = Toast.makeText(context, stringId, Toast.LENGTH_SHORT);
		// Example: a view at x=0, width 100, height 80 on a 720 px wide screen gives an x offset
		// of 720-0-50=670 from the right edge, so the toast's right edge lines up with the view's
		// centre, 80 px below the top. Views whose centre lies below the visible frame get a
		// bottom-centred toast instead.
		if (offy < rect.height()) {

			toast.setGravity(Gravity.RIGHT | Gravity.TOP, rightOff - offx
					- (viewWidth / 2), viewHeight);
		} else {
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, viewHeight);
		}

		toast.show();
	}

	/**
	 * Depth-first teardown that drops drawable callbacks and bitmaps so they no longer hold the
	 * view tree. Null is ignored.
	 */
	public static void recycleView(View view) {

		if (null != view) {
			if (null != view.getBackground()) {
				// A drawable keeps its view as callback, so clearing it lets the view be released.
				view.getBackground().setCallback(null);
			}
			view.destroyDrawingCache();
			if (view instanceof ImageView) {
				((ImageView) view).setImageBitmap(null);
				((ImageView) view).setImageDrawable(null);
			}

			// AdapterView is skipped because its removeAllViews throws
			// UnsupportedOperationException. Children are recycled before removal so the index
			// loop sees a stable child list.
			if (view instanceof ViewGroup && !(view instanceof AdapterView<?>)) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleView(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		}
	}

	/**
	 * Sets the empty-state icon, text and retry visibility inside contentView. A null contentView
	 * leaves every view null, so nothing is changed. state must not be null, because switching on
	 * a null enum throws.
	 */
	public static void updateEmptyState(View contentView,
			Constants.EmptySate state,int textResId) {

		ImageView emptyImage = null;
		TextView emptyTextview = null;
		TextView emptyRetry = null;
		if (contentView != null) {
			emptyImage = (ImageView) contentView
					.findViewById(R.id.img_empty_state);
			emptyTextview = ((TextView) contentView
					.findViewById(R.id.tv_empty_state));
			emptyRetry = ((TextView) contentView
					.findViewById(R.id.tv_empty_retry));
		}
		int resId = -1;
		int strRes = -1;

		switch (state) {
		// A network error shows the retry text. The no-data case uses INVISIBLE, which hides the
		// retry text but keeps its space in the layout.
		case NetError: {
			resId = R.drawable.emptyview_icon_error;
			strRes = R.string.net_error;
			if (null != emptyRetry) {
				emptyRetry.setVisibility(View.VISIBLE);
			}

		}
			break;
		case NoData: {
			resId = R.drawable.emptyview_icon_empty;
			strRes = R.string.loading_data_empty;
			if (null != emptyRetry) {
				emptyRetry.setVisibility(View.INVISIBLE);
			}
		}
			break;
		default:
			break;
		}
		if (null != emptyImage) {
			emptyImage.setImageResource(resId);
		}

		if (null != emptyTextview) {
			// A caller-supplied text resource overrides the default message for both states.
			if (textResId != -1) {
				strRes = textResId;
			}
			emptyTextview.setText(strRes);
		}
	}

	/**
	 * Posts an installed-status check for the text view first, then sets the given text at once;
	 * the posted check runs later on a background thread.
	 */
	void updateStatusText(Button tv, TextView statusTextview,
			int status, CharSequence statusStr) {

		if (statusTextview != null) {
			updateInstalledStatus(
					statusTextview.getContext(),
					"home", status, statusTextview);
			statusTextview.setText(statusStr);
		}
	}

	/**
	 * Sends a tracking event only when both pageInfo and btn are present. Package name and version
	 * go into slots 1 and 2 only when a game is given; state, position and source always fill
	 * slots 3 to 5.
	 */
	private void reportDownloadEvent(String pageInfo, String btn, String label,
			String source, String state, String position, Game game) {
		if (TextUtils.isEmpty(pageInfo) || TextUtils.isEmpty(btn)) {
			return;
		}
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams map = new EventParams();
		if (null != game) {
			map.put(
					1,
					"packagename", game.mPackageName);
			map.put(
					2,
					"versioncode",
					String.valueOf(game.mVersionCode));
		}
		map.put(3, "state",
				state);
		map.put(
				4,
				"position", position);
		map.put(
				5,
				"source", source);
		             
		tracker.trackEvent(pageInfo, btn,
				label, (int) AppUtil.getCurrentMills(), map);
	}
	
	/**
	 * show=true makes views VISIBLE and otherViews GONE, and show=false swaps them. otherViews are
	 * set first, and null lists or null entries are skipped.
	 */
	private void setViewsVisibility(ArrayList<View> views, ArrayList<View> otherViews, boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		int otherVisibility = show ? View.GONE : View.VISIBLE;
		
		if (otherViews != null && !otherViews.isEmpty()) {
			for (View view : otherViews) {
				if (view != null) {
					view.setVisibility(otherVisibility);
				}
			}
		}
		
		if (views != null && !views.isEmpty()) {
			for (View view : views) {
				if (view != null) {
					view.setVisibility(visibility);
				}
			}
		}
	}
	
	/**
	 * Returns true only when DownloadManager.addTask accepted the task. Every path that shows a
	 * toast or starts a prompt activity returns false, so callers leave their views and Game
	 * fields unchanged in those cases.
	 */
	public static boolean startGameDownload(Context context, GameHolder game) {
		Game model = game.game;
		DownloadTaskInfo extras = game.extras;
		
		boolean result = false;
		if (!NetworkUtil.checkNetwork(context)) {
			Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT)
					.show();
		} else {
			SharedPreferences sp = AppUtil.getDefaultSharedPreferences(context);
			boolean onlyWifi = sp.getBoolean("key_use_wifi_only",
					false);
			boolean isWifi = NetworkUtil.isWifi(context);
			boolean isNet = NetworkUtil.isWifi(context);
			boolean isTether = AppUtil.isWifiHotspot(context);
			// Same wifi-only gate as requestMobileDownloadConfirm: a toast and no download.
			if (onlyWifi && !isWifi) {
				Toast.makeText(context, R.string.only_wifi_choose,
						Toast.LENGTH_LONG).show();
			} else {
				// Game type 2 is sent to the download side as 10; every other type as 1.
				int gametypeInt = model.gameType;
				if (gametypeInt == 2) {
					gametypeInt = 10;
				} else {
					gametypeInt = 1;
				}

				// Version to download: with an Installed record whose mUpgradable is non-zero, the
				// newer version is used. For example, mVersionCode 12, mUpgradable 1 and
				// mNewVersionCode 15 give 15. Without an Installed record, 12 is used.
				int mlcaId = model.mVersionCode;
				if (null != model.mInstalled) {
					mlcaId = model.mInstalled.mUpgradable == 0 ? model.mVersionCode
							: model.mInstalled.mNewVersionCode;
				}

				Intent intent = new Intent();
				intent.setPackage(context.getPackageName());
				
				intent.putExtra("packageName", model.mPackageName);
				intent.putExtra("gameName", model.mGameName);
				intent.putExtra("versionCode", mlcaId);
				intent.putExtra("isSmart", model.mInstalled != null?model.mInstalled.mIsSmart:0);
				intent.putExtra("lmd5", model.mInstalled != null?model.mInstalled.mLmd5:null);  
				intent.putExtra("tmd5", model.mInstalled != null?model.mInstalled.mTmd5:null);
				intent.putExtra("type", gametypeInt);
				intent.putExtra("downloadType", 0);
				// Source is the extras message when it is non-empty, otherwise the extras tag.
				// Position carries extras.status.
				intent.putExtra("source",extras != null?(!TextUtils.isEmpty(extras.message) ? extras.message : extras.tag) :null);
				intent.putExtra("position", extras != null?extras.status:0 );
				intent.putExtra("isUpdate", model.mInstalled != null?
						(model.mInstalled.mUpgradable == 0 ? 
								false : true) : false );
				intent.putExtra("versionName", model.mVersion);
				intent.putExtra("iconAddress", model.getIconAddr());

				// Needed because callers such as updateDownloadViewHolder pass the application
				// context, and starting an activity from a non-Activity context requires a new
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// On mobile data or tethering, the whole request is handed to the confirmation
				// activity through the intent extras and no task is added here.
				if (!isNet || isTether) {

					intent.setAction("com.lenovo.gamecenter.action.DOWNLAODBYMOBILENETWORKNOTIFY");
					context.startActivity(intent);
				} else {
					boolean isFirstDown = sp.getBoolean(
							"key_first_download_game", true);

					// Only on the first download, and only if external storage reports a size and
					// is not emulated, is the user sent to pick a storage location. The flag is
					// committed before the activity starts, so the prompt appears at most once.
					if (isFirstDown
							&& AppUtil.getTotalExternalMemorySize() > 0
							&& !AppUtil.IsEmulateExternal(context)) {
						intent.setAction("com.lenovo.gamecenter.action.SELECTSDCARDACTIVITY");
						intent.putExtra("requestSize", 0);

						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("key_first_download_game",
								false);
						editor.commit();
						context.startActivity(intent);
					} else {
						// Called with the game size before the task is queued.
						AppUtil.isCanDownload(context, model.mSize);
						final DownloadManager mDownloadManager = DownloadManager
								.getInstance(context);
						result = mDownloadManager.addTask(
								model.mPackageName,
								model.mGameName,
								mlcaId,
								model.mInstalled != null?model.mInstalled.mIsSmart:0,
								model.mInstalled != null?model.mInstalled.mLmd5:"",
										model.mInstalled != null?model.mInstalled.mTmd5:"",
										gametypeInt,
										0,
										extras != null?(!TextUtils.isEmpty(extras.message) ? extras.message : extras.tag) :null,
												extras.status,
												model.mInstalled != null?
														(model.mInstalled.mUpgradable == 0 ? 
																false : true) : false, model.mVersion, model.getIconAddr());
					}
				}
			}
		}

		return result;
	}
	
	/**
	 * Queues a download directly, with no network, wifi-only or storage checks, and passes the
	 * caller's dmState through to addTask. holder.extras must not be null, and only its tag is
	 * used as the source.
	 */
	public static boolean addGameDownloadTask(Context context, GameHolder holder, int dmState) {
		Game game = holder.game;
		DownloadTaskInfo extras = holder.extras;
		
		boolean result = false;
		int gametypeInt = game.gameType;
		if (gametypeInt == 2) {
			gametypeInt = 10;
		} else {
			gametypeInt = 1;
		}
		
		int mlcaId = game.mVersionCode;
		if (null != game.mInstalled) {
			mlcaId = game.mInstalled.mUpgradable == 0 ? game.mVersionCode
					: game.mInstalled.mNewVersionCode;
		}
		AppUtil.isCanDownload(context, game.mSize);
		final DownloadManager mDownloadManager = DownloadManager
				.getInstance(context);
		result = mDownloadManager.addTask(
				game.mPackageName,
				game.mGameName,
				mlcaId,
				game.mInstalled != null?game.mInstalled.mIsSmart:0,
				game.mInstalled != null?game.mInstalled.mLmd5:"",
						game.mInstalled != null?game.mInstalled.mTmd5:"",
						gametypeInt,
						0,
						extras.tag,
								extras.status,
								dmState,
										game.mInstalled != null?
												(game.mInstalled.mUpgradable == 0 ? 
														false : true) : false, game.mVersion, game.getIconAddr());
		return result;
	}
	
	/**
	 * Reports whether the game's status differs after reloading its install and download records
	 * from DataCache. Returns false for a null game or an empty package name.
	 */
	public static boolean isStatusChanged(Context cxt, Game game){
	
		if (null != game) {
			final String pkg = game.getPackageName();
			// Must be read before refreshGameState, because that method updates this same Game
			// object in place and returns it.
			final int oldStatus = game.getStatus();
			if (!TextUtils.isEmpty(pkg)) {
				Game currentGame = refreshGameState(cxt, game);
				final int currentStatus = currentGame.getStatus();
				return currentStatus != oldStatus;
			}
		}
		return false;
	}

	/**
	 * Checks the download folders and the cache folder for a parsable apk file
	 * other than this application's own package.
	 */
	public static boolean hasLocalApkFile(Context context, String filePostfix) {
		// The same list object is handed to every AppUtil.listFile call and replaced by its
		// result, so one list is threaded through all the folder scans.
		List<String> saveFileNames = new ArrayList<String>();
		PackageManager packageManager = context.getPackageManager();
		File phoneFile = AppUtil.getPoneDownloadPath(context);
		if (null != phoneFile) {
			saveFileNames = AppUtil.listFile(saveFileNames, phoneFile,
					filePostfix);
			if (saveFileNames.size() > 0) {
				for (String savePath : saveFileNames) {
					// Each candidate is parsed with getPackageArchiveInfo, which returns null for
					// files that are not valid packages. A match counts only when its package name
					// differs from this app's own.
					if (!TextUtils.isEmpty(savePath) && !savePath.equals(AppUtil.getOwnPkgname(context))) {
						PackageInfo packageInfo = packageManager
								.getPackageArchiveInfo(savePath,
										PackageManager.GET_ACTIVITIES);
						if (null != packageInfo && !packageInfo.packageName.equals(AppUtil.getOwnPkgname(context))) {
							return true;
						}
					}
				}
			}
		}
		File sdcardDownloadFile = AppUtil.getSdcardDownloadPath(context);
		if (sdcardDownloadFile != null) {
			saveFileNames = AppUtil.listFile(saveFileNames,
					sdcardDownloadFile, filePostfix);
			if (saveFileNames.size() > 0) {
				for (String savePath : saveFileNames) {
					if (!TextUtils.isEmpty(savePath) && !savePath.equals(AppUtil.getOwnPkgname(context))) {
						PackageInfo packageInfo = packageManager
								.getPackageArchiveInfo(savePath,
										PackageManager.GET_ACTIVITIES);
						if (null != packageInfo && !packageInfo.packageName.equals(AppUtil.getOwnPkgname(context))) {
							return true;
						}
					}
				}
			}
		}

		// The extra card folder is the app-specific download directory on KitKat and newer, and a
		// plain download folder under the extra card path before that.
		if (Constants.SHOW_EXTRA_SCARD) {
			File extraCardFile = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File extraSdcardFile = AppUtil.getExtraSdcardFile(context);
				extraCardFile = new File(extraSdcardFile, "Android/data/"
						+ context.getPackageName() + "/"
						+ Constants.Path.GAME_WORLD + "/download");
			} else {
				String path = AppUtil.getExtraSdcardPath(context);
				extraCardFile = new File(path, "download");
			}

			// Scanned only when the sdcard folder is known and the extra card folder is a
			// different path, so the same directory is not parsed twice.
			if (extraCardFile != null
					&& sdcardDownloadFile != null
					&& !extraCardFile.getAbsolutePath().equals(
							sdcardDownloadFile.getAbsolutePath())) {
				saveFileNames = AppUtil.listFile(saveFileNames,
						extraCardFile, filePostfix);
				if (saveFileNames.size() > 0) {
					for (String savePath : saveFileNames) {
						if (!TextUtils.isEmpty(savePath) && !savePath.equals(AppUtil.getOwnPkgname(context))) {
							PackageInfo packageInfo = packageManager
									.getPackageArchiveInfo(savePath,
											PackageManager.GET_ACTIVITIES);
							if (null != packageInfo && !packageInfo.packageName.equals(AppUtil.getOwnPkgname(context))) {
								return true;
							}
						}
					}
				}
			}
		}
		// The cache directory is checked last, and its result list is kept in a separate variable.
		File cacheFile = context.getCacheDir();
		if (cacheFile != null) {
			List<String> resultList = AppUtil.listFile(saveFileNames, cacheFile,
					filePostfix);
			if (resultList.size() > 0) {
				for (String savePath : resultList) {
					if (!TextUtils.isEmpty(savePath) && !savePath.equals(AppUtil.getOwnPkgname(context))) {
						PackageInfo packageInfo = packageManager
								.getPackageArchiveInfo(savePath,
										PackageManager.GET_ACTIVITIES);
						if (null != packageInfo && !packageInfo.packageName.equals(AppUtil.getOwnPkgname(context))) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Same gates as startGameDownload. Returns true only when the task was resumed directly; on
	 * mobile data or tethering the confirmation activity is started with downloadType 2 instead,
	 * and false is returned.
	 */
	public static boolean resumeDownload(Context context, String tag, String packageName,
			int versionCode) {
		boolean result = false;
		if (!NetworkUtil.checkNetwork(context)) {
			Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT)
					.show();
		} else {
			SharedPreferences sp = AppUtil.getDefaultSharedPreferences(context);
			boolean onlyWifi = sp.getBoolean("key_use_wifi_only",
					false);
			boolean isWifi = NetworkUtil.isWifi(context);
			boolean isNet = NetworkUtil.isWifi(context);
			boolean isTether = AppUtil.isWifiHotspot(context);
			if (onlyWifi && !isWifi) {
				Toast.makeText(context, R.string.only_wifi_choose,
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.setPackage(context.getPackageName());
				intent.putExtra("packageName", packageName);
				intent.putExtra("versionCode", versionCode);
				intent.putExtra("downloadType", 2);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (!isNet || isTether) {
					intent.setAction("com.lenovo.gamecenter.action.DOWNLAODBYMOBILENETWORKNOTIFY");
					context.startActivity(intent);
				} else {
					// The third argument, 2, matches the downloadType put into the prompt intent
					// for a resume.
					DownloadManager.getInstance(context).resumeTask(
							packageName, versionCode,
							2);
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Also treats the literal text "null", in any case, as empty.
	 */
	public static boolean isNullOrEmpty(String u) {
		return TextUtils.isEmpty(u) || "null".equalsIgnoreCase(u);
	}

	/**
	 * Returns 0 with no network or when starting the activity throws, 2 when the storage picker
	 * was started for result, and 1 otherwise. A non-Activity context therefore gets 1 even on the
	 * first download.
	 */
	public static int selectStorageForDownload(Context context, int rc,
			long requestSize) {
		int result = 0;
		if (!NetworkUtil.checkNetwork(context)) {
			Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT)
					.show();
		} else {
			SharedPreferences sp = AppUtil.getDefaultSharedPreferences(context);
			boolean isFirstDown = sp.getBoolean(
					"key_first_download_game", true);

			if (isFirstDown && AppUtil.getTotalExternalMemorySize() > 0) {
				Intent intent = new Intent(
						"com.lenovo.gamecenter.action.SELECTSDCARDACTIVITY");
				intent.setPackage(context.getPackageName());
				intent.putExtra("downloadType", 1);
				intent.putExtra("requestSize", requestSize);
				intent.putExtra("requestCode", rc);
				// The flag is cleared before the activity is started, so a failed start or a
				// non-Activity context still suppresses the prompt from then on.
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("key_first_download_game", false);
				editor.commit();
				try{
					if (context instanceof Activity)
					{
						((Activity)context).startActivityForResult(intent, rc);
						return 2;
					}
				}catch(Exception ex)
				{
					return 0;
				}
			}
			result = 1;
		}
		return result;
	}
	
	/**
	 * Replaces the game's install and download records with fresh ones from DataCache. Missing
	 * records become empty objects, so mInstalled and mDownload are never null afterwards. Returns
	 * the same object it was given.
	 */
	private static Game refreshGameState(Context context ,Game game)
	{
		Installed installed = DataCache.getInstance(context).getInstalled(game.mPackageName);
		game.mIsInstalled = AppUtil.isPackageInstall(context, game.mPackageName);
		if (null ==  installed)
		{
			game.mInstalled = new Installed();
		}else
		{
			game.mInstalled = installed;
		}
		
		Download download = DataCache.getInstance(context).getDownload(game.mPackageName);
		
		// mIsDownload reflects whether a cached download record exists, independent of that
		// record's own status.
		if (null == download)
		{
			game.mIsDownload = false;
			download  = new Download(); 
		}else
		{
			game.mIsDownload = true;
		}
		
		
		game.mDownload = download;
		return game;
	}
	
    /**
     * Same as updateActionViewWithText with -1 as the text colour.
     */
    public void updateActionView(int status, Button tv, TextView statusTextview,
            View playgameBtn, View downloadBtn) {
        updateActionViewWithText(status, tv, statusTextview, playgameBtn, downloadBtn,-1);
    }
	
	/**
	 * Maps a status to the status text, the enabled state of the status view, and which of the two
	 * buttons is visible. Statuses 1, 2 and 21 show playgameBtn; every other status shows
	 * downloadBtn.
	 */
	public void updateActionViewWithText(int status, Button tv, TextView statusTextview,
			View playgameBtn, View downloadBtn, int gameInfoTextColor) {
		int statusStr = -1;
		boolean viewBtnEnable = true;
		// non-zero shows playgameBtn, zero shows downloadBtn
		int downViewEnabled = 0;
		switch (status) {
		case 0: {
			downViewEnabled = 0;
			viewBtnEnable = true;
			statusStr = R.string.game_info_download;
		}
			break;
		case 1: {
			downViewEnabled = 1;
			viewBtnEnable = true;
			statusStr = R.string.game_info_waitting;
		}
			break;
		case 2:
		case 21: {
			downViewEnabled = 1;
			viewBtnEnable = true;
			statusStr = R.string.game_info_download_continue;
		}
			break;
		case 3: {
			downViewEnabled = 0;
			viewBtnEnable = true;
			statusStr = R.string.game_info_install;
		}
			break;
		// While status is 4 the status view is disabled, so it cannot be tapped.
		case 4: {
			downViewEnabled = 0;
			viewBtnEnable = false;
			statusStr = R.string.game_info_installing;
		}
			break;
		case 5: {
			viewBtnEnable = true;
			downViewEnabled = 0;
			statusStr = R.string.game_info_open;
		}
			break;
		case 6: {
			viewBtnEnable = true;
			downViewEnabled = 0;
			statusStr = R.string.game_info_upgrade;
		}
			break;
		case 7: {
			viewBtnEnable = true;
			downViewEnabled = 0;
			statusStr = R.string.game_info_upgrade;
		}
			break;
		// Unknown statuses keep the current text, because statusStr stays -1 and the setText below
		// is skipped.
		default: {
			viewBtnEnable = true;
			statusStr = -1;
			downViewEnabled = 0;
		}
			break;
		}
		if (statusTextview != null) {
			// The installed-status check is posted before the text is set and completes later on
			// its own thread.
			updateInstalledStatusAsync(
					statusTextview.getContext(), "home", status, statusTextview,gameInfoTextColor);
			statusTextview.setEnabled(viewBtnEnable);
			
		}
		if (statusTextview != null && statusStr != -1) {
			statusTextview.setText(statusStr);
		}
		if (null != playgameBtn) {
			playgameBtn.setVisibility(downViewEnabled != 0 ? View.VISIBLE : View.GONE);
		}
		if (null != downloadBtn) {
			downloadBtn.setVisibility(downViewEnabled == 0 ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * Acts on a tap for the game's current status and updates the two buttons and the status text.
	 * count is used both as the download tag and as the event source, pageId is the event action,
	 * and money is the event label. Statuses 4 and unknown ones do nothing.
	 */
	@Deprecated
	public void updateDownloadView(final Context context, final int position, Game game,
			Button tv, TextView statusTextview, View playgameBtn, View downloadBtn,final String pageInfo
			,final String pageId,final String count,final String money){

		final DownloadManager mDownloadManager = DownloadManager
				.getInstance(context);

		// Each download branch writes to game.mDownload, so the game must already carry a download
		// record.
		if (null != mDownloadManager) {
			int status = game.getStatus();

			Log.d(logTag, "downlaodUpdateView >> status : " + status);
			switch (status) {
			case 0: {
				GameHolder holder = new GameHolder();
				DownloadTaskInfo extras = new DownloadTaskInfo();
				extras.tag = count;
				extras.status = position;
				holder.game = game;
				holder.extras = extras;
				
				boolean downstate = UiUtils.startGameDownload(context, holder);

				if (downstate) {

					if (null != playgameBtn && null != downloadBtn) {
						playgameBtn.setVisibility(View.VISIBLE);
						downloadBtn.setVisibility(View.GONE);
					}

					game.mIsDownload = true;
					// Set locally on success so the next tap on this game takes the pause branch
					// without waiting for a refresh.
					game.mDownload.mStatus = 1;

					reportDownloadEvent(pageInfo, pageId,
							money, count, "download",
							String.valueOf(position), game);

					updateStatusText(tv, statusTextview,
							0,
							context.getText(R.string.game_info_waitting));
				}

			}
				break;
			case 1:

				if (null != playgameBtn && null != downloadBtn) {
					playgameBtn.setVisibility(View.VISIBLE);
					downloadBtn.setVisibility(View.GONE);
				}

				updateStatusText(
						tv,
						statusTextview,
						1,
						context.getText(R.string.game_info_download_continue));

				// The label and the local status move to paused together with the pause request,
				// without waiting for the manager.
				mDownloadManager.pauseTask(game.getPackageName(), game.getVersioncode());

				game.mDownload.mStatus = 2;
				break;
			case 2:
			case 21:{
				int versionCode = game.mVersionCode;
				// A resume uses the new version only when mUpgradable is exactly 1.
				if (null != game.mInstalled && game.mInstalled.mUpgradable == 1) {
					versionCode = game.mInstalled.mNewVersionCode;
				}
				boolean downstate = UiUtils.resumeDownload(context,count,game.mPackageName, versionCode);
				if (downstate) {
					if (null != playgameBtn && null != downloadBtn) {
						playgameBtn.setVisibility(View.VISIBLE);
						downloadBtn.setVisibility(View.GONE);
					}
					game.mIsDownload = true;
					game.mDownload.mStatus = 1;
					updateStatusText(
							tv,
							statusTextview,
							2,
							context.getText(R.string.game_info_waitting));
				}
			}
				break;
			case 3: {

				if (null != playgameBtn && null != downloadBtn) {
					playgameBtn.setVisibility(View.GONE);
					downloadBtn.setVisibility(View.VISIBLE);

				}
				// When the downloaded apk file is missing or not a regular file, a dialog offers a
				// retry through RestartDownloadListener.
				File saveFile = new File(game.mDownload.mApkFileName);

				if (saveFile != null && saveFile.exists() && saveFile.isFile()) {
					boolean installFinish = AppUtil.installApk(context, saveFile);
					if (installFinish) {

						updateStatusText(
								tv,
								statusTextview,
								3,
								context.getText(R.string.game_info_install));
					}
				} else {
					new AlertDialog.Builder(context)
						.setTitle(R.string.prompt)
						.setMessage(R.string.reinstall_file)
						.setPositiveButton(
								R.string.retry_btn,
								new RestartDownloadListener(this,
										        mDownloadManager,game,
										tv, statusTextview, context))
						.setNegativeButton(R.string.btn_cancel,
								new DismissAdapterListener(this))
						.create().show();
				}
			}
				break;
			// Opens the installed game and reports an "open" event; the status text is set before
			// launching.
			case 5: {
				if (null != playgameBtn && null != downloadBtn) {
					playgameBtn.setVisibility(View.GONE);
					downloadBtn.setVisibility(View.VISIBLE);
				}
				updateStatusText(tv, statusTextview,
						5,
						context.getText(R.string.game_info_open));

				AppUtil.playGame(context, game.mPackageName);
			

				reportDownloadEvent(pageInfo, pageId,
						money, count, "open",
						String.valueOf(position), game);
			}
				break;
			// Statuses 6 and 7 both start a download of the newer version and report it as
			// "upgrade".
			case 6: {
				GameHolder holder = new GameHolder();
				DownloadTaskInfo extras = new DownloadTaskInfo();
				extras.tag = count;
				extras.status = position;
				holder.game = game;
				holder.extras = extras;
				boolean downstate = UiUtils.startGameDownload(context, holder);
				if (downstate) {
					if (null != playgameBtn && null != downloadBtn) {
						playgameBtn.setVisibility(View.GONE);
						downloadBtn.setVisibility(View.VISIBLE);
					}

					game.mIsDownload = true;
					game.mDownload.mStatus = 1;
					updateStatusText(
							tv,
							statusTextview,
							6,
							context.getText(R.string.game_info_upgrade));

					reportDownloadEvent(pageInfo, pageId,
							money, count, "upgrade",
							String.valueOf(position), game);

				}

			}
				break;
			case 7: {
				GameHolder holder = new GameHolder();
				DownloadTaskInfo extras = new DownloadTaskInfo();
				extras.tag = count;
				extras.status = position;
				holder.game = game;
				holder.extras = extras;
				boolean downstate = UiUtils.startGameDownload(context, holder);
				if (downstate) {
					if (null != playgameBtn && null != downloadBtn) {
						playgameBtn.setVisibility(View.GONE);
						downloadBtn.setVisibility(View.VISIBLE);
					}

					game.mIsDownload = true;
					game.mDownload.mStatus = 1;
					updateStatusText(
							tv,
							statusTextview,
							7,
							context.getText(R.string.game_info_upgrade));

					reportDownloadEvent(pageInfo, pageId,
							money, count, "upgrade",
							String.valueOf(position), game);

				}

			}
				break;
			default:
				break;
			}
		}

	}
	
	/**
	 * Progress-bar version of the tap handler. The bundle fields are mapped to the event and task
	 * fields: url is the tag and source, name is pageInfo, iconUrl is the event action, size is
	 * the label, and version becomes extras.message. A null bundle gives empty strings.
	 */
	public void updateProgressView(final Context context, final int position, Game game,
			MyProgressBar progressBar, StringBundle bundle){
		final DownloadManager mDownloadManager = DownloadManager
				.getInstance(context);

		if (null != mDownloadManager) {
			// A null game maps to status 0, and that branch checks for null, so the unguarded
			// status 1 branch is only reached with a real game.
			int status = game == null?0:game.getStatus();
			String pageId = bundle != null?bundle.url:"";
			String pageInfo = bundle != null?bundle.name:"";
			String from = bundle != null?bundle.iconUrl:"";
			String money = bundle != null?bundle.size:"";
			String video = bundle != null?bundle.version:"";
			
			Log.d(logTag, "downlaodUpdateView >> status : " + status);
			switch (status) {
			case 0: {
				if (null != game) {
					GameHolder holder = new GameHolder();
					DownloadTaskInfo extras = new DownloadTaskInfo();
					extras.tag = pageId;
					extras.status = position;
					extras.message = video;
					holder.game = game;
					holder.extras = extras;
					boolean downstate = UiUtils.startGameDownload(context, holder);
					if (downstate) {
						game.mIsDownload = true;
						game.mDownload.mStatus = 1;
						reportDownloadEvent(pageInfo, from,
								money, pageId, "download",
								String.valueOf(position), game);
					} else {
						game.mIsDownload = false;
						game.mDownload.mStatus = 0;
					}
				}

			}
				break;
			case 1:
				game.mDownload.mStatus = 2;
				mDownloadManager.pauseTask(game.mPackageName, game.mVersionCode);
				game.mIsDownload = true;
				game.mDownload.mStatus = 2;
				break;
			case 2:
			case 21:{
				if (null != game) {
					int versionCode = game.mVersionCode;
					if (null != game.mInstalled && game.mInstalled.mUpgradable == 1) {
						versionCode = game.mInstalled.mNewVersionCode;
					}
					boolean downstate = UiUtils.resumeDownload(context,pageId, game.mPackageName, versionCode);
					if (downstate) {
						game.mIsDownload = true;
						game.mDownload.mStatus = 1;
					}
				}
			}
				break;
			case 3: {

				if (null != game && null != game.mDownload) {
					game.mIsDownload = true;
					File saveFile = new File(game.mDownload.mApkFileName);
					if (saveFile != null && saveFile.exists() && saveFile.isFile()) {
						// Games of type 2 are installed through DownloadManager; all others go
						// through AppUtil.installApk. The "install" event is reported in both
						// cases, whatever the outcome.
						if (game.gameType == 2) {
							mDownloadManager.installTask(game.mPackageName, game.mVersionCode);
						} else {
							AppUtil.installApk(context,
									saveFile);

						}
						reportDownloadEvent(pageInfo, from,
								money, pageId, "install",
								String.valueOf(position), game);
					} else {
						GameHolder holder = new GameHolder();
						DownloadTaskInfo extras = new DownloadTaskInfo();
						extras.tag = pageId;
						extras.status = position;
						holder.game = game;
						holder.extras = extras;
						// The dialog uses the caller's context, since a dialog needs an Activity
						// window. DeleteTaskListener receives the prepared holder for the retry.
						new AlertDialog.Builder(context)
							.setTitle(R.string.prompt)
							.setMessage(R.string.reinstall_file)
							.setPositiveButton(
									R.string.retry_btn,
									new DeleteTaskListener(this,
											        mDownloadManager,game,
											context,holder))
							.setNegativeButton(R.string.btn_cancel,
									new DismissHostListener(this))
							.create().show();
					}
				}
			}
				break;
			case 5: {
				if (null != game) {
					game.mIsDownload = true;
					game.mDownload.mStatus = 5;
					AppUtil.playGame(context, game.mPackageName);

					reportDownloadEvent(pageInfo, from,
							money, pageId, "open",
							String.valueOf(position), game);
				}
			}
				break;
			case 6: {
				if (null != game) {
					GameHolder holder = new GameHolder();
					DownloadTaskInfo extras = new DownloadTaskInfo();
					extras.tag = pageId;
					extras.status = position;
					holder.game = game;
					holder.extras = extras;
					if (UiUtils.startGameDownload(context, holder)) {
						reportDownloadEvent(pageInfo, from,
								money, pageId, "upgrade",
								String.valueOf(position), game);
						game.mIsDownload = true;
						game.mDownload.mStatus = 1;
					}
				}

			}
				break;
			// Unlike status 6, a successful status 7 download is reported as "smartUpgrade" and
			// leaves the game marked as not downloading, with local status 6.
			case 7:
			{
				if (null != game) {
					GameHolder holder = new GameHolder();
					DownloadTaskInfo extras = new DownloadTaskInfo();
					extras.tag = pageId;
					extras.status = position;
					holder.game = game;
					holder.extras = extras;
					if (UiUtils.startGameDownload(context, holder)) {
						reportDownloadEvent(pageInfo, from,
								money, pageId, "smartUpgrade",
								String.valueOf(position), game);
						game.mIsDownload = false;
						game.mDownload.mStatus = 6;
					}
				}
			}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Tap handler driven by an item view holder. Downloads, text and app launches use the
	 * application context, and the holder's context is used only for the retry dialog. holder.game
	 * must not be null.
	 */
	public void updateDownloadViewHolder(final Context context, ItemViewHolder holder, StringBundle bundle) {
		if (holder != null) {
			Context applicationContext = GameWorld.getApplication().getApplicationContext();
			final DownloadManager mDownloadManager = DownloadManager
					.getInstance(applicationContext);

			if (null != mDownloadManager) {
				int status = holder.game.getStatus();
				String tag = bundle != null?bundle.url:"";
				String pageInfo = bundle != null?bundle.name:"";
				String from = bundle != null?bundle.iconUrl:"";
				String money = bundle != null?bundle.size:"";
				String video = bundle != null?bundle.version:"";
				Game game = holder.game;
				int position = holder.index;
				Button tv = holder.button;
				TextView statusTextview = holder.textView;
				ArrayList<View> views = holder.views;
				ArrayList<View> otherViews = holder.otherViews;
				
				switch (status) {
				case 0: {
					GameHolder gameHolder = new GameHolder();
					DownloadTaskInfo extras = new DownloadTaskInfo();
					extras.tag = tag;
					extras.status = position;
					extras.message = video;
					gameHolder.game = game;
					gameHolder.extras = extras;
					
					boolean downstate = UiUtils.startGameDownload(applicationContext, gameHolder);

					if (downstate) {

						// The holder's views are shown for statuses 0, 1, 2 and 21 and hidden for
						// 3, 5, 6 and 7, with otherViews always set the opposite way.
						setViewsVisibility(views, otherViews, true);

						game.mIsDownload = true;
						game.mDownload.mStatus = 1;

						reportDownloadEvent(pageInfo, from,
								money, tag, "download",
								String.valueOf(position), game);

						updateStatusText(tv, statusTextview,
								0,
								applicationContext.getText(R.string.game_info_waitting));
					}

				}
					break;
				case 1:

					setViewsVisibility(views, otherViews, true);

					updateStatusText(
							tv,
							statusTextview,
							1,
							applicationContext.getText(R.string.game_info_download_continue));

					mDownloadManager.pauseTask(game.getPackageName(), game.getVersioncode());
					
					// Guarded here because this branch runs without a success check and the game
					// may not carry a download record yet.
					if (null != game.mDownload) {
						game.mDownload.mStatus = 2;
					}				
					break;
				case 2:
				case 21:{
					int versionCode = game.mVersionCode;
					if (null != game.mInstalled && game.mInstalled.mUpgradable == 1) {
						versionCode = game.mInstalled.mNewVersionCode;
					}
					boolean downstate = UiUtils.resumeDownload(applicationContext,
							tag, game.mPackageName, versionCode);
					if (downstate) {
						setViewsVisibility(views, otherViews, true);
						game.mIsDownload = true;
						if (null != game.mDownload) {
							game.mDownload.mStatus = 1;
						}
						updateStatusText(
								tv,
								statusTextview,
								2,
								applicationContext.getText(R.string.game_info_waitting));
					}
				}
					break;
				case 3: {

					setViewsVisibility(views, otherViews, false);
					
					if (null != game.mDownload) {
						File saveFile = new File(game.mDownload.mApkFileName);
						if (saveFile != null && saveFile.exists() && saveFile.isFile()) {
							boolean installFinish = false;
							// For type 2 the install request to DownloadManager is counted as
							// finished at once. For other types the text is updated only when
							// installApk reports success.
							if (game.gameType == 2) {
								mDownloadManager.installTask(game.getPackageName(), game.getVersioncode());
								installFinish = true;
							} else {
								installFinish = AppUtil.installApk(applicationContext,
										saveFile);
							}
							if (installFinish) {
								updateStatusText(tv, statusTextview,
										3,
										applicationContext.getText(R.string.game_info_install));
							}
						} else {
							// DeleteAndRetryListener gets the tag, position and views so the retry
							// can restart the download and update the same row.
							new AlertDialog.Builder(context)
								.setTitle(R.string.prompt)
								.setMessage(R.string.reinstall_file)
								.setPositiveButton(
										R.string.retry_btn,
										new DeleteAndRetryListener(this,
												        mDownloadManager,game,
												tag,position,context,tv, statusTextview))
								.setNegativeButton(R.string.btn_cancel,
										new DismissHolderListener(this))
								.create().show();
						}
					}
				}
					break;
				case 5: {
					setViewsVisibility(views, otherViews, false);

					updateStatusText(tv, statusTextview,
							5,
							applicationContext.getText(R.string.game_info_open));

					AppUtil.playGame(applicationContext, game.mPackageName);
					
					reportDownloadEvent(pageInfo, from,
							money, tag, "open",
							String.valueOf(position), game);
				}
					break;
				case 6: {
						
					GameHolder gameHolder = new GameHolder();
					DownloadTaskInfo extras = new DownloadTaskInfo();
					extras.tag = tag;
					extras.status = position;
					extras.message = video;
					gameHolder.game = game;
					gameHolder.extras = extras;
					
					boolean downstate = UiUtils.startGameDownload(applicationContext, gameHolder);
					
					if (downstate) {

						setViewsVisibility(views, otherViews, false);

						game.mIsDownload = true;
						game.mDownload.mStatus = 1;

						updateStatusText(
								tv,
								statusTextview,
								6,
								applicationContext.getText(R.string.game_info_upgrade));

						reportDownloadEvent(pageInfo, from,
								money, tag, "upgrade",
								String.valueOf(position), game);
					}
				}
					break;
				case 7: {
						
					GameHolder gameHolder = new GameHolder();
					DownloadTaskInfo extras = new DownloadTaskInfo();
					extras.tag = tag;
					extras.status = position;
					extras.message = video;
					gameHolder.game = game;
					gameHolder.extras = extras;
					
					boolean downstate = UiUtils.startGameDownload(applicationContext, gameHolder);
					
					if (downstate) {

						setViewsVisibility(views, otherViews, false);

						game.mIsDownload = true;
						game.mDownload.mStatus = 1;

						updateStatusText(
								tv,
								statusTextview,
								7,
								applicationContext.getText(R.string.game_info_upgrade));

						reportDownloadEvent(pageInfo, from,
								money, tag, "upgrade",
								String.valueOf(position), game);
					}
				}
					break;
				default:
					break;
				}
			}
		}

	}
	
	/**
	 * Same as updateInstalledStatusAsync with -1 as the text colour.
	 */
	public void updateInstalledStatus(Context context, String pkgName, int versionCode ,TextView textView){
		updateInstalledStatusAsync(context, pkgName, versionCode, textView,-1);
	}
	
	/**
	 * Each call starts a new HandlerThread named "uiutil" and posts an InstallStatusTask to it.
	 * The task also gets a Handler bound to the calling thread's Looper, so the caller must run on
	 * a thread with a Looper, normally the main thread. Without one, the no-argument Handler
	 * constructor throws, and the catch only logs the error.
	 */
	public void updateInstalledStatusAsync(Context context, String pkgName, int versionCode ,TextView textView,final int gameInfoTextColor){
		try {
			HandlerThread ht = new HandlerThread("uiutil");
			ht.start();
			Handler h = new Handler(ht.getLooper());
			final Handler result = new Handler();
			h.post(new InstallStatusTask(this, pkgName, versionCode, result, ht,
					textView, gameInfoTextColor, context));
			
		} catch (Exception e) {
			Log.d(logTag, "check installed error.", e);
		}
	}
	
	/**
	 * Brings a progress bar in line with the game's status. A null model is ignored, and statuses
	 * outside the listed cases leave the bar unchanged. postInvalidate is used so the redraw
	 * request works from any thread.
	 */
	public final void setProgressBarState(MyProgressBar p, Game model) {

			if (null == model) {
				return;
			}
			int status = model.getStatus();
			// Games of type 3 get a fixed label, the common colour and no click handling, and
			// their status is not consulted.
			if (model.gameType == 3) {
				p.setClickable(false);
				p.setBackgroundColor(GameWorld.getApplication().getResources()
						.getColor(R.color.common_color));
				p.setLabel("未上线");
			} else {
				switch (status) {
				case 0:
				case 1:
				case 2:
				case 21:
					// Statuses 0, 1, 2 and 21 show the download percentage, or 0 when there is no
					// download record.
					if (model != null && model.mDownload != null) {
						p.setProgress(model.mDownload.mPercentage);
						p.setState(status,false);
						p.postInvalidate();
					} else {
						p.setProgress(0);
						p.setState(status,false);
						p.postInvalidate();
					}
					break;
				case 3:{
					// The downloaded state uses the smaller detail text size before its state is
					// applied.
					p.setTextSize(GameWorld
							.getApplication()
							.getResources()
							.getDimensionPixelSize(
									R.dimen.detail_progressbar_small_text_size));
					p.setState(status,false);
					p.postInvalidate();
				}
					break;
				case 4:
				case 5:
					p.setState(status,false);
					p.postInvalidate();
					break;
				case 6:
				case 7:
					p.setState(status,false);
					p.postInvalidate();
					break;
				default:
					break;
				}
			}
	}
	
}
