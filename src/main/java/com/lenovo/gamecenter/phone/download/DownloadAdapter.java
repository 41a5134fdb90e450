/*
 * Backs an expandable download list in which each group is one download record read from a cursor,
 * and each group has a single child row of detail, delete and share actions. setCursor stores the
 * cursor, registers observers on it and calls reloadDownloads, which rebuilds the in-memory list
 * row by row and then notifies the callback. The main action button is routed through
 * getDisplayStatus to a message on the adapter's handler, which later calls the matching task
 * method; the other buttons call handleDetailView, handleDelete or handleShare directly. The mode
 * set at construction or through setMode picks the source label sent with downloads, detail views
 * and analytics events.
 */
package com.lenovo.gamecenter.phone.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.DownloadButtton;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.download.MagicDownloadInfo;
import com.lenovo.gamecenter.platform.download.MagicDownloadLogWrite;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.io.File;
import java.util.ArrayList;

/**
 * Views read records straight from the downloads list by position, and getGroup and getChild
 * return null. Each clickable view's tag carries the group position that onClick uses to find the
 * record again.
 */
public final class DownloadAdapter extends BaseExpandableListAdapter implements
		android.view.View.OnClickListener {

	/**
	 * Package-visible so the dialog listeners can write to the same log.
	 */
	final MagicDownloadLogWrite logWriter = new MagicDownloadLogWrite(
			"DownloadAdapter");

	private final ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * In-memory copy of the cursor rows, rebuilt by reloadDownloads; every group position indexes
	 * this list.
	 */
	private final ArrayList<MagicDownloadInfo> downloads = new ArrayList<MagicDownloadInfo>();
	/**
	 * Source of download rows, set through setCursor and read only while open.
	 */
	Cursor cursor;
	private int selectedPosition = -1;
	/**
	 * Selects the source label; mode 3 is also the only mode that keeps rows for installed
	 * packages.
	 */
	private int mode = 1;

	/**
	 * Sent as the analytics source, the download task tag, the resume origin and the detail
	 * screen's second view source; derived from mode by updateStatusLabel.
	 */
	String sourceLabel = "Downloading";
	/**
	 * Shifts the index passed to the detail screen; for example, position 2 with offset 5 sends
	 * key_index 7.
	 */
	private int positionOffset = 0;
	/**
	 * Local record of observers registered through registerDataSetObserver, consulted before an
	 * unregister reaches the base class.
	 */
	ArrayList<DataSetObserver> dataSetObservers;

	/**
	 * Told through onDataChanged after each reload; may stay null, in which case nobody is told.
	 */
	public DownloadAdapterCallback callback = null;
	final Context context;
	final DownloadManager downloadManager;
	private final LayoutInflater inflater;

	/**
	 * Built in the field initializer with the no-argument Handler constructor, so it binds to the
	 * looper of the thread that creates the adapter and button clicks are processed later on that
	 * looper.
	 */
	private Handler handler = new DownloadHandler(this);

	/**
	 * The label is set from the given mode first; the download manager and layout inflater come
	 * from the supplied context.
	 */
	public DownloadAdapter(Context context, int mod) {
		this.context = context;
		this.mode = mod;

		updateStatusLabel();

		dataSetObservers = new ArrayList<DataSetObserver>();
		downloadManager = DownloadManager.getInstance(this.context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Sends one analytics event with the given category and action, no label, the current time
	 * from AppUtil narrowed to int, and five string parameters in slots 1 to 5: package name,
	 * version code, state, position, source.
	 */
	final void reportDownloadEvent(
		final String category,
		final String action,
		final String packageName,
		final String versionCode,
		final String state,
		final String position,
		final String source) {

		final ReaperTracker tracker = ReaperTracker.getInstance();
		final EventParams eventData = new EventParams();
		eventData.put(1, "packagename", packageName);
		eventData.put(2, "versioncode", versionCode);
		eventData.put(3, "state", state);
		eventData.put(4, "position", position);
		eventData.put(5, "source", source);
		tracker.trackEvent(category, action, null, (int)AppUtil.getCurrentMills(), eventData);
	}

	/**
	 * Only the label changes here; rows already loaded keep the filtering of the earlier mode
	 * until the next reloadDownloads.
	 */
	public void setMode(int mod) {
		this.mode = mod;
		updateStatusLabel();
	}

	/**
	 * Any mode other than 1, 2 or 3 gets the same label as mode 1.
	 */
	private void updateStatusLabel(){
		switch (mode) {
		case 1:
			this.sourceLabel = "Downloading";
			break;
		case 2:
			this.sourceLabel = "DownloadCompleted";
			break;
		case 3:
			this.sourceLabel = "MagicDownload";
			break;
		default:
			this.sourceLabel = "Downloading";
			break;
		}
	}

	/**
	 * A null or closed cursor makes this a no-op.
	 */
	final void requeryCursor() {
		if (cursor != null && !cursor.isClosed()) {
			cursor.requery();

		}
	}

	/**
	 * Converts the cursor's current row into a record and appends it; a row that yields null is
	 * skipped. For statuses 3, 4 and 5 the package is checked on the device: installed packages
	 * are dropped unless mode is 3, and in mode 3 the record gets an Installed holding the device
	 * PackageInfo, which getDisplayStatus later compares against the downloaded version code.
	 */
	private void addInfoFromCursor() {
		final MagicDownloadInfo download = MagicDownloadInfo
				.createFromCursor(cursor);
		if (download != null) {
			if (download.mStatus == 3
					|| download.mStatus == 4
					|| download.mStatus == 5) {
				boolean installed = AppUtil.isPackageInstall(context,
						download.mPackageName);
				download.mIsInstalled = installed;
				if (installed) {
					// installed packages are only listed in mode 3
					if (this.mode != 3) {
						return;
					}

					final PackageInfo info = AppUtil.getPackageInfo(context,
							download.mPackageName);
					download.mInstalled = new Installed(download.mPackageName,
							info);
				}
			}
			downloads.add(download);
		}
	}

	/**
	 * Rebuilds the list from scratch by walking the cursor from its first row to past the last,
	 * leaving the cursor after its last row. A null or closed cursor leaves the old list
	 * untouched. An empty cursor yields an empty list, but the callback is still told.
	 */
	final void reloadDownloads() {
		if (cursor != null
				&& !cursor.isClosed()) {
			downloads.clear();
			if (cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					for (; !cursor.isAfterLast(); cursor.moveToNext()) {
						addInfoFromCursor();
					}
				}
			}
			if (callback != null) {
				callback.onDataChanged();
			}
		}
	}

	/**
	 * Runs from the handler for display status 0; an empty list or an out-of-range position is
	 * ignored. The row is set to status 1 and redrawn before the download is requested. A Game is
	 * built from the stored record, with gameType 2 when mType is 10, and is wrapped with a
	 * DownloadTaskInfo whose tag is the source label and whose status field carries the row
	 * position. The click event is reported only when startGameDownload returns true.
	 */
	final void handleAddTask(int position) {
		logWriter.write("DownloadAdapter", "handleAddTask position=" + position);
		if (downloads == null || downloads.size() == 0) {
			logWriter.write("DownloadAdapter", "handleAddTask mDownloads size is 0");
		} else if (position < 0 || position >= downloads.size()) {

		} else {
			MagicDownloadInfo download = downloads.get(position);
			if (download == null) {
				logWriter.write("DownloadAdapter", "handleAddTask download is null");
			} else {
				download.mStatus = 1;
				notifyDataSetChanged();
				Installed installed = download.mInstalled;
				// create mock game and set mock installed
				Game game = new Game();
				game.mPackageName = download.mPackageName;
				game.mGameName = download.mGameName;
				game.mVersionCode = download.mVersionCode;
				game.mInstalled = download.mInstalled;
				if (download.mType == 10) {
					game.gameType = 2;
				}
				GameHolder holder = new GameHolder();
				DownloadTaskInfo dlinfo = new DownloadTaskInfo();
				dlinfo.tag = sourceLabel;
				dlinfo.status = position;
				holder.game = game;
				holder.extras = dlinfo;
				if (UiUtils.startGameDownload(context, holder)) {
					this.reportDownloadEvent("DownMngr", "DownloadClick", download.mPackageName, String.valueOf(download.mVersionCode),
							"download", String.valueOf(position), sourceLabel);
				}
			}
		}
	}

	/**
	 * Runs for display status 1. It marks the row 21 and redraws before asking the download
	 * manager to pause the task by package and version code. getDisplayStatus passes 21 through,
	 * so the next click on the button resumes.
	 */
	final void handlePauseTask(int position) {
		logWriter.write("DownloadAdapter", "handlePauseTask position=" + position);
		if (downloads == null || downloads.size() == 0) {
			logWriter.write("DownloadAdapter", "handlePauseTask mDownloads size is 0");
		} else if (position < 0 || position >= downloads.size()) {

		} else {
			MagicDownloadInfo download = downloads.get(position);
			if (download == null) {
				logWriter.write("DownloadAdapter", "handlePauseTask download is null");
			} else {
				download.mStatus = 21;
				notifyDataSetChanged();
				downloadManager.pauseTask(download.mPackageName,
						download.mVersionCode);
			}
		}
	}

	/**
	 * Runs for display status 2 or 21. It marks the row 1 so the next click pauses, redraws, then
	 * resumes through UiUtils with the source label as the origin.
	 */
	final void handleResumeTask(int position) {
		logWriter.write("DownloadAdapter", "handleResumeTask position=" + position);
		if (downloads == null || downloads.size() == 0) {
			logWriter.write("DownloadAdapter", "handleResumeTask mDownloads size is 0");
		} else if (position < 0 || position >= downloads.size()) {

		} else {
			MagicDownloadInfo download = downloads.get(position);
			if (download == null) {
				logWriter.write("DownloadAdapter", "handleResumeTask download is null");
			} else {
				download.mStatus = 1;
				notifyDataSetChanged();
				UiUtils.resumeDownload(context, sourceLabel, download.mPackageName,
						download.mVersionCode);
			}
		}
	}

	/**
	 * Runs for display status 3. When the APK path does not name an existing regular file, a
	 * dialog offers a fresh download through InstallConfirmListener or dismissal through
	 * InstallCancelListener. Otherwise a record with mType 10 is installed through the download
	 * manager, and any other record by passing the file path to AppUtil.installApk.
	 */
	final void handleInstallTask(int position) {
		logWriter.write("DownloadAdapter", "handleInstallTask position=" + position);
		if (downloads == null || downloads.size() == 0) {
			logWriter.write("DownloadAdapter", "handleInstallTask mDownloads size is 0");
		} else if (position < 0 || position >= this.downloads.size()) {
			// do nothing
		} else {
			final MagicDownloadInfo info = this.downloads.get(position);
			if (info == null) {
				logWriter.write("DownloadAdapter", "handleInstallTask download is null");
			} else {
				logWriter.write("DownloadAdapter", "handleInstallTask download.mApkFileName="
								+ info.mApkFileName);
				File file = new File(info.mApkFileName);
				if (file == null || !file.exists() || !file.isFile()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					builder.setTitle(R.string.download_alert_title)
							.setMessage(R.string.install_file_not_found_msg)
							.setPositiveButton(
									R.string.delete_now_btn,
									new InstallConfirmListener(this,
											info, position))
							.setNegativeButton(
									R.string.cancel,
									new InstallCancelListener(this))
							.create().show();
				} else {
					logWriter.write("DownloadAdapter",
							"handleInstallTask installApk mPackageName="
									+ info.mPackageName
									+ "   mApkFileName=" + info.mApkFileName);
					if(info.mType == 10){
						downloadManager.installTask(info.mPackageName, info.mVersionCode);
					}else{
						AppUtil.installApk(context, info.mApkFileName);
					}
				}
			}
		}
	}

	/**
	 * Runs for display status 5. It launches the package, then reports two events: one with the
	 * package name as label, and one whose package name and version code are first set as tracker
	 * parameters in slots 1 and 2.
	 */
	final void handlePlayTask(int position) {
		logWriter.write("DownloadAdapter", "handleInstallTask position=" + position);
		if (downloads == null || downloads.size() == 0) {
			logWriter.write("DownloadAdapter", "handleInstallTask mDownloads size is 0");
		} else if (position < 0 || position >= this.downloads.size()) {
		// do nothing
		} else {
			final MagicDownloadInfo download = this.downloads.get(position);
			if (download == null) {
				logWriter.write("DownloadAdapter", "handleInstallTask download is null");
			} else {
				final String packageName = download.mPackageName;
				AppUtil.playGame(context, packageName);
				ReaperTracker.getInstance().trackEvent("Event_Play", "Download", packageName,
						(int)AppUtil.getCurrentMills());
				final ReaperTracker tracker = ReaperTracker.getInstance();
				tracker.setParam(1, "packagename", packageName);
				tracker.setParam(2, "versioncode", String.valueOf(download.mVersionCode));
				tracker.trackEvent("DownMngr", "PlayClick", null, (int)AppUtil.getCurrentMills());
			}
		}
	}

	/**
	 * Does not act directly: it posts a message carrying the row position as arg1, and the handler
	 * calls the matching task method when the message is processed. The position is therefore
	 * looked up in downloads again at that time and checked against the list size there.
	 */
	private void handleOnClickButton(int position) {
		logWriter.write("DownloadAdapter", "handleOnClickButton position=" + position);
		if (downloads == null || downloads.size() == 0) {
			logWriter.write("DownloadAdapter", "handleOnClickButton mDownloads size is 0");
		} else if (position < 0 || position >= downloads.size()) {

		} else {
			MagicDownloadInfo download = downloads.get(position);
			if (download == null) {
				logWriter.write("DownloadAdapter", "handleOnClickButton download is null");
				return;
			}

			// The displayed status, not the stored one, picks the action, so a status 3 row whose
			// installed version is at least the downloaded one gets the play action (5).
			int status = getDisplayStatus(download);
			switch (status) {
			case 0:// download
				handler.sendMessage(handler.obtainMessage(
						DownloadHandler.MESSAGE_ID_ADD, position, 0));
				break;
			case 1:// pause
				handler.sendMessage(handler.obtainMessage(
						DownloadHandler.MESSAGE_ID_PAUSE, position, 0));
				break;
			case 2:
			case 21:// resume
				handler.sendMessage(handler.obtainMessage(
						DownloadHandler.MESSAGE_ID_RESUME, position, 0));
				break;
			case 3:// install
				handler.sendMessage(handler.obtainMessage(
						DownloadHandler.MESSAGE_ID_INSTALL, position, 0));
				break;
			case 5:// play
				handler.sendMessage(handler.obtainMessage(
						DownloadHandler.MESSAGE_ID_PLAY, position, 0));
				break;
			case 6:
				handler.sendMessage(handler.obtainMessage(6, position, 0));
				break;
			case 7:
				handler.sendMessage(handler.obtainMessage(7, position, 0));
				break;
			default:
				break;
			}
		}
	}

	// ======public method=========
	public int getDownloadCount() {
		return this.downloads.size();
	}

	/**
	 * Returns the stored status, except that 3, 4 or 5 becomes 5 when the record is marked
	 * installed and the device's version code is at least the downloaded one. For example, stored
	 * 3 with device version 12 and downloaded version 10 gives 5, while device version 9 keeps 3.
	 * Without an Installed record, which addInfoFromCursor attaches only in mode 3, the stored
	 * status is returned.
	 */
	public final int getDisplayStatus(MagicDownloadInfo info) {
		int status = info.mStatus;
		if (status == 3
				|| status == 4
				|| status == 5) {
			if (info.mIsInstalled && info.mInstalled != null) {
				PackageInfo packageInfo = info.mInstalled.mPkgInfo;
				if (packageInfo != null
						&& packageInfo.versionCode >= info.mVersionCode) {
					status = 5;
				}
			}

		}
		return status;
	}

	public void setPositionOffset(int offset) {
		this.positionOffset = offset;
	}

	/**
	 * A null cursor is ignored and the previous one kept. Otherwise a new content observer and
	 * data set observer are registered on the given cursor, and the list is reloaded at once so
	 * the groups match it.
	 */
	public void setCursor(Cursor cursor) {
		if (cursor != null) {
			this.cursor = cursor;
			DownloadContentObserver observer = new DownloadContentObserver(this);
			this.cursor.registerContentObserver(observer);

			DownloadDataObserver dataObserver = new DownloadDataObserver(this);
			this.cursor.registerDataSetObserver(dataObserver);

			reloadDownloads();
		}
	}

	public void setCallback(DownloadAdapterCallback callback) {
		this.callback = callback;
	}

	/**
	 * A group is disabled when its display status is 4; positions outside the list give false.
	 */
	public boolean isGroupDisabled(int groupPosition) {
		boolean disabled = false;
		if (groupPosition >= 0 && groupPosition < downloads.size()) {
			MagicDownloadInfo download = downloads.get(groupPosition);
			if (download != null && getDisplayStatus(download) == 4) {
				logWriter.write("DownloadAdapter", "isGroupDisable true");
				disabled = true;
			}
		}
		return disabled;
	}

	// =========ui db action==============

	public void handleDetailView(int position) {
		logWriter.write("DownloadAdapter", "handleDetailView position=" + position);
		if (position < 0 || position >= this.downloads.size()) {
			// do nothing
		} else {
			final MagicDownloadInfo info = this.downloads.get(position);
			if (info != null) {
				Intent detailRun = new Intent(Intent.ACTION_VIEW);
				detailRun.addCategory(Intent.CATEGORY_DEFAULT);
				detailRun.setClass(context, GameDetailActivity.class);
				detailRun.putExtra("key_index", position + positionOffset);
				detailRun.putExtra("key_package_name", info.mPackageName);
				detailRun.putExtra("key_version_code", info.mVersionCode);
				detailRun.putExtra("key_game_name", info.mGameName);
				int gameType = (info.mType == 10 ? 2 : 0);
				detailRun.putExtra("key_game_type", gameType);
				detailRun.putExtra("key_icon_addr", info.mIconAddr);
				detailRun.putExtra("key_view_source1", "download");
				detailRun.putExtra("key_view_source2", sourceLabel);
				try {
					context.startActivity(detailRun);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only asks for confirmation: DeleteConfirmListener deletes the task when the positive button
	 * is chosen, and this method does not change the list itself.
	 */
	public void handleDelete(int position) {
		logWriter.write("DownloadAdapter", "handleDelete position=" + position);
		if (position < 0 || position >= this.downloads.size()) {
			// do nothing
		} else {
			final MagicDownloadInfo info = this.downloads.get(position);
			if (info != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(R.string.dialog_delete_title)
						.setMessage(R.string.dialog_delete_content)
						.setPositiveButton(R.string.ok,
								new DeleteConfirmListener(this, info))
						.setNegativeButton(R.string.cancel,
								new DeleteCancelListener(this))
						.create().show();
			}
		}
	}

	/**
	 * Offers the APK file to other apps through an ACTION_SEND intent with the APK MIME type, then
	 * reports the share event. Nothing happens if the file is missing or is not a regular file.
	 */
	public void handleShare(int position) {
		logWriter.write("DownloadAdapter", "handleShare position=" + position);
		if (position < 0 || position >= this.downloads.size()) {
		// do nothing
		} else {
			final MagicDownloadInfo info = this.downloads.get(position);
			if (info == null) {
			// do nothing
			} else {
				final File file = new File(info.mApkFileName);
				if (file.exists() && file.isFile()) {
					final Uri apk = Uri.fromFile(file);
					final Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("application/vnd.android.package-archive");
					intent.putExtra(Intent.EXTRA_STREAM, apk);
					context.startActivity(intent);
					ReaperTracker.getInstance().trackEvent("Event_Share", "Download", info.mPackageName,
							(int)AppUtil.getCurrentMills());
				}
			}
		}
	}

	/**
	 * Views read records from downloads directly, so no group or child object is exposed.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Reuses convertView and its ChildViewHolder when one is given. The share action is shown only
	 * when the download is at 100 percent and its APK path names an existing regular file; the
	 * do-while(false) lets the percentage check break out early. Each action layout is tagged with
	 * the group position and routed to this adapter's onClick.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			view = inflater.inflate(R.layout.download_expand_child, parent,
					false);
			holder = new ChildViewHolder();
			holder.detailLayout = (LinearLayout) view
					.findViewById(R.id.action_detail_layout);
			holder.deleteLayout = (LinearLayout) view
					.findViewById(R.id.action_delete_layout);
			holder.shareLayout = (LinearLayout) view
			.findViewById(R.id.share_btn);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ChildViewHolder) view.getTag();
		}
		
		final MagicDownloadInfo download = this.downloads.get(groupPosition);
		// judge the file is exist
		if (download != null) {
			do {
				if (download.mPercentage != 100) {
					holder.shareLayout.setVisibility(View.GONE);
					break;
				}
				File file = null;
				if (download.mApkFileName != null) {
					file = new File(download.mApkFileName);
				}
				if (file == null || !file.exists() || !file.isFile()) {
					holder.shareLayout.setVisibility(View.GONE);
				} else {
					holder.shareLayout.setVisibility(View.VISIBLE);
				}
			} while (false);
		} else {
			holder.shareLayout.setVisibility(View.GONE);
		}

		holder.detailLayout.setTag(Integer.valueOf(groupPosition));
		holder.detailLayout.setOnClickListener(this);
		holder.deleteLayout.setTag(Integer.valueOf(groupPosition));
		holder.deleteLayout.setOnClickListener(this);
		holder.shareLayout.setTag(Integer.valueOf(groupPosition));
		holder.shareLayout.setOnClickListener(this);
		return view;
	}

	/**
	 * Every group has exactly one child, the row of detail, delete and share actions.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return this.downloads.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Inflates the item layout and builds a DownloadItemHolder only when no view is recycled;
	 * otherwise the holder comes from the view's tag. For an in-range position it fills in the
	 * icon, name, version name and progress, has the holder update size, speed and the button, and
	 * tags the action button with the group position for onClick.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		DownloadItemHolder holder = null;
		View view = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.download_item, parent, false);
			holder = new DownloadItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.infoLayout = (LinearLayout) convertView
					.findViewById(R.id.info_layout);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.status_text);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.time_text);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progress_bar);
			holder.sizeText = (TextView) convertView
					.findViewById(R.id.size_text);
			holder.speedText = (TextView) convertView
					.findViewById(R.id.speed_text);
			holder.actionButton = (DownloadButtton) convertView
					.findViewById(R.id.main_action_btn);
			view = convertView;
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (DownloadItemHolder) convertView.getTag();
		}

		if (groupPosition < 0 || groupPosition >= downloads.size()) {
			// do nothing
		} else {
			final MagicDownloadInfo download = this.downloads
					.get(groupPosition);
			if (download != null) {
				imageLoader.displayImage(download.mIconAddr, holder.icon);
				holder.titleView.setText(download.mGameName);
				holder.timeText.setText(download.mVersionName);

				holder.progressBar.setProgress(download.mPercentage);
				holder.updateSize(download);
				holder.updateSpeed(download);

				holder.actionButton.setTag(Integer.valueOf(groupPosition));
				holder.actionButton.setOnClickListener(this);
				holder.updateButton(groupPosition, download);
			}
		}

		return view;
	}

	/**
	 * Ids are the positions themselves, as returned by getGroupId and getChildId.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Child rows are not selectable; their actions work through click listeners on the inner
	 * layouts.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Serves every clickable view this adapter tags. The tag holds the group position as an
	 * Integer, and the view id picks detail, delete, share or the main action button; any other id
	 * is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v == null) {
			// do nothing
			return;
		}

		int position = ((Integer) v.getTag()).intValue();
		switch (v.getId()) {
		case R.id.action_detail_layout:
			handleDetailView(position);
			break;
		case R.id.action_delete_layout:
			handleDelete(position);
			break;
		case R.id.share_btn:
			handleShare(position);
			break;
		case R.id.main_action_btn:
			handleOnClickButton(position);
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps a local record of each observer as well as registering it with the base class.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
		dataSetObservers.add(observer);
	}

	/**
	 * Forwards only observers found in the local record, so unregistering an unknown observer does
	 * nothing instead of reaching the base class's observable, which rejects unknown observers.
	 */
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (dataSetObservers.remove(observer)) {
			super.unregisterDataSetObserver(observer);
		}
	}

}
