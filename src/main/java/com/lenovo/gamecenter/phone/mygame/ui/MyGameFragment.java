/*
 * Hosts a screen built from a sliding-up panel that holds a view pager with a tab indicator, plus
 * a header of buttons whose click listeners are sibling classes reaching back through the
 * package-private fields activity, slidingPanel and currentTab. onCreate must run first: it
 * captures the activity, creates the message handler and messenger, and computes the panel anchor
 * point that initContentView applies. initContentView wires the pager, indicator and buttons and
 * starts two count loaders, one over upgradable installed rows and one over selected download
 * rows. currentTab survives lifecycle callbacks and is re-applied to the pager in onResume, while
 * onStop and onDestroy undo the host and loader state.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.LoaderManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.download.DownloadFragment;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.phone.utils.SlidingUpPanelLayout;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.GameWorldViewPager;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;
import com.lenovo.lps.reaper.sdk.a_2;

public class MyGameFragment extends BaseFragment {

	public static final String TAG = MyGameFragment.class.getCanonicalName();

	private String subtitle = "";
	private String accountId;
 
	private TabPageIndicator tabIndicator;
	GameWorldViewPager viewPager;
	private LoaderManager loaderManager;
	SlidingUpPanelLayout slidingPanel;
	MyGameHandler messageHandler;
	  
	/**
	 * Pager page to show; only 0 to 2 are accepted by setCurrentTab and setCurrentTabLocked, and
	 * onResume pushes it to the pager.
	 */
	int currentTab = 0;
	Activity activity;
	DownloadFragment downloadManager;
	/**
	 * Receives setDownloadType from handleActivityResult; onDestroy nulls it, after which those
	 * results change nothing.
	 */
	MyInstalledFragment tabSwitchListener;
	private View rootView;
	
	private RelativeLayout headerLayout;
	/**
	 * Anchor fraction for the sliding panel; 0.7 until initAnchorValue replaces it in onCreate,
	 * and initContentView applies it only when it is above 0.
	 */
	private float anchorValue = 0.7f;
	private Button loginButton, favoriteButton;
	private Button strategyButton, giftButton, moreButton;

	/**
	 * True after setCurrentTabLocked, false after setCurrentTab.
	 */
	boolean pendingTabSwitch = false;
	 
	/**
	 * Feeds slidingPanel whether a list's first visible item is row 0.
	 */
	AbsListView.OnScrollListener scrollListener = new PanelScrollListener(this);

	/**
	 * Needs activity already set, so onCreate calls it right after getActivity(). The top height
	 * is the sum of the tab indicator, panel header, indicator padding and top panel dimensions,
	 * and the screen height comes from the default display.
	 */
	private void initAnchorValue(){
		
		int actionSrcHeight = activity.getResources().getDimensionPixelSize(R.dimen.float_button_height);
		int tabIndicatorHeight = activity.getResources().getDimensionPixelSize(R.dimen.tab_indicator_height);
		int panelHeaderHeight = activity.getResources().getDimensionPixelSize(R.dimen.mygame_panel_header_height); 
		int tabIndicatorPadding = activity.getResources().getDimensionPixelSize(R.dimen.TabPageIndicator_padding);
		int panelTopHeight = activity.getResources().getDimensionPixelSize(R.dimen.mygame_toppanel_height);
		
		int panelToHeight = tabIndicatorHeight + panelHeaderHeight + tabIndicatorPadding + panelTopHeight;
		
		WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		int sHeight=wm.getDefaultDisplay().getHeight();
		// share of the space below the top panels left over after the float button, rounded to three decimals
		anchorValue = 1- (float)actionSrcHeight/(sHeight - panelToHeight);
		 
		// Example: float button 150 px, top panels 400 px, screen 1920 px gives 1 - 150/1520 =
		// 0.901316, then Math.round(901.316)/1000 = 0.901. A result of 0 or less is skipped by
		// initContentView.
		anchorValue = (Math.round(anchorValue * 1000))/(float)1000;
		Log.i("MyGameCenterFragment", " mAnchorValue=" +  anchorValue);
		 
	}
	
	/**
	 * Login, favorite and more buttons are null-checked, so the layout may omit them; strategy and
	 * gift are not.
	 */
	private void initViews(final View view){

		loginButton = (Button) view.findViewById(R.id.account);
		if(loginButton != null){
			// The user name replaces the layout's label only when logged in and the name is
			// non-empty.
			if( GameWorld.getApplication().isLogined()){
				String userName = AppUtil.getAccountUserName(activity);
				if(userName != null && userName.length() > 0){
					loginButton.setText(userName);
				}
			}
			loginButton.setOnClickListener(new LoginClickListener(this));
		}		
		
		favoriteButton = (Button) view.findViewById(R.id.favotite_more);
		
		if(favoriteButton != null){
			// Built once and reused by every click: resolved by action and category, but
			// restricted to this app's package.
			Intent favoritIntent = new Intent();
			favoritIntent.addCategory(Intent.CATEGORY_DEFAULT);
			favoritIntent.setAction("com.lenovo.gamecenter.action.MYGAMEFAVORITEACTIVITY");
			favoritIntent.putExtra("EXTRA", "PAGE_FAVORITE");
			favoritIntent.setPackage(AppUtil.getOwnPkgname(activity));
			
			favoriteButton.setOnClickListener(new FavoriteClickListener(this, favoritIntent, "MyFavoriteMoreClick"));
		}	
		
		// The layout must supply R.id.strategy and R.id.gift as RadioButtons, or the cast or the
		// listener call throws.
		strategyButton = (RadioButton) view.findViewById(R.id.strategy);			
		strategyButton.setOnClickListener(new StrategyClickListener(this));


		giftButton = (RadioButton) view.findViewById(R.id.gift);
		giftButton.setOnClickListener(new GiftClickListener(this));

		moreButton  = (Button) view.findViewById(R.id.more);	
		
		if (moreButton !=null) {
			moreButton.setOnClickListener(new VcoinClickListener(this));
		}
	}

	/**
	 * Query spec for loader 100: counts Tables.Installed rows whose it_upgradable equals "1".
	 */
	private Bundle buildInstalledLoaderArgs(){

		Uri uri = Tables.Installed.CONTENT_URI;
		String selection = "it_upgradable=?";
		String[] selectionArgs = new String[]{"1"};
		String[] projection = new String[]{"Count(*) AS count"};

		Bundle bundle = new Bundle();
		bundle.putParcelable("installed_data_uri", uri);
		bundle.putStringArray("installed_data_projection", projection);
		bundle.putString("installed_data_selection",selection);
		bundle.putStringArray("installed_data_selection_args", selectionArgs);
		return bundle;
	}
	
	/**
	 * Query spec for loader 200: counts Tables.Download rows whose dl_status is 1, 2 or 21 and
	 * whose dl_magic_download is 0; the four placeholders take selectionArgs in that order.
	 */
	private Bundle buildDownloadLoaderArgs(){
	
		String selection = null;
		String[] projection;
		String[] selectionArgs = null;
	
			selection = " ( "+ "dl_status"+"=? OR "
							 + "dl_status"+"=? OR "
							 + "dl_status"+"=? ) AND "
							 + "dl_magic_download" +"=?";
			selectionArgs = new String[]{ "1", "2", "21", "0" };
							
			projection = new String[]{"Count(*) AS count"};
	
		// Uses the same four installed_data_* keys as buildInstalledLoaderArgs; only the URI,
		// filter and arguments differ.
		Bundle bundle = new Bundle();
		bundle.putParcelable("installed_data_uri", Tables.Download.CONTENT_URI);
		bundle.putStringArray("installed_data_projection", projection);
		bundle.putString("installed_data_selection",selection);
		bundle.putStringArray("installed_data_selection_args", selectionArgs);
		return bundle;
	}

	/**
	 * Enables the host's sliding menu only for tab 0. The cast requires a HomeActivity host, and
	 * getActivity() must be non-null, so it is called only while attached.
	 */
	final void updateHomeTabState(int tabIndex){
		HomeActivity homeActivity = (HomeActivity)getActivity();
		if(tabIndex == 0)
			homeActivity.setMenuSlidingEnabled(true);
		else
			homeActivity.setMenuSlidingEnabled(false);
	}
	
	/**
	 * Tab 2 maps to "MagicEnter", tab 1 to "DownMngrEnter", and any other index, 0 included, to
	 * "MineInstalledGameEnter".
	 */
	final void trackEnterEvent(int tabIndex){
		
		String eventId = "MineInstalledGameEnter";
		if( tabIndex == 2 ){
			eventId = "MagicEnter";
		}else if(tabIndex == 1 ) {
			eventId = "DownMngrEnter";
		}
		a_2.a().a("Mine", eventId, null, (int)AppUtil.getCurrentMills());
	}
		
	/**
	 * Only the first tab's text changes: index 1 sets the installation title, 2 restores
	 * title_download, and other values do nothing. Before initContentView sets tabIndicator, calls
	 * are no-ops.
	 */
	final void updateTabTitle(int newTitleIndex){

		if(tabIndicator != null){
			String downloadTitle = getResources().getString(R.string.title_download);
			
			if(newTitleIndex == 1){
				downloadTitle = getResources().getString(R.string.installation_custom_activity_title);
				tabIndicator.resetTabText(0, downloadTitle);
			}else if(newTitleIndex == 2 ){
				tabIndicator.resetTabText(0, downloadTitle);
			}
		}
	}
	
	/**
	 * Before onCreate creates the handler, the message is dropped.
	 */
	public void sendHandlerMessage(int what){
		if(messageHandler != null) messageHandler.sendEmptyMessage(what);
	}
	
	/**
	 * Only tabs 0 and 1 take a badge; other indexes, and calls before tabIndicator exists, are
	 * ignored.
	 */
	public final void updateBadgeNumber(int tabIndex, int badgeNumber){

		if(tabIndicator == null)return;

		switch (tabIndex) {

		case 0:
		case 1:
			tabIndicator.showBadgeNumber(tabIndex, badgeNumber);
			break;

		default:
			break;
		}
	}
	
	/**
	 * When logged in but no name is available, the button keeps whatever text it has; logged out
	 * always resets it to the login label.
	 */
	public void updateAccountName(boolean loggedIn){
		if( loggedIn ){
			 String userName = AppUtil.getAccountUserName(activity);
			if(userName != null && userName.length() > 0 && loginButton != null){
				loginButton.setText(userName);
			}
		}else if( loginButton != null ) {
			  loginButton.setText(R.string.mygame_login);
		}		
	}
	

	/**
	 * Only records the index and clears pendingTabSwitch; the pager itself moves in onResume.
	 * Values outside 0 to 2 are ignored.
	 */
	public void setCurrentTab(int tabIndex){
		
		Log.i("MyGameCenterFragment", " changeTab pager="+viewPager+" index=" +tabIndex );
		if( tabIndex > -1 && tabIndex <3 ){
			currentTab = tabIndex;
			pendingTabSwitch = false;
		}
	}
	
	/**
	 * Does nothing before onCreate creates messageHandler. A RESULT_OK for 100 starts a storage
	 * choice with request 101 and sets download type 3 only if selectStorageForDownload returns 1;
	 * a RESULT_OK for 101 sets type 2.
	 */
	public void handleActivityResult(int requestCode, int resultCode) {
		Log.i("MyGameCenterFragment", " dispatchActivityMessage resultCode=" +resultCode );
		if( messageHandler != null ){
			// 100: storage chosen for install, 101: storage chosen for re-download
			if (requestCode == 100) {
				if(resultCode == activity.RESULT_OK){
					int ret = UiUtils.selectStorageForDownload(activity, 101, 0L);
					if (ret == 1 && tabSwitchListener != null) {
						tabSwitchListener.setDownloadType(3);
					}
				}
			} else if (requestCode == 101) {
				if(resultCode == activity.RESULT_OK){
					if (tabSwitchListener!=null) {
						tabSwitchListener.setDownloadType(2);
					}
				}
			}
		}
	}
	
	/**
	 * Same range check as setCurrentTab, but leaves pendingTabSwitch set to true.
	 */
	public void setCurrentTabLocked( int tabIndex ){
		if( tabIndex > -1 && tabIndex <3 ){
			currentTab = tabIndex;
			pendingTabSwitch = true;
		}
	}
	

	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("MyGameCenterFragment", "MyGameFragment -> initContentView");
		rootView = inflater.inflate(R.layout.fragment_main, container,false);
		slidingPanel = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.header);
		// Uses the anchor computed in onCreate and starts the panel expanded.
		if (anchorValue > 0) {
			slidingPanel.setAnchorPoint(anchorValue);
			slidingPanel.expandPanel();
		}

		// PanelStateListener reads slidingPanel, so it is registered only after the field is
		// assigned.
		slidingPanel.setPanelSlideListener(new PanelStateListener(this));

		String downloadTitle = getResources().getString( R.string.title_download);
		String installedTitle = getResources().getString(R.string.title_my_installed);
				
			String[] titles = new String[]{downloadTitle, installedTitle};

			MyGamePagerAdapter adapter = new MyGamePagerAdapter(this,this, getFragmentManager(),accountId,titles);
			viewPager = (GameWorldViewPager)rootView.findViewById(R.id.viewpager);
			viewPager.setAdapter(adapter);
			viewPager.setOffscreenPageLimit(1);
			tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.tabpage_indicator);
			tabIndicator.setViewPager(viewPager);
			tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
			viewPager.setCurrentItem(currentTab,true);
			initViews(rootView);
		
			loaderManager = getLoaderManager();
					
				// initLoader reuses a loader already running under id 100 or 200 instead of
				// restarting it; onDestroy destroys both ids.
				loaderManager.initLoader(100, buildInstalledLoaderArgs(), new InstalledLoaderCallbacks(this));
				loaderManager.initLoader(200, buildDownloadLoaderArgs(), new DownloadLoaderCallbacks(this));
				
		return rootView;
	}

	/**
	 * Order matters: activity must be set before initAnchorValue reads resources from it, and
	 * messageHandler must exist before the Messenger wraps it. mMessenger is not declared in this
	 * class, so it comes from BaseFragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 
		activity=getActivity();
		messageHandler = new MyGameHandler(this);
		mMessenger = new Messenger(messageHandler);
		initAnchorValue();
	}
	
		
	/**
	 * 对应生命周期 ondestory()
	 * 清理资源引用防止内存泄露
	 */
	@Override
	public void onDestroy() {
		
		// With this null, later activity results skip setDownloadType.
		tabSwitchListener = null;

		if(messageHandler !=null && messageHandler.activityRef != null){
			messageHandler.activityRef.clear();
		}
		  
		if(loaderManager!=null){
			loaderManager.destroyLoader(100);
			loaderManager.destroyLoader(200);
		}
		 super.onDestroy();
	} 

	@Override
	public void onMessageReceive(int msgKind, Bundle data) {
 
		// Turns the kind and bundle into a Message on messageHandler so it is handled on that
		// handler's thread. messageHandler is not null-checked, so this must not run before
		// onCreate.
		Message msg = messageHandler.obtainMessage(msgKind);
		msg.setData(data);
		msg.sendToTarget();
	}
	
	@Override
	public void onPause() {
		trackerPauseFragment(MyGameFragment.class.getSimpleName());
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("MyGameCenterFragment", "onResume mCurIndex="+currentTab);
		// Restores the host's menu state for the remembered tab, undoing the reset done in onStop.
		updateHomeTabState(currentTab);
		if(viewPager!=null){
			// Posted: onResume runs inside the host's fragment transaction, and the pager's adapter
			// commits its pages to that same manager (support-v4 r7 has no child manager).
			viewPager.post(new Runnable() {
				@Override
				public void run() {
					if (viewPager != null) {
						viewPager.setCurrentItem(currentTab);
					}
				}
			});
		}
		// Expands the panel when it is not resting at its anchor, and always when tab 2 is
		// current.
		if(slidingPanel!=null &&( !slidingPanel.isPanelAnchored() || currentTab == 2)){ 
				slidingPanel.expandPanel();
		}
		
		trackerResumeFragment(MyGameFragment.class.getSimpleName());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Resets the host to tab 0 state, so its sliding menu is enabled while this fragment is
		// stopped.
		updateHomeTabState(0);
	}
	
	@Override
	public void trackEvent(Context context, String clickId) {
		if(mTracker == null){
			mTracker = a_2.a();
		}
		mTracker.a(5, "source", clickId);
		mTracker.a("Mine", "MineEnter", null,
				(int) AppUtil.getCurrentMills());
		trackEnterEvent(currentTab);
	}
 
}
