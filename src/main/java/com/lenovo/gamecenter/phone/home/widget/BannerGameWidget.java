/*
 * Builds the home-page banner card from a Card: a full-width banner image sized by screen density,
 * plus a progress bar, a description text or a game grid of up to four columns, chosen by
 * imageType. createView must run first, since it sets the views, game and card that loadImages,
 * refreshProgress, setSource, fitGridHeight and the click handlers read. A tap on the banner is
 * dispatched on linkType to a web page, a game detail screen or the album activity. Grid cells and
 * the progress bar use their own listener classes.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.MyProgressBar;
import com.lenovo.gamecenter.phone.home.HomeIconAdapter;
import com.lenovo.gamecenter.phone.home.RefreshListener;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.home.Card;
import com.lenovo.lps.reaper.sdk.a_2;

public class BannerGameWidget extends HomeBaseWidget<Card> implements android.view.View.OnClickListener, RefreshListener {

	/**
	 * getInstance overwrites this on every call, so it holds the most recently created widget.
	 */
	private static BannerGameWidget instance;
	private static Object lock = new Object();
	private GridView gridView;
	private TextView descriptionView;
	private ImageView bannerImage;
	Game game;
	UiUtils downloadHelper;
	MyProgressBar progressBar;
	String statPage;
	String viewSource;
	private Card card;
	
	/**
	 * Only a default; createView replaces it with getImageHeight().
	 */
	private int imageHeight = 196;
	String tag = "HomeBannerGameWidget";
	
	private Handler handler = null;
	
private final ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Given to the display options below as the pre-processor, so each banner bitmap passes
	 * through BitmapPreProcessor before it is shown.
	 */
	private final BitmapProcessor bitmapProcessor = new BitmapPreProcessor(this);
	
/**
 * RGB_565 stores two bytes per pixel and keeps no alpha channel.
 */
private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.home_widget_default_icon)
		.showImageOnLoading(R.drawable.home_widget_default_icon)
		.showImageOnFail(R.drawable.home_widget_default_icon)
		.cacheInMemory(true).cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.preProcessor(bitmapProcessor)
		.displayer(new FadeInBitmapDisplayer(500)).build();

/**
 * Opens the album screen for albumID with an intent limited to this app's package, carrying the id
 * and viewSource as extras. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
 * application context, not an Activity. Any exception, such as no matching activity, is caught and
 * dropped, so the tap then does nothing.
 */
