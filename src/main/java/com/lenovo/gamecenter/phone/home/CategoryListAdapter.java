/*
 * Binds a list of Game objects to rows of an AdapterView. Each game gets one inflated
 * game_list_item, and that row's widgets are cached in a ViewHolder stored as the row's tag. The
 * constructor attaches the adapter to the list it is given, so callers only need to build it.
 * getView fills a row from the game's refreshed state and switches between two groups of widgets:
 * a progress group (progress bar and size text) and an info group (rating, category line and
 * feature tags). refreshItemView repeats that switch for one visible row, found by package name,
 * without rebinding the whole list. DownloadClickListener, SnapClickListener and RankTextUpdater
 * act on a row's ViewHolder and read this adapter's package-level fields, such as the source
 * strings, allowDownload and aladdinMode.
 */
package com.lenovo.gamecenter.phone.home;

import com.lenovo.gameworldphone.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends BaseAdapter implements View.OnTouchListener {
    /**
     * Package-visible so the helper listeners log under the same tag.
     */
    String logTag = "HomeCategoryListAdapter";

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    final Context context;
    private ArrayList<Game> games;
    /**
     * The list this adapter drives; the constructor sets its background color and calls setAdapter
     * on it.
     */
    private AdapterView listView;
    private boolean showShortDesc = true;
    private boolean showRank;
    /**
     * Read in getView: while false, the last row hides its divider.
     */
    private boolean showDivider;
    private boolean showSnaps = false;

    /**
     * Fallback background for feature tags whose color string cannot be parsed. The constructor
     * replaces the white default with the card_bg color.
     */
    private int tagColor = Color.WHITE;

    /**
     * When true, row 0 shows the snapshot strip and the long description, and the click listeners
     * append "_Aladdin" to the source strings for position 0.
     */
    boolean aladdinMode = false;
    /**
     * Created on the thread that builds the adapter. Rank labels are posted to it so they are
     * written after getView returns.
     */
    private Handler handler = new Handler();
    private LayoutInflater inflater;
    /**
     * Turns landscape snapshots to portrait before the image loader caches them.
     */
    private final BitmapProcessor bitmapProcessor = new RotateBitmapProcessor(this);

    /**
     * Used for snapshot images only. RGB_565 uses two bytes per pixel, and IN_SAMPLE_INT decodes
     * at a power-of-two reduced size. The pre-processor runs before memory caching, so cached
     * copies are already rotated.
     */
    private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.bg_ic_small).showImageForEmptyUri(R.drawable.bg_ic_small)
            .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT).preProcessor(bitmapProcessor).build();

    /**
     * listSource and listTag are copied by DownloadClickListener into the StringBundle name and
     * url fields.
     */
    String listSource;
    String listTag;
    /**
     * Checked only by DownloadClickListener, and only to decide whether to play the fly-image
     * animation.
     */
    boolean allowDownload = true;

    /**
     * viewSource and downloadSource are passed on by the click listeners, with "_Aladdin" appended
     * for row 0 in aladdin mode.
     */
    String viewSource;
    String downloadSource;
    private long viewStartTime = -1;
    /**
     * Stamped when row 0 is bound; getView logs the elapsed time when it reaches the last row.
     */
    long firstViewTime = -1;

    private final String emptyName = null;

    private final String emptyDesc = null;

    /**
     * Shared UiUtils instance that maps a status onto the button, progress bar and rating bar, and
     * that starts the download flow from DownloadClickListener.
     */
    UiUtils downloadButtonHelper;

    private TouchCallback touchCallback;

    /**
     * Refreshes the game with updateGameState and tests the returned copy's status against 1, 2
     * and 21, the same three values getView and refreshItemView treat as in progress. A null game
     * yields false.
     */
    private boolean isDownloading(Game game) {
        if (game != null) {
            Game newGame = game.updateGameState();
            Log.d(logTag, "isDownloadingw >>> game.getStatus() :  " + newGame.getStatus()
                    + " ; name : " + newGame.mGameName);
            return newGame.getStatus() == 1
                    || newGame.getStatus() == 2
                    || newGame.getStatus() == 21;
        }
        return false;
    }

    /**
     * Linear scan that returns the first game whose package name equals the argument exactly,
     * paired with its index and refreshed state. Null entries and empty package names are skipped.
     * For example, with games [a, b, c] and b's package, it returns position 1. It returns null
     * for an empty name, an empty or null list, or no match.
     */
    private GamePosition findGamePosition(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            if (games != null && !games.isEmpty()) {
                for (int i = 0; i < games.size(); i++) {
                    Game game = games.get(i);
                    if (game != null) {
                        String pkgName = game.mPackageName;
                        if (!TextUtils.isEmpty(pkgName)) {
                            if (pkgName.equals(packageName)) {
                                GamePosition gp = new GamePosition();
                                gp.game = game.updateGameState();
                                gp.position = i;
                                return gp;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Binding happens here: setAdapter is called before the constructor returns. getResources and
     * the list must be non-null.
     */
    public CategoryListAdapter(Context context, ArrayList<Game> games, AdapterView listView) {
        this.context = context;
        tagColor = this.context.getResources().getColor(R.color.card_bg);
        downloadButtonHelper = UiUtils.getInstance();
        this.games = games;
        this.listView = listView;
        this.listView.setBackgroundColor(this.context.getResources().getColor(R.color.line));
        this.listView.setAdapter(this);
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * No bounds check, so an index outside the list throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    public Game getGame(int index) {
        return games != null ? games.get(index) : null;
    }

    public void onDataChanged() {

    }

    /**
     * Updates one row in place after a status change. difference is added to the data index to get
     * the list position, which covers rows placed before the adapter's data. For example, data
     * index 4, difference 1 and first visible position 3 give child 2. A row scrolled out of view
     * has no child, so nothing happens for it.
     */
    public void refreshItemView(AdapterView<?> listView, String packageName, int difference) {
        if (listView != null && !TextUtils.isEmpty(packageName)) {
            GamePosition gamePosition = findGamePosition(packageName);
            if (gamePosition != null) {
                int firstPos = listView.getFirstVisiblePosition();
                int pos = gamePosition.position + difference;
                Log.d(logTag, "refreshItemView >> position : " + pos);
                // Rows above the first visible one have no child view. A position past the last
                // visible child makes getChildAt return null, which the next check skips.
                if (pos - firstPos >= 0) {
                    View view = listView.getChildAt(pos - firstPos);
                    if (view != null) {
                        ViewHolder viewHolder = (ViewHolder) view.getTag();
                        Log.d(logTag, "refreshItemView >> holder : " + viewHolder);
                        if (viewHolder != null) {
                            Game game = gamePosition.game;
                            Log.d(logTag, "refreshItemView >> game : " + game.mGameName);
                            // Same helper call as in getView, so the button looks the same after a
                            // partial refresh as after a full bind.
                            downloadButtonHelper.updateActionView(game.getStatus(),
                                    viewHolder.downloadButton, viewHolder.downloadButton,
                                    viewHolder.progressBar, viewHolder.ratingBar);
                            viewHolder.progressBar
                                    .setProgress(game.mDownload != null ? game.mDownload.mPercentage
                                            : 0);
                            if (game.getStatus() == 1
                                    || game.getStatus() == 2
                                    || game.getStatus() == 21) {
                                viewHolder.progressBar.setVisibility(View.VISIBLE);
                                viewHolder.sizeText.setVisibility(View.VISIBLE);
                                viewHolder.ratingBar.setVisibility(View.GONE);
                                viewHolder.categoryText.setVisibility(View.GONE);
                                viewHolder.tagText0.setVisibility(View.GONE);
                                viewHolder.tagText1.setVisibility(View.GONE);
                                viewHolder.tagText2.setVisibility(View.GONE);
                                // Shows "downloaded/total" when download info exists, and only the
                                // total otherwise.
                                StringBuilder mSizeBuilder = new StringBuilder();
                                if (game.mDownload != null) {
                                    mSizeBuilder.append(AppUtil
                                            .getFormattedSize(game.mDownload.mOffset));
                                    mSizeBuilder.append("/");
                                }
                                mSizeBuilder.append(AppUtil.getFormattedSize(game.getSize()));
                                viewHolder.sizeText.setText(mSizeBuilder.toString());
                            } else {
                                viewHolder.progressBar.setVisibility(View.GONE);
                                viewHolder.sizeText.setVisibility(View.GONE);
                                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                                viewHolder.categoryText.setVisibility(View.VISIBLE);
                                viewHolder.tagText0.setVisibility(View.VISIBLE);
                                viewHolder.tagText1.setVisibility(View.VISIBLE);
                                viewHolder.tagText2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    public void setListSource(String source) {
        this.listSource = source;
    }

    /**
     * Takes effect on the next getView; rows already bound keep their current rank label.
     */
    public void setShowRank(boolean showOrder) {
        this.showRank = showOrder;
    }

    public void setListTag(String tag) {
        this.listTag = tag;
    }

    public void setAllowDownload(boolean allow) {
        this.allowDownload = allow;
    }

    public void setViewSource(String s) {
        this.viewSource = s;
    }

    public void setShowShortDesc(boolean state) {
        this.showShortDesc = state;
    }

    public void setShowSnaps(boolean showSnaps) {
        this.showSnaps = showSnaps;
    }

    @Override
    public int getCount() {
        return games != null ? games.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getGame(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than the game.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {

        ViewHolder holder;

        final Game game = getGame(position);

        if (game == null) {
            return null;
        }
        // Row 0 marks the start of a pass for the timing log at the end of getView.
        if (position == 0) {
            firstViewTime = System.currentTimeMillis();
        }
        viewStartTime = System.currentTimeMillis();
        // New rows are inflated and get the touch listener once. Recycled rows reuse their holder
        // and keep the listener they already have.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(context, R.layout.game_list_item, null);
            convertView.setOnTouchListener(this);

            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.downloadButton = (Button) convertView.findViewById(R.id.bt_download);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb);
            holder.categoryText = (TextView) convertView.findViewById(R.id.tv_category);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.rankText = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.tagText0 = (TextView) convertView.findViewById(R.id.tv_tag0);
            holder.tagText1 = (TextView) convertView.findViewById(R.id.tv_tag1);
            holder.tagText2 = (TextView) convertView.findViewById(R.id.tv_tag2);
            holder.divider = convertView.findViewById(R.id.line_category);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_process);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_size);
            holder.spanDescText = (TextView) convertView.findViewById(R.id.span_desc);
            holder.snapshotLayout = (LinearLayout) convertView.findViewById(R.id.snapshots);
            holder.innerLayout = (LinearLayout) convertView.findViewById(R.id.inner);
            holder.aladdinDescText = (TextView) convertView.findViewById(R.id.ali_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Log.d(logTag, "getView >> name : " + game.getName());
        // Status is refreshed before any of it is read below.
        game.updateGameState();

        // Only the last row can lose its divider, and only while showDivider is false.
        if (position == getCount() - 1 && !showDivider) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The icon uses the loader's default options, not the rotating snapshot options.
        imageLoader.displayImage(game.getIconAddr(), holder.icon);
        holder.nameText.setText(game.getName());

        holder.ratingBar.setRating(game.mRating);

        if (showRank) {
            // Positions 0 to 8 get two leading spaces, so ranks "  1." to "  9." line up with
            // "10." and later ranks. The text is set through a posted runnable rather than here.
            StringBuilder tBuilder = new StringBuilder(position < 9 ? "  " : "");
            tBuilder.append(position + 1).append(".");
            handler.post(new RankTextUpdater(this, holder, tBuilder));
        } else {
            holder.rankText.setVisibility(View.GONE);
        }
        // In-progress statuses show the progress group with "downloaded/total" and hide the
        // rating, category line and tags. Any other status shows the reverse.
        if (game.getStatus() == 1
                || game.getStatus() == 2
                || game.getStatus() == 21) {
            String downloadSize = AppUtil.getFormattedSize(game.mDownload.mOffset);
            String totalSize = AppUtil.getFormattedSize(game.getSize());
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.sizeText.setText(downloadSize + "/" + totalSize);
            holder.ratingBar.setVisibility(View.GONE);
            holder.categoryText.setVisibility(View.GONE);
            holder.tagText0.setVisibility(View.GONE);
            holder.tagText1.setVisibility(View.GONE);
            holder.tagText2.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.sizeText.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.categoryText.setVisibility(View.VISIBLE);
            holder.tagText0.setVisibility(View.VISIBLE);
            holder.tagText1.setVisibility(View.VISIBLE);
            holder.tagText2.setVisibility(View.VISIBLE);
        }

        StringBuilder desBuilder = new StringBuilder();

        // A non-empty rank description replaces the whole line. Otherwise the line reads as
        // category, " | ", then the formatted size, with the game_unknown string when there is no
        // category name.
        if (UiUtils.isNullOrEmpty(game.mRankDesc)) {
            desBuilder.append(UiUtils.isNullOrEmpty(game.getCategoryName()) ? context
                    .getString(R.string.game_unknown) : game.getCategoryName());
            desBuilder.append(" | ");
            desBuilder.append(AppUtil.getFormattedSize(game.getSize()));
        } else {
            desBuilder.append(game.mRankDesc);
        }

        holder.categoryText.setText(desBuilder.toString());

        if (!UiUtils.isNullOrEmpty(game.getShortDesc())) {
            holder.descText.setText(game.getShortDesc());
        } else {
            holder.descText.setText("");
        }

        // All three tag views are cleared first because the holder may still hold the previous
        // game's tags.
        final List<FeatureTagsInfo> tags = game.featuretags;
        holder.tagText0.setText("");
        holder.tagText1.setText("");
        holder.tagText2.setText("");
        holder.tagText0.setBackgroundResource(R.drawable.tag_info_bottom_line);
        holder.tagText1.setBackgroundResource(R.drawable.tag_info_bottom_line);
        holder.tagText2.setBackgroundResource(R.drawable.tag_info_bottom_line);

        // Only the first three tags are shown and any others are ignored. Each shown tag is hidden
        // while the game is in progress, which calls updateGameState again for each one. A color
        // string that Color.parseColor rejects, null included, raises an exception and falls back
        // to tagColor.
        if (tags != null && !tags.isEmpty()) {
            final int num = tags.size();
            for (int i = 0; i < num; i++) {
                FeatureTagsInfo featureTagsInfo = tags.get(i);
                if (featureTagsInfo != null) {
                    if (i == 0) {
                        holder.tagText0.setVisibility(isDownloading(game) ? View.GONE : View.VISIBLE);
                        holder.tagText0.setText(featureTagsInfo.tag);
                        try {
                            holder.tagText0.setBackgroundColor(Color.parseColor(featureTagsInfo.color));
                        } catch (Exception e) {
                            e.toString();
                            holder.tagText0.setBackgroundColor(tagColor);
                        }
                    } else if (i == 1) {
                        holder.tagText1.setVisibility(isDownloading(game) ? View.GONE : View.VISIBLE);
                        holder.tagText1.setText(featureTagsInfo.tag);
                        try {
                            holder.tagText1.setBackgroundColor(Color.parseColor(featureTagsInfo.color));
                        } catch (Exception e) {
                            e.toString();
                            holder.tagText1.setBackgroundColor(tagColor);
                        }
                    } else if (i == 2) {
                        holder.tagText2.setVisibility(isDownloading(game) ? View.GONE : View.VISIBLE);
                        holder.tagText2.setText(featureTagsInfo.tag);
                        try {
                            holder.tagText2.setBackgroundColor(Color.parseColor(featureTagsInfo.color));
                        } catch (Exception e) {
                            e.toString();
                            holder.tagText2.setBackgroundColor(tagColor);
                        }
                    }
                }
            }
        } else {
            holder.tagText0.setVisibility(View.GONE);
            holder.tagText1.setVisibility(View.GONE);
            holder.tagText2.setVisibility(View.GONE);
        }

        // Called after the visibility switches above, so anything the helper sets on the progress
        // or rating bar overrides them.
        downloadButtonHelper.updateActionView(game.getStatus(), holder.downloadButton,
                holder.downloadButton, holder.progressBar, holder.ratingBar);
        holder.progressBar.setProgress(game.mDownload != null ? game.mDownload.mPercentage : 0);
        // A new listener on every bind, capturing this row's game, holder and position so a
        // recycled button acts on its current game.
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, game, holder, position));

        if (!showShortDesc) {
            holder.descText.setVisibility(View.GONE);
        } else {
            holder.descText.setVisibility(View.VISIBLE);
        }

        // Every row shows the snapshot strip when showSnaps is set; in aladdin mode without it,
        // only row 0 does.
        if (showSnaps || (aladdinMode && position == 0)) {
            final int snapMargin = context.getResources().getDimensionPixelOffset(
                    R.dimen.snapshot_margin);

            // One snapshot item per URL, loaded with the rotating display options. Old items are
            // removed first because the holder is reused.
            if (game.mSnapList != null) {
                holder.snapshotLayout.setVisibility(View.VISIBLE);
                holder.innerLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lpLine.setMargins(0, 0, snapMargin, 0);
                holder.snapshotLayout.removeAllViews();

                for (int i = 0; i < game.mSnapList.length; i++) {
                    final LinearLayout ll = (LinearLayout) inflater.inflate(
                            R.layout.snapshot_item, null, false);
                    final GameWorldImageView gwiv = (GameWorldImageView) ll
                            .findViewById(R.id.gwiv_snapshot);
                    imageLoader.displayImage(game.mSnapList[i], gwiv, displayOptions);
                    gwiv.setOnClickListener(new SnapClickListener(this, position, game));
                    holder.snapshotLayout.addView(ll, lpLine);
                }
            } else {
                holder.snapshotLayout.setVisibility(View.VISIBLE);
                holder.innerLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                lpLine.setMargins(0, 0, snapMargin, 0);
                FrameLayout.LayoutParams fr = (FrameLayout.LayoutParams) holder.snapshotLayout
                        .getLayoutParams();
                fr.gravity = Gravity.CENTER;
                holder.snapshotLayout.setLayoutParams(fr);

                holder.snapshotLayout.removeAllViews();
                for (int i = 0; i < 3; i++) {
                    final LinearLayout ll = (LinearLayout) inflater.inflate(
                            R.layout.snapshot_item, null, false);
                    holder.snapshotLayout.addView(ll, lpLine);
                }
            }
            // In aladdin mode the long description accompanies every row whose strip is shown,
            // which is every row when showSnaps is also true.
            if (aladdinMode) {
                holder.aladdinDescText.setVisibility(View.VISIBLE);
                holder.aladdinDescText.setText(game.mDescription);
            } else {
                holder.aladdinDescText.setVisibility(View.GONE);
            }
        } else {
            holder.snapshotLayout.setVisibility(View.GONE);
            holder.innerLayout.setVisibility(View.GONE);
        }
        if (position == getCount() - 1) {
            Log.d(logTag, " all >> time >> : " + (System.currentTimeMillis() - firstViewTime));
        }
        return convertView;
    }

    /**
     * Notifies the callback, if one is set, and returns false so the touch still reaches normal
     * click handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchCallback != null) {
            touchCallback.onTouched();
        }
        return false;
    }

}
