/*
 * Shows a grid of suggested games the user can pick for one-key download, then queues the picks
 * and opens the main activity. On create it shows a loading view and asks, through request 44, for
 * the list once the service is ready, with RelatedAppsCallback handling the reply. The adapter and
 * the listeners share the selection totals and the selectedTasks list. Results of the check
 * request (100) and the download request (200) return through onActivityResult, where downloadMode
 * decides how tasks are queued.
 */
package com.lenovo.game.phone.introduce;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

public class OneKeyDownloadActivity extends BaseFragmentActivity implements
		AdapterView.OnItemClickListener {

	GridView gridView;
	ArrayList<SelectableGame> items;
	Button downloadButton;
	Button cancelButton;

	// 统计选中了的应用
	long totalSize = 0;
	/**
	 * Count and total bytes of the picked games. The summary text and the download button state
	 * follow them.
	 */
	int selectedCount = 0;
	//存储需要下载的应用
	ArrayList<GameBrief> selectedTasks = new ArrayList<GameBrief>();
	private BaseAdapter adapter;
	ImageLoader imageLoader;
	/**
	 * When true, finish() does not start the main activity itself.
	 */
	boolean returnToMain = false;

	private TextView summaryText;
	/**
	 * The loading layout stays a stub until first shown, then the inflated view is kept in
	 * loadingView.
	 */
	private ViewStub loadingStub;
	private LinearLayout loadingView;

	/**
	 * These request codes tell onActivityResult which step returned.
	 */
	int requestCodeCheck = 100;
	int requestCodeDownload = 200;
	/**
	 * This mode is passed to each queued download. It starts at 2, becomes 3 after an accepted
	 * check and 2 after a cancelled one.
	 */
	private int downloadMode = 2;

	/**
	 * Its weak reference to this activity is cleared in onDestroy.
	 */
	ActivityHandler2 imageCache;

	/**
	 * Inflates the stub the first time loading is shown and reuses that view afterwards. Hiding
	 * before the first show does nothing.
	 */
	private void setLoadingVisible(boolean visible) {
		if (visible) {
			if (loadingView != null) {
				if (loadingView.getVisibility() != View.VISIBLE)
					loadingView.setVisibility(View.VISIBLE);
			} else if (loadingStub != null) {
				loadingView = (LinearLayout) loadingStub.inflate();
				loadingView.setVisibility(View.VISIBLE);
			}
		} else {
			if (loadingView != null)
				loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("OneKeyDownloadActivity", " result is return, requestCode="
				+ requestCode + " resultCode=" + resultCode);
		int storage  = -1;
		// Both check outcomes ask for a storage choice sized by totalSize, passing the download
		// request code, and differ only in the mode. A returned 2 exits early, so the activity
		// stays open while the choice is made.
		if ((requestCode == requestCodeCheck) && (resultCode == RESULT_OK)) {
			downloadMode = 3;
			storage = UiUtils.selectStorageForDownload(this,
					requestCodeDownload, totalSize);
			// 1: storage chosen, download now; 2: a selection popup is shown
			if(storage == 1)
				downloadSelected();
			else if(storage == 2)
				return;
		} else if ((requestCode == requestCodeCheck)
				&& (resultCode == RESULT_CANCELED)) {
			downloadMode = 2;
			storage = UiUtils.selectStorageForDownload(this,
					requestCodeDownload, totalSize);
			if(storage == 1)
				downloadSelected();
			else if(storage == 2)
				return;
		} else if ((requestCode == requestCodeDownload)
				&& (resultCode == RESULT_OK)) {
			downloadSelected();
		}
		// Every path that did not return above opens the main activity and finishes. This includes
		// unmatched codes and a storage result other than 1 or 2.
		startMainActivity();
		finish();
	}

	/**
	 * Queues one download per picked game, copying package, name and version into a new Game. Each
	 * task's status holds its order in the list, e.g. the third pick gets status 2.
	 */
	final void downloadSelected() {
		Log.i("OneKeyDownloadActivity", " addSelelctedTask="
				+ selectedTasks.size());
		if (selectedTasks.size() > 0) {
			int i = 0;
			for (GameBrief b : selectedTasks) {
				Log.i("OneKeyDownloadActivity", " add down package="+ b.packageName);
				Game game = new Game();
				game.mPackageName = b.packageName;
				game.mGameName = b.gameName;
				game.mVersionCode = b.versionCode;
				GameHolder holder = new GameHolder();
				DownloadTaskInfo info = new DownloadTaskInfo();
				info.tag = "onekeydown";
				info.status = i++;
				holder.game = game;
				holder.extras = info;
				UiUtils.addGameDownloadTask(this, holder, downloadMode);
			}
		}
	}

	/**
	 * Opens the main activity of this same package through its custom action, with the "first"
	 * extra set to true.
	 */
	final void startMainActivity() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setAction("com.lenovo.gamecenter.phone.action.MAINACTIVITY");
		intent.putExtra("first", true);
		intent.setPackage(AppUtil.getOwnPkgname(this));
		startActivity(intent);
	}

	/**
	 * One listener instance is shared by the cancel and download buttons.
	 */
	View.OnClickListener clickListener = new DownloadButtonListener(this);

	/**
	 * Acts only when something is picked: it enables the button, refreshes the summary and grid,
	 * and hides the loading view. A count of zero leaves the screen unchanged.
	 */
	final void onSelectionChanged() {
		if (selectedCount > 0) {
			downloadButton.setEnabled(true);
			downloadButton.setTextColor(getResources().getColor(
					android.R.color.white));
			updateSummary();
			adapter.notifyDataSetChanged();
			setLoadingVisible(false);
		}
	}

	@Override
	public void finish() {
		if (!returnToMain) {
			startMainActivity();
		}
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ReaperTracker.getInstance().trackEvent("OneKeyDownload",
				"OneKeyDownloadShow", null, (int)AppUtil.getCurrentMills());
		setContentView(R.layout.onekeydown_activity);
		NotificationBarUtil.getInstance().applyIntegration(this,
				R.drawable.global_title_bg);
		imageLoader = ImageLoader.getInstance();
		cancelButton = (Button) findViewById(R.id.button_cancel);
		downloadButton = (Button) findViewById(R.id.btn_onekey_download);
		gridView = (GridView) findViewById(R.id.gridview_game);
		// The adapter is given this list, which starts empty.
		items = new ArrayList<SelectableGame>();
		adapter = new GameListAdapter(this, this, items);
		gridView.setAdapter(adapter);
		returnToMain = false;
		cancelButton.setOnClickListener(clickListener);
		downloadButton.setOnClickListener(clickListener);
		summaryText = (TextView) findViewById(R.id.text_summary);
		// The summary is drawn before any data arrives, with zero picks, which also disables the
		// download button.
		updateSummary();
		loadingStub = (ViewStub) findViewById(R.id.loading);

		// Created before loadData starts the request.
		imageCache = new ActivityHandler2(this);

		loadData();
	}

	@Override
	protected void onDestroy() {
		// Clearing the weak reference stops imageCache reaching this activity once it is
		// destroyed.
		if (imageCache.activityRef != null) {
			imageCache.activityRef.clear();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		ReaperTracker.getInstance().trackPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ReaperTracker.getInstance().trackResume(this);
	}

	private void loadData() {
		setLoadingVisible(true);
		// 44: request the one-key download list
		callAfterReady(44, false);
	}

	/**
	 * Builds the summary from three resource strings: count text c, size text s and closing text
	 * m. With picks, c plus the first two characters of s are orange, the rest of s is deep gray
	 * and m is orange. E.g. with c of 10 characters, s of 8 and m of 5, the spans are 0–12 orange,
	 * 12–18 gray and 18–23 orange. With no picks it shows only c and m in plain text and greys out
	 * the disabled button.
	 */
	protected void updateSummary() {
		String c = String.format(
				getResources().getString(R.string.app_number_top),
				String.valueOf(selectedCount));
		String s = String.format(getResources()
				.getString(R.string.saved_number),
				AppUtil.formatSize(totalSize));
		String m = getResources().getString(R.string.saved_number_bottom);
		if (selectedCount > 0) {
			downloadButton.setEnabled(true);
			downloadButton.setTextColor(getResources().getColor(
					android.R.color.white));
			SpannableStringBuilder ss = new SpannableStringBuilder(c + s + m);
			ss.setSpan(
					new ForegroundColorSpan(getResources().getColor(
							R.color.global_color_orange)), 0,
					(c.length() + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.global_color_gray_deep)), (c.length() + 2),
					(c.length() + s.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(
					new ForegroundColorSpan(getResources().getColor(
							R.color.global_color_orange)),
					(c.length() + s.length()), (c.length() + s.length()
							+ m.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			summaryText.setText(ss);
		} else {
			downloadButton.setEnabled(false);
			downloadButton.setTextColor(getResources().getColor(
					R.color.global_color_mgray));
			summaryText.setText(c + m);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Receives the action code given to callAfterReady after the base handling has run. Code 44
	 * asks the API service for the one-key list, with a RelatedAppsCallback bound to this
	 * activity. A remote failure is only printed.
	 */
	@Override
	protected void afterServiceReady(ServiceManager smb,
			int requestActionWhenReady, Object... args) {
		super.afterServiceReady(smb, requestActionWhenReady, args);
		switch (requestActionWhenReady) {
		case 44: {
			IApiService service = smb.getService(IApiService.class);
			try {
				service.getOnekeyDown(new RelatedAppsCallback(this));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			break;
		}
		}

	}

}
