/*
 * Backs an expandable list of installed games. Each GameManageInfo in items is one group row,
 * drawn either as a section header (isNotInstalled) or as a game row with icon, name, version
 * change, size and a download progress control. Each game row has exactly one child row holding
 * play, detail and uninstall actions. Rows are recycled through holder objects kept in view tags,
 * and each view routed to onClick carries its group position as an Integer tag so the shared
 * handler can find the entry again. Download actions update the Installed record in place, then
 * notifyDataSetChanged redraws the rows.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GCApiManager;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.io.File;
import java.util.ArrayList;

public class InstalledGamesAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    /**
     * Static, so it is shared by every adapter instance and overwritten by each constructor.
     * onClick and the static trackDownloadEvent report it as the source only when it contains
     * "Push", and "installed" otherwise.
     */
    private static String pushSource;
    private final DownloadManager downloadManager;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Stored by reference, not copied: the caller's list is indexed directly by group position, so
     * additions or removals show only after notifyDataSetChanged.
     */
    private final ArrayList<GameManageInfo> items;
    /**
     * Package names whose child row hides the detail container.
     */
    private final ArrayList<String> hiddenPackages;
    private final String headerLabel;

    private final int versionColor, sizeColor;
    private final String versionFormat, upgradeHintText;
    private final String patchSizeLabel,versionLabel;
    final PackageManager packageManager;
    /**
     * Applied to header cancel buttons each time a header row is bound; while it is null, those
     * buttons keep whatever listener they already had.
     */
    View.OnClickListener itemClickListener = null;
    private String userId;
    private int listMode = 0;

    /**
     * Resolves all colors, strings and the inflater up front so row binding does no resource
     * lookups. It stores source in the static pushSource, which affects every instance.
     */
    public InstalledGamesAdapter(Context context,ArrayList<GameManageInfo> items,ArrayList<String> hiddenPackages, String source) {
        super();
        this.context = context;
        downloadManager = DownloadManager.getInstance(context);
        packageManager = context.getPackageManager();
        versionColor = context.getResources().getColor(R.color.color_version_updated_value);
        sizeColor = context.getResources().getColor(R.color.color_content_change_size_new_value);
        versionFormat = context.getResources().getString(R.string.myhint2);
        upgradeHintText = context.getResources().getString(R.string.hint_upgrade);
        patchSizeLabel = context.getResources().getString(R.string.hint_patch_size);
        versionLabel = context.getResources().getString(R.string.version);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.hiddenPackages = hiddenPackages;
        headerLabel = context.getResources().getString(R.string.hint_mine);
        pushSource = source;
        userId = SimCard.getInstance(context).getUID(context);
    }
    
    /**
     * Reports an "open" event for a launched game. The tracked version is the installed code when
     * mUpgradable is 0 and the new code otherwise, and the source is always "installed" here,
     * unlike in trackDownloadEvent.
     */
    private void trackPlayEvent(Installed installed,String pos){
		Log.i("1234", " trackPlayData");
		ReaperTracker tracker = ReaperTracker.getInstance();
		EventParams map = new EventParams();
		map.put(1, "packagename", installed.mPackageName);
		map.put(2, "versioncode", installed.mUpgradable==0?String.valueOf(installed.mPkgInfo.versionCode):String.valueOf(installed.mNewVersionCode));
		map.put(3, "state", "open");
		map.put(4, "position", pos);
		map.put(5, "source", "installed");
		tracker.trackEvent("Mine", "myinstalledDownNum", null, (int)	AppUtil.getCurrentMills(), map);
	}
    
    /**
     * Offers to download the upgrade again; case 3 of onClick calls it when the downloaded APK
     * file is missing. Confirming runs UpgradeConfirmListener with the same source and position,
     * while the cancel button and cancelling both just dismiss.
     */
    private void showUpgradeDialog(final String source,final int position, final  Installed installed) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context, true);
        dialog.setDialogTitle(R.string.title_upgrade);
        dialog.setContentLayout(R.layout.z_upgrade_alert_mcg_layout);
        dialog.setPositiveButton(context.getText(R.string.confirm), new UpgradeConfirmListener(this, installed, source, position));
        dialog.setNegativeButton(context.getText(R.string.cancel), new DismissClickListener(this));
        dialog.setOnCancelListener(new DismissCancelListener(this));
        dialog.show();
    }
    
    /**
     * Fills tracker slots 1 to 5, then sends one event. The source slot uses pushSource when it
     * contains "Push" and "installed" otherwise. It is static so UpgradeConfirmListener can call
     * it; the shown callers pass type "download", "upgrade" or "smartUpgrade".
     */
    static void trackDownloadEvent(Installed installed, int position,String type) {
        ReaperTracker tracker = ReaperTracker.getInstance();
        tracker.setParam(1, "packagename", installed.mPackageName);
        tracker.setParam(2, "versioncode", installed.mUpgradable==0?String.valueOf(installed.mPkgInfo.versionCode):String.valueOf(installed.mNewVersionCode));
        tracker.setParam(3, "state", type);
        tracker.setParam(4, "position", String.valueOf(position));
        if(pushSource!=null&&pushSource.contains("Push")){
        	tracker.setParam(5, "source", pushSource);
        }else {
        	tracker.setParam(5, "source", "installed");
		}
        tracker.trackEvent("Mine", "myinstalledDownNum", null, (int)AppUtil.getCurrentMills());
    }
    
    /**
     * Sends type itself as the event action ("ActEnter" or "ForumEnter" from onClick), together
     * with package, tracked version and position; no state or source slot is set.
     */
    private static void trackForumEvent(Installed installed, int position,String type) {
        ReaperTracker tracker = ReaperTracker.getInstance();
        tracker.setParam(1, "packagename", installed.mPackageName);
        tracker.setParam(2, "versioncode", installed.mUpgradable==0?String.valueOf(installed.mPkgInfo.versionCode):String.valueOf(installed.mNewVersionCode));
        tracker.setParam(4, "position", String.valueOf(position));
        tracker.trackEvent("Mine", type, null, (int)AppUtil.getCurrentMills());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds the single child row of a game group. Every action container gets the group position
     * as its tag and this adapter as its listener, so onClick's switch on view id decides the
     * action.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // A recycled row already has its holder in the tag; only fresh rows inflate the layout and
        // look up the containers.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.z_installed_item_layout, parent, false);
            holder = new ChildViewHolder();
            holder.playContainer = (LinearLayout) convertView.findViewById(R.id.play_layout);
            holder.detailContainer = (LinearLayout) convertView.findViewById(R.id.detail_layout);         
            holder.uninstallContainer = (LinearLayout) convertView
                    .findViewById(R.id.uninstall_layout);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The child always describes its group's entry; childPosition is not needed because each
        // game has at most one child.
        Installed game = items.get(groupPosition).getInstalled();

        // Set OnClickListener
        holder.playContainer.setTag(Integer.valueOf(groupPosition));
        holder.playContainer.setOnClickListener(this);
        // Games listed in hiddenPackages get no detail action. Both branches set visibility
        // because a recycled row may carry the other state.
        if (hiddenPackages.contains(game.mPackageName)) {
        	holder.detailContainer.setVisibility(View.GONE);
        } else {
            holder.detailContainer.setVisibility(View.VISIBLE);
        }
        // Tags and listeners are set on every bind, not only at inflation, because a recycled row
        // can belong to a different group than before.
        holder.detailContainer.setTag(Integer.valueOf(groupPosition));
        holder.detailContainer.setOnClickListener(this);
        holder.uninstallContainer.setTag(Integer.valueOf(groupPosition));
        holder.uninstallContainer.setOnClickListener(this);

        // Set visibility
        if (game.mUpgradable == 1) {
            // Play appears only for upgradable games; other games can launch from the group row's
            // progress control (status 5 in onClick).
            holder.playContainer.setVisibility(View.VISIBLE);
        } else {
            holder.playContainer.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Header entries (isNotInstalled) have no children and game entries have exactly one. A null
     * list, an empty list or a position past the end returns 0, for example position 4 on a 3-item
     * list.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int childCount = 0;
        if (items == null) {
            return 0;
        }
        if (items.size() == 0 || groupPosition >= items.size()) {
            return 0;
        }
        if(items.get(groupPosition).isNotInstalled()) {
            childCount = 0;
        } else {
            childCount = 1;
        }
        
        return childCount;
    }

    /**
     * Returns the entry's Installed record rather than the GameManageInfo itself.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition).getInstalled();
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @TargetApi(9)
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        GameStatusHolder holder = null;
        // Fresh rows look up every sub-view once and style the progress bar's text; recycled rows
        // reuse the holder from the tag with that styling already applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.z_mcg_download_item_layout, parent, false);
            holder = new GameStatusHolder(headerLabel);
            holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.layout);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.plain_text_layout);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon_logo);
            holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
            holder.infoView = (TextView) convertView.findViewById(R.id.sub_info);
            holder.sizeView = (TextView) convertView.findViewById(R.id.content_change_size);
            holder.progressBar = (MyProgressBar) convertView.findViewById(R.id.content_change_msg);
            holder.dividerView = convertView.findViewById(R.id.recommend_line);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.button_layout);
            holder.downloadButton = (Button) convertView.findViewById(R.id.download_layout);
            holder.openButton = (Button) convertView.findViewById(R.id.open_layout);
            holder.updateButton = (Button) convertView.findViewById(R.id.update_layout);
            holder.pauseButton = (Button) convertView.findViewById(R.id.default_layout);
            holder.statusText = (TextView) convertView.findViewById(R.id.status_layout);
            holder.cancelButton = (Button) convertView.findViewById(R.id.button_cancel_update);
            holder.tipText = (TextView) convertView.findViewById(R.id.tip_text);

            holder.progressBar.setTextColor(Color.BLACK);
            int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_menu);
            holder.progressBar.setTextSize(textSize);
            convertView.setTag(holder);
        } else {
            holder = (GameStatusHolder) convertView.getTag();
        }
        // info drives header detection, load time and button state, while item holds the package
        // and download data; both come from the same entry.
        GameManageInfo info = items.get(groupPosition);
        Installed item = items.get(groupPosition).getInstalled();
        // Header rows hide the game layout. The text comes from the sentinel package name,
        // "installed_header" or "update_header"; any other package name leaves the previous text
        // and cancel state untouched.
        if (info.isNotInstalled()) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightLayout.setVisibility(View.VISIBLE);
            String pkgName = info.getGamePackageName();
            if (pkgName != null && pkgName.equals("installed_header")) {
                holder.statusText.setText(R.string.installed);
                holder.cancelButton.setVisibility(View.GONE);
            } else if (pkgName != null && pkgName.equals("update_header")){
                holder.statusText.setText(R.string.hint_can_be_upgrade);
                // The cancel button shows only while the update section is pending. INVISIBLE
                // rather than GONE keeps its space, so the header text does not shift.
                if(info.isPending()) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelButton.setVisibility(View.INVISIBLE);
                }
            }
            // Only header rows get itemClickListener. The cancel button carries no position tag,
            // so it must not be routed to this adapter's onClick, which unboxes that tag.
            if (itemClickListener != null) {
                holder.cancelButton.setOnClickListener(itemClickListener);
            }
        } else {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            // Set App icon
            if (item.micon != null) {
                holder.iconView.setImageDrawable(item.micon);
            }

            // Set App name
            holder.nameView.setText(item.mAppname);

            // Set App Version
            if (item.mUpgradable == 1) {
                holder.tipText.setVisibility(View.GONE);
                // Show the version info of new App
                String oldVersionName = item.mPkgInfo.versionName;
                String newVersionName = item.mNewVersionName;
                int oldVersionCode = item.mPkgInfo.versionCode;
                int newVersionCode = item.mNewVersionCode;
                // There are three cases. Equal names with different codes get the codes appended
                // to tell them apart: "2.1" with codes 40 and 41 gives "2.1(40)" and "2.1(41)".
                // Equal names and codes show only the new name, fully highlighted. Different names
                // are formatted as they are.
                if (oldVersionName.equals(newVersionName)) {
                    if (oldVersionCode != newVersionCode) {
                        oldVersionName = item.mPkgInfo.versionName + "(" + oldVersionCode + ")";
                        newVersionName = item.mNewVersionName + "(" + newVersionCode + ")";
                        String text = String.format(versionFormat, oldVersionName, newVersionName);
                        SpannableString str = new SpannableString(text);
                        // highlight the new version name
                        int start = text.indexOf("→") + 1;
                        // The highlight runs from just after the arrow to the end, covering the
                        // new version. If the formatted text has no '→', indexOf gives -1, start
                        // becomes 0 and the whole text is colored.
                        int end = text.length();
                        ForegroundColorSpan span = new ForegroundColorSpan(versionColor);
                        str.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.infoView.setText(str);
                    } else {
                        SpannableString str = new SpannableString(newVersionName);
                        ForegroundColorSpan span = new ForegroundColorSpan(versionColor);
                        str.setSpan(span, 0, newVersionName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.infoView.setText(str);
                    }
                } else {
                    String text = String.format(versionFormat, oldVersionName, newVersionName);
                    SpannableString str = new SpannableString(text);
                    // highlight the new version name
                    int start = text.indexOf("→") + 1;
                    int end = text.length();
                    ForegroundColorSpan span = new ForegroundColorSpan(versionColor);
                    str.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.infoView.setText(str);
                }

                // Set App size
                SpannableString str;
                // mIsSmart 0 shows the full new package size; any other value shows the patch size
                // string prefixed with patchSizeLabel and a colon, all in sizeColor.
                if (item.mIsSmart == 0) {
                    str = new SpannableString(item.mNewAppSizeString);
                    str.setSpan(new ForegroundColorSpan(sizeColor), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    str = new SpannableString(patchSizeLabel + ":" + item.mPatchSizeString);
                    str.setSpan(new ForegroundColorSpan(sizeColor), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.sizeView.setText(str);
            } else {
                holder.infoView.setText(versionLabel+item.mPkgInfo.versionName);
                // A loadTime below 0 shows the installed app size formatted by AppUtil. A loadTime
                // of 0 or more shows info.getExtra() as the size text, with the tip visible only
                // at exactly 0.
                long loadTime = info.getLoadTime();
                 if(loadTime < 0) {
                         holder.tipText.setVisibility(View.GONE);
                         holder.sizeView.setText(AppUtil.formatSize(item.getAppSize()));
                 } else {
                         String appSize = info.getExtra();
                     if(loadTime == 0) {
                         holder.tipText.setVisibility(View.VISIBLE);
                     } else {
                         holder.tipText.setVisibility(View.GONE);
                     }
                      holder.sizeView.setText(appSize);
                 }
            }

            // Set Tag & onClickListener
            holder.progressBar.setTag(Integer.valueOf(groupPosition));
            // Each control's tag is the group position that onClick unboxes; a click on the
            // progress bar is handled by the download-status switch there.
            holder.progressBar.setOnClickListener(this);
            holder.downloadButton.setTag(Integer.valueOf(groupPosition));
            holder.downloadButton.setOnClickListener(this);
            holder.openButton.setTag(Integer.valueOf(groupPosition));
            holder.openButton.setOnClickListener(this);
            holder.updateButton.setTag(Integer.valueOf(groupPosition));
            holder.updateButton.setOnClickListener(this);
            holder.pauseButton.setTag(Integer.valueOf(groupPosition));
            holder.pauseButton.setOnClickListener(this);
            
            // The percentage is read from mDownload only while mIsDownload is true; otherwise 0 is
            // passed.
            holder.updateProgress(context, item, item.getStatus(), item.mIsDownload?item.mDownload.mPercentage:0);
            holder.updateButtonState(context, info, isExpanded);
            // Entries whose check has expired ask GCApiManager to refresh them, passing the user
            // id and last check time. This runs on every bind of such a row for as long as the
            // entry reports expired.
            if(info.isCheckExpired()) {
                GCApiManager.refreshGameInfo(item.mPackageName, "", userId, info.getCheckTime(), "mygame_installed", null);
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Children are not selectable list items; taps on their containers go to onClick instead.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void setListMode(int mode) {
        listMode = mode;
    }
    
    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Handles every tap bound in getChildView and getGroupView. It unboxes the group position from
     * the view's tag, resolves the entry and switches on the view id. Detail and forum screens are
     * opened by action strings restricted to this app's own package.
     */
    @Override
    public void onClick(final View v) {
        int position = (Integer) v.getTag();
        final Installed installed = items.get(position).getInstalled();
        int game_type = installed.mGameType;
        // An entry whose progress is 2 is forced to game type 2. That type is then passed to the
        // detail screen and to upgrade downloads (statuses 6 and 7).
        if(items.get(position).getProgress() == 2){
        	game_type = 2;
        }
        // Source reported with downloads: "installed" unless the static pushSource contains
        // "Push", in which case that whole string is used.
        String souceString = "installed";
        if(pushSource!=null&&(pushSource.contains("Push"))){
        	souceString = pushSource;
        }
        switch (v.getId()) {
        // Launches the game and reports an open event with the position as a string.
        case R.id.play_layout:
            AppUtil.playGame(context,installed.mPackageName);
            trackPlayEvent(installed, String.valueOf(position));
            break;
        case R.id.detail_layout:
                // The detail screen gets the source, list index, package, installed version code
                // and app label; key_game_type is added only for type 2.
                Intent gtail = new Intent(Intent.ACTION_VIEW);
                gtail.addCategory("android.intent.category.DEFAULT");
 				gtail.setAction("com.lenovo.gamecenter.phone.action.GAMEDETAILACTIVITY");
 				gtail.setPackage(AppUtil.getOwnPkgname(context));
 				if(game_type == 2){
 					gtail.putExtra("key_game_type", game_type);
 				}
 				gtail.putExtra("key_view_source1", "installed");
                gtail.putExtra("key_index", position);
                gtail.putExtra("key_package_name", installed.mPackageName);
                gtail.putExtra("key_version_code", installed.mPkgInfo.versionCode);
                gtail.putExtra("key_game_name", installed.mPkgInfo.applicationInfo.loadLabel(packageManager));
                context.startActivity(gtail);
                ReaperTracker.getInstance().trackEvent("Event_View_Game", "Manage", installed.mPackageName, (int)AppUtil.getCurrentMills());
            break;
        case R.id.uninstall_layout:
            // Hands the package URI to the system uninstall flow; the list itself is not changed
            // here.
            Uri packageUri = Uri.parse("package:" + installed.mPackageName);
            Intent uninstall = new Intent(Intent.ACTION_DELETE, packageUri);
            context.startActivity(uninstall);
            ReaperTracker.getInstance().trackEvent("Event_Uninstall", "Manage", installed.mPackageName, (int)AppUtil.getCurrentMills());
            break;

        // The progress bar acts by download status: 0 starts a download, 1 pauses, 2 and 21
        // resume, 3 installs the file, 5 launches, and 6 and 7 start an upgrade download. Other
        // statuses do nothing.
        case R.id.content_change_msg:
            // act on the game's current download state
            switch (installed.getStatus()) {
            // Builds a Game for the version chosen by mUpgradable (installed code at 0, new code
            // otherwise). It wraps it with a DownloadTaskInfo whose tag is the source and whose
            // status field carries the list position.
            case 0:
            	Game game = new Game();
				game.mPackageName = installed.mPackageName;
				game.mGameName = installed.getAppName(packageManager);
				game.mVersionCode = installed.mUpgradable == 0 ? installed.mPkgInfo.versionCode : installed.mNewVersionCode;
				game.mInstalled = installed;
				GameHolder holder = new GameHolder();
				DownloadTaskInfo taskInfo = new DownloadTaskInfo();
				
				taskInfo.tag = souceString;
				taskInfo.status =position;
				holder.game = game;
				holder.extras = taskInfo;
				// Only a successful start marks the record as downloading with status 1 and
				// redraws, which turns the next tap into a pause. On failure nothing changes and
				// no event is sent.
				if (UiUtils.startGameDownload(GameWorld.getApplication().getApplicationContext(), holder)) {
                    installed.mIsDownload = true;
                    installed.mDownload.mStatus = 1;
                    notifyDataSetChanged();
  
                    //Report download event to Reaper
                    trackDownloadEvent(installed, position, "download");
    			}
                break;
            case 1:
                // The task is identified by package and the same version rule used to start it.
                // The status is set to 2 locally so the row redraws as paused and the next tap
                // resumes.
                downloadManager.pauseTask(installed.mPackageName,
                        installed.mUpgradable == 0 ? installed.mPkgInfo.versionCode : installed.mNewVersionCode);
                installed.mDownload.mStatus = 2;
                notifyDataSetChanged();
                break;
            case 2:
            case 21:
            	// Resumes with the current source and the same package and version key; only on
            	// success does the row switch back to status 1.
            	if (UiUtils.resumeDownload(context, souceString, installed.mPackageName,
    					installed.mUpgradable == 0?installed.mPkgInfo.versionCode:installed.mNewVersionCode)) {
                    installed.mIsDownload = true;
                    installed.mDownload.mStatus = 1;
                    notifyDataSetChanged();
                }
                break;
            case 3:
                // A downloaded APK whose file is missing or is not a regular file cannot be
                // installed, so the upgrade dialog offers a new download. The break exits the
                // status switch.
                File file = new File(AppUtil.getDownloadFile(context, installed.mDownload.mApkFileName));
                if (file != null) {
    				if (!file.exists() || !file.isFile()) {
    					showUpgradeDialog(souceString, position, installed);
    					break;
    				}
                }
                String fileName = AppUtil.getDownloadFile(context, 
                		installed.mDownload.mApkFileName);
                AppUtil.installApk(context, fileName);
                break;
            case 5:
                AppUtil.playGame(context, installed.mPackageName);
				trackPlayEvent(installed, String.valueOf(position));
                break;
                
            case 6:
            	// Works like status 0 but also sets gameType, and on success records
            	// mNewVersionCode in mDownload.mVersionCode; the event is tracked as "upgrade".
            	Game gam = new Game();
				gam.mPackageName = installed.mPackageName;
				gam.mGameName = installed.getAppName(packageManager);
				gam.mVersionCode = installed.mUpgradable == 0 ? installed.mPkgInfo.versionCode : installed.mNewVersionCode;
				gam.mInstalled = installed;
				gam.gameType = game_type;
				GameHolder hold = new GameHolder();
				DownloadTaskInfo info = new DownloadTaskInfo();
				
				info.tag = souceString;
				info.status =position;
				hold.game = gam;
				hold.extras = info;
				if (UiUtils.startGameDownload(GameWorld.getApplication().getApplicationContext(), hold)) {
                    installed.mIsDownload = true;
                    installed.mDownload.mStatus = 1;
                    installed.mDownload.mVersionCode = installed.mNewVersionCode;
                    notifyDataSetChanged();
  
                    //Report download event to Reaper
                    trackDownloadEvent(installed, position, "upgrade");
    			}
            	
                break;
                
            case 7:
            	// Identical to status 6 except that the event type is "smartUpgrade".
            	Game g = new Game();
            	g.mPackageName = installed.mPackageName;
            	g.mGameName = installed.getAppName(packageManager);
            	g.mVersionCode = installed.mUpgradable == 0 ? installed.mPkgInfo.versionCode : installed.mNewVersionCode;
            	g.mInstalled = installed;
            	g.gameType = game_type;
            	GameHolder gHold = new GameHolder();
            	DownloadTaskInfo taijinfo = new DownloadTaskInfo();
            	
            	taijinfo.tag = souceString;
            	taijinfo.status =position;
            	gHold.game = g;
            	gHold.extras = taijinfo;
			if (UiUtils.startGameDownload(GameWorld.getApplication().getApplicationContext(), gHold)) {
                    installed.mIsDownload = true;
                    installed.mDownload.mStatus = 1;
                    installed.mDownload.mVersionCode = installed.mNewVersionCode;
                    notifyDataSetChanged();
  
                    //Report download event to Reaper
                    trackDownloadEvent(installed, position, "smartUpgrade");
    			}
            	
                break;
            default:
                break;
            }
            break;
            
        case R.id.download_layout:
        	// Opens the DETAILGIFTS screen for this package. FLAG_ACTIVITY_NEW_TASK lets
        	// startActivity work when the context is not an Activity.
        	Intent down = new Intent();
			down.setAction("com.lenovo.gamecenter.phone.action.DETAILGIFTS");
			down.setPackage(AppUtil.getOwnPkgname(context));
			down.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			down.putExtra("key_view_source1", "installed");
			down.putExtra("key_package_name",installed.mPackageName);
			context.startActivity(down);
        	break;
        case R.id.update_layout:
        	Intent detail = new Intent();
			detail.setAction("com.lenovo.gamecenter.phone.action.DETAILSTRATEGYS");
			detail.setPackage(AppUtil.getOwnPkgname(context));
			detail.putExtra("key_view_source1", "installed");
			detail.putExtra("key_package_name",installed.mPackageName);
			detail.putExtra("key_game_name",installed.mAppname);
			context.startActivity(detail);
        	break;
        case R.id.open_layout:
        	// Opens the forum activity with the entry's activity URL and reports "ActEnter". The
        	// default_layout case below does the same with the BBS URL and "ForumEnter".
        	Intent it = new Intent(
					"com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY");
    		it.addCategory("android.intent.category.DEFAULT");
    		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		it.setPackage(AppUtil.getOwnPkgname(context));
    		it.putExtra("key_url", items.get(position).getActivityUrl());
    		it.putExtra("key_package_name", installed.mPackageName);
    		it.putExtra("key_start_activity", "installed");
    		context.startActivity(it);
    		trackForumEvent(installed, position, "ActEnter");
        	break;
        case R.id.default_layout:
        	Intent i = new Intent(
					"com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY");
    		i.addCategory("android.intent.category.DEFAULT");
    		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		i.setPackage(AppUtil.getOwnPkgname(context));
    		i.putExtra("key_url", items.get(position).getBbsUrl());
    		i.putExtra("key_package_name", installed.mPackageName);
    		i.putExtra("key_start_activity", "installed");
    		context.startActivity(i);
    		trackForumEvent(installed, position, "ForumEnter");
        	break;
        default:
            break;
        }
    }
}
