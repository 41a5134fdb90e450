/*
 * Lists up to ten recommended games, each with icon, name, category and size, short description
 * and a custom progress bar, and turns taps on the bar into download actions. getView tags the bar
 * with its row index and registers the adapter as its click listener. onClick adds positionOffset
 * to that index and calls handleStatusClick. Depending on the game's status code,
 * handleStatusClick starts, pauses or resumes a download, installs the APK or plays the game.
 * Starting, pausing and resuming also write the new status into the Game object itself.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.io.File;
import java.util.ArrayList;

public class RecommendAdapter extends BaseAdapter implements View.OnClickListener {
    private UiUtils helper;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final Context context;
    private final ArrayList<Game> games;
    private final DownloadManager downloadManager;

    public RecommendAdapter(Context context, ArrayList<Game> games) {
        this.context = context;
        downloadManager = DownloadManager.getInstance(this.context);
        this.games = games;
        helper = UiUtils.getInstance();
    }

    /**
     * Added to each row index before it reaches handleStatusClick; for example, offset 3 and row 2
     * give 5, which is stored in the task info and passed to reportDownload.
     */
    private int positionOffset = 0;

    /**
     * 汇报数据给stat
     * 
     * @param g
     */
    private static void reportDownload(Game g, int pos, String state) {
        // Hands a_2 the game's package name, version code, state, absolute position and the fixed
        // source "Mine_Recommand" under keys 1 to 5, then makes the final call with the current
        // millis cast to int.
        a_2 rt = a_2.a();
        rt.a(1, "packagename", g.mPackageName);
        rt.a(2, "versioncode", String.valueOf(g.mVersionCode));
        rt.a(3, "state", state);
        rt.a(4, "position", String.valueOf(pos));
        rt.a(5, "source", "Mine_Recommand");
        rt.a("Mine", "Mine_RecommandDownNum", null, (int) AppUtil.getCurrentMills());

    }

    
    /*
     * 行的绝对位置 = 编号 + Offset
     */

    public int getPositionOffset() {
        return positionOffset;
    }

    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }

    /**
     * 状态点击的事件处理
     * 
     * @param g
     */
    public void handleStatusClick(Context context, int position, Game g) {
        DownloadManager mDownloadManager = DownloadManager.getInstance(context);
        // When no DownloadManager instance is returned, no status leads to any action.
        if (mDownloadManager != null) {
            switch (g.getStatus()) {
                // Builds a GameHolder whose task info carries the tag and the absolute position.
                // Only when the start succeeds is mDownload.mStatus set to 1 and the game passed
                // to reportDownload.
                case 0: {
                    GameHolder holder = new GameHolder();
                    DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                    taskInfo.tag = "Mine_Recommand";
                    taskInfo.status = position;
                    holder.game = g;
                    holder.extras = taskInfo;
                    if (UiUtils.startGameDownload(context, holder)) {
                        g.mIsDownload = true;
                        g.mDownload.mStatus = 1;
                        reportDownload(g, position, "download");
                    }
                    break;
                }
                case 1:
                    mDownloadManager.pauseTask(g.getPackageName(), g.getVersioncode());
                    // The status is set to 2 right after the pause call, without waiting for
                    // anything to confirm it.
                    g.mDownload.mStatus = 2;
                    break;
                case 2:
                case 21: {
                    int versionCode = g.mVersionCode;
                    // If the installed copy is marked upgradable, the resume uses its new version
                    // code instead of the listed one.
                    if (g.mInstalled != null) {
                        if (g.mInstalled.mUpgradable == 1)
                            versionCode = g.mInstalled.mNewVersionCode;
                    }
                    boolean changed = UiUtils.resumeDownload(context, "Mine_Recommand", // tag
                            g.mPackageName,// pkgname
                            versionCode);// versioncode
                    if (changed) {
                        g.mIsDownload = true;
                        g.mDownload.mStatus = 1;
                    }
                    break;
                }
                case 3: {
                    // 可能存在用户删除文件
                    File f = new File(g.mDownload.mApkFileName);
                    // Installs only when the recorded path still names an existing regular file;
                    // otherwise a dialog offers a retry or a dismiss.
                    if (f != null && f.exists() && f.isFile()) {
                        AppUtil.installApk(context, f);
                        break;
                    }
                    // The dialog is built with the adapter's own context, not the context
                    // argument, and its retry button deletes and re-adds the task.
                    new AlertDialog.Builder(RecommendAdapter.this.context)
                            .setTitle(R.string.error)
                            .setMessage(R.string.download_file_deleted)
                            .setPositiveButton(R.string.download_file_deleted_retry,
                                    new RetryDownloadListener(this, mDownloadManager, g))
                            .setNegativeButton(R.string.My_ok, new DismissDialogListener(this))
                            .create().show();
                    break;
                }
                case 5:
                    AppUtil.playGame(context, g.mPackageName);
                    break;
                // Statuses 6 and 7 start a download the same way as 0, but they do not call
                // reportDownload.
                case 6: {
                    GameHolder holder = new GameHolder();
                    DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                    taskInfo.tag = "Mine_Recommand";
                    taskInfo.status = position;
                    holder.game = g;
                    holder.extras = taskInfo;
                    if (UiUtils.startGameDownload(context, holder)) {
                        g.mIsDownload = true;
                        g.mDownload.mStatus = 1;
                    }
                    break;
                }
                case 7: {
                    GameHolder holder = new GameHolder();
                    DownloadTaskInfo taskInfo = new DownloadTaskInfo();
                    taskInfo.tag = "Mine_Recommand";
                    taskInfo.status = position;
                    holder.game = g;
                    holder.extras = taskInfo;
                    if (UiUtils.startGameDownload(context, holder)) {
                        g.mIsDownload = true;
                        g.mDownload.mStatus = 1;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public int getCount() {
        int count = 0;

        if (games != null) {
            // At most ten rows are shown: 15 games give 10, 4 games give 4, and a null list gives
            // 0.
            count = games.size() <= 10 ? games.size() : 10;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // An empty list returns null; with getCount at 0, the list view has no row to ask for
        // anyway.
        if (games.size() == 0) {
            convertView = null;
        } else {
            // Holder模式
            ViewHolder holder = null;
            // Inflation, view lookups and the progress bar's text color and size happen only for a
            // fresh view; recycled views reuse the ViewHolder in their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_installed, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.icon_image);
                holder.nameText = (TextView) convertView.findViewById(R.id.game_name);
                holder.progressBar = (MyProgressBar) convertView.findViewById(R.id.installed_pb);
                holder.percentText = (TextView) convertView.findViewById(R.id.game_status);
                holder.sizeText = (TextView) convertView.findViewById(R.id.category_n_size);
                holder.speedText = (TextView) convertView.findViewById(R.id.update_time);
                holder.statusText = (TextView) convertView.findViewById(R.id.version_name);
                holder.actionText = (TextView) convertView.findViewById(R.id.rating_text_view);
                // 进度条文字颜色
                holder.progressBar.setTextColor(Color.BLACK);
                // 字体大小
                int fontSize = context.getResources().getDimensionPixelSize(
                        R.dimen.progress_bar_text_size);
                holder.progressBar.setTextSize((float) fontSize);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Game game = games.get(position);

            // 应用图标，名称，分类和大小及简介
            holder.progressBar.setTag(position);
            holder.progressBar.setOnClickListener(this);

            imageLoader.displayImage(game.mIconAddr, holder.icon);
            holder.nameText.setText(game.mGameName);
            String category = game.getCategoryName();
            String sizeString = AppUtil.formatSize(game.getSize());
            holder.sizeText.setText(category + " | " + sizeString);
            // A null or empty short description clears the text, so a recycled row does not keep
            // the previous game's description.
            if (game.mShortDesc != null && game.mShortDesc.length() > 0) {
                holder.percentText.setText(game.mShortDesc);
            } else {
                holder.percentText.setText("");
            }

            helper.setProgressBarState(holder.progressBar, game);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the progress bar registers this listener, so the tag is always the Integer row
        // index set in getView.
        int position = (Integer) v.getTag();
        Game g = games.get(position);
        switch (v.getId()) {
            case R.id.installed_pb:
                handleStatusClick(context, position + positionOffset, g);
                break;
            default:
                break;
        }
    }
}
