/*
 * Feeds the related-games pager an endless carousel. With more than one game the count is
 * Integer.MAX_VALUE, and each position maps to a game by position modulo the list size. Each page
 * is inflated and filled with the game's icon, name, description, progress and download state. It
 * is then wired to RelatedAppClickListener for the button and RelatedAppsPageClickListener for the
 * page. startDetailActivity opens GameDetailActivity with the chosen game and the whole list as
 * BriefGame objects. notifyDataSetChanged and getItemPosition work together so that a data change
 * makes the pager rebuild its pages.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gameworldphone.R;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.custom.DownloadButtton;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldViewPager;

import java.util.ArrayList;

class RelatedAppsPagerAdapter extends PagerAdapter {
    final GameWorldBbsActivity activity;
    /**
     * Built on first use from games and reused afterwards.
     */
    private ArrayList<BriefGame> briefGames;
    private String emptyText;
    private ArrayList<Game> games;
    /**
     * Shared download helper; RelatedAppClickListener reaches it through this field.
     */
    UiUtils downloadHelper = UiUtils.getInstance();
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private int mainColor = -1;
    /**
     * Number of getItemPosition calls that still report POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private int pendingRefreshCount = 0;

    public RelatedAppsPagerAdapter(GameWorldBbsActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies only the name, icon, package and version code of each game. setGames must have been
     * called first, since games is iterated directly.
     */
    private ArrayList<BriefGame> getBriefGames() {
        if (this.briefGames == null) {
            this.briefGames = new ArrayList<>();
            for (Game game : this.games) {
                BriefGame bgame = new BriefGame();
                bgame.mGameName = game.mGameName;
                bgame.mIconAddr = game.mIconAddr;
                bgame.mPackageName = game.mPackageName;
                bgame.mVersionCode = game.mVersionCode;
                this.briefGames.add(bgame);
            }
        }
        return this.briefGames;
    }

    public View createPage(ViewGroup container, int position) {
        Log.d(this.activity.logTag, "instantiateItem >>position :  " + position);
        // Maps the virtual position to a real game: position 30001 with 3 games gives index 1. The
        // game's state is refreshed through fillGameState before binding.
        int index = position % getGameCount();
        View page = bindItemView(this.activity.fillGameState(this.games.get(index)), index, View.inflate(this.activity, R.layout.gameworld_related_app_item, null));
        // Inserted at index 0 of the container. The returned view is the page key that
        // isViewFromObject compares against.
        container.addView(page, 0);
        return page;
    }

    /**
     * Fills one page for game and returns itemView; a null game leaves the inflated layout blank
     * and without listeners.
     */
    View bindItemView(Game game, int position, final View itemView) {
        if (game != null) {
            ImageView icon = (ImageView) itemView.findViewById(R.id.icon);
            TextView title = (TextView) itemView.findViewById(R.id.title);
            TextView description = (TextView) itemView.findViewById(R.id.description);
            final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            // The progress bar, button and both download views are tagged with concatKey of the
            // package name and a per-role tag from the activity.
            progressBar.setTag(this.activity.concatKey(game.getPackageName(), this.activity.progressBarTag));
            final DownloadButtton downloadButton = (DownloadButtton) itemView.findViewById(R.id.download_btn);
            final LinearLayout defaultView = (LinearLayout) itemView.findViewById(R.id.gamedetail_default_view);
            LinearLayout downloadDisplay = (LinearLayout) itemView.findViewById(R.id.gamedetail_download_display);
            downloadButton.setTag(this.activity.concatKey(game.getPackageName(), this.activity.downloadButtonTag));
            defaultView.setTag(this.activity.concatKey(game.getPackageName(), this.activity.defaultViewTag));
            downloadDisplay.setTag(this.activity.concatKey(game.getPackageName(), this.activity.downloadDisplayTag));
            // The fallback text for a missing category is loaded again for every bound page.
            this.emptyText = this.activity.getResources().getString(R.string.game_detail_download_empty_text);
            this.mainColor = this.activity.getResources().getColor(R.color.main_text_color_highlight);
            // Sets the button and the two download views to match the game's current status.
            this.downloadHelper.updateActionViewWithText(game.getStatus(), downloadButton, downloadButton, downloadDisplay, defaultView, R.color.download_btn_text_new);
            this.imageLoader.displayImage(game.getIconAddr(), icon);
            title.setTextColor(this.activity.getResources().getColor(R.color.main_text_color));
            title.setText(game.mGameName);
            // The description is mRankDesc when present. Otherwise it is the category name (or the
            // empty-text string when missing), then " | " and AppUtil's formatted size, e.g.
            // "Puzzle | " followed by the size text.
            description.setText(!UiUtils.isNullOrEmpty(game.mRankDesc) ? game.mRankDesc : String.valueOf(UiUtils.isNullOrEmpty(game.getCategoryName()) ? this.emptyText : game.getCategoryName()) + " | " + AppUtil.getFormattedSize(game.getSize()));
            // Without download info the bar shows 0.
            progressBar.setProgress(game.mDownload != null ? game.mDownload.mPercentage : 0);
            // The button listener keeps the real index, while a page click reads the pager's
            // current item instead.
            downloadButton.setOnClickListener(new RelatedAppClickListener(this, position, game, downloadButton, downloadDisplay, defaultView));
            itemView.setOnClickListener(new RelatedAppsPageClickListener(this));
        }
        return itemView;
    }

    /**
     * Returns a game only when both the package name and the list index match. An empty name, no
     * list or a mismatch gives null.
     */
    public Game findGame(String pckName, int index) {
        if (!TextUtils.isEmpty(pckName) && this.games != null && !this.games.isEmpty()) {
            int size = this.games.size();
            for (int i = 0; i < size; i++) {
                Game game = this.games.get(i);
                if (game != null && game.mPackageName.equals(pckName) && index == i) {
                    return game;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new list with each game's state refreshed and swaps it in; it does not call
     * notifyDataSetChanged itself.
     */
    public void refresh() {
        if (this.games != null && !this.games.isEmpty()) {
            ArrayList<Game> gameExts = new ArrayList<>();
            for (Game game : this.games) {
                gameExts.add(this.activity.fillGameState(game));
            }
            setGames(gameExts);
        }
    }

    /**
     * index must be a real list index, not a pager position; a null entry does nothing.
     */
    public void startDetailActivity(int index) {
        Game g = this.games.get(index);
        Log.d(this.activity.logTag, "startDetailActivity : " + g);
        if (g != null) {
            String pN = g.mPackageName;
            int dN = g.mVersionCode;
            String title = g.mGameName;
            String iA = g.mIconAddr;
            Log.d(this.activity.logTag, "startDetailActivity >> name: " + title);
            Context ctx = GameWorld.getApplication().getApplicationContext();
            Intent intent = new Intent();
            intent.addCategory("android.intent.action.VIEW");
            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(ctx, GameDetailActivity.class);
            intent.putExtra("key_view_source1", this.activity.trackerSource);
            // The reported index is 1-based.
            intent.putExtra("key_index", index + 1);
            intent.putExtra("key_package_name", pN);
            intent.putExtra("key_version_code", dN);
            intent.putExtra("key_game_name", title);
            intent.putExtra("key_icon_addr", iA);
            // Passes the whole related list as BriefGame objects along with the selected game's
            // fields.
            intent.putExtra("key_source_list", getBriefGames());
            ctx.startActivity(intent);
        }
    }

    public void setGames(ArrayList<Game> apps) {
        this.games = apps;
    }

    public int getGameCount() {
        return this.games != null ? this.games.size() : 0;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((GameWorldViewPager) container).removeView((View) object);
    }

    /**
     * More than one game reports Integer.MAX_VALUE so the pager can scroll without end; one game
     * gives 1, and no games give 0.
     */
    public int getCount() {
        if (this.games != null) {
            return this.games.size() > 1 ? Integer.MAX_VALUE : this.games.size();
        }
        return 0;
    }

    /**
     * After notifyDataSetChanged, the next getCount() calls return POSITION_NONE (-2). That makes
     * the pager destroy and recreate those pages with fresh data. Once the counter reaches 0, the
     * default answer is used again.
     */
    public int getItemPosition(Object object) {
        if (this.pendingRefreshCount <= 0) {
            return super.getItemPosition(object);
        }
        this.pendingRefreshCount--;
        return -2;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Sets the counter to the current count before the pager asks about each page.
     */
    public void notifyDataSetChanged() {
        this.pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }
}
