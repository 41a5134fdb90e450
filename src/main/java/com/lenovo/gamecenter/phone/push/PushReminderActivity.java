/*
 * Shows a reminder page for one package: a highlighted reminder sentence plus two game lists,
 * recent and similar. onCreate and onNewIntent read the view source and package name from the
 * intent. loadPushReminder then checks the network and package, shows the loading view and asks
 * the service layer for action 83. afterServiceReady answers that action by calling
 * IApiService.getPushReminder with a ReminderApiCallback, and onReminderData rebuilds
 * contentLayout. The list widgets are process-wide singletons, so their item clicks come back here
 * through onItemClick and are forwarded by list tag. Leaving by back closes the page, and for
 * sources containing "Push" it also opens the home screen.
 */
package com.lenovo.gamecenter.phone.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.HomeLauncher;
import com.lenovo.gamecenter.platform.download.MagicDownloadLogWrite;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.push.PushReminderData;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

public class PushReminderActivity extends BaseFragmentActivity implements
		View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener {

	
	/**
	 * Both list widgets are singletons fetched in addRecommendsWidget and addSimilarWidget; these
	 * fields only keep the last ones added.
	 */
	private RecommendWidget2 recentWidget;
	private RecommendWidget similarWidget;
	private ReminderStringWidget reminderWidget;

	private LinearLayout contentLayout;
	private LinearLayout loadingView;
	private LinearLayout errorView;

	/**
	 * Inflated on first use by setLoadingVisible and setErrorViewVisible. A ViewStub inflates only
	 * once, so the result is kept in loadingView or errorView.
	 */
	private ViewStub loadingViewStub;
	private ViewStub errorViewStub;

	private RelativeLayout overlayView;

	/**
	 * Set to null by releaseViews during onDestroy.
	 */
	PushReminderData reminderData;

	/**
	 * Created in onCreate before the first load. onMessageReceive posts through it, and onDestroy
	 * clears its activityRef.
	 */
	ReminderHandler messageHandler;

	private HandlerThread workThread;
	private Handler workHandler;

	private String packageName;

	private String uid;

	private String viewSource;

	private ImageButton backButton;
	private ReaperTracker statManager;
	private final MagicDownloadLogWrite logWriter = new MagicDownloadLogWrite(
			PushReminderActivity.class.getSimpleName());

	protected SharedPreferences prefs;

	private boolean loadFlag = false;

	/**
	 * Sent as params[2] and becomes the integer argument of getPushReminder.
	 */
	private int requestType = 0;

	private void updateNetworkState(boolean connectted, boolean available) {
	
	}
	

	/**
	 * Starts the low-priority worker only once. Later calls, such as from onNewIntent, find
	 * workHandler set and do nothing.
	 */
	private void initWorkThread() {
		if (workHandler == null) {
			workThread = new HandlerThread("DetailSaveLantern");
			workThread.setPriority(Thread.MIN_PRIORITY);
			workThread.start();
			workHandler = new Handler(workThread.getLooper());
		}
	}

	

	/**
	 * A null intent leaves the source and package unchanged. A source containing "Push" also
	 * cancels notification 8911.
	 */
	private void handleIntent(Intent intent) {
		if (intent != null) {

			viewSource = intent.getStringExtra("key_view_source1");
			packageName = intent
					.getStringExtra("key_push_reminder_package_name");
			Log.i("PushReminderActivity", "===mViewSource====" + viewSource);
			if (viewSource != null && viewSource.contains("Push")) {
				((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
						.cancel(8911);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			exitPage();
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first, because loadPushReminder below touches the stubs and the error view.
		initLayout();
		logWriter.write("PushReminderActivity", "onCreate");

		// Read once here and reused as params[3] of every request.
		uid = SimCard.getInstance(getApplicationContext()).getUID(
				getApplicationContext());
		statManager = ReaperTracker.getInstance();
		prefs = getSharedPreferences("share_preference_gameworld",
				Context.MODE_PRIVATE);

		messageHandler = new ReminderHandler(this, this);
		handleIntent(getIntent());
		initWorkThread();
		loadPushReminder();

	}

	
	/**
	 * Clears view and data references and the handler's activity reference, then quits the worker
	 * thread, all before the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		releaseViews();
		if (messageHandler.activityRef != null)
			messageHandler.activityRef.clear();
		logWriter.write("PushReminderActivity", "onDestroy");
		if (workThread != null) {
			workThread.quit();
		}

		if (loadingView != null) {
			loadingView = null;
		}

		super.onDestroy();
	}

	/**
	 * Item clicks from both singleton lists arrive here, and the list's tag picks the owner.
	 * "push_similer" is the tag RecommendWidget.createView sets.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.hlv_app_list: {
			String tag = (String) parent.getTag();
			if ("push_recent".equals(tag)) {
				RecommendWidget2.getInstance().onItemClick(parent, view,
						position, id);
			} else if ("push_similer".equals(tag)) {
				RecommendWidget.getInstance().onItemClick(parent, view,
						position, id);
			}
			break;
		}
		}
	}

	/**
	 * Back is consumed and routed through exitPage so push-opened pages return home; other keys go
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitPage();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Re-posts the service message on messageHandler, with id as what and the bundle as data, so
	 * handling runs on that handler's looper.
	 */
	@Override
	public void onMessageReceive(int id, Bundle data) {
		Message msg = messageHandler.obtainMessage(id);
		msg.setData(data);
		msg.sendToTarget();
	}

	/**
	 * A reused instance rereads the extras and reloads. onReminderData removes the old views
	 * first, so content is replaced rather than appended.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
		initWorkThread();
		loadPushReminder();
	}

	/**
	 * Lets both list widgets refresh their adapters each time the page comes back to the
	 * foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("PushReminderActivity", "onResume ");
		RecommendWidget2.getInstance().onStart();
		RecommendWidget.getInstance().onStart();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return false;
	}

	/**
	 * A null or empty string adds nothing; otherwise the singleton builds the highlighted text
	 * view.
	 */
	private void addReminderString(ViewGroup.LayoutParams layoutParams, String string) {
		if (!TextUtils.isEmpty(string)) {
			reminderWidget = ReminderStringWidget.getInstance();
			reminderWidget.setContext(getApplicationContext());
			View view = reminderWidget.createView(string);
			Log.d("PushReminderActivity", "updateGameDetail >> addReminderStringWidget : " + string); 
			contentLayout.addView(view, layoutParams);
		}

	}
	
	private void addRecommendsWidget(LinearLayout.LayoutParams layoutParams,
			ArrayList<GameItem> recommendGames) {
		if (recommendGames != null && recommendGames.size() > 0) {
			recentWidget = RecommendWidget2.getInstance();
			recentWidget.setContext(getApplicationContext());
			recentWidget.setSourceTag(viewSource);
			View view = recentWidget.createView(recommendGames);
			recentWidget.setOnItemClickListener(this);
			recentWidget.fitListHeight();
			Log.d("PushReminderActivity", "updateGameDetail >> addRecommendsWidget : " + recommendGames.size()); 
			contentLayout.addView(view, layoutParams);
		}
	}

	/**
	 * setReminderKey must come before createView, which hands the key to the adapter.
	 * fixListHeight must come after it, because it measures the list createView just built. A null
	 * or empty list adds no widget.
	 */
	private void addSimilarWidget(LinearLayout.LayoutParams layoutParams,
			ArrayList<GameItem> similarGames) {
		if (similarGames != null && similarGames.size() > 0) {
			similarWidget = RecommendWidget.getInstance();
			similarWidget.setContext(getApplicationContext());
			similarWidget.setReminderKey(viewSource);
			View view = similarWidget.createView(similarGames);
			similarWidget.setOnItemClickListener(this);
			similarWidget.fixListHeight();
			Log.d("PushReminderActivity", "updateGameDetail >> addRecommendsWidget : " + similarGames.size()); 
			contentLayout.addView(view, layoutParams);
		}

	}

	/**
	 * Tags the event with package and source and labels it with from. The current time is cast to
	 * int, which keeps only its low 32 bits.
	 */
	private void reportStat(String from) {
		statManager.setParam(1, "packagename", packageName);
		statManager.setParam(5, "source", viewSource);
		statManager.trackEvent("Remind", from, null,
				(int) AppUtil.getCurrentMills());
	}

	private void releaseViews() {
		if (overlayView != null) {
			overlayView.setOnClickListener(null);
			overlayView = null;
		}
		if (reminderData != null) {
			reminderData = null;
		}
	}

	/**
	 * The first show inflates the error stub and attaches a RetryClickListener; later calls only
	 * toggle visibility. Hiding before the first show does nothing.
	 */
	void setErrorViewVisible(boolean vis) {

		if (vis) {
			if (errorView != null) {
				if (errorView.getVisibility() != View.VISIBLE) {
					errorView.setVisibility(View.VISIBLE);
				}
			} else if (errorViewStub != null) {
				errorView = (LinearLayout) errorViewStub.inflate();
				errorView.setVisibility(View.VISIBLE);
				errorView.setOnClickListener(new RetryClickListener(this));
			}
		} else if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}

	}

	private void initLayout() {
		Log.d("PushReminderActivity", "initLayout >> 11 >>  mLoadingViewStub : " + loadingViewStub); 
		setContentView(R.layout.activity_push_reminder);
		contentLayout = (LinearLayout) findViewById(R.id.push_reminder_content);
		loadingViewStub = (ViewStub) findViewById(R.id.common_loading_view);
		errorViewStub = (ViewStub) findViewById(R.id.common_error_view);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
	}

	
	// When opened from a push notification, also return to the home screen.
	private void exitPage() {

		if (!TextUtils.isEmpty(viewSource)) {
			if (viewSource.contains("Push")) {
				finish();
			}
		}

		if (viewSource != null && viewSource.contains("Push")) {
			finish();
			HomeLauncher.openHome(this, viewSource);
		} else {
			finish();
		}
	}

	/**
	 * Without network, or with an empty package, only the error view is shown. Params go out in
	 * the order packageName, empty string, requestType, uid, loadFlag, and afterServiceReady reads
	 * indices 0, 2 and 3.
	 */
	public final void loadPushReminder() {
		if (NetworkUtil.checkNetwork(getApplicationContext())
				&& !TextUtils.isEmpty(packageName)) {
			setErrorViewVisible(false);
			setLoadingVisible(true);
			callAfterReady(83,
					packageName, "", requestType, uid, loadFlag);
		} else {
			setErrorViewVisible(true);
		}
	}

	
	
	/**
	 * Null data only reports network state. Otherwise the content is cleared and rebuilt, so
	 * reloads replace what was shown.
	 */
	public void onReminderData(PushReminderData data) {
		
		if (data == null) {
			updateNetworkState(true, NetworkUtil
					.checkNetwork(getApplicationContext()));
		} else {

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

				contentLayout.removeAllViews();
				addReminderString(layoutParams, reminderData.remindString);
				layoutParams.topMargin = getResources().getDimensionPixelOffset(
						R.dimen.activity_main_widget_margin);
				addRecommendsWidget(layoutParams, reminderData.recentList);
				addSimilarWidget(layoutParams, reminderData.similerList);
			
			
		}
	}

	/**
	 * Handles only action 83, unpacking the parameters loadPushReminder passed. The reply comes
	 * back through ReminderApiCallback.
	 */
	@Override
	protected void afterServiceReady(ServiceManager sm, int action,
			Object... params) {
		super.afterServiceReady(sm, action, params);

		switch (action) {
		case 83: {
			IApiService as = sm.getService(IApiService.class);

			try {
				as.getPushReminder((String) params[0], "",
						(Integer) params[2], (String) params[3],
						new ReminderApiCallback(this));
			} catch (RemoteException e) {

			}

			break;
		}
		}
	}

	/**
	 * Same lazy pattern as the error view. Any exception while inflating is ignored, and the page
	 * then has no loading view.
	 */
	void setLoadingVisible(boolean vis) {
		if (vis) {
			try {
				if (loadingView != null) {
					if (loadingView.getVisibility() != View.VISIBLE) {
						loadingView.setVisibility(View.VISIBLE);
					}
				} else if (loadingViewStub != null) {
					loadingView = (LinearLayout) loadingViewStub.inflate();
					loadingView.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {

			}
		} else if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Passes the source to both list widgets; RecommendWidget uses it to refresh its item view.
	 */
	public void refreshWidgets(String source) {
		RecommendWidget2.getInstance().setSource(source);
		RecommendWidget.getInstance().setSource(source);
	}
}
