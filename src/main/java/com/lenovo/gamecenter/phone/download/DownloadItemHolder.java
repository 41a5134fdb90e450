/*
 * Holds the views of one download row and updates them from a MagicDownloadInfo. updateButton maps
 * the adapter's display status to one of three layouts (the info block; the progress bar with
 * speed; or the status text with speed) and to the button's text, background and enabled state,
 * while updateSize and updateSpeed fill the size and speed texts. The show helpers change only
 * non-null views whose visibility differs, so they can run on every bind. A row in display status
 * 4 also reports itself disabled through the adapter's callback.
 */
package com.lenovo.gamecenter.phone.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.custom.DownloadButtton;
import com.lenovo.gamecenter.platform.download.MagicDownloadInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.R;

final class DownloadItemHolder {
    /**
     * Supplies getDisplayStatus, context and callback to the update methods.
     */
    final DownloadAdapter adapter;
    TextView titleView;
    ImageView icon;
    LinearLayout infoLayout;
    TextView timeText;
    TextView sizeText;
    ProgressBar progressBar;
    TextView speedText;// 进度条下边的文字
    DownloadButtton actionButton;
    TextView statusText;// 进度条上面的文字

    DownloadItemHolder(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Used for running, paused and unzipping rows; unlike showProgressOnly it also hides
     * infoLayout.
     */
    private void showProgress() {
        if (infoLayout!=null&&infoLayout.getVisibility() != View.GONE) {// 隐藏层
            infoLayout.setVisibility(View.GONE);
        }
        if (statusText!=null&&statusText.getVisibility() != View.GONE) {// 进度条上的字
            statusText.setVisibility(View.GONE);
        }
        if (progressBar!=null&&progressBar.getVisibility() != View.VISIBLE) {// 进度条
            progressBar.setVisibility(View.VISIBLE);
        }
        if (speedText!=null&&speedText.getVisibility() != View.VISIBLE) {// 进度条下的文字
            speedText.setVisibility(View.VISIBLE);
        }
    }

    // 暂停状态下按原因显示提示文字
    private void updateStatus(int status, int reason) {
        // Only status 2 looks at reason, and for 21 the reason is ignored. Example: status 2 with
        // reason 1006 sets the insufficient-space text and swaps the bar for statusText, while an
        // unlisted reason such as 4 keeps the bar. statusText must be set, since it is used here
        // without a null check.
        if (status == 2) {
            switch (reason) {
                case 1:
                    statusText.setText(R.string.download_error_unknown);
                    showStatusText();
                    break;
                case 2:
                    statusText.setText(R.string.download_paused_waiting_for_network);
                    showStatusText();
                    break;
                case 3:
                    statusText.setText(R.string.download_paused_queued_for_wifi);
                    showStatusText();
                    break;
                case 1000:
                    statusText.setText(R.string.download_error_unknown);
                    showStatusText();
                    break;
                case 1006:
                    statusText.setText(R.string.download_error_insufficient_space);
                    showStatusText();
                    break;
                case 1007:
                    statusText.setText(R.string.download_error_device_not_found);
                    showStatusText();
                    break;
                default:
                    showProgressOnly();
                    break;
            }
        } else if (status == 21) {
            showProgressOnly();
        }
    }

    /**
     * Layout for rows that are not started, finished, installed or installing without unzip work:
     * bar, speed and status text hidden, infoLayout shown.
     */
    private void showInfo() {
        if (progressBar!=null&&progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
        if (speedText!=null&&speedText.getVisibility() != View.GONE) {
            speedText.setVisibility(View.GONE);
        }
        if (statusText!=null&&statusText.getVisibility() != View.GONE) {
            statusText.setVisibility(View.GONE);
        }
        if (infoLayout!=null&& infoLayout.getVisibility() != View.VISIBLE) {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean isUnzipping(int displayStatus, MagicDownloadInfo info) {
        // True only while an mType 10 row in display status 4 still has unzip work left. Example:
        // mUnzipOffset 30 of mUnzipSize 100 gives true, so the row shows progress; 100 of 100
        // gives false.
        return info != null && displayStatus == 4
                && info.mType == 10
                && info.mUnzipOffset < info.mUnzipSize;
    }

    /**
     * Replaces the bar with statusText while keeping the speed line; infoLayout is left as
     * showProgress set it.
     */
    private void showStatusText() {
        if (progressBar!=null&&progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
        if (statusText!=null&&statusText.getVisibility() != View.VISIBLE) {
            statusText.setVisibility(View.VISIBLE);
        }
        if (speedText!=null&&speedText.getVisibility() != View.VISIBLE) {
            speedText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes showStatusText when the reason has no message; infoLayout is not touched.
     */
    private void showProgressOnly() {
        if (statusText!=null&&statusText.getVisibility() != View.GONE) {
            statusText.setVisibility(View.GONE);
        }
        if (progressBar!=null&&progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (speedText!=null&&speedText.getVisibility() != View.VISIBLE) {
            speedText.setVisibility(View.VISIBLE);
        }
    }

    public void updateButton(int group, MagicDownloadInfo info) {
        if (info != null) {
            // -1 for text or background means the button keeps its current value.
            int text = -1;
            int background = R.drawable.common_btn_bg_selector;// 默认背景
            // Every status except 4 sets the button enabled again, which matters when a reused row
            // was disabled before.
            boolean enabled = true;
            int status = adapter.getDisplayStatus(info);
            int reason = info.mReason;
            switch (status) {
                case 0:
                    showInfo();
                    text = R.string.download;
                    break;
                case 1:
                    showProgress();
                    text = R.string.pause;
                    break;
                // showProgress runs first and hides statusText; updateStatus may then show it
                // again and hide the bar.
                case 2:
                    showProgress();
                    updateStatus(status, reason);
                    text = R.string.goon;
                    break;
                case 3:
                    showInfo();
                    text = R.string.install;
                    background = R.color.download_button_done;
                    break;
                case 4:
                    // Status 4 disables the button and tells the callback the group is disabled;
                    // GroupStateListener collapses that group if it is expanded.
                    if (isUnzipping(status, info)) {
                        showProgress();
                    } else {
                        showInfo();
                    }
                    enabled = false;
                    if(adapter.callback!=null) {
                        adapter.callback.onItemStateChanged(group, false);
                    }
                    text = R.string.installing;
                    background = R.color.download_button_done;
                    break;
                // Statuses 5, 6 and 7 share the same layout and text.
                case 5:
                    showInfo();
                    text = R.string.gw_open_name;
                    break;
                case 6:
                    showInfo();
                    text = R.string.gw_open_name;
                    break;
                case 7:
                    showInfo();
                    text = R.string.gw_open_name;
                    break;
                case 21:
                    showProgress();
                    updateStatus(status, reason);
                    text = R.string.goon;
                    break;
                default:
                    // For an unknown status the button keeps its earlier text and background; only
                    // enabled is reset to true.
                    background = -1;
                    text = -1;
                    break;
            }
            if (actionButton != null) {
                actionButton.setEnabled(enabled);
            }
            if (actionButton != null && text != -1) {
                actionButton.setText(text);
            }
            if (actionButton != null && background != -1) {
                actionButton.setBackgroundResource(background);
            }
        }
    }

    public void updateSize(MagicDownloadInfo info) {
        if (info != null) {
            // Defaults to download progress; an mType 10 row with raw mStatus 4 (not the display
            // status used by updateButton) shows unzip progress instead.
            long totalBytes = info.mOffset;
            long fileSize = info.mFileSize;

            if (info.mType == 10 && info.mStatus == 4) {
                totalBytes = info.mUnzipOffset;
                fileSize = info.mUnzipSize;
            }

            String totalSize = AppUtil.getFormattedSize(fileSize);
            String size = totalSize;
            // Both values are shown only for partial progress: 5 MB done of 20 MB gives the two
            // formatted sizes joined by '/', while 0 bytes or a complete transfer gives the total
            // alone. sizeText must be set.
            if (totalBytes > 0 && totalBytes < fileSize) {
                size = AppUtil.getFormattedSize(totalBytes) + '/' + totalSize;
            }
            sizeText.setText(size);
        }
    }

    public void updateSpeed(MagicDownloadInfo info) {
        if (info != null) {
            // Empty by default, so a reused row drops its old text.
            String status = "";
            if (info.mType == 10 && info.mStatus == 4) {
                // At 100 percent or more the row reads installing; below that it reads
                // decompressing.
                if (info.mPercentage >= 100) {
                    status = adapter.context.getResources().getString(R.string.installing);
                } else {
                    status = adapter.context.getResources().getString(R.string.decompressing);
                }
            }
            String speed = status;
            // A positive speed always replaces the status text and is shown as a formatted size
            // per second.
            if (info.mSpeed > 0) {
                speed = AppUtil.getFormattedSize(info.mSpeed) + "/s";
            }
            speedText.setText(speed);
        }
    }
}
