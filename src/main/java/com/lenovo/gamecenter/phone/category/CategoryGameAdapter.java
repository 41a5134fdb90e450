/*
 * Binds each game row of a category list. getView inflates or reuses a row, fills its ViewHolder
 * and hands slower work to helper runnables and listeners that read this adapter's fields. The
 * icon loads either at once or 200 ms later on uiHandler. The detail line is built on
 * workerHandler and posted back. Each progress bar gets a DownloadClickListener bound to that
 * row's game and position. Binding while the last row is visible asks the load-more callback for
 * more items.
 */
package com.lenovo.gamecenter.phone.category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.custom.GameListAdapter;
import com.lenovo.gamecenter.phone.custom.LoadMoreCallback;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.custom.ViewHolder;
import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lenovo.gamecenter.platform.model.Game;

import java.util.ArrayList;

public class CategoryGameAdapter extends GameListAdapter
{
  Context context;
  private LoadMoreCallback lastItemListener;
  private AdapterView listView2;
  String logTag = CategoryGameAdapter.class.getSimpleName();
  /**
   * Offset added to the row position when a download click is reported, so row 3 with an offset of
   * 20 reaches progressHelper as 23.
   */
  int selectedPosition = 0;
  /**
   * Used only on the delayed path in ImageLoadRunnable: icons are cached on disc and fade in over
   * 500 ms. The immediate path in getView calls displayImage without these options.
   */
  DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(500)).build();

  public CategoryGameAdapter(Context context, ArrayList<Game> games, AdapterView listView)
  {
    super(context, games, listView);
    this.context = context;
    // Kept so getView can compare the list's last visible position with the item count.
    this.listView2 = listView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    Game game = getGame(position);
    ViewHolder holder;
    // A row's views are looked up only when it is first inflated; the holder rides in the view tag
    // so a recycled row skips the findViewById calls.
    if (convertView == null)
    {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(this.context).inflate(R.layout.category_content_list_item_layout, null);
      holder.divider = convertView.findViewById(R.id.common_list_item_real_dash);
      convertView.setTag(holder);
      convertView.setOnTouchListener(this);
      holder.iconView = ((ImageView)convertView.findViewById(R.id.gw_list_item_icon));
      holder.downloadText = ((TextView)convertView.findViewById(R.id.gw_list_item_name));
      holder.titleText = ((TextView)convertView.findViewById(R.id.gw_list_item_display));
      holder.progressBar = ((MyProgressBar)convertView.findViewById(R.id.detail_classic_download));
      holder.extraView = convertView.findViewById(R.id.cilck_area);
      // The click area has no action of its own; GameItemClickListener forwards the tap to the
      // progress bar.
      holder.extraView.setOnClickListener(new GameItemClickListener(this, holder));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    // For a null game the row, new or recycled, is returned without any binding.
    if (game != null)
    {
      game.updateGameState();
      // The divider is hidden only under the final row, so with 10 items only row 9 loses it.
      if (position == -1 + getCount())
        holder.divider.setVisibility(View.INVISIBLE);
      else
        holder.divider.setVisibility(View.VISIBLE);
      // Nothing is loaded until ready is set. With displayImmediately the icon loads during
      // binding; otherwise ImageLoadRunnable loads it 200 ms later on uiHandler.
      if ((this.displayImmediately) && (this.ready))
        this.imageLoader.displayImage(game.getIconAddr(), holder.iconView);
      else if (this.ready)
        this.uiHandler.postDelayed(new ImageLoadRunnable(this, game, holder), 200L);
      holder.downloadText.setText(game.getName());
      // The detail text is built off the UI thread and posted back by DetailTextRunnable.
      this.workerHandler.post(new DetailTextRunnable(this, game, holder));
      holder.progressBar.setTextColor(Color.rgb(51, 51, 51));
      int i = this.context.getResources().getDimensionPixelSize(R.dimen.common_list_button_textsize);
      holder.progressBar.setTextSize((float)i);
      this.progressHelper.setProgressBarState(holder.progressBar, game);
      // A new listener is made on every bind so the click carries this row's current game and
      // position, not those of the row the view was first made for.
      holder.progressBar.setOnClickListener(new DownloadClickListener(this, game, holder, position));
      // Ask for more items once the last row is on screen
      if ((this.lastItemListener != null) && (this.listView2.getLastVisiblePosition() == -1 + getCount()))
        this.lastItemListener.onLoadMore();
    }
    return convertView;
  }

  @Override
  public void setLoadMoreCallback(LoadMoreCallback callback)
  {
    this.lastItemListener = callback;
  }

  public void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
  }
}
