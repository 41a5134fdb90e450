/*
 * Shows the user's favorite games in an expandable list and keeps each game's install and download
 * state current. games holds the Game objects given to gameAdapter, and gameIndexMap maps a
 * package name to its position in games; updateAddedGame and refreshGameState use that map to find
 * the entry to change. loadInstalled and loadDownloads each ask a still-running task to stop
 * before starting a new one. onCreate registers a content observer on the game table that feeds
 * FavoriteHandler, and onDestroy unregisters it, cancels both tasks and clears the handler's
 * fragment reference.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.database.FavoriteObserver;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldExpandableListView;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoriteFragment extends BaseFragment {
	public static final String TAG = FavoriteFragment.class.getCanonicalName();
	private FavoriteHandler installedHandler;
	ViewStub emptyStub;
	private LinearLayout emptyView2;
	private ViewStub emptyStub2;
	private FavoriteLoadTask installedTask;
	private InstalledStatusTask downloadTask;
	private FavoriteObserver installedObserver;

	/**
	 * Passed to the adapter in onCreate; every index stored in gameIndexMap must be a valid
	 * position in this list, because both lookup methods call games.get with it.
	 */
	final ArrayList<Game> games = new ArrayList<Game>();
	final HashMap<String, Integer> gameIndexMap = new HashMap<String, Integer>();
	LinearLayout emptyView;
	FavoriteExpandableAdapter gameAdapter;
	GameWorldExpandableListView gameListView;

	public static final FavoriteFragment newInstance() {
		FavoriteFragment f = new FavoriteFragment();
		return f;
	}

	/**
	 * For the game under pkgname, sets the downloading flag and download status 1, redraws the
	 * list and records a tracker event. A package missing from gameIndexMap, or a game already
	 * flagged, is left untouched, so repeated calls for the same package send only one event.
	 */
	final void updateAddedGame(String pkgname) {
		if (gameIndexMap.containsKey(pkgname)) {
			int index = gameIndexMap.get(pkgname);
			Log.i("FavoriteFragment", " updateAdd index=" + index);
			Game game = games.get(index);
			if (game != null) {
				Log.i("FavoriteFragment", " updateAdd game mIsDownload=" + game.mIsDownload);
				if (!game.mIsDownload) {
					game.mIsDownload = true;
					game.mDownload.mStatus = 1;
					if (gameAdapter != null) {
						gameAdapter.notifyDataSetChanged();
					}
					ReaperTracker tracker = ReaperTracker.getInstance();
					tracker.trackEvent("Event_Download", "Favorite_Add", game.mPackageName,
							(int) AppUtil.getCurrentMills());
				}
			}
		}

	}

	/**
	 * The empty view is inflated from its stub the first time it is shown and reused on later
	 * calls; hiding it does nothing before that first inflate.
	 */
	final void setEmptyVisible(boolean visiable, boolean isNetWork) {
		if (visiable) {
			if (emptyView2 != null) {
				if (emptyView2.getVisibility() != View.VISIBLE) {
					emptyView2.setVisibility(View.VISIBLE);
				}
			} else if (emptyStub2 != null) {
				emptyView2 = (LinearLayout) emptyStub2.inflate();
				emptyView2.setVisibility(View.VISIBLE);
			}
			UiUtils.updateEmptyState(emptyView2, Constants.EmptySate.NoData,
					R.string.no_favorite);
		} else {
			if (emptyView2 != null) {
				emptyView2.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Re-reads every game's download state, then redraws the list once instead of once per game.
	 */
	final void refreshAllGames() {
		for (Game game : games) {
			game.updateDownloadState(getActivity());
		}
		if (gameAdapter != null) {
			gameAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reports the new version code when the installed copy is marked upgradable (mUpgradable ==
	 * 1), otherwise the listed version. For example, listed 10 with an upgradable install offering
	 * 12 reports 12.
	 */
	static void reportFavoriteClick(Game game, int currentIndex,
			String state) {
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.setParam(1, "packagename", game.mPackageName);
		if (game.mInstalled != null && game.mInstalled.mUpgradable == 1) {
			tracker.setParam(2, "versioncode",
					String.valueOf(game.mInstalled.mNewVersionCode));
		} else {
			tracker.setParam(2, "versioncode",
					String.valueOf(game.mVersionCode));
		}
		tracker.setParam(3, "state", state);
		tracker.setParam(4, "position", String.valueOf(currentIndex));
		tracker.setParam(5, "source", "mygame_favorite");
		tracker.trackEvent("Mine", "myfavorteDownNum",
				null, (int) AppUtil.getCurrentMills());
	}

	/**
	 * Rebuilds one game's install and download state from DataCache and AppUtil.isPackageInstall.
	 * A missing cache entry is replaced by an empty Installed or Download object, so mInstalled
	 * and mDownload are never null afterwards, and mIsDownload records whether the cache had a
	 * download.
	 */
	final void refreshGameState(String pkgname) {
		if (gameIndexMap.containsKey(pkgname)) {
			int index = gameIndexMap.get(pkgname);

			Game game = games.get(index);

			Installed installed = DataCache.getInstance(getActivity())
					.getInstalled(game.mPackageName);
			game.mIsInstalled = AppUtil.isPackageInstall(getActivity(),
					game.mPackageName);
			game.mInstalled = (installed != null) ? installed : new Installed();

			Download download = DataCache.getInstance(getActivity()).getDownload(
					game.mPackageName);
			Download eDownload = null;
			if (download == null) {
				game.mIsDownload = false;
				eDownload = new Download();
			} else {
				game.mIsDownload = true;
				eDownload = download;
			}

			game.mDownload = eDownload;

			gameAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Wraps the game in a GameHolder whose extras carry the source tag and the list position, the
	 * position being stored in the status field. Returns whatever UiUtils.startGameDownload
	 * reports.
	 */
	static boolean startDownloadWithPosition(Game game,
			int currentIndex, Context context) {
		boolean ret = false;
		GameHolder tag = new GameHolder();
		DownloadTaskInfo extras = new DownloadTaskInfo();
		extras.tag = "mygame_favorite";
		extras.status = currentIndex;

		tag.game = game;
		tag.extras = extras;

		ret = UiUtils.startGameDownload(context, tag);
		return ret;
	}

	/**
	 * Resumes by package name and version code, using the same upgradable rule as
	 * reportFavoriteClick to pick the version.
	 */
	static boolean startGameDownload(Game game, Context context) {
		int versionCode = game.mVersionCode;
		if (game.mInstalled != null && game.mInstalled.mUpgradable == 1) {
			versionCode = game.mInstalled.mNewVersionCode;
		}

		String tag = "mygame_favorite";

		return UiUtils.resumeDownload(context, tag, game.mPackageName,
				versionCode);
	}

	/**
	 * The previous task is asked to stop before a new one replaces it in installedTask, so
	 * repeated calls do not leave older loads running unchecked.
	 */
	final void loadInstalled() {
		if (installedTask != null && !installedTask.isCancelled()) {
			installedTask.cancel(true);
		}

		installedTask = new FavoriteLoadTask(this, getActivity());
		installedTask.execute();
	}

	/**
	 * Follows the same cancel-then-restart pattern as loadInstalled, using downloadTask.
	 */
	final void loadDownloads() {
		if (downloadTask != null && !downloadTask.isCancelled()) {
			downloadTask.cancel(true);
		}

		downloadTask = new InstalledStatusTask(this, getActivity());
		downloadTask.execute();
	}

	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("gw","FavoriteFragment -> initContentView");
		RelativeLayout listLayout = (RelativeLayout) inflater.inflate(
				R.layout.fragment_download_list, container, false);
		gameListView = (GameWorldExpandableListView) listLayout
				.findViewById(R.id.download_list);

		emptyStub2 = (ViewStub) listLayout.findViewById(R.id.empty);
		// Both views start null, so the next show inflates from the stubs of this freshly inflated
		// layout instead of reusing views from an earlier one.
		emptyView2 = null;
		emptyStub = (ViewStub) listLayout.findViewById(R.id.loading);
		emptyView = null;

		// gameAdapter must already exist here; it is created in onCreate.
		gameListView.setAdapter(gameAdapter);
		this.loadInstalled();

		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackEvent("Mine", "FavoriteEnter", null, (int) AppUtil.getCurrentMills());
		return listLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The handler must exist before the observer, which is built around it, and before
		// onResume posts to it.
		installedHandler = new FavoriteHandler(this);
		gameAdapter = new FavoriteExpandableAdapter(getActivity(), games);
		gameAdapter.setOffset(1);

		// 注册一个观察者
		installedObserver = new FavoriteObserver(installedHandler);
		// Passing true also delivers changes on URIs below the game table's content URI.
		getActivity().getContentResolver().registerContentObserver(
				Tables.Game.CONTENT_URI, true, installedObserver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 反注册观察者
		getActivity().getContentResolver().unregisterContentObserver(
				installedObserver);
		if (installedTask != null && !installedTask.isCancelled()) {
			installedTask.cancel(true);
		}

		if (downloadTask != null && !downloadTask.isCancelled()) {
			downloadTask.cancel(true);
		}
		// Done after the observer is unregistered and the tasks are cancelled, so nothing that
		// feeds the handler is still active when its reference to this fragment is cleared.
		if (installedHandler != null && installedHandler.fragmentRef != null) {
			installedHandler.fragmentRef.clear();
		}
	}

	@Override
	public void onMessageReceive(int what, Bundle data) {
		// Forwards the code and Bundle to installedHandler, so the message is processed by
		// FavoriteHandler on the handler's thread.
		Message message = installedHandler.obtainMessage(what);
		message.setData(data);
		message.sendToTarget();
	}

	@Override
	public void onPause() {
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackPause(getActivity().getApplicationContext());
		super.onPause();
	}

	@Override
	public void onResume() {
		ReaperTracker tracker = ReaperTracker.getInstance();
		tracker.trackResume(getActivity().getApplicationContext());
		super.onResume();
		// Each resume posts a fixed message code; FavoriteHandler decides what that code triggers.
		installedHandler.sendEmptyMessage(2147483646);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
