/*
 * Builds the header card of a game detail page: icon, name, rating, an info line, ad and free
 * tags, a network-state note, screenshot dots and a download button. createView inflates the
 * layout and keeps its views in fields. For ordinary games it shows the download state and
 * attaches a DownloadClickListener; for gameType 3 it shows a reservation count and publish date
 * instead. updateDownloadState and autoStartDownload post small runnables on a Handler; these
 * switch between the progress and rating views or tap the download button. enableImageLoading
 * clears every view reference, after which the posted runnables fail silently inside their own try
 * blocks.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.phone.utils.UiUtils;

import java.text.SimpleDateFormat;

public class DetailBasicInfoWidget extends HomeBaseWidget<Game> {
    /**
     * Set by getInstance, which replaces it with a new widget on every call.
     */
    private static DetailBasicInfoWidget instance = null;
    private static Object lock = new Object();
    @SuppressWarnings("unused")
    TextView statusView;
    @SuppressWarnings("unused")
    ProgressBar progressBar;
    private TextView freeTag;
    private TextView adTag;
    @SuppressWarnings("unused")
    private TextView subStatusView;
    private View headerView;
    private View detailView;
    private TextView nameView;
    TextView infoView;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageView iconView;
    private LinearLayout snapLayout;
    @SuppressWarnings("unused")
    private TextView netstateView;
    @SuppressWarnings("unused")
    private TextView extraView;
    String tag = "DetailBasicInfoWidget";
    String refTag;
    Button downloadButton;
    RatingBar ratingBar;
    UiUtils downloadManager;
    LinearLayout progressLayout;
    /**
     * Reservation count taken from the game, kept for updateReserveCount.
     */
    private int reserveCount = 0;
    /**
     * List index handed to the download handler through DownloadClickListener.
     */
    int position;
    /**
     * Created on the thread that builds the widget, so runnables posted to it run on that thread's
     * looper.
     */
    private Handler handler = new Handler();
    private Handler pendingHandler = null;


    /**
     * Builds a fresh widget on each call and stores it in the static field under lock, so earlier
     * instances are never reused.
     */
    public static DetailBasicInfoWidget getInstance() {
        synchronized (lock) {
            instance = new DetailBasicInfoWidget();
            return instance;
        }
    }

    @SuppressWarnings("deprecation")
    public View createView(Game game) {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(
                    R.layout.detail_basic_info_header, null);
        } catch (Exception e) {
        }
        if (view == null) {
            return null;
        }
        downloadManager = UiUtils.getInstance();
        iconView = (ImageView) view.findViewById(R.id.sub_detail_iocn);
        nameView = (TextView) view.findViewById(R.id.sub_detail_name);
        downloadButton = (Button) view.findViewById(R.id.sub_download);
        try {
            progressBar = (ProgressBar) view
                    .findViewById(R.id.detail_progressbar);
        } catch (Exception e) {
        }
        infoView = (TextView) view.findViewById(R.id.sub_detail_info);
        ratingBar = (RatingBar) view.findViewById(R.id.sub_detail_rate);
        statusView = (TextView) view.findViewById(R.id.detail_status);
        subStatusView = (TextView) view.findViewById(R.id.detail_substatus);
        progressLayout = (LinearLayout) view
                .findViewById(R.id.detail_progress_layout);
        freeTag = (TextView) view.findViewById(R.id.freeTag);
        adTag = (TextView) view.findViewById(R.id.AdTag);
        netstateView = (TextView) view.findViewById(R.id.netstate);
        extraView = (TextView) view.findViewById(R.id.netstate_extra);
        imageLoader.displayImage(game.getIconAddr(), iconView);
        nameView.setText(game.getName());
        try {
            ratingBar.setRating(game.mRating);
        } catch (Exception e) {
        }
        // The info line is category, size and optional version joined by " | ", and an empty
        // category uses the default category string. For example, category "Puzzle" with version
        // "1.2" gives "Puzzle | <size> | 1.2", and with no version the last part is dropped.
        StringBuilder builder = new StringBuilder();
        builder.append(UiUtils.isNullOrEmpty(game.getCategoryName()) ? context
                .getString(R.string.default_category) : game.getCategoryName());
        builder.append(" | ").append(AppUtil.getFormattedSize(game.mSize));
        if (!TextUtils.isEmpty(game.mVersion)) {
            builder.append(" | ").append(game.mVersion);
        }
        infoView.setText(builder.toString());
        // gameType 3 is a reservation entry without download
        if (game.gameType != 3) {
            // Sets the progress or rating views before the listener is attached. Reservation
            // entries get neither, and their button is hidden further down.
            updateDownloadState(game);
            downloadButton
                    .setOnClickListener(new DownloadClickListener(this, game));
        }

        // mNoAd 0 shows the free tag and hides the ad tag; any other value does the opposite.
        if (game.mNoAd == 0) {
            adTag.setVisibility(View.GONE);
            freeTag.setVisibility(View.VISIBLE);
        } else {
            adTag.setVisibility(View.VISIBLE);
            freeTag.setVisibility(View.GONE);
        }

        // The network-state note shows only for non-empty text that is not the word "null" in any
        // letter case. The extra view is hidden in both branches.
        if (!TextUtils.isEmpty(game.netstate)
                && (game.netstate == null || !game.netstate
                .equalsIgnoreCase("null"))) {
            extraView.setVisibility(View.GONE);
            netstateView.setVisibility(View.VISIBLE);
            netstateView.setText(game.netstate);
        } else {
            extraView.setVisibility(View.GONE);
            netstateView.setVisibility(View.GONE);
        }
        snapLayout = (LinearLayout) view.findViewById(R.id.snapLayout);
        // Adds one dot per screenshot and marks the first as current; highlightSnap later moves
        // the mark.
        if (game.mFullSnapList != null) {
            for (int i = 0; i < game.mFullSnapList.length; i++) {
                View snap = LayoutInflater.from(context).inflate(
                        R.layout.detail_snap_index, null);
                ImageView snapIcon = (ImageView) snap
                        .findViewById(R.id.snap_bg);
                android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    snapIcon.setImageResource(R.drawable.dot_current_image);
                }
                snapLayout.addView(snap, params);
            }
        }

        // For a reservation, hides the download button and rating, replaces the info line with the
        // reservation count, and shows the publish date.
        if (game.gameType == 3) {
            reserveCount = game.reserveNum;
            downloadButton.setVisibility(View.GONE);
            infoView.setText(String.format(context.getResources().getString(R.string.reserve_times),
                    reserveCount));
            TextView publishDate = (TextView) view
                    .findViewById(R.id.publishline);
            // kk gives hours 1 to 24, so a time half an hour past midnight prints as 24:30.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm");
            String time = sdf.format(game.mPublishDate);
            Log.i("test", "====publishline======" + time);
            publishDate.setText(String.format(context.getResources().getString(
                    R.string.reserve_publish_date), time));
            publishDate.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }
        return view;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void enableImageLoading() {
        super.enableImageLoading();
        progressBar = null;
        infoView = null;
        iconView = null;
        nameView = null;
        downloadButton = null;
        ratingBar = null;
        headerView = null;
        detailView = null;
        statusView = null;
        subStatusView = null;
        freeTag = null;
        adTag = null;
        netstateView = null;
        extraView = null;
        progressLayout = null;
        snapLayout = null;
    }

    /**
     * Marks the dot at index current and resets every other dot. An index outside the range leaves
     * all dots unmarked.
     */
    public void highlightSnap(int current) {
        if (snapLayout == null) {
            return;
        }
        for (int i = 0; i < snapLayout.getChildCount(); i++) {
            View view = snapLayout.getChildAt(i);
            if (view == null) {
                continue;
            }
            ImageView snapIcon = (ImageView) view.findViewById(R.id.snap_bg);
            if (snapIcon != null) {
                if (i == current) {
                    snapIcon.setImageResource(R.drawable.dot_current_image);
                } else {
                    snapIcon.setImageResource(R.drawable.dot_other_image);
                }
            }
        }
    }

    /**
     * Skips null games and reservations, then picks the progress or idle layout by status and
     * posts that change to the handler. After that, UiUtils sets the button for the status, and
     * the progress bar gets the download percentage, or 0 when there is no download record.
     */
    public void updateDownloadState(Game game) {
        if (game == null || game.gameType == 3) {
            return;
        }
        // Statuses 1, 2 and 21 show the download progress
        if (game.getStatus() == 1
                || game.getStatus() == 2
                || game.getStatus() == 21) {
            // Status text of the form "<downloaded>/<total>", with both sizes formatted by
            // AppUtil.
            StringBuilder temps = new StringBuilder()
                    .append(AppUtil.getFormattedSize(game.mDownload.mOffset))
                    .append("/")
                    .append(AppUtil.getFormattedSize(game.getSize()));
            if (handler == null) {
                handler = new Handler();
            }
            handler.post(new DownloadingRunnable(this, temps));

        } else {

            if (handler == null) {
                handler = new Handler();
            }
            handler.post(new IdleStateRunnable(this));
        }

        // Any exception here is ignored, which leaves the button and progress bar as they were.
        try {
            downloadManager.updateActionView(game.getStatus(), downloadButton,
                    downloadButton, progressBar, ratingBar);
            progressBar
                    .setProgress(game.mDownload != null ? game.mDownload.mPercentage
                            : 0);
        } catch (Exception e) {
        }
    }

    /**
     * Tag passed to the download handler in the bundle's iconUrl field.
     */
    public void setRefTag(String refTag) {
        this.refTag = refTag;
    }

    /**
     * Shows one more than the stored count without storing it, so repeated calls all show
     * reserveNum + 1. infoView must not have been cleared by enableImageLoading.
     */
    public void updateReserveCount() {
        infoView.setText(String.format(context.getResources().getString(R.string.reserve_times),
                reserveCount + 1));
    }

    public void setSnapVisibility(int visibility) {
        // Does nothing once enableImageLoading has cleared the layout.
        if (snapLayout != null) {
            snapLayout.setVisibility(visibility);
        }
    }

    /**
     * For statuses 0, 2, 21, 7 and 6, posts a simulated tap on the download button so the normal
     * click handler runs; other statuses do nothing. Posting delays the tap until the current
     * message on the handler's thread has finished.
     */
    public void autoStartDownload(Game game) {
        if (game.getStatus() == 0
                || game.getStatus() == 2
                || game.getStatus() == 21
                || game.getStatus() == 7
                || game.getStatus() == 6) {

            if (handler == null) {
                handler = new Handler();
            }
            handler.post(new AutoClickRunnable(this));
        }
    }

}
