/*
 * Builds and drives the action area of a game detail page: a progress button, a transfer toggle
 * icon and a share icon. createContentView inflates the views, then isWarmUp picks the mode.
 * Download mode loads a GameStatus and lets DetailActionHelper draw and handle the progress
 * button, while warm-up mode turns the button into a booking button whose background request
 * answers through WarmUpHandler. The click listeners are separate classes that read this widget's
 * package-private fields at tap time, so setters take effect on the next tap. createContentView
 * must run before updateStatus, updateActionState or any stat report, because it assigns the views
 * and the stats reporter.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.custom.TouchCallback;
import com.lenovo.gamecenter.phone.detail.DetailActionHelper;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

public class DetailDownloadWidget extends HomeBaseWidget<String> implements TouchCallback {
	String logTag = "DetailDownloadActionWidget";
	DetailActionHelper detailManager;
	String gamePackage;
	int actionState = 0;

	GameStatus gameStatus;
	MyProgressBar progressBar;
	ImageView actionIcon;
	private ImageView shareButton;
	/**
	 * Notified first on each progress-button tap and also passed on to DetailActionHelper; may be
	 * null.
	 */
	DownloadActionListener actionListener;
	String source;
	int downloadType;
	String channel;
	String extraInfo;
	long appId;
	private a_2 statsReporter;
	private boolean isWarmUp = false;// 预热游戏标记
	// 预约过
	boolean isBooked = false;
	// 游戏名称
	String gameName;
	// the game as the page loaded it; pages that hand none over keep an empty one (no name, version 0)
	Game game = new Game();
	// 预约/分享游戏的回调
	public DetailActionCallback callback;
	// 预约结果的消息类型
	int failWhat = 0;
	/**
	 * WarmUpRequestTask sends these as message codes, and WarmUpHandler switches on the literals 1
	 * and 0, so the values must stay 1 and 0.
	 */
	int successWhat = 1;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the widget, so
	 * booking results sent from the worker thread are handled on that thread, not on the worker.
	 */
	Handler handler = new WarmUpHandler(this);
	int appType;

	/**
	 * Passes the package and the report source to statsReporter, then the action under the Detail
	 * category. The long from AppUtil.getCurrentMills is cast to int, so only its low 32 bits are
	 * sent. statsReporter is assigned in createContentView, so this needs that call first.
	 */
	void reportStat(String packageName, String action) {
		statsReporter.a(1, "packagename", packageName);
		statsReporter.a(5, "source", source);
		statsReporter.a("Detail", action, null, (int) AppUtil.getCurrentMills());
	}

	private DetailDownloadWidget() {

	}

	private static Object LOCK = new Object();
	private static DetailDownloadWidget instance;

	/**
	 * Each call builds a fresh widget and overwrites the static reference, so two calls give two
	 * independent widgets.
	 */
	public static DetailDownloadWidget getInstance() {
		synchronized (LOCK) {
			instance = new DetailDownloadWidget();
			return instance;
		}
	}

	/**
	 * Warm-up mode hides the toggle and share icons (INVISIBLE keeps their space) and shows an
	 * empty booking button whose label and drawable follow isBooked.
	 */
	private void showWarmUpButton(String pkg) {// 显示预热游戏的按钮
		gamePackage = pkg;
		actionIcon.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);

		if(!isBooked){
			progressBar.setProgress(0);
			progressBar.setLabel(context.getResources().getString(
					R.string.detail_booked));
			progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.action_button_shape));
			// 设置前景进度条
			progressBar.postInvalidate();
		}else {
			progressBar.setProgress(0);
			progressBar.setLabel(context.getResources().getString(
					R.string.detail_booked_done));
			progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.detail_share_button_shape));
			// 设置前景进度条
			progressBar.postInvalidate();

		}

		// Set in both states; the listener checks isBooked at tap time, so a booked button only
		// logs.
		progressBar.setOnClickListener(new BookWarmUpClickListener(this, pkg));
	}

	/**
	 * Download mode refreshes the status of pkg, lets DetailActionHelper style the progress bar
	 * from it, and wires all three icons.
	 */
	private void showDownloadButton(String pkg) {
		gamePackage = pkg;
		// The GameStatus is built once and then reloaded on every call, so it reflects the current
		// installed and download state.
		if (gameStatus == null) {
			gameStatus = new GameStatus(this,gamePackage);
		}
		gameStatus.loadStatus(gamePackage);
		// the download's name and version: those the page was opened with, else those of the game it loaded
		gameStatus.tip = gameName != null ? gameName : game.mGameName;
		// The cast requires context to be an Activity; any other Context throws ClassCastException
		// here.
		gameStatus.statusCode = ((Activity) context).getIntent().getIntExtra("key_version_code", game.mVersionCode);
		int action_progress_size = context.getResources().getDimensionPixelSize(
				R.dimen.detail_define_progress_size);
		progressBar.setTextSize(action_progress_size);
		detailManager.updateProgressBar(progressBar, gameStatus);
		progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.action_button_shape));
		progressBar.setProgress(gameStatus.download != null ? gameStatus.download.mPercentage : 0);
		progressBar.setOnClickListener(new DownloadProgressClickListener(this));
		actionIcon.setOnClickListener(new DownloadToggleClickListener(this));
		// Applies the state stored by setActionState; updateActionState does the same at once for
		// a widget already on screen.
		if (actionState == 1) {
			actionIcon.setImageResource(R.drawable.detail_button_transfers_on);
		} else {
			actionIcon.setImageResource(R.drawable.detail_button_transfers_off);
		}
		shareButton.setOnClickListener(new ShareClickListener(this, pkg));
		actionIcon.setVisibility(View.VISIBLE);
		if(appType==2){// 此类游戏不显示分享按钮
			shareButton.setVisibility(View.GONE);
		}else{
			shareButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Inflates a fresh layout on each call and rebinds the view fields to it, so later updates
	 * reach only the newest returned view. isWarmUp must be set before this call to get the right
	 * mode.
	 */
	public View createContentView(String pkg) {
		gamePackage = pkg;
		Log.d(logTag, "initContentView==downloadGame=" + gameStatus);
		View downloadView = LayoutInflater.from(context).inflate(
				R.layout.home_game_actions, null);

		detailManager = DetailActionHelper.getInstance();
		statsReporter = a_2.a();

		progressBar = (MyProgressBar) downloadView
				.findViewById(R.id.download_progressbar);
		actionIcon = (ImageView) downloadView.findViewById(R.id.action_toggle);
		shareButton = (ImageView) downloadView.findViewById(R.id.share_cb);

		if (!isWarmUp) {
			Log.d(logTag,"initContentView==mDownloadProgress=" + progressBar+"=downloadGame="+gameStatus);
			showDownloadButton(pkg);

		} 
		else {// 预热游戏
			showWarmUpButton(pkg);
		}
		return downloadView;
	}

	@Override
	public void onTouchDown() {
	}

	public void setActionState(int actionState) {
		this.actionState = actionState;
	}

	public void setAppId(long app_id) {
		this.appId = app_id;
	}

	public void setActionListener(DownloadActionListener actionListener) {
		this.actionListener = actionListener;
	}

	// 预热游戏相关方法
	public void setCallback(DetailActionCallback callback) {
		this.callback = callback;
	}

	// 预约请求
	public void bookWarmUp(final Context context, final String appId,
			final String pkg, DetailActionCallback callback) {
		// A new thread is started for each call, and it reports back only through handler.
		Runnable runnable = new WarmUpRequestTask(this, context, appId, pkg);
		new Thread(runnable).start();

	}

	// 本地展现提示框
	protected void showBookedDialog(String gname, boolean isSuccessful) {

		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View content = inflater.inflate(R.layout.booked_dialog, null,
					false);

			TextView title = (TextView) content
					.findViewById(R.id.account_dialog_title);
			TextView content_tv = (TextView) content
					.findViewById(R.id.webviewerror_msg);
			TextView tvPushTip = (TextView) content.findViewById(R.id.tvPushTip);
			tvPushTip.setVisibility(View.GONE);
			if (isSuccessful) {
				title.setText(R.string.tips);
				content_tv.setText(String.format(
						context.getString(R.string.detail_booked_success),
						gname));
			} else {
				title.setText(R.string.detail_booked_failed_title);
				content_tv.setText(String.format(
						context.getString(R.string.detail_booked_failed_msg),
						gname));
			}
			
			// If push is off (a missing key counts as allowed), showing this dialog turns it back
			// on, shows the push tip and starts GCService with the setting_reg action. This
			// happens on success and on failure alike. commit writes synchronously on this thread.
			final SharedPreferences prefs = AppUtil.getDefaultSharedPreferences(context);
			boolean canPush = prefs.getBoolean("key_push_service_allowed", true);
			
			if(!canPush){
				prefs.edit().putBoolean("key_push_service_allowed",true).commit();
				
				tvPushTip.setVisibility(View.VISIBLE);
				Intent pushIt = new Intent(context,GCService.class);
				pushIt.setAction("setting_reg");
				context.startService(pushIt);
			}
			
			CustomAlertDialog dialog = new CustomAlertDialog(context, true,
					false);
			// The dialog's own title is always the tips string; the success or failure title is
			// the one inside the custom view.
			dialog.setDialogTitle(R.string.tips);
			dialog.setCustomView(content);
			// Not cancelable, so back does not close it; only the tryReload_btn button does,
			// through DialogDismissListener.
			dialog.setCancelable(false);

			Button redownload = (Button) content
					.findViewById(R.id.tryReload_btn);
			redownload.setOnClickListener(new DialogDismissListener(this, dialog));
			dialog.show();

		}
	}

	public void setWarmFlag(boolean warmFlag) {
		this.warmFlag = warmFlag;
	}

	private boolean warmFlag = false;

	public void stopProgress() {
		if (progressBar != null) {
			progressBar.reset();
		}
	}

	@Override
	public void enableImageLoading() {
		// After this, updateStatus needs createContentView to run again, because it uses
		// progressBar.
		gameStatus = null;
		progressBar = null;
	}

	public void setAppType(int appType) {
		this.appType = appType;

	}

	public void setWarmUp(boolean isWarmUp) {// 设置是否预热游戏
		this.isWarmUp = isWarmUp;
	}

	public void setReportSource(String source) {
		this.source = source;
	}

	public void setDownloadType(int downloadType) {
		this.downloadType = downloadType;
	}

	public void setChannel(String chl) {
		this.channel = chl;
	}

	public void setBooked(boolean isBooked) {// 预热游戏已经预约
		Log.i(logTag, "=======setIsBooked===" + isBooked);
		this.isBooked = isBooked;
	}

	/**
	 * Stores the state and redraws the icon now; needs actionIcon from createContentView.
	 */
	public void updateActionState(int state) {
		actionState = state;
		if (actionState == 1) {
			actionIcon.setImageResource(R.drawable.detail_button_transfers_on);
		} else {
			actionIcon.setImageResource(R.drawable.detail_button_transfers_off);
		}
	}

	public void setExtraInfo(String varJson) {
		this.extraInfo = varJson;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGame(Game game) {
		this.game = game;
	}

	/**
	 * Picks the mode again from isWarmUp and redraws the existing views, replacing their click
	 * listeners; call it after the booked, warm-up or state setters change.
	 */
	public void updateStatus(String pkg) {
		gamePackage = pkg;
		Log.d(logTag, "updateStatus===mIsWarmUpGame=" + isWarmUp
				+ "=misbooked=" + isBooked+"===this==="+this);
		if (isWarmUp) {
			showWarmUpButton(pkg);
		} else {
			showDownloadButton(pkg);
		}

	}

}
