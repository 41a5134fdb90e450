/*
 * Shows search results for one keyword: a pull-to-refresh list of games under a header featuring
 * one game with its icon, progress bar, screenshots and feature tags, plus loading, empty and
 * few-results panels inflated from ViewStubs on first use. onCreate reads the keyword and source
 * and creates the message handler. initContentView then builds the views and adapter and starts a
 * SearchTask, which search() or a pull restarts. Header updates run later through the handler, and
 * status changes for one package reach its list row or the header through updateItemView.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.search.SearchGameAdapter;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.SearchResultLess;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;
import com.lenovo.gamecenter.platform.service.push.NotificationMsg;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldImageView;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultFragment extends BaseFragment implements
		AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView> {
	public static final String TAG = SearchResultFragment.class
			.getCanonicalName();

	/**
	 * Channel name from the arguments or search(); the click listeners read it at click time.
	 */
	String source;
	Context context;
	String searchTitle;
	/**
	 * Topic key "search_" + source, built once in initContentView; search() does not rebuild it.
	 */
	String searchKey;
	String keyword;
	/**
	 * Paging state that search() resets to zero.
	 */
	int pageIndex;
	int loadedCount;
	int resultCount;

	/**
	 * Cleared by search(). loadingShowing is checked in onDestroy before the loading panel is
	 * hidden.
	 */
	boolean resultsReady;
	boolean loadingShowing;
	private boolean checkboxChecked;

	/**
	 * Maps a package name to its position in games. Every value must be a valid index into games,
	 * because updateItemView passes it straight to games.get.
	 */
	final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>();

	/**
	 * Game rows shown below the header; initContentView hands this list to SearchGameAdapter.
	 */
	final ArrayList<Game> games = new ArrayList<Game>();

	/**
	 * gameListAdapter and gameAdapter refer to the same adapter once initContentView has run; both
	 * are null before that.
	 */
	SearchGameAdapter gameListAdapter;

	private SearchResultAdapter resultGridAdapter;
	private boolean resultLessVisible;

	private View contentView;
	private ViewStub loadingViewStub;
	private ViewStub resultLessViewStub;
	private ViewStub emptyViewStub;

	LinearLayout loadingView;
	private View resultLessView;
	private View headerView;
	private LinearLayout emptyView;

	TextView titleView, subtitleView;

	PullToRefreshListView pullToRefreshList;
	private ListView listView;

	private GridView resultGridView;

	/**
	 * Created in onCreate. It runs the header updates posted by updateGameHeader and the messages
	 * forwarded by onMessageReceive.
	 */
	SearchMessageHandler handler;

	/**
	 * Game shown in the list header. List position 1 and the second branch of updateItemView use
	 * it.
	 */
	private Game currentGame;

	private String userDefineKey;

	private SearchTask searchTask;
	private InstalledStatusTask refreshTask;

	SearchGameAdapter gameAdapter;

	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private final BitmapProcessor bitmapProcessor = new RotateBitmapProcessor(
			this);
	/**
	 * The stub and empty-URI images share one drawable. RGB_565 uses 2 bytes per pixel instead of
	 * the 4 of ARGB_8888, and the preprocessor turns landscape screenshots upright.
	 */
	private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.tips_bg_bai)
			.showImageForEmptyUri(R.drawable.tips_bg_bai).cacheInMemory(true)
			.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.preProcessor(bitmapProcessor).build();

	public static final SearchResultFragment newInstance(String keyword,
			String source) {
		// These keys match the ones onCreate reads back and onSaveInstanceState writes.
		SearchResultFragment f = new SearchResultFragment();
		Bundle bundle = new Bundle();
		bundle.putString("keyword", keyword);
		bundle.putString("source", source);
		f.setArguments(bundle);
		return f;
	}

	private void highlightKeyword(TextView titleView, int keywordLength) {

		if (!TextUtils.isEmpty(titleView.getText())) {
			String tvStr = titleView.getText().toString();

			if (!TextUtils.isEmpty(tvStr)) {
				SpannableStringBuilder spannable = new SpannableStringBuilder(
						tvStr);
				int mHLightColor = getActivity().getResources().getColor(
						R.color.search_result_keyword_c);
				Log.d("SearchResultFragment", "highlightText >> tvStr : " + tvStr);
				// The highlight starts just after the first “ in the text and spans keywordLength
				// characters. For Results for “abc”, the quote is at 12, so characters 13 to 15
				// are colored. With no such quote, indexOf gives -1 and coloring starts at the
				// beginning of the text.
				int currentIndex = tvStr.indexOf("“") + 1;
				Log.d("SearchResultFragment", "highlightText >> startIndex : " + currentIndex);
				spannable.setSpan(new ForegroundColorSpan(mHLightColor),
						currentIndex, currentIndex + keywordLength,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleView.setText(spannable);
			}
		}
	}

	private void updateProgressBar(Game game) {

		if (headerView != null) {
			final MyProgressBar progressView = (MyProgressBar) headerView
					.findViewById(R.id.search_item_progress);
			UiUtils.getInstance().setProgressBarState(progressView, game);
		}

	}

	/**
	 * Keyword and game are handled separately: a keyword sets and highlights the title line, and a
	 * game becomes currentGame and fills the header. With no header view, nothing happens.
	 */
	final void showResultHeader(Game game, String keyword, boolean showSnapList) {
		if (headerView != null && (keyword != null || game != null)) {
			if (headerView != null) {
				if (keyword != null) {
					final TextView searchKeyWord = (TextView) headerView
							.findViewById(R.id.hot_key_search_key);
					searchKeyWord.setText(String.format(
							getString(R.string.hot_key_search_result_title),
							keyword));
					highlightKeyword(searchKeyWord, keyword.length());
					searchKeyWord.setVisibility(View.VISIBLE);

				}
				if (game != null) {
					currentGame = game;
					updateGameHeader(game, showSnapList);
				}
			}
		}
	}

	/**
	 * 更新游戏截图及介绍
	 */
	void showSnapList(Game game, boolean showSnapList) {
		// Reached through GameUpdateRunnable after updateGameHeader has found a header view; the
		// three views below are looked up in it.
		final LinearLayout snapContainer = (LinearLayout) headerView
				.findViewById(R.id.search_snap_list);
		final LinearLayout snapContainerLayout = (LinearLayout) headerView
				.findViewById(R.id.search_game_snap_list);
		final TextView descTextView = (TextView) headerView
				.findViewById(R.id.search_result_desc_text);
		// The strip is rebuilt on every call: old images are removed, then one inflated item per
		// screenshot URL is added with a right margin of hot_key_result_item_space. A null list or
		// a false flag empties and hides the strip instead.
		if (game.mSnapList != null && showSnapList) {
			final int spaceWidth = context.getResources()
					.getDimensionPixelOffset(R.dimen.hot_key_result_item_space);
			snapContainerLayout.setVisibility(View.VISIBLE);
			final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageParams.setMargins(0, 0, spaceWidth, 0);
			snapContainer.removeAllViews();
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int i = 0; i < game.mSnapList.length; i++) {
				final LinearLayout layout = (LinearLayout) inflater.inflate(
						R.layout.hot_key_item_image, null, false);
				final GameWorldImageView imageView = (GameWorldImageView) layout
						.findViewById(R.id.search_result_image);
				imageLoader.displayImage(game.mSnapList[i], imageView,
						displayOptions);
				// Each screenshot opens the detail screen for this same game.
				imageView.setOnClickListener(new SnapClickListener(this, game));
				snapContainer.addView(layout, imageParams);
				// The description is written inside the loop, so an empty screenshot array shows
				// an empty strip and leaves the previous text in place.
				if (game.mDescription != null && game.mDescription.length() > 0) {
					descTextView.setText(game.mDescription);
				} else {
					descTextView.setText("");
				}
			}
		} else {
			snapContainer.removeAllViews();
			snapContainerLayout.setVisibility(View.GONE);
		}
	}

	private void reportLessResultClick(String keyword) {
		a_2 tracker = a_2.a();
		com.lenovo.lps.reaper.sdk.b.a params = new com.lenovo.lps.reaper.sdk.b.a();
		String eventName = "LessResultKeyArea";
		params.a("navigation_word", keyword);
		tracker.a("Search", eventName, null, 0, params);
	}

	void showResultLessView(ArrayList<SearchResultLess> mResults,
			String mKeyword) {
		// The flag is set even when no results are given, in which case no panel is shown.
		setResultLessVisible(true);
		if (mResults != null && !mResults.isEmpty()) {
			// The first entry is rewritten in place into a return-to-homepage item. Its type
			// homepage and content2 "3" later reach NotificationMsg.getIntentForSearch when that
			// grid item is clicked.
			SearchResultLess result = mResults.get(0);
			if (result != null) {
				result.setDisplayName(getActivity().getResources().getString(
						R.string.return_homepage_title));
				result.setUrl(null);
				result.setIconRes(R.drawable.hot_key_return_homepage);
				result.setContent2("3");
				result.setType("homepage");
			}
			Log.d("SearchResultFragment", "showResultLessView  >> mResultEmptyView :  "
					+ resultLessView);
			// A ViewStub can be inflated only once, so later calls just make the inflated panel
			// visible again.
			if (resultLessView != null) {
				if (resultLessView.getVisibility() != View.VISIBLE) {
					resultLessView.setVisibility(View.VISIBLE);
				}
			} else {
				resultLessView = resultLessViewStub.inflate();
			}

			// The grid and its adapter are created once. This fragment becomes the grid's item
			// listener, and onItemClick tells the grid apart from the list by its id.
			if (resultGridView == null) {
				resultGridView = (GridView) resultLessView
						.findViewById(R.id.search_result_gridview);
				resultGridAdapter = new SearchResultAdapter(this);
				resultGridView.setAdapter(resultGridAdapter);
				resultGridView.setOnItemClickListener(this);
			}
			resultGridAdapter.setResults(mResults);
			resultGridAdapter.notifyDataSetChanged();
		}
	}

	private void updateGameHeader(Game game, boolean showSnapList) {
		if (headerView != null) {
			// These sizes and the text color are looked up here and handed to FeatureTagsUpdater,
			// which runs later on the handler.
			final int height = context.getResources()
					.getDimensionPixelOffset(R.dimen.mygames_item_size);
			final int contentTextSizePx = context.getResources()
					.getDimensionPixelOffset(R.dimen.hot_key_feature_size);
			final int titleTextSizePx = context.getResources()
					.getDimensionPixelOffset(R.dimen.common_list_item_name_width_two_tag);
			final int gap = context.getResources().getDimensionPixelOffset(
					R.dimen.hot_key_title_dimen);
			final int textColor = context.getResources().getColor(
					R.color.hot_key_result_feather);
			final View gameInfoView = headerView
					.findViewById(R.id.search_game_info);
			final LinearLayout snapContainerLayout = (LinearLayout) headerView
					.findViewById(R.id.search_game_snap_list);
			final TextView feather1TextView = (TextView) headerView
					.findViewById(R.id.hot_key_feather_image1);
			final TextView feather2TextView = (TextView) headerView
					.findViewById(R.id.hot_key_feather_image2);
			final TextView feather3TextView = (TextView) headerView
					.findViewById(R.id.hot_key_feather_image3);

			headerView.findViewById(R.id.hot_key_space_feather_image);

			final TextView descTextView = (TextView) headerView
					.findViewById(R.id.hot_key_search_title);

			final ImageView iconView = (ImageView) headerView
					.findViewById(R.id.mygames_item_image);
			final TextView titleView = (TextView) headerView
					.findViewById(R.id.mygames_item_title);
			final TextView sizeView = (TextView) headerView
					.findViewById(R.id.mygames_item_desc);

			final MyProgressBar progressView = (MyProgressBar) headerView
					.findViewById(R.id.search_item_progress);

			// Without a game, the info row and screenshot area are hidden. With one, both are
			// shown and the three tag views are reset to hidden until the tag updater fills them.
			if (game == null) {
				gameInfoView.setVisibility(View.GONE);
				snapContainerLayout.setVisibility(View.GONE);
			} else {
				gameInfoView.setVisibility(View.VISIBLE);
				snapContainerLayout.setVisibility(View.VISIBLE);
				feather1TextView.setVisibility(View.GONE);
				feather2TextView.setVisibility(View.GONE);
				feather3TextView.setVisibility(View.GONE);
				imageLoader.displayImage(game.getIconAddr(), iconView);
				titleView.setText(game.getName());

				// Dark gray (#333333) text on the header progress bar; setProgressBarState then
				// draws the game's current state.
				progressView.setTextColor(Color.rgb(51, 51, 51));
				progressView.setTextSize(context.getResources()
						.getDimensionPixelSize(
								R.dimen.search_list_item_progressbar_text_size));
				UiUtils.getInstance().setProgressBarState(progressView, game);
				progressView.setOnClickListener(new DownloadClickListener(
						this, game, progressView));
				// The snapshot, text and tag updates are posted rather than run now, so they
				// execute after this method returns, in posting order on the handler's thread.
				// When the flag is false, showSnapList hides the screenshot area made visible
				// above.
				handler.post(new GameUpdateRunnable(this, game, showSnapList));
				handler.post(new GameTextUpdater(this, game, sizeView,
						descTextView));
				List<FeatureTagsInfo> mFeatureTagsList = game.featuretags;
				// The tag updater is posted only for a non-empty tag list, so a game without tags
				// keeps all three tag views hidden.
				if (mFeatureTagsList != null && !mFeatureTagsList.isEmpty()) {
					int size = mFeatureTagsList.size();
					handler.post(new FeatureTagsUpdater(this, size, titleView,
							height, contentTextSizePx, titleTextSizePx, gap,
							mFeatureTagsList, feather1TextView, textColor,
							feather2TextView, feather3TextView));
				}
			}
		}
	}

	final void updateItemView(String pkg) {

		Log.i("SearchResultFragment", " updateView=" + pkg);
		// A package found in the list updates only that game's row. Otherwise the header game is
		// checked, and a package matching neither is ignored.
		if (indexByPackage.containsKey(pkg)) {
			int index = indexByPackage.get(pkg);
			Game game = games.get(index);
			Installed installed = DataCache.getInstance(getActivity())
					.getInstalled(game.mPackageName);
			game.mIsInstalled = AppUtil.isPackageInstall(getActivity(),
					game.mPackageName);
			// Missing cache entries are replaced by empty Installed and Download objects, so these
			// fields never stay null. mIsDownload records whether a real download entry existed.
			game.mInstalled = installed != null ? installed : new Installed();

			Download download = DataCache.getInstance(getActivity())
					.getDownload(game.mPackageName);
			if (download != null) {
				game.mIsDownload = true;
			} else {
				game.mIsDownload = false;
				download = new Download();
			}
			game.mDownload = download;

			Log.i("SearchResultFragment", " updateView index=" + index);
			// Only the row for pkg is redrawn, not the whole list.
			gameAdapter.refreshItemView(listView, pkg, 2);
		} else if (currentGame != null && currentGame.mPackageName.equals(pkg)) {
			Installed mInstalled = DataCache.getInstance(getActivity())
					.getInstalled(currentGame.mPackageName);
			currentGame.mIsInstalled = AppUtil.isPackageInstall(getActivity(),
					currentGame.mPackageName);
			currentGame.mInstalled = mInstalled != null ? mInstalled
					: new Installed();
			Download mDownload = DataCache.getInstance(getActivity())
					.getDownload(currentGame.mPackageName);
			if (mDownload != null) {
				currentGame.mIsDownload = true;
			} else {
				currentGame.mIsDownload = false;
				mDownload = new Download();
			}
			currentGame.mDownload = mDownload;
			// The header game has no adapter row, so its progress bar is updated directly.
			updateProgressBar(currentGame);
		}
	}

	void setEmptyViewVisible(boolean isShow) {
		Log.d("SearchResultFragment", "setEmptyView >> mEmptyiew : " + emptyView
				+ " ; mEmptyViewStub : " + emptyViewStub);
		// The panel is inflated the first time it is shown and gets its click listener then.
		// Hiding it before it was ever inflated does nothing.
		if (isShow) {
			if (emptyView != null) {
				if (emptyView.getVisibility() != View.VISIBLE) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else if (emptyViewStub != null) {
				emptyView = (LinearLayout) emptyViewStub.inflate();
				emptyView.setOnClickListener(new SearchClickListener(this));
			}
		} else {
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	private void hideResultLessView() {
		if (resultLessView != null) {
			resultLessView.setVisibility(View.GONE);
		}
	}

	void refreshDownloadState(String packageName) {
		if (indexByPackage.containsKey(packageName)) {
			int index = indexByPackage.get(packageName);
			gameAdapter.refreshItemView(listView, packageName, 2);
		}
	}

	void setLoadingVisible(boolean isShow) {
		Log.d("SearchResultFragment", "setLoadingView >> mLoadingView : " + loadingView
				+ " ; mLoadingViewStub : " + loadingViewStub);
		// Showing the loading panel also hides the few-results panel. Otherwise it follows the
		// same inflate-once pattern as the empty panel.
		if (isShow)
			hideResultLessView();
		if (isShow) {
			if (loadingView != null) {
				if (loadingView.getVisibility() != View.VISIBLE) {
					loadingView.setVisibility(View.VISIBLE);
				}
			} else if (loadingViewStub != null) {
				loadingView = (LinearLayout) loadingViewStub.inflate();
			}
		} else {
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}

	final void refreshGames() {
		// A previous status task that is not yet cancelled is cancelled with interruption before
		// the new one is stored and started.
		if (refreshTask != null && !refreshTask.isCancelled()) {
			refreshTask.cancel(true);
		}
		refreshTask = new InstalledStatusTask(this, getActivity());
		refreshTask.execute();
	}

	@Deprecated
	public void onCheckboxClicked(View view) {
		Log.i("SearchResultFragment", "-----onCheckboxClicked-----");
		if (view != null) {
			checkboxChecked = true;
		}
	}

	public void setResultLessVisible(boolean resultLessVisible) {
		this.resultLessVisible = resultLessVisible;
	}

	public boolean getResultLessVisible() {
		return resultLessVisible;
	}

	/**
	 * Each game recomputes its download state, then the adapter redraws every row. Before
	 * initContentView there is no adapter to notify.
	 */
	public void notifyGamesChanged() {
		if (games != null) {
			for (final Game game : games) {
				game.updateDownloadState(getActivity());
			}
			if (gameAdapter != null) {
				gameAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Must run after initContentView, because it reconfigures gameAdapter. Paging state is reset
	 * and the adapter's labels are replaced; with keyword rpg and source home, the topic becomes
	 * search_home. The channel name here is the bare source, not the search_UserDefine_ key set in
	 * initContentView, and searchKey keeps its first value.
	 */
	public final void search(String keyword, String source) {
		resultsReady = false;
		loadedCount = 0;
		pageIndex = 0;
		this.keyword = keyword;
		this.source = source;
		gameAdapter.setPageName(this.keyword);
		gameAdapter.setChannelName(this.source);
		gameAdapter.setTopicName("search_"
				+ this.source);
		// A running search is cancelled before the new task replaces it. The last constructor
		// argument is true here and in initContentView, and false for a pull refresh.
		if (searchTask != null && !searchTask.isCancelled()) {
			searchTask.cancel(true);
		}
		searchTask = new SearchTask(this, getActivity(), this.keyword, true);
		searchTask.execute();
	}

	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.search_result_view_root,
				container, false);

		loadingViewStub = (ViewStub) contentView.findViewById(R.id.loading);
		resultLessViewStub = (ViewStub) contentView
				.findViewById(R.id.result_less_viewstub);
		emptyViewStub = (ViewStub) contentView
				.findViewById(R.id.result_empty_viewstub);
		titleView = (TextView) contentView
				.findViewById(R.id.hot_key_title_text);
		subtitleView = (TextView) contentView
				.findViewById(R.id.hot_key_subtitle_text);
		pullToRefreshList = (PullToRefreshListView) contentView
				.findViewById(R.id.search_result_pulltorefresh_list);
		pullToRefreshList.setOnRefreshListener(this);

		// The inner ListView carries the header and the row clicks. The header sits at position 1,
		// ahead of the games.
		listView = pullToRefreshList.getRefreshableView();
		listView.setDivider(getActivity().getResources().getDrawable(
				R.color.ic_game_list_divider));
		listView.setSelector(R.drawable.home_page_list_item_bg);
		headerView = View.inflate(getActivity(), R.layout.search_result_header,
				null);

		if (headerView != null) {
			listView.addHeaderView(headerView);
		}

		gameListAdapter = new SearchGameAdapter(getActivity(), games, listView);
		gameListAdapter.setSourceName("Search");
		gameListAdapter.setSourceId("SearchDownNum");
		gameListAdapter.setPageName(keyword);

		// For source home and keyword rpg, the channel key is search_UserDefine_home_rpg.
		userDefineKey = "search_UserDefine_" + this.source + "_"
				+ keyword;
		gameListAdapter.setChannelName(userDefineKey);

		searchKey = "search_" + source;
		gameListAdapter.setTopicName(searchKey);

		gameAdapter = gameListAdapter;

		listView.setOnItemClickListener(this);
		// Image loading pauses only while the list flings, not during a slow scroll.
		PauseOnScrollListener listener = new PauseOnScrollListener(
				ImageLoader.getInstance(), false, true);
		listView.setOnScrollListener(listener);
		// A search starts only with a non-empty keyword; otherwise the list stays empty until
		// search() is called.
		if (keyword != null && keyword.length() > 0) {
			if (searchTask != null && !searchTask.isCancelled()) {
				searchTask.cancel(true);
			}
			searchTask = new SearchTask(this, getActivity(), keyword, true);
			searchTask.execute();
		}
		return contentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler and its Messenger are created before any view exists, because header updates
		// post to the handler. mMessenger is inherited from the superclass.
		handler = new SearchMessageHandler(this, this);
		mMessenger = new Messenger(handler);
		context = getActivity();
		Bundle extras = getArguments();
		// Arguments take priority; saved state is read only when there are no arguments.
		if (extras != null) {
			keyword = extras.getString("keyword");
			source = extras.getString("source");
		} else if (savedInstanceState != null) {
			keyword = savedInstanceState.getString("keyword");
			source = savedInstanceState.getString("source");
		}
		searchTitle = getActivity().getResources().getString(
				R.string.search_title);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The handler's owner reference is cleared first. A running search is then cancelled, and
		// its loading panel is hidden if it was showing.
		if (handler.ownerRef != null) {
			handler.ownerRef.clear();
		}
		if (searchTask != null && !searchTask.isCancelled()) {
			searchTask.cancel(true);
			if (loadingShowing && loadingView != null
					&& loadingView.getVisibility() != View.GONE) {
				loadingView.setVisibility(View.GONE);
			}
		}
		if (refreshTask != null && !refreshTask.isCancelled()) {
			refreshTask.cancel(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The few-results grid and the game list share this listener and are told apart by the
		// parent's id.
		if (parent.getId() == R.id.search_result_gridview) {

			SearchResultLess result = ((SearchResultAdapter) parent
					.getAdapter()).getResult(position);
			if (result != null) {
				String type = result.getType();
				String value = result.getContent();
				String extra = result.getContent2();
				String displayName = result.getDisplayName();
				// The intent is built from the entry's type, content, content2 and display name.
				// It is broadcast only when non-null, but the activity finishes either way and the
				// click is still reported.
				Intent intent = NotificationMsg.getIntentForSearch(
						getActivity(), type, value, extra, displayName);
				if (intent != null) {
					getActivity().sendBroadcast(intent);
				}
				getActivity().finish();
				// report keyword click area
				reportLessResultClick(value);
			}
		} else {
			Game item = null;
			// position 1 is the game shown in the list header
			if (position == 1) {
				item = currentGame;
			} else {
				if (games == null) {
					return;
				}
				try {
					// Games start at position 2, so position 5 maps to games.get(3). A position
					// outside the list, such as 0, throws; the exception is logged and nothing
					// opens.
					item = games.get(position - 2);
				} catch (Exception e) {
					Log.d("SearchResultFragment", "get game from mGames error", e);
				}
			}
			if (item != null) {
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				final String pkgname = AppUtil.getOwnPkgname(getActivity());
				intent.setPackage(pkgname);
				intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
				// The view source is search, or search_ plus a non-empty source, and the header
				// game adds _Aladdin. Source home gives search_home_Aladdin, and an empty source
				// gives search_Aladdin.
				final boolean isEmpty = TextUtils.isEmpty(source);
				final StringBuilder builder = new StringBuilder(
						"search");
				if (!isEmpty) {
					builder.append("_");
					builder.append(source);
				}
				String  searchSource = isEmpty ? "search" : builder.toString();
				Log.d("SearchResultFragment", "onItemClick >> 11 >> searchSource : " + searchSource + " ; mSource : " + source);
				if (position == 1) {
					 searchSource = new StringBuilder(builder.toString())
					.append("_Aladdin").toString();
				}
				Log.d("SearchResultFragment", "onItemClick >> 22  >> searchSource : " + searchSource + " ; mSource : " + source + " ; position : " + position);
				intent.putExtra("key_view_source1", searchSource);
				// key_index is the raw list position, counting the two rows before the first game.
				intent.putExtra("key_index", position);

				intent.putExtra("key_package_name", item.mPackageName);
				intent.putExtra("key_version_code", item.mVersionCode);
				intent.putExtra("key_game_name", item.mGameName);
				intent.putExtra("key_icon_addr", item.mIconAddr);
				getActivity().startActivity(intent);

			}

		}
	}

	@Override
	public void onMessageReceive(int msgType, Bundle data) {
		Log.d("SearchResultFragment", "onMessageReceive >> msgType  : " + msgType + " ; data : "
				+ data);
		// The message type becomes the Message's what, so the data is handled later on the
		// handler's thread instead of the caller's.
		Message msg = handler.obtainMessage(msgType);
		msg.setData(data);
		msg.sendToTarget();
	}

	@Override
	public void onPause() {
		a_2.a()
				.d(getActivity().getApplicationContext());
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (searchTask != null && !searchTask.isCancelled()) {
			searchTask.cancel(true);
		}
		searchTask = new SearchTask(this, getActivity(), keyword, false);
		searchTask.execute();
	}

	@Override
	public void onResume() {
		a_2.a()
				.c(getActivity().getApplicationContext());
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Saved under the same keys onCreate reads when there are no arguments.
		outState.putString("keyword", keyword);
		outState.putString("source", source);
	}
}
