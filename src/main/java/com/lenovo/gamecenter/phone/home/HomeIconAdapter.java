/*
 * Supplies grid cells that show each game's name and icon from a list of Game objects, with icon
 * loading put off. getView sets the name at once. While loadImages is true and imagesLoading is
 * false, it also posts an ImageDisplayTask to run 200 ms later. The first task that runs sets
 * imagesLoading, which stops any further posting until reset(). A touch on any cell is passed to
 * the RefreshListener without being consumed.
 */
package com.lenovo.gamecenter.phone.home;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;

public class HomeIconAdapter extends BaseAdapter implements View.OnTouchListener
{
	
	private String tag = "HomeIconAdapter";
	final ImageLoader imageLoader;
	
    private boolean loadImages = true;
    boolean imagesLoading = false;
    /**
     * Created on the thread that builds the adapter, so posted tasks run on that thread's looper.
     */
    private Handler handler = new Handler();
    
    private RefreshListener touchListener;
    
    final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    		.showImageForEmptyUri(R.drawable.topic_icon_bg)
 		.showImageOnFail(R.drawable.topic_icon_bg)
 		.showImageOnLoading(R.drawable.topic_icon_bg)
 		.cacheOnDisc(true).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(500)).build();
    
	/**
	 * Shared with the caller; getCount and getGame read it on every call, so a null list shows an
	 * empty grid.
	 */
	public ArrayList<Game> games;

	public HomeIconAdapter(ArrayList<Game> mGames)
	{
		imageLoader = ImageLoader.getInstance();
		this.games = mGames;
	}
	
	public Game getGame(int i)
	{
		Game game = null;
		
		// Returns null when there is no list; an index outside the list throws from ArrayList.get.
		if(games != null)
		{
			game = games.get(i);
		}
		
		return game;
	}
	
	/**
	 * Re-enables posting of image tasks and turns image loading back on, undoing both
	 * setLoadImages(false) and the flag a task sets.
	 */
	public void reset()
	{
		imagesLoading = false;
		loadImages = true;
	}
	
	public void setTouchListener(RefreshListener mTouchListener)
	{
		touchListener = mTouchListener;
	}
	
	public void setLoadImages(boolean loadImages)
	{
		this.loadImages = loadImages;
	}

	@Override
	public int getCount()
	{
		int count = 0;
		
		if(games != null)
		{
			count = games.size();
		}
		
		return count;
	}

	@Override
	public Object getItem(int i)
	{
		return getGame(i);
	}

	@Override
	public long getItemId(int i)
	{
		// The position doubles as the id.
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewgroup)
	{
		Context context = GameWorld.getApplication().getApplicationContext();
		
		GameViewHolder holder = null;
		
		// A fresh cell is inflated and wired only once; a recycled view reuses the holder kept in
		// its tag.
		if(view == null)
		{
			holder = new GameViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.grid_home_item, null);
			
			view.setOnTouchListener(this);
			
			holder.name = (TextView)view.findViewById(R.id.game_name);
			holder.icon = (ImageView)view.findViewById(R.id.game_icon);
			
			// The layout's download button and favorite views are hidden in this grid.
			view.findViewById(R.id.dprogress_btn).setVisibility(View.GONE);
			view.findViewById(R.id.favorite).setVisibility(View.GONE);
			
			view.setTag(holder);
		}
		else
		{
			holder = (GameViewHolder)view.getTag();
		}
		
		final Game game = getGame(i);
		
		holder.name.setText(game.mGameName);
		
		if(loadImages && !imagesLoading)
		{
			handler.postDelayed(new ImageDisplayTask(this, game, holder), 200);
		}
		
		return view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Without a registered listener, touches are ignored here; returning false lets the view's
		// own handling continue.
		if(touchListener != null)
		{
			touchListener.onRefresh();
		}
		
		return false;
	}

	

	
}
