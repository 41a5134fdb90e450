/*
 * Adapts a list of Game objects into rows of the category list item layout. getView binds the
 * cheap fields at once: icon, name, rating, action button and progress. It queues the rest on
 * postHandler as runnables: snapshot strip, rank, download status, description and feature tags.
 * GameRowUpdater then hops back to mainHandler through SnapListUpdater. That queued work reads the
 * adapter's package-visible inflater, imageLoader and mainHandler, so these must be set before it
 * runs. Any touch on a row notifies scrollListener.
 */
package com.lenovo.gamecenter.phone.push;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends BaseAdapter implements View.OnTouchListener {
	Context context;
    UiUtils gameHelper;
    private ArrayList<Game> games;
    ImageLoader imageLoader;
    String tag;
    boolean flag;
    String tagText;
    DisplayImageOptions imageOptions;
    String nameText;
    boolean isLast;
    String sizeText;
    private boolean showTags;
    int pos;
    Handler mainHandler;
    private RefreshCallback scrollListener;
    LayoutInflater inflater;
    private Handler postHandler;
    private HandlerThread workThread;

    /**
     * Reads the status from the object updateGameState returns. Status 1, 2 or 21 counts as
     * downloading, and a null game counts as not downloading.
     */
    private boolean isDownloading(Game game)
    {
        boolean ret = false;
        if(game != null)
        {
            game = game.updateGameState();
            Log.d(tag, (new StringBuilder()).append("isDownloadingw >>> game.getStatus() :  ").append(game.getStatus()).append(" ; name : ").append(game.mGameName).toString());
            if(game.getStatus() == 1 || game.getStatus() == 2 || game.getStatus() == 21)
                ret = true;
        }
        return ret;
    }

    /**
     * Returns null only when no list is set; a position outside the list still throws from
     * ArrayList.get.
     */
    public Game getGame(int position)
    {
        Game ret = null;
        if(games != null)
            ret = games.get(position);
        return ret;
    }

    /**
     * Quits workThread's looper, and does nothing when no worker thread exists.
     */
    public void stopWorker()
    {
        if(workThread != null)
            workThread.quit();
    }

    @Override
    public int getCount()
    {
        int count = 0;
        if(games != null)
            count = games.size();
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        return getGame(position);
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * A null element in the list makes this return null as the row view.
     */
    @Override
    public View getView(int position, View h, ViewGroup parent)
    {
        final Game game = getGame(position);
        if(game == null)
        {
            h = null;
        } else
        {
            final ViewHolder holder;
            // New rows inflate the layout, register this adapter as touch listener and cache each
            // child view in a ViewHolder stored as the tag. Recycled rows reuse that holder.
            if(h == null)
            {
                holder = new ViewHolder();
                h = LayoutInflater.from(context).inflate(R.layout.category_list_item, null);
                h.setOnTouchListener(this);
                holder.icon = (ImageView)h.findViewById(R.id.icon);
                holder.nameText = (TextView)h.findViewById(R.id.name);
                holder.actionButton = (Button)h.findViewById(R.id.download_button);
                holder.progressBar = (ProgressBar)h.findViewById(R.id.download_progressbar);
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_horizontal));
                holder.descText = (TextView)h.findViewById(R.id.description);
                holder.shortDescText = (TextView)h.findViewById(R.id.short_description);
                holder.rankText = (TextView)h.findViewById(R.id.rank);
                holder.tagText1 = (TextView)h.findViewById(R.id.item_tag1);
                holder.tagText2 = (TextView)h.findViewById(R.id.item_tag2);
                holder.tagText3 = (TextView)h.findViewById(R.id.item_tag3);
                holder.container = h.findViewById(R.id.item_container);
                holder.ratingBar = (RatingBar)h.findViewById(R.id.star);
                holder.progressText = (TextView)h.findViewById(R.id.download_progress);
                holder.sizeText = (TextView)h.findViewById(R.id.size);
                holder.layout = (LinearLayout)h.findViewById(R.id.game_snap_layout);
                h.setTag(holder);
            } else
            {
                holder = (ViewHolder)h.getTag();
            }
            // Refreshed on every bind because SnapListUpdater later inflates snapshot views
            // through this field.
            inflater = (LayoutInflater)context.getSystemService("layout_inflater");
            Log.d(tag, (new StringBuilder()).append("getView >> name : ").append(game.getName()).toString());
            // Refreshes state before the status and download progress are read below.
            game.updateGameState();
            // The last row hides its container but keeps its space. Other rows show it.
            if(position == getCount()-1)
                holder.container.setVisibility(View.INVISIBLE);
            else
                holder.container.setVisibility(View.VISIBLE);
            imageLoader.displayImage(game.getIconAddr(), holder.icon);
            holder.nameText.setText(game.getName());
            holder.ratingBar.setRating(game.mRating);
            // The slower parts of the row are queued on postHandler and run in posting order. Each
            // runnable carries the game and holder captured at this bind.
            postHandler.post(new GameRowUpdater(this, game, holder));
            postHandler.post(new RankIndexUpdater(this, position, holder));
            postHandler.post(new DownloadStatusUpdater(this, game, holder));
            postHandler.post(new DescriptionUpdater(this, game, holder));
            List<FeatureTagsInfo> featuretags = game.featuretags;
            // Tags are cleared and their backgrounds reset at once, so a recycled row does not
            // show the previous game's tags while FeatureTagsUpdater is pending.
            holder.tagText1.setText("");
            holder.tagText2.setText("");
            holder.tagText3.setText("");
            holder.tagText1.setBackgroundResource(R.drawable.home_tag);
            holder.tagText2.setBackgroundResource(R.drawable.home_tag);
            holder.tagText3.setBackgroundResource(R.drawable.home_tag);
            postHandler.post(new FeatureTagsUpdater(this, featuretags, game, holder));
            gameHelper.updateActionView(game.getStatus(), holder.actionButton, holder.actionButton, holder.progressBar, holder.ratingBar);
            // A game with no download record shows 0 progress.
            holder.progressBar.setProgress(game.mDownload == null ? 0 : game.mDownload.mPercentage);
            // A fresh listener on each bind ties the button to this position's game and holder.
            holder.actionButton.setOnClickListener(new DownloadClickListener(this, game, holder, position));
            // GONE removes the short description's space.
            if(!showTags)
                holder.shortDescText.setVisibility(View.GONE);
            else
                holder.shortDescText.setVisibility(View.VISIBLE);
        }
        return h;
    }

    /**
     * Every touch on a row notifies scrollListener. Returning false leaves the event to the row's
     * normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if(scrollListener != null)
            scrollListener.onRefreshed();
        return false;
    }

}