private void startAlbumActivity(String albumID){
	
	try{
		Log.i(tag, "==startAlbumActivity==id="+albumID);
		Context context = GameWorld.getApplication().getApplicationContext();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setAction("com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY");
		intent.setPackage(GameWorld.getApplication().getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT|Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("key_uuid", albumID);
		intent.putExtra("key_view_source1", viewSource);
		context.startActivity(intent);
		
	}catch(Exception e){
		
	}
	
}
	 
	private BannerGameWidget()
	{
		handler = new Handler();
	}
	
	/**
	 * Each call builds a new widget under the lock and stores it in instance; a caller never gets
	 * an earlier widget back.
	 */
	public static BannerGameWidget getInstance()
	{
		synchronized(lock)
		{
			instance = new BannerGameWidget();
			
			return instance;
		}
	}
	
	/**
	 * Reached when a banner grid cell is touched, since createView registers this widget with the
	 * grid adapter; it unpauses pauseListener if one is set.
	 */
	@Override
	public void onRefresh() {
		Log.i("touch", "homebannergamewidget====onTouchMy===");
		if(this.pauseListener != null){
			pauseListener.setPaused(false);
		}
	}
	
	/**
	 * This override and the next one ignore the listener they are given.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener touchListener) {
	}
	
	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener itemListener) 
	{
	}
	/**
	 * Builds the widget's single Game from the card. A normal link maps to game type 0 and a large
	 * one to 2; any other link type leaves the GameItem default. The link content serves as the
	 * package name, and the game's state is refreshed before it is stored.
	 */
	public void updateGame(Card mCard){
		
		GameItem gameItem = new GameItem();
		if(mCard.getLinkType() == Card.CARD_LINK_TYPE_GAME_COMMEN){
			gameItem.setGameType(0);
		}else if(mCard.getLinkType() == Card.CARD_LINK_TYPE_GAME_LARGE){
			gameItem.setGameType(2);
		}
		gameItem.setPackageName(mCard.getLinkContent());
		game = UiUtils.getInstance().toGame(gameItem).updateGameState();
	}
	
	public View createView(Card card)
	{
		LayoutInflater inflater = LayoutInflater.from(GameWorld.getApplication().getApplicationContext());
		View root = inflater.inflate(R.layout.widget_home_banner, null);

		this.card = card;
		// The height is set before the layout params below, which take the full parent width and
		// this height; FIT_XY then stretches the image to fill both.
		imageHeight = getImageHeight();
		bannerImage = (ImageView) root.findViewById(R.id.banner_image);
		RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,imageHeight);		
		bannerImage.setLayoutParams(mParams);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// When loadImage is false, the banner is not requested here; loadImages requests it later.
		if (loadImage) 
			imageLoader.displayImage(card.getIcon(),bannerImage,displayOptions);		
		bannerImage.setOnClickListener(this);
		
		descriptionView = (TextView) root.findViewById(R.id.description);		
		gridView = (GridView)root.findViewById(R.id.item_gridview);
		progressBar = (MyProgressBar)root.findViewById(R.id.btn_download);
		progressBar.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		downloadHelper = UiUtils.getInstance();
		// game must be set before the ONLY_GAME branch below passes it to setProgressBarState.
		updateGame(card);	
		
		// imageType and games are read only after these two calls.
		this.bindGames(card.getGameList());
		this.bindCard(card);
		
		// Each branch makes one optional view visible; any other image type makes none of them
		// visible here.
		if (this.imageType == Card.CARD_IMAGE_TYPE_ONLY_GAME) {
			progressBar.setVisibility(View.VISIBLE);
			int mDimension = context.getResources().getDimensionPixelSize(R.dimen.text_17);
			progressBar.setTextSize(mDimension);
			downloadHelper.setProgressBarState(progressBar, game);
			progressBar.setOnClickListener(new ProgressClickListener(this));			
		}else if (this.imageType == Card.CARD_IMAGE_TYPE_TEXT_GAME) {
			descriptionView.setVisibility(View.VISIBLE);
			descriptionView.setText(card.getDescription());
		}else if (this.imageType == Card.CARD_IMAGE_TYPE_BANNER_GAME) {
			gridView.setVisibility(View.VISIBLE);
			// Columns match the game count up to four: 3 games give 3 columns, and 6 give 4
			// columns with a second row.
			if(this.games.size() < 4){
				gridView.setNumColumns(games.size());
			}else{
				gridView.setNumColumns(4);
			}
			gridView.setSelector(android.R.color.transparent);
			gridView.setTag("banner_game");
			gridView.setOnItemClickListener(new BannerItemClickListener(this));
			// The adapter starts with image loading off; loadImages or enableImageLoading turn it
			// on.
			HomeIconAdapter mAdapter = new HomeIconAdapter(this.games);
			// Touches on grid cells reach onRefresh through this registration.
			mAdapter.setTouchListener(this);
			mAdapter.setLoadImages(false);
			gridView.setAdapter(mAdapter);
		}
		// The title is passed only when titleVisible is set; otherwise null.
		return super.createContainer(root, -1, this.titleVisible?this.cardName:null, null, this, false);
	}
	/**
	 * Records loadImage for later checks. For banner grids, reset() turns the adapter's loadImages
	 * back on and clears imagesLoading, but no cells are rebound here.
	 */
	@Override
	public void enableImageLoading(){
		this.loadImage = true;
		if(this.imageType == Card.CARD_IMAGE_TYPE_BANNER_GAME){
			HomeIconAdapter mAdapter = (HomeIconAdapter)gridView.getAdapter();
			mAdapter.reset();
		}
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{
	}
	
	public void setViewSource(String source){
		viewSource =  source;
	}
	
	public void setStatPage(String page){
		this.statPage = page;
	}
	
	/**
	 * Only the ONLY_GAME type has a progress bar. The game's state is read again, and the bar
	 * shows the download percentage, or 0 when the game has no download record.
	 */
	public void refreshProgress(){
		if (this.imageType == Card.CARD_IMAGE_TYPE_ONLY_GAME) {
			
			if(game!=null){
				game.updateGameState();
				downloadHelper.setProgressBarState(progressBar, game);
				progressBar.setProgress(game.mDownload != null?game.mDownload.mPercentage:0);
			}		
		}
	}

	/**
	 * Does the same refresh as refreshProgress, but only when source equals the game's package
	 * name; other packages, a null source or a null game change nothing.
	 */
	@Override
	public void setSource(String source){
		Log.i(tag, "====refreshItem===mImageType="+this.imageType+"=packageName==="+source);
		if (this.imageType == Card.CARD_IMAGE_TYPE_ONLY_GAME) {
			if(game != null && source != null &&
					source.equals(game.mPackageName)){
				game.updateGameState();
				downloadHelper.setProgressBarState(progressBar, game);
				progressBar.setProgress(game.mDownload != null?game.mDownload.mPercentage:0);
			}
		}		
	}

	/**
	 * Rebinds the grid cells when a grid adapter exists; for other image types the grid has no
	 * adapter and nothing happens.
	 */
	@Override
	public void onStart() {
		if(gridView != null && gridView.getAdapter() != null){
			HomeIconAdapter mAdapter = (HomeIconAdapter)gridView.getAdapter();
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Sets the grid's height to the sum of its row heights so that all rows show at full height;
	 * with no grid or no adapter, the height is left as it is.
	 */
	public void fitGridHeight(){
		
		if(gridView != null){
			int mTotalHeight = 0;
			ListAdapter mListAdapter =  gridView.getAdapter();
			if(mListAdapter != null){
				// Rounded-up division by the column count gives the row count; 7 items give 2. The
				// heights of the first that many cells are summed as the row heights.
				int mColumns = Math.min(mListAdapter.getCount(), 4);
				int mLineCount = mColumns > 0 ? (mListAdapter.getCount() + mColumns - 1)/mColumns : 0;
				Log.i(tag, "=====linecount=="+mLineCount);
				for(int i=0; i< mLineCount; i++){
					// A null convert view makes the adapter inflate a fresh cell for measuring.
					// measure(0, 0) passes an unspecified spec, so each cell reports its natural
					// height.
					View listItem = mListAdapter.getView(i, null, gridView);
					if(listItem != null){
						listItem.measure(0, 0);
						mTotalHeight += listItem.getMeasuredHeight();
					}
				}
				ViewGroup.LayoutParams mParams = gridView.getLayoutParams();
				mParams.height = mTotalHeight;
				gridView.setLayoutParams(mParams);
				gridView.setBackgroundColor(Color.WHITE);
			}
		}
	}

	/**
	 * Requests the banner image whatever loadImage holds. For banner grids, it also turns adapter
	 * images on and rebinds every cell, so getView can post icon tasks while imagesLoading is
	 * still false.
	 */
	@Override
	public void loadImages() {
		imageLoader.displayImage(card.getIcon(),bannerImage,displayOptions);		
		if (this.imageType == Card.CARD_IMAGE_TYPE_BANNER_GAME) {
			
			HomeIconAdapter mAdapter = (HomeIconAdapter)gridView.getAdapter();
			mAdapter.setLoadImages(true);
			mAdapter.notifyDataSetChanged();
			Log.i(tag, "====loadImg======");
		}		
	}
	
	/**
	 * Scales a base height by the shorter screen side, with one reference width and height per
	 * density bucket: 480/196 up to 1.5, 720/296 up to 2.0, 1080/444 up to 3.0 and 1440/592 up to
	 * 4.0. Widths at or below the reference keep the base height; wider screens scale with integer
	 * division. Density 1.5 with width 800 gives 800*196/480 = 326. Density above 4.0 keeps 592.
	 */
	public int getImageHeight() {
		int mImageHeight = 592;
		DisplayMetrics metrics = GameWorld.getApplication().getApplicationContext().getResources().getDisplayMetrics();
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// Taking the smaller side gives the same result in portrait and landscape.
		if(width > height){
			width = height;
		}
		float density = metrics.density;
		Log.d(tag, "getImageHeigh : width : " + width + " ; density : " + density);
		if(density <= 1.5){
			if(width > 480)
				mImageHeight = (width * 196)/480;
			else
				mImageHeight = 196;
		}else if(density > 1.5 && density <= 2.0f){
			if(width > 720)
				mImageHeight = (width * 296)/720;
			else
				mImageHeight = 296;
		}else if(density > 2.0f && density <= 3.0f){
			if(width > 1080)
				mImageHeight = (width * 444)/1080;
			else
				mImageHeight = 444;
		}else if(density > 3.0f && density <= 4.0f){
			if(width > 1440)
				mImageHeight = (width * 592)/1440;
		}
		return mImageHeight;
	}
	
	/**
	 * Only taps on the banner image are handled. URL and web album links go to openWebUrl,
	 * followed by two calls on a_2.a() with viewSource and the stat page ("FirstPage" when empty).
	 * Normal and large game links open the game detail for game and differ only in the last flag.
	 * Native album links start the album activity. Any other link type does nothing.
	 */
	@Override
	public void onClick(View view) {		
		if (view.getId() != R.id.banner_image) {
			return;
		}		
		if(this.linkType == Card.CARD_LINK_TYPE_URL || this.linkType == Card.CARD_LINK_TYPE_GAME_ALBUM){
			
			openWebUrl(context, this.linkContent,viewSource);
			a_2 mTracker = a_2.a();
			mTracker.a(5, "source", viewSource);
			mTracker.a(TextUtils.isEmpty(statPage)?"FirstPage":statPage, "BannerGameUrlClick", null, 1);
			
		}else if(this.linkType == Card.CARD_LINK_TYPE_GAME_COMMEN){
			openGameDetailWithType(0, game.mPackageName, game.mVersionCode, game.mGameName, game.mIconAddr,null,viewSource, false);
			
		}else if(this.linkType == Card.CARD_LINK_TYPE_GAME_LARGE){
			openGameDetailWithType(0, game.mPackageName, game.mVersionCode, game.mGameName, game.mIconAddr,null,viewSource, true);
			
		}else if(this.linkType == Card.CARD_LINK_TYPE_GAME_ALBUM_NATIVE){
			startAlbumActivity(this.linkContent);
			a_2 mTracker = a_2.a();
			mTracker.a(5, "source", viewSource);
			mTracker.a(TextUtils.isEmpty(statPage)?"FirstPage":statPage, "BannerGameAlbumClick", null, 1);
		}
	}
}
