/*
 * Renders favorite games as an expandable list in which each game is one group with exactly one
 * child row of actions, and handles the clicks on those rows. Group and child rows are built
 * through view holders cached in each row's tag. Each clickable view is tagged with its group
 * position, so the single onClick can look the game up in the shared games list. The offset from
 * setOffset is added to that position when a download starts or a click is reported, so it must be
 * set before rows are clicked. Actions go to DownloadManager, AppUtil, FavoriteFragment helpers,
 * intents and the content provider.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.database.Tables;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.File;
import java.util.ArrayList;

final class FavoriteExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    private final Context context;
    private final DownloadManager downloadManager;
    /**
     * Held by reference, not copied: group positions index straight into this list, so the owner's
     * changes show after notifyDataSetChanged.
     */
    private final ArrayList<Game> games;
    private final String labelInstalled;
    /**
     * Passed to each new GameItemViewHolder created in getGroupView.
     */
    private final String labelNotInstalled;
    private final String labelUpgrade;
    private final LayoutInflater inflater;
    private final int dividerColor;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private UiUtils downloadHelper;
    /**
     * Added to a row's position to give the index used for downloads started here and for click
     * reports. It starts at 0, so until setOffset is called the two are the same.
     */
    private int offset = 0;

    public FavoriteExpandableAdapter(Context context, ArrayList<Game> games) {
        this.context = context;
        this.downloadManager = DownloadManager.getInstance(this.context);
        // The literal is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.games = games;
        this.labelInstalled = context.getResources().getString(R.string.game_table_installed);
        this.labelUpgrade = context.getResources().getString(R.string.upgrade_available);
        this.labelNotInstalled = context.getResources().getString(R.string.downloadable);
        this.dividerColor = context.getResources().getColor(R.color.divider_color);
        downloadHelper = UiUtils.getInstance();
    }

    /**
     * Asks before downloading again. Callers pass the row position plus offset as status, and
     * DownloadConfirmListener uses it both as the task's status and as the reported index.
     */
    private void showDownloadDialog(final Context context, final String source, final int status, final Game game) {
        CustomAlertDialog d = new CustomAlertDialog(context, true);
        d.setDialogTitle(R.string.common_already_downlod_title);
        d.setContentLayout(R.layout.common_redownload_dialog_layout);
        // Confirming starts the download again through DownloadConfirmListener, while the negative
        // button and cancelling only dismiss the dialog.
        d.setPositiveButton(context.getText(R.string.common_download_again), new DownloadConfirmListener(this, source, status, game));
        d.setNegativeButton(context.getText(R.string.cancel), new DialogDismissListener(this));
        d.setOnCancelListener(new DialogCancelListener(this));
        d.show();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has one child, so the child position, and with it this id, is always 0.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FavoriteChildViewHolder favoriteChildViewHolder;
        View child = convertView;
        // Only a freshly inflated row looks up its four action layouts. A recycled row reuses the
        // holder stored in its tag.
        if (child == null) {
            child = this.inflater.inflate(R.layout.fragment_favorite_list_child_item, parent, false);
            FavoriteChildViewHolder favoriteChildViewHolder2 = new FavoriteChildViewHolder();
            favoriteChildViewHolder2.playLayout = (LinearLayout) child.findViewById(R.id.game_play_layout);
            favoriteChildViewHolder2.detailLayout = (LinearLayout) child.findViewById(R.id.game_detail_layout);
            favoriteChildViewHolder2.cancelLayout = (LinearLayout) child.findViewById(R.id.game_cancel_layout);
            favoriteChildViewHolder2.uninstallLayout = (LinearLayout) child.findViewById(R.id.game_uninstall_layout);
            child.setTag(favoriteChildViewHolder2);
            favoriteChildViewHolder = favoriteChildViewHolder2;
        } else {
            favoriteChildViewHolder = (FavoriteChildViewHolder) child.getTag();
        }
        Game game = this.games.get(groupPosition);
        // Every layout is re-tagged with the current group position on each bind, because a
        // recycled row may have shown another game. onClick reads this tag.
        favoriteChildViewHolder.playLayout.setTag(Integer.valueOf(groupPosition));
        favoriteChildViewHolder.playLayout.setOnClickListener(this);
        favoriteChildViewHolder.detailLayout.setTag(Integer.valueOf(groupPosition));
        favoriteChildViewHolder.detailLayout.setOnClickListener(this);
        favoriteChildViewHolder.cancelLayout.setTag(Integer.valueOf(groupPosition));
        favoriteChildViewHolder.cancelLayout.setOnClickListener(this);
        favoriteChildViewHolder.uninstallLayout.setTag(Integer.valueOf(groupPosition));
        favoriteChildViewHolder.uninstallLayout.setOnClickListener(this);
        // An installed game with mUpgradable 1 shows play and uninstall, an installed game
        // otherwise shows only uninstall, and a game that is not installed hides both. Detail and
        // cancel visibility is not set here.
        if (game.mIsInstalled) {
            if (game.mInstalled.mUpgradable == 1) {
                favoriteChildViewHolder.playLayout.setVisibility(View.VISIBLE);
            } else {
                favoriteChildViewHolder.playLayout.setVisibility(View.GONE);
            }
            favoriteChildViewHolder.uninstallLayout.setVisibility(View.VISIBLE);
        } else {
            favoriteChildViewHolder.playLayout.setVisibility(View.GONE);
            favoriteChildViewHolder.uninstallLayout.setVisibility(View.GONE);
        }
        return child;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each game has exactly one child, the action row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.games.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.games.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GameItemViewHolder groupViewHolder;
        View group = convertView;
        if (group == null) {
            group = this.inflater.inflate(R.layout.search_result_item, parent, false);
            GameItemViewHolder groupViewHolder2 = new GameItemViewHolder(this.labelNotInstalled);
            groupViewHolder2.icon = (ImageView) group.findViewById(R.id.icon);
            groupViewHolder2.nameText = (TextView) group.findViewById(R.id.title);
            groupViewHolder2.sizeText = (TextView) group.findViewById(R.id.common_list_des);
            groupViewHolder2.progressBar = (MyProgressBar) group.findViewById(R.id.progress_layout);
            groupViewHolder2.versionText = (TextView) group.findViewById(R.id.subtitle);
            groupViewHolder2.statusText = (TextView) group.findViewById(R.id.game_status);
            groupViewHolder2.speedText = (TextView) group.findViewById(R.id.game_speed);
            groupViewHolder2.percentText = (TextView) group.findViewById(R.id.progress_text);
            groupViewHolder2.actionText = (TextView) group.findViewById(R.id.item_action);
            // Text color and size are set once, when the view is inflated, not on every bind.
            groupViewHolder2.progressBar.setTextColor(-16777216);
            groupViewHolder2.progressBar.setTextSize((float) this.context.getResources().getDimensionPixelSize(R.dimen.search_result_progress_text_size));
            group.setTag(groupViewHolder2);
            groupViewHolder = groupViewHolder2;
        } else {
            groupViewHolder = (GameItemViewHolder) group.getTag();
        }
        Game game = this.games.get(groupPosition);
        // The progress bar is the view clicked for status actions, and this tag lets onClick find
        // its game.
        groupViewHolder.progressBar.setTag(Integer.valueOf(groupPosition));
        groupViewHolder.progressBar.setOnClickListener(this);
        this.imageLoader.displayImage(game.mIconAddr, groupViewHolder.icon);
        groupViewHolder.nameText.setText(game.mGameName);
        // A null or empty description clears the text, so a recycled row does not keep the
        // previous game's description.
        if (game.mShortDesc == null || game.mShortDesc.length() <= 0) {
            groupViewHolder.sizeText.setText("");
        } else {
            groupViewHolder.sizeText.setText(game.mShortDesc);
        }
        String category = game.mCategoryName;
        String temp;
        // The installed package size is used only when the game is installed and mUpgradable is 1.
        // Every other case shows mSize.
        if (game.mIsInstalled) {
            temp = AppUtil.formatSize(game.mInstalled.getAppSize());
            if (game.mInstalled.mUpgradable != 1) {
                temp = AppUtil.formatSize(game.mSize);
            }
        } else {
            temp = AppUtil.formatSize(game.mSize);
        }
        // For category C and size S the text is "C | S". With no category only S is shown, and
        // with a null size the text is not set.
        if (category == null || temp == null) {
            if (temp != null) {
                groupViewHolder.versionText.setText(temp);
            }
        } else {
            groupViewHolder.versionText.setText(category + " | " + temp);
        }
        // Delegates the progress bar's state for this game to the shared UiUtils instance.
        this.downloadHelper.setProgressBarState(groupViewHolder.progressBar, game);
        return group;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; their actions come only through the click listeners set in
        // getChildView.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Every view routed here carries its group position as an Integer tag, set in getChildView
        // or getGroupView.
        int position = ((Integer) v.getTag()).intValue();
        Game game = this.games.get(position);
        switch (v.getId()) {
            case R.id.progress_layout:
                // Acts on the game's status. After a successful start mStatus is set to 1 at once,
                // and after a pause to 2, so the row redraws with the new state right away.
                switch (game.getStatus()) {
                    // For example, with offset 10 and row 3, the download starts with index 13 and
                    // the click is reported as index 13 with action download.
                    case 0:
                        if (FavoriteFragment.startDownloadWithPosition(game, this.offset + position, this.context)) {
                            game.mIsDownload = true;
                            game.mDownload.mStatus = 1;
                            notifyDataSetChanged();
                            FavoriteFragment.reportFavoriteClick(game, position + this.offset, "download");
                            return;
                        }
                        return;
                    case 1:
                        this.downloadManager.pauseTask(game.mPackageName, game.mVersionCode);
                        game.mDownload.mStatus = (byte) 2;
                        notifyDataSetChanged();
                        return;
                    // Resumes through startGameDownload, which takes no position, and reports no
                    // click.
                    case 2:
                    case 21:
                        if (FavoriteFragment.startGameDownload(game, this.context)) {
                            game.mIsDownload = true;
                            game.mDownload.mStatus = 1;
                            notifyDataSetChanged();
                            return;
                        }
                        return;
                    case 3:
                        // If the downloaded file exists as a regular file, it is installed;
                        // otherwise the user is asked whether to download it again.
                        File apkFile = new File(game.mDownload.mApkFileName);
                        if (apkFile == null || (apkFile.exists() && apkFile.isFile())) {
                            AppUtil.installApk(this.context, AppUtil.getDownloadFile(this.context, game.mDownload.mApkFileName));
                            return;
                        } else {
                            showDownloadDialog(this.context, "favorite", position + this.offset, game);
                            return;
                        }
                    // Launches the game and records a play event, the same as the play layout
                    // below.
                    case 5:
                        AppUtil.playGame(this.context, game.mPackageName);
                        ReaperTracker.getInstance().trackEvent("Event_Play", "Favorite", game.mPackageName, (int) AppUtil.getCurrentMills());
                        return;
                    // Statuses 6 and 7 start a download the same way as status 0, but report the
                    // click as upgrade.
                    case 6:
                        if (FavoriteFragment.startDownloadWithPosition(game, this.offset + position, this.context)) {
                            game.mIsDownload = true;
                            game.mDownload.mStatus = 1;
                            notifyDataSetChanged();
                            FavoriteFragment.reportFavoriteClick(game, position + this.offset, "upgrade");
                            return;
                        }
                        return;
                    case 7:
                        if (FavoriteFragment.startDownloadWithPosition(game, this.offset + position, this.context)) {
                            game.mIsDownload = true;
                            game.mDownload.mStatus = 1;
                            notifyDataSetChanged();
                            FavoriteFragment.reportFavoriteClick(game, position + this.offset, "upgrade");
                            return;
                        }
                        return;
                    default:
                        return;
                }
            // Opens the detail screen through an action restricted to this app's own package.
            // key_game_type is added only when gameType is 2, and key_index gets the bare position
            // without the offset.
            case R.id.game_detail_layout:
                Intent it = new Intent("android.intent.action.VIEW");
                it.addCategory("android.intent.category.DEFAULT");
                it.setAction("com.lenovo.gamecenter.phone.action.GAMEDETAILACTIVITY");
                it.setPackage(AppUtil.getOwnPkgname(this.context));
                if (game.gameType == 2) {
                    it.putExtra("key_game_type", game.gameType);
                }
                it.putExtra("key_view_source1", "favorite");
                it.putExtra("key_index", position);
                it.putExtra("key_package_name", game.mPackageName);
                it.putExtra("key_version_code", game.mVersionCode);
                it.putExtra("key_game_name", game.mGameName);
                it.putExtra("key_icon_addr", game.mIconAddr);
                this.context.startActivity(it);
                ReaperTracker.getInstance().trackEvent("Event_View_Game", "Favorite", game.mPackageName, (int) AppUtil.getCurrentMills());
                return;
            // Clears the favorite flag on every game row with this package name. The games list
            // and its views are left as they are here.
            case R.id.game_cancel_layout:
                ContentResolver cr = this.context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put("gm_favorite", 0);
                cr.update(Tables.Game.CONTENT_URI, values, "gm_package_name=?", new String[]{game.mPackageName});
                ReaperTracker tracker = ReaperTracker.getInstance();
                tracker.setParam(1, "packagename", game.mPackageName);
                tracker.trackEvent("Mine", "CancelFavorite", null, (int) AppUtil.getCurrentMills());
                return;
            case R.id.game_uninstall_layout:
                // Starts the system uninstall screen through an ACTION_DELETE intent with a
                // package: URI.
                Uri packageURI = Uri.parse("package:" + game.mPackageName);
                Intent uninstallIntent = new Intent("android.intent.action.DELETE", packageURI);
                this.context.startActivity(uninstallIntent);
                ReaperTracker.getInstance().trackEvent("Event_Uninstall", "Favorite", game.mPackageName, (int) AppUtil.getCurrentMills());
                return;
            // Launches the game and records the same play event as status 5 on the progress bar.
            case R.id.game_play_layout:
                AppUtil.playGame(this.context, game.mPackageName);
                ReaperTracker.getInstance().trackEvent("Event_Play", "Favorite", game.mPackageName, (int) AppUtil.getCurrentMills());
                return;
            default:
                return;
        }
    }
}
