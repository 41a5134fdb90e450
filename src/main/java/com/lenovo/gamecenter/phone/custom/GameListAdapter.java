/*
 * Binds a list of games to a ListView or GridView, inflating one row layout per mode and caching
 * child views in a ViewHolder. getView sets the icon and name directly, then hands description and
 * tag formatting to a background HandlerThread whose tasks post view updates back through
 * uiHandler. Download progress drawing and taps go to the shared UiUtils helper, and
 * refreshItemView and updateItemView redraw the progress bar of a single visible row. The
 * constructor attaches itself to the view and starts the worker thread; release quits that thread.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends BaseAdapter implements View.OnTouchListener {

	/**
	 * Used as the log tag and also as the worker thread's name.
	 */
	String logTag = "CommonListAdapter";

	/**
	 * 图片是否立即加载与显示<br>
	 * 
	 * false - 不立即加载，延迟加载显示图片.<br>
	 * 
	 * true - 立即加载显示图片
	 * 
	 */
	protected boolean displayImmediately = true;

	/**
	 * 是否正在加载扩展列表内容<br>
	 */
	protected boolean loading;

	/** 是否生效 */
	protected boolean ready = true;

	private boolean paused = false;

	/** 图片加载类 */
	public final ImageLoader imageLoader = ImageLoader.getInstance();

	private boolean imageLoadEnabled = true;

	/**
	 * Opaque white by default. The constructor replaces it with a resource color, and tag tasks
	 * apply it when a tag's color string fails to parse.
	 */
	public int fallbackColor = 0xFFFFFFFF;

	/**
	 * Created without a looper argument, so it binds to the looper of the thread that builds the
	 * adapter; the posted tasks touch views, so that thread must be the main thread.
	 */
	public Handler uiHandler = new Handler();

	/**
	 * Posts to workerThread; stays null until the constructor has started the thread.
	 */
	protected Handler workerHandler = null;
	private HandlerThread workerThread = new HandlerThread(logTag);

	/**
	 * 列表是否为GridView
	 */
	public boolean isGrid = false;

	/**
	 * 资源点位置偏移量， 默认0.
	 * 点击下载时加到列表位置上.
	 * 
	 */
	int positionOffset = 0;

	/**
	 * 列表资源点名称，点击下载时传递.
	 * 
	 * 
	 */
	public String sourceName;

	/**
	 * 扩展资源点名称，点击下载时传递.
	 * 
	 * 
	 */
	public String sourceId;

	/** 专栏名称 */
	public String channelName;

	/**
	 * 列表页面名称
	 */
	public String pageName;

	/**
	 * 是否显示下载动画
	 */
	public boolean downloadEnabled;

	/**
	 * 即时下载动画回调接口
	 * 
	 * 
	 */
	public DownloadAnimCallback downloadAnimCallback;

	/** 触摸事件回调接口 */
	public TouchCallback touchCallback;

	public String topicName;// 专题名称

	private final String defaultTitle = null;

	private final String defaultSubtitle = null;

	/**
	 * Shows the default icon while loading, on failure and for an empty URI, caches in memory and
	 * on disk, and fades in over 500 ms. Only the delayed ImageLoadTask path passes these options.
	 */
	final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.gw_app_icon_default)
			.showImageOnFail(R.drawable.gw_app_icon_default)
			.showImageOnLoading(R.drawable.gw_app_icon_default).cacheOnDisc(true)
			.cacheInMemory(true).displayer(new FadeInBitmapDisplayer(500))
			.build();

	final Context context;

	protected ArrayList<Game> games;

	private AdapterView listView;

	/**
	 * Color of the open-server suffix span that OpenServerTextTask applies.
	 */
	int openServerColor;

	// UiUtils
	public UiUtils progressHelper;

	/**
	 * Maximum title widths in pixels for rows with zero, one, two or three tags; MaxWidthTask
	 * picks one by tag count.
	 */
	public int tagMaxWidth0;
	public int tagMaxWidth1;
	public int tagMaxWidth2;
	public int tagMaxWidth3;

	/**
	 * Needs a non-null view, which it colors and attaches to this adapter. isGrid stays false for
	 * a view that is neither a GridView nor a ListView.
	 */
	public GameListAdapter(Context context, ArrayList<Game> datas,
			AdapterView anyView) {
		this.context = context;
		this.fallbackColor = this.context.getResources().getColor(
				R.color.game_tag_fallback);
		this.tagMaxWidth0 = this.context.getResources().getDimensionPixelOffset(R.dimen.common_list_item_name_width_no_tag);
		this.tagMaxWidth1 = this.context.getResources().getDimensionPixelOffset(R.dimen.common_list_item_name_width_one_tag);
		this.tagMaxWidth2 = this.context.getResources().getDimensionPixelOffset(R.dimen.common_list_item_name_width_two_tag);
		this.tagMaxWidth3 = this.context.getResources().getDimensionPixelOffset(R.dimen.common_list_item_name_width_three_tag);
		progressHelper = UiUtils.getInstance();

		games = datas;
		listView = anyView;

		listView.setBackgroundColor(this.context.getResources().getColor(
				R.color.game_list_background));
		listView.setAdapter(this);
		
		loading = false;
		if (listView instanceof GridView) {
			isGrid = true;
		} else if (listView instanceof ListView) {
			isGrid = false;
		}
		Log.i(logTag, "ISGRID=" + isGrid);

		// start must come before getLooper, which returns null for a thread that is not alive.
		workerThread.start();
		workerHandler = new Handler(workerThread.getLooper());
		openServerColor = this.context.getResources().getColor(
				R.color.open_server_text);
	}

	/**
	 * Convenience constructor for list views that also sets the source labels passed on download
	 * taps.
	 */
	public GameListAdapter(Context context, ArrayList<Game> games,
			String sourceName, String sourceId, ListView listView) {
		this(context, games, listView);
		this.sourceName = sourceName;
		this.sourceId = sourceId;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (touchCallback != null)
			touchCallback.onTouchDown();

		return false;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return games != null ? games.size() : 0;
	}

	public Game getGame(int position) {
		// A null list gives null; a position outside the list throws IndexOutOfBoundsException.
		return games != null ? games.get(position) : null;
	}

	@Override
	public Object getItem(int position) {

		return getGame(position);
	}

	@Override
	public long getItemId(int position) {

		// The position serves as the id, so ids change when the list is reordered.
		return position;
	}

	/**
	 * Resets the loading flags and quits the worker thread; a quit looper drops anything posted to
	 * workerHandler afterwards.
	 */
	public void release() {
		loading = false;

		displayImmediately = true;

		ready = true;

		if (workerThread != null) {
			workerThread.quit();
		}
	}

	/**
	 * Resets all three tag views to blank text, the default background and GONE, so a recycled row
	 * shows no old tags before the new tag tasks run. Grid holders have no tag views, so only list
	 * rows call this.
	 */
	private void clearHolder(ViewHolder holder) {
		if (holder != null) {
			holder.tagView1.setText("");
			holder.tagView2.setText("");
			holder.tagView3.setText("");
			holder.tagView1
					.setBackgroundResource(R.drawable.common_list_item_tag_bg);
			holder.tagView2
					.setBackgroundResource(R.drawable.common_list_item_tag_bg);
			holder.tagView3
					.setBackgroundResource(R.drawable.common_list_item_tag_bg);

			holder.tagView1.setVisibility(View.GONE);
			holder.tagView2.setVisibility(View.GONE);
			holder.tagView3.setVisibility(View.GONE);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final Game game = getGame(position);
		View current = null;
		ViewHolder holder;

		// New row: inflate the layout for the current mode. Grid mode looks up no tag, divider or
		// description views, so those holder fields stay null.
		if (convertView == null) {
			holder = new ViewHolder();
			view: {

				if (isGrid) {
					current = LayoutInflater.from(context).inflate(
							R.layout.user_top_commen_grid_item_layout, null);

				} else {
					current = LayoutInflater.from(context).inflate(
							R.layout.common_list_item_layout_new, null);
					// 标签
					holder.tagView1 = (TextView) current
							.findViewById(R.id.TextView_listFeature1_tag);
					holder.tagView2 = (TextView) current
							.findViewById(R.id.TextView_listFeature2_tag);
					holder.tagView3 = (TextView) current
							.findViewById(R.id.TextView_listFeature3_tag);
					holder.divider = current.findViewById(R.id.bottom);

					holder.descText = (TextView) current
							.findViewById(R.id.TextView_desc_tag);
					current.setTag(holder);
				}
			}

			// Each row sends its touches to onTouch, which forwards them to touchCallback.
			current.setOnTouchListener(this);
			holder.iconView = (ImageView) current
					.findViewById(R.id.ImageView_icon);
			holder.downloadText = (TextView) current
					.findViewById(R.id.ProgressBar_download_text);

			holder.titleText = (TextView) current.findViewById(R.id.TextView);
			holder.progressBar = (MyProgressBar) current
					.findViewById(R.id.ProgressBar_download);

			current.setTag(holder);

		} else {
			// Recycled row: reuse the holder stored in the view's tag.
			holder = (ViewHolder) convertView.getTag();
			current = convertView;
		}

		if (game != null) {
			holder.iconView.setTag("ICON");
			// 游戏状态更新
			game.updateGameState();

			if (!isGrid) {

				// The last row hides its divider; INVISIBLE keeps the divider's space, so row
				// heights stay equal.
				if (position == getCount() - 1) {
					holder.divider.setVisibility(View.INVISIBLE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
				}

			}

			// Immediate mode loads the icon now with the loader's default options. Otherwise the
			// load waits 200 ms and runs once per game, because ImageLoadTask sets alreadyLoadImg.
			if (this.displayImmediately) {

				this.imageLoader.displayImage(game.getIconAddr(),
						holder.iconView);
			} else {

				if (game.mLoadImg && !game.alreadyLoadImg) {

					uiHandler.postDelayed(new ImageLoadTask(this, game, holder), 200);
				}
			}

			holder.downloadText.setText(game.getName());

			// The description text is built on the worker thread and reaches the holder through
			// uiHandler.
			this.workerHandler.post(new DescriptionTask(this, game, holder));

			if (!isGrid) {
				List<FeatureTagsInfo> featuretags = game.featuretags;
				// Tag tasks still pending for this holder were posted with the holder as token;
				// removing them first keeps a recycled row from getting its previous game's tags.
				// The tag views are then cleared right away.
				this.workerHandler.removeCallbacksAndMessages(holder);
				clearHolder(holder);
				// postAtTime with the holder as token and the current uptime runs as soon as
				// possible, yet can still be cancelled by the call above.
				this.workerHandler.postAtTime(new FeatureTagsTask(this, featuretags, holder),
						holder, SystemClock.uptimeMillis());
			}

			// rgb(51, 51, 51) is the opaque color 0xFF333333.
			holder.progressBar.setTextColor(Color.rgb(51, 51, 51));
			int dimensionPixelSize = context.getResources()
					.getDimensionPixelSize(R.dimen.common_list_button_textsize);
			holder.progressBar.setTextSize(dimensionPixelSize);

			progressHelper.setProgressBarState(holder.progressBar, game);

			holder.progressBar.setOnClickListener(new DownloadClickListener(this, game, holder, position));

			if (!isGrid) {
				holder.descText.setVisibility(View.VISIBLE);
			}

			// This runs on every bind while the last item is visible, so onLoadMore can be called
			// more than once before new data arrives.
			if (loadMoreListener != null
					&& listView.getLastVisiblePosition() == getCount() - 1) {
				loadMoreListener.onLoadMore();
			}

		}
		return current;
	}

	/**
	 * Redraws only the progress bar of the row at the given adapter position, if that row is on
	 * screen; unlike refreshItemView it adds no header offset. Positions above the first visible
	 * row are skipped, and getChildAt returns null past the last visible row.
	 */
	public void updateItemView(final int position, final Game game) {

		Log.i(logTag, " updateView pos=" + position);

		if (listView != null) {
			int first = listView.getFirstVisiblePosition();
			if (position - first >= 0) {
				View view = listView.getChildAt(position - first);

				if (view != null) {

					ViewHolder holder = (ViewHolder) view.getTag();
					if (holder != null) {

						progressHelper.setProgressBarState(holder.progressBar,
								game);
					}
				}

			}
		}
	}

	/**
	 * Finds the game by package name, turns its data index into a view position by adding
	 * headerCount, and updates that row's progress bar if it is visible. For example, index 4 with
	 * 1 header and first visible position 2 uses child 3. It works on the view passed in, not on
	 * the one given to the constructor.
	 */
	public void refreshItemView(AdapterView<?> anyView, String packageName, int headerCount) {

		Log.d(logTag, "refreshItemView >> pkName : " + packageName);
		View itemView = null;
		final AdapterView listView = (AdapterView) anyView;
		if (listView == null || TextUtils.isEmpty(packageName)) {
			return;
		}

		GameLocation gameLocation = this.findItemByPackage(packageName);

		if (gameLocation == null) {
			return;
		}

		final int first = listView.getFirstVisiblePosition();
		final int position = gameLocation.position;
		final int appOffset = headerCount;
		final int index = position + appOffset;
		if (index - first >= 0) {

			itemView = listView.getChildAt(index - first);

			if (itemView == null) {
				return;
			}

			ViewHolder holder = (ViewHolder) itemView.getTag();
			Log.d(logTag, "refreshItemView >> holder : " + holder);
			if (holder != null) {
				Game game = gameLocation.game;
				progressHelper.setProgressBarState(holder.progressBar, game);
			}
		}
	}

	/**
	 * Null by default, which turns off load-more in getView.
	 */
	private LoadMoreCallback loadMoreListener;

	/**
	 * 获取指定包名的资源点<br>
	 * 
	 * 
	 * 
	 */
	private GameLocation findItemByPackage(String packageName) {
		if (TextUtils.isEmpty(packageName) || games == null || games.isEmpty()) {
			return null;
		}

		for (int i = 0; i < games.size(); i++) {
			Game game = games.get(i);
			if (game == null) {
				continue;
			}
			final String pkName = game.mPackageName;
			Log.d(logTag, "getGameItemByPackageNamegetGameItemByPackageName >> pkName : "
							+ pkName);
			if (!TextUtils.isEmpty(pkName) && pkName.equals(packageName)) {
				GameLocation item = new GameLocation();
				// The location holds what updateGameState returns, and refreshItemView draws that
				// value.
				item.game = game.updateGameState();
				item.position = i;
				return item;
			}
		}

		return null;
 
	}

	public void setDownloadAnimCallback(DownloadAnimCallback callback) {

		this.downloadAnimCallback = callback;
	}

	public void setLoadMoreCallback(LoadMoreCallback callback) {

		this.loadMoreListener = callback;
	}

	public void setTouchCallback(TouchCallback callback) {

		this.touchCallback = callback;
	}

	public void setSourceName(String sourceName) {

		this.sourceName = sourceName;
	}

	public void setDownloadEnabled(boolean enabled) {

		this.downloadEnabled = enabled;
	}

	public void setSourceId(String sourceId) {

		this.sourceId = sourceId;
	}

	/**
	 * 设置图片加载的开关
	 * 
	 * @param enabled
	 */
	public void setImageLoadEnabled(boolean enabled) {

		this.imageLoadEnabled = enabled;
	}

	/**
	 * 设置资源点位置偏移量，默认0。<br>
	 * 
	 * 
	 * @param i
	 *            - 偏移量
	 */
	public void setPositionOffset(int i) {
		this.positionOffset = i;
	}

	public void setChannelName(String i) {
		this.channelName = i;
	}

	public void setPageName(String i) {
		this.pageName = i;
	}

	public void setTopicName(String i) {
		this.topicName = i;
	}
}
