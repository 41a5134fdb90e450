/*
 * Binds a list of games to item rows. getView sets name, icon, divider and download button
 * directly. It hands the rank line, description and feature tags to jobs on a private worker
 * thread, and those jobs post their view changes back through mainHandler. updateItemProgress and
 * refreshItemView find a visible row by position or package name and redraw only its button.
 * Constructing the adapter attaches it to the list and starts the worker thread, which runs until
 * quitWorker.
 */
package com.lenovo.gamecenter.phone.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter2 extends BaseAdapter implements View.OnTouchListener {
    
	 String logTag = "CommenGameListAdapter";
    final Context context;    
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private AdapterView listView;
    private ArrayList<Game> games;      
    private boolean showSizeLabel = true;   
    int defaultColor = Color.WHITE;    
    /**
     * Bound to the looper of the thread that runs the constructor, so the adapter must be built on
     * the main thread for posted view changes to land there.
     */
    Handler mainHandler = new Handler();    
    /**
     * Runs DescriptionUpdater and FeatureTagsUpdater off the main thread.
     */
    private Handler workerHandler = null;
    private HandlerThread workerThread;    
    String categoryKey;
    String filterKey;  
    String sourceTag;
    
    com.lenovo.gamecenter.phone.utils.UiUtils statusHelper;
    
    private TouchCallback touchListener;    
    private ItemListener itemListener;
    private long lastViewTime = -1;
    long firstItemTime = -1;
    
    private final String pendingKey = null;
    private final String pendingTag = null;
    public GameListAdapter2(Context context, ArrayList<Game> games, AdapterView listView) {
        this.context = context;   
        
        defaultColor = this.context.getResources().getColor(R.color.game_tag_fallback);
    	
        statusHelper = UiUtils.getInstance();

        this.games = games;
        this.listView = listView; 
        this.listView.setBackgroundColor(
                this.context.getResources().getColor(R.color.game_list_background));
        // Building the adapter is enough to populate the list; callers do not attach it
        // themselves.
        this.listView.setAdapter(this);
        
        workerThread = new HandlerThread("GWListAdapter");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

    }
    
    public GameListAdapter2(Context context, ArrayList<Game> games, String categoryKey, 
            String filterKey, ListView listView) { 
      this(context, games, listView);      
      this.categoryKey = categoryKey;
      this.filterKey = filterKey;
    }
    
    /**
     * True only for a non-null game whose status code is 1, 2 or 21. FeatureTagsUpdater passes the
     * result to each tag slot.
     */
    boolean isGameActionable(Game game) {
        return (game != null) &&
               (game.getStatus() == 1 ||
                game.getStatus() == 2 ||
                game.getStatus() == 21);
    }
            
    /**
     * Linear scan for the first game whose package name equals pkgname, so with duplicates the
     * lowest index wins. Returns null for an empty name, a null or empty list, or no match.
     */
    private GameLocation findGameByPackage(String pkgname) {
        GameLocation result = null;
        
        if (!TextUtils.isEmpty(pkgname) && (games != null) && !games.isEmpty()) {
            
            for (int i=0; i<games.size(); i++) {
                Game g = games.get(i);
                if (g != null) {
                    String gamePkgName = g.mPackageName;
                    
                    if (!TextUtils.isEmpty(gamePkgName) && gamePkgName.equals(pkgname)) {                        
                        result = new GameLocation();
                        
                        // Always keep stats up-to-date
                        result.game = g.updateGameState();
                        result.position = i;
                        
                        return result;
                    }
                }
            }    //end of for     
        }
        
        return result;
    }
    
    public Game getGame(int i) {
      // Returns null only when the list itself is null; an index outside the list throws from
      // ArrayList.get.
      return (games != null ? games.get(i) : null);
    }
    
    /**
     * Quitting the looper drops jobs still queued, and later posts from getView never run, so call
     * this only once rows are no longer bound.
     */
    public void quitWorker() {
        if (workerThread != null) {
            workerThread.quit();
        }
    }
    
    public void updateItemProgress(int position, Game g) {                                           
        if (listView != null) {
            // Maps an adapter position to a child index by subtracting the first visible position;
            // e.g. position 7 with first visible 5 is child 2. A negative index means the row is
            // off screen above. getChildAt returns null when it is off screen below.
            int offset = listView.getFirstVisiblePosition();
            int i = position - offset;
            
            if (i >= 0) {
                View v = listView.getChildAt(i);
                if (v != null) {
                    ItemViewHolder holder = (ItemViewHolder) v.getTag();                    
                    if (holder != null) {
                    	// Refresh the button for the game's current state
                        statusHelper.setProgressBarState(holder.progressButton, g);
                        
                        holder.progressButton.setProgressDrawable(context.getResources().getDrawable(
                                R.drawable.detail_download_progressbar_bg));
                        holder.progressButton.setProgress(g.mDownload != null ? g.mDownload.mPercentage : 0);
                        holder.progressButton.setOnClickListener(
                                new ItemButtonClickListener(this, position, g, holder));
                    }
                }
            }
        }
    }

    /**
     * Redraws only the button of the row showing the game with this package name. tag is added to
     * the game's list index before mapping to a child; e.g. index 3, tag 1 and first visible 2
     * give child 2. Nothing happens when the game is not found or its row is off screen.
     */
    public void refreshItemView(AdapterView<?> parent,
            String pkgname, int tag) { 
        if (parent != null && !TextUtils.isEmpty(pkgname)) {
            GameLocation result = findGameByPackage(pkgname);
            
            if (result != null) {
         
                int firstItemPos = parent.getFirstVisiblePosition();
            
                int newPos = (result.position + tag);	
                Log.d(logTag,"refreshItemView >> position : "+newPos);
                
                if ((newPos - firstItemPos) >= 0) {
                    View updatedItem = parent.getChildAt(newPos - firstItemPos);
                    
                    if (updatedItem != null) {             
                        ItemViewHolder holder = (ItemViewHolder) updatedItem.getTag();
                
                    Log.d(logTag,"refreshItemView >> holder : "+holder);

                    if (holder != null) {
                        Game remoteGame = result.game;
                        
                        Log.d(logTag,"refreshItemView >> game name: "+remoteGame.mGameName);
                        Log.d(logTag,"refreshItemView >> game status: "+remoteGame.getStatus());
                        statusHelper.setProgressBarState(holder.progressButton, remoteGame);
                        
                    } 
                    }
                }
            
            } 
        }
    }
    
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }
    
    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }    
    
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }      
    
    public void setSourceTag(String sourceName) {
        this.sourceTag = sourceName;
    }
    
    @Override
    public int getCount() {
        return (games != null ? games.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return getGame(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ItemViewHolder holder = null;
        Game g = getGame(position);
        // A null game yields an empty row view.
        if (g == null) {
            return new View(context);
        } else {
            if (position == 0) {
                firstItemTime = System.currentTimeMillis();
            }
            
            lastViewTime = System.currentTimeMillis();
        }

        // Reuses convertView only when it carries an ItemViewHolder. The blank views returned for
        // null games carry none, so a fresh item is inflated in their place.
        if (convertView == null || !(convertView.getTag() instanceof ItemViewHolder)) {
            
            holder = new ItemViewHolder();
            
            v  = LayoutInflater.from(context).inflate(R.layout.user_top_common_list_item_layout, null); 
             
            holder.firstTag = (TextView) v.findViewById(R.id.game_category);
            holder.secondTag = (TextView) v.findViewById(R.id.game_special_desc);
            holder.thirdTag = (TextView) v.findViewById(R.id.game_new_tag);
            holder.bottomDivider = v.findViewById(R.id.listitem_revised_bottom_div);                  
            holder.ratingBar = (RatingBar) v.findViewById(R.id.list_rating_bar);
            holder.gameDesc = (TextView) v.findViewById(R.id.game_desc);
            v.setOnTouchListener(this);
            holder.gameIcon = (ImageView) v.findViewById(R.id.game_icon);
            holder.gameName = (TextView) v.findViewById(R.id.game_name);            
            holder.rankIcon = (Button) v.findViewById(R.id.rank_icon);

            holder.rankText = (TextView) v.findViewById(R.id.game_rank_text);
            holder.progressButton = (MyProgressBar) v.findViewById(R.id.game_freebtn);     
        
            v.setTag(holder);                                 
                              
        } else {
            
            holder = (ItemViewHolder) convertView.getTag();
            v = convertView;                            
        } 
        
        Game remoteGame = g;         
        remoteGame.updateGameState();     
        
        // Only the last row hides its divider. Every other row sets it visible again, because the
        // view may be recycled from a former last row.
        if (position == getCount()-1) { 
        	holder.bottomDivider.setVisibility(View.INVISIBLE);
        	
        } else {
        
        	holder.bottomDivider.setVisibility(View.VISIBLE);
            
        }
        
        imageLoader.displayImage(remoteGame.getIconAddr(),holder.gameIcon);

        holder.gameName.setText(remoteGame.getName());
        
        // Posted without the holder token, so the removal below does not cancel it.
        workerHandler.post(new DescriptionUpdater(this, remoteGame, holder));
        
        List<FeatureTagsInfo> featureTags = remoteGame.featuretags;
            // Cancels any tag job still queued for this holder, so a recycled row does not receive
            // tags for the game it showed before. The slots are then blanked until the new job
            // runs.
            workerHandler.removeCallbacksAndMessages(holder);
            holder.firstTag.setText("");
            holder.secondTag.setText("");
            holder.thirdTag.setText("");
            holder.firstTag.setBackgroundResource(R.drawable.common_list_item_new_bg_style);
            holder.secondTag.setBackgroundResource(R.drawable.common_list_item_new_bg_style);
            holder.thirdTag.setBackgroundResource(R.drawable.common_list_item_new_bg_style);
       // Uses holder as the token and the current uptime, so it runs as soon as the worker is free
       // and the next bind of this holder can remove it.
       workerHandler.postAtTime(new FeatureTagsUpdater(this, featureTags,  remoteGame,  holder),
               holder, SystemClock.uptimeMillis());       
                     
        holder.progressButton.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        
        int maxTextSize = context.getResources().getDimensionPixelSize(R.dimen.common_list_button_textsize);
        holder.progressButton.setTextSize(maxTextSize);
        statusHelper.setProgressBarState(holder.progressButton, remoteGame);

        // A new listener each bind captures the current position and game, since the view may
        // since have been recycled for another row.
        holder.progressButton.setOnClickListener(new ItemButtonClickListener(this, position, g, holder));

        // Set on every bind because a recycled row keeps its previous visibility.
        if (!showSizeLabel) {
            holder.gameDesc.setVisibility(View.GONE);
        } else {
            holder.gameDesc.setVisibility(View.VISIBLE);
        }
                
        
        return v;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the event still reaches the row's normal handling. touchListener is
        // told of every touch event, not only presses.
        if (touchListener != null) {
            touchListener.onTouchDown();
        }
        return false;
    }
    
}
