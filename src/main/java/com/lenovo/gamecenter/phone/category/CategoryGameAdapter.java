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

/**
 * List adapter for category games. The name is set at once, while the icon and detail text are
 * loaded later.
 */
public class CategoryGameAdapter extends GameListAdapter
{
  Context context;
  private LoadMoreCallback lastItemListener;
  private AdapterView listView2;
  String logTag = CategoryGameAdapter.class.getSimpleName();
  int selectedPosition = 0;
  DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(500)).build();

  public CategoryGameAdapter(Context paramContext, ArrayList<Game> paramArrayList, AdapterView paramAdapterView)
  {
    super(paramContext, paramArrayList, paramAdapterView);
    this.context = paramContext;
    this.listView2 = paramAdapterView;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Game localGame = getGame(paramInt);
    ViewHolder localViewHolder;
    // Row views are inflated once and reused through their tag. The extra-area listener keeps the
    // holder, so it still works after the row is recycled.
    if (paramView == null)
    {
      localViewHolder = new ViewHolder();
      paramView = LayoutInflater.from(this.context).inflate(R.layout.category_content_list_item_layout, null);
      localViewHolder.divider = paramView.findViewById(R.id.common_list_item_real_dash);
      paramView.setTag(localViewHolder);
      paramView.setOnTouchListener(this);
      localViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.gw_list_item_icon));
      localViewHolder.downloadText = ((TextView)paramView.findViewById(R.id.gw_list_item_name));
      localViewHolder.titleText = ((TextView)paramView.findViewById(R.id.gw_list_item_display));
      localViewHolder.progressBar = ((MyProgressBar)paramView.findViewById(R.id.detail_classic_download));
      localViewHolder.extraView = paramView.findViewById(R.id.cilck_area);
      localViewHolder.extraView.setOnClickListener(new GameItemClickListener(this, localViewHolder));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    // A null game leaves the row showing whatever it held before.
    if (localGame != null)
    {
      localGame.updateGameState();
      // The last row hides its divider (INVISIBLE). All other rows show it.
      if (paramInt == -1 + getCount())
        localViewHolder.divider.setVisibility(View.INVISIBLE);
      else
        localViewHolder.divider.setVisibility(View.VISIBLE);
      // With displayImmediately the icon loads now. Otherwise, if ready, a fade-in load is posted
      // 200 ms later. Nothing loads when the adapter is not ready.
      if ((this.displayImmediately) && (this.ready))
        this.imageLoader.displayImage(localGame.getIconAddr(), localViewHolder.iconView);
      else if (this.ready)
        this.uiHandler.postDelayed(new ImageLoadRunnable(this, localGame, localViewHolder), 200L);
      localViewHolder.downloadText.setText(localGame.getName());
      // The detail text is built on the worker thread and set back on the UI thread.
      this.workerHandler.post(new DetailTextRunnable(this, localGame, localViewHolder));
      localViewHolder.progressBar.setTextColor(Color.rgb(51, 51, 51));
      int i = this.context.getResources().getDimensionPixelSize(R.dimen.common_list_button_textsize);
      localViewHolder.progressBar.setTextSize((float)i);
      this.progressHelper.setProgressBarState(localViewHolder.progressBar, localGame);
      // A new listener is made on every bind so that it carries this row's current game and
      // position.
      localViewHolder.progressBar.setOnClickListener(new DownloadClickListener(this, localGame, localViewHolder, paramInt));
      // Ask for more items once the last row is on screen
      if ((this.lastItemListener != null) && (this.listView2.getLastVisiblePosition() == -1 + getCount()))
        this.lastItemListener.onLoadMore();
    }
    return paramView;
  }

  @Override
  public void setLoadMoreCallback(LoadMoreCallback paramLoadMoreCallback)
  {
    this.lastItemListener = paramLoadMoreCallback;
  }

  public void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
  }
}
