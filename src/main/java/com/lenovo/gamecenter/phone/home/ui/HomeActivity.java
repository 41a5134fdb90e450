/*
 * Runs the game center's main screen: a bar of five tabs that swap fragments into one container, a
 * search box over a flipping list of hot words, a side menu with account, storage, upgrade and
 * feedback entries, and an overlay where images fly toward the download button. onCreate registers
 * receivers, builds the views in initViews, starts two count loaders and sends numeric codes
 * through sendToService; onServiceReady handles the same codes, and replies come back through
 * callback objects and messages to HomeActivityHandler. currentTabId is the shared state: saved
 * state, intents, clicks and the back key set it, and selectTab (through switchTab or onResume)
 * turns it into a fragment transaction. Home data comes either from preferences, while the stored
 * check time is fresh, or from the service, and both paths end in onHomeDataResult.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.activity.BaseMenuFragmentActivity;
import com.lenovo.gamecenter.phone.category.ui.CategoryFragment;
import com.lenovo.gamecenter.phone.category.ui.TitleFragment;
import com.lenovo.gamecenter.phone.menu.packagemanager.PackageManagerActivity;
import com.lenovo.gamecenter.phone.mygame.ui.MyGameFragment;
import com.lenovo.gamecenter.phone.rank.RankFragment;
import com.lenovo.gamecenter.phone.setting.ui.AboutActivity;
import com.lenovo.gamecenter.phone.setting.ui.FeedbackActivity;
import com.lenovo.gamecenter.phone.setting.ui.SettingsActivity;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.monitor.LenovoIDLogMonitor;
import com.lenovo.gamecenter.platform.parsejson.FastJsonUtils;
import com.lenovo.gamecenter.platform.parsejson.model.home.Title;
import com.lenovo.gamecenter.platform.parsejson.model.index5.HomeHotWord;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.service.aidl.IUpgradeService;
import com.lenovo.gamecenter.platform.service.newpush.NotificationService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lestore.lpsdk.LpsdkClient;
import com.lestore.lpsdk.LpsdkListener;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the tab buttons, the top bar, the side-menu buttons and every
 * hot-word view. Of the ViewPager callbacks, only onPageSelected does any work, and onLongClick
 * consumes nothing.
 */
public class HomeActivity extends BaseMenuFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnLongClickListener{
	public static final String CLASS_NAME= HomeActivity.class.getCanonicalName();
	/**
	 * Each fragment is created on first use and then kept for the life of the activity, so
	 * returning to a tab reuses the same instance with its state.
	 */
	private Fragment homeFragment,classifyFragment,rankFragment,newGameFragment,myGameFragment;
	Context context;
	private EditText searchEdit;
	private ViewFlipper searchFlipper;
	private ViewStub emptyViewStub;
	private LinearLayout emptyView,loadingView;
	private ViewStub loadingViewStub;
	private LenovoIDLogMonitor lenovoIdLogMonitor;
	private String viewSource;
	/**
	 * tabBadge is attached to the tab group, menuBadge to the download button and feedbackBadge to
	 * the feedback button in the side menu; all three are built in initViews.
	 */
	private BadgeView tabBadge,menuBadge,feedbackBadge;
	/**
	 * Gets its only action in onCreate, just before feedbackReceiver is registered with it.
	 */
	private IntentFilter dismissFilter=new IntentFilter();
	private SlidingMenu slidingMenu;	
	private ImageButton menuButton,downloadButton;
	private Button settingsButton, loginButton,packageButton,feedbackButton;
	/**
	 * Overlay that receives the views created by addFlyView at absolute coordinates.
	 */
	AbsoluteLayout flyLayout;
	private LayoutInflater inflater;
 	/**
 	 * The inflated side-menu layout, passed to setBehindContentView; every side-menu lookup
 	 * (login, storage, buttons) goes through this view.
 	 */
 	View behindView;	
	private RadioGroup tabGroup;
	private RadioButton tabHome,tabCategory,tabRank,tabNewGame,tabMyGame;
	private TextView flipperHintText,userNameText;
	/**
	 * Inflates the stub on the first request to show and keeps the result, so later calls only
	 * toggle visibility; a ViewStub can be inflated only once, which is why emptyView is checked
	 * first. Hiding before the first show does nothing. The inflated view reloads through
	 * ReloadClickListener when tapped.
	 */
	void setEmptyViewVisible(boolean visible){
		Log.d(logTag,"setLoadingView >> mEmptyiew : "+ emptyView + " ; mEmptyViewStub : "+ emptyViewStub) ;
		if(visible){
			if(emptyView!=null){
				if(emptyView.getVisibility()!= View.VISIBLE){
					emptyView.setVisibility(View.VISIBLE);
				}
			}else if(emptyViewStub!=null){
				emptyView = (LinearLayout)emptyViewStub.inflate();
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setOnClickListener(new ReloadClickListener(this));
			}
		}else{
			if(emptyView != null){
				emptyView.setVisibility(View.GONE);
			}
		}

	}
	/**
	 * Created in onCreate before LenovoIDLogMonitor, which receives it; postFlyAnimation,
	 * onMessage, selectTab and onHomeDataResult all post to it, so none of them may run before
	 * onCreate.
	 */
	HomeActivityHandler handler;
	String logTag="HomeActivity";
	/**
	 * Bundle key under which onSaveInstanceState stores the tab and onCreate reads it back.
	 */
	private String tabIdKey="key_tab_id";
	/**
	 * Holds the id of a tab radio button, or -1 while no tab has been chosen.
	 */
	private int currentTabId=-1;
	Button versionCheckButton;
	ProgressBar versionProgress;
	/**
	 * The last non-empty list given to setHotWords; null until then. onResume uses it to decide
	 * whether the flipper is shown.
	 */
	private ArrayList<String> hotWords=null;
	boolean ready = false;
	String pendingSearchKey="";
	private boolean firstLaunch=false;
	private LoaderManager loaderManager;
	private final IntentFilter lenovoUserFilter = new IntentFilter();
	private DismissFeedbackReceiver feedbackReceiver;	
	/**
	 * Sent to FeedbackActivity as an extra and reset to 0 in onDestroy.
	 */
	private int  feedbackCount=0;
	private  Button aboutButton;
	SharedPreferences prefs;
	/**
	 * Both counts start at -1, so the badges count as empty (not above 0) until the first
	 * setTabBadge or setMenuBadge call.
	 */
	private int tabBadgeCount=-1;
	private int menuBadgeCount=-1;
	/**
	 * Time of the back press that last showed the exit toast; a second press within 3000 ms of it
	 * exits.
	 */
	private long lastBackTime=0;
	/**
	 * When true, the next opening of the menu refreshes storage info once and clears the flag.
	 */
	boolean needMemoryRefresh = false;
	/**
	 * Gates the home tab: selectTab does not build HomeFirstFragment while this is false and sends
	 * message 1020 instead.
	 */
	boolean hasLocalHomeData=false;
	
	private boolean isFirstShow = true;
	/**
	 * A click on the classify tab switches only while this is true and then clears it, so repeated
	 * classify clicks do not replace the fragment again; other tab clicks and intents set it back
	 * to true.
	 */
	private boolean autoSwitchTab = true;
	/**
	 * Passed to the Lpsdk client in onCreate.
	 */
	private LpsdkListener lpsdkListener = new AdListener(this);

	/**
	 * Queues an AnimationStarter on the handler, so the animation starts after the current call
	 * returns; x and y are the target screen point.
	 */
	private void postFlyAnimation(int x,int y,final View view,FinishCallback callback) {
		handler.post(new AnimationStarter(this, view, x, y, callback));

	}
	//切换tab
	private void selectTab(final int id,boolean recordTime) {
		// Builds or reuses the fragment for id, checks the matching radio button and replaces the
		// content container with it. recordTime is false only from onResume, so showing the same
		// tab again logs no entry event. currentTabId is set to id at the end, even for an id that
		// matches no case; the home case without data returns early and leaves it unchanged.
		Log.d(logTag, "changeTab >> id : "+id+ "===haslocalhomedata==" + hasLocalHomeData);
		boolean mIsRegistedBoolean=false;
		Fragment mTempFragment=null;
		// The download button is visible on every tab except my-game, whose case hides it again
		// below.
		downloadButton.setVisibility(View.VISIBLE);
		// Reapplies the menu badge from menuBadgeCount: a() when the count is positive, b()
		// otherwise; the my-game case calls b() again.
		if(menuBadge!=null){
			if(menuBadgeCount > 0){
				menuBadge.a();
			}else{
				menuBadge.b();
			}
		}
		
		switch (id) {
			case R.id.tab_home_id:{		//第一页
				// HomeFirstFragment is built from titleList, so without local data no fragment is
				// created: message 1020 is sent, the home button is still checked, and the return
				// skips both the transaction and the currentTabId update.
				if(hasLocalHomeData==false){
						handler.sendEmptyMessage(1020);
						if(tabHome.isChecked()==false){
							tabGroup.check(R.id.tab_home_id);
						}
						return;
				}else{
					if(homeFragment==null){
						// titleList is handed over only here; a later load that replaces titleList
						// does not reach a fragment that already exists.
						homeFragment=new HomeFirstFragment(titleList);
					}
					if(tabHome.isChecked()==false){
						tabGroup.check(R.id.tab_home_id);
					}
					mTempFragment=homeFragment;
					// One-based page index for tracking; for example, position 2 is logged as "3".
					int count = ((HomeFirstFragment)homeFragment).getCurrentPosition() + 1;
					if(recordTime) {
						ReaperTracker.getInstance().trackEvent("FirstPage", "FirstPageEnter", String.valueOf(count), (int)AppUtil.getCurrentMills());
					}
				}					
				break;
			}
			case R.id.tab_classify_id:{		//游戏分类
				setEmptyViewVisible(false);
				if(classifyFragment == null) {
					classifyFragment = new CategoryFragment();
				}				
				if(tabCategory.isChecked()==false){
					tabGroup.check(R.id.tab_classify_id);
				}
				mTempFragment=classifyFragment;
				break;
			}
			case R.id.tab_rank_id:{		//排行榜
				setEmptyViewVisible(false);
				if(rankFragment==null){
					rankFragment = new RankFragment();
				} 
				if(tabRank.isChecked()==false){
					tabGroup.check(R.id.tab_rank_id);
				}
				mTempFragment=rankFragment;
				break;
			}
			case R.id.tab_new_game_id:{
				setEmptyViewVisible(false);
				if(newGameFragment==null){
					newGameFragment = new HomeCommonFragment();
					// The new-game tab reuses HomeCommonFragment with title id "4"; this setup
					// runs only when the fragment is first created.
					Title title=new Title();
					title.setId("4");
					((HomeCommonFragment)newGameFragment).setTitle(title);
					newGameFragment.setUserVisibleHint(true);
					((HomeCommonFragment)newGameFragment).setPageName("NewGamePage");
					((HomeCommonFragment)newGameFragment).setPageSource("NewGamePageEnter"); 
					setMenuSlidingEnabled(true); 
				}
				if(tabNewGame.isChecked()==false){
					tabGroup.check(R.id.tab_new_game_id);
				}
				mTempFragment=newGameFragment;
				if(recordTime) {
				     Log.i("track", "enter new game");
					ReaperTracker.getInstance().trackEvent("NewGamePage", "NewestEnter", null, (int)AppUtil.getCurrentMills());
					}
				break;
			}
			case R.id.tab_my_game_id:{
				setEmptyViewVisible(false);
				if(myGameFragment ==null){
					myGameFragment = new MyGameFragment();
				}
				if(tabMyGame.isChecked()==false){
					tabGroup.check(R.id.tab_my_game_id);
				}
				mTempFragment=myGameFragment;
				
				downloadButton.setVisibility(View.INVISIBLE);
				if(menuBadge != null) {
					menuBadge.b();
				}
				
				// Records that my-game was the chosen tab, so the check below leaves tabMyGame
				// checked.
				mIsRegistedBoolean=true;
				if(recordTime && mTempFragment instanceof BaseFragment) {
					((BaseFragment)mTempFragment).trackEvent(this,viewSource);
				}
				break;
			}
		}
		
		if(!mIsRegistedBoolean&&tabMyGame.isChecked()){
			tabMyGame.setChecked(false);
		}
		
		// Every switch replaces the container's fragment and pushes a back-stack entry.
		// commitAllowingStateLoss lets a switch coming from onNewIntent or a handler message go
		// through after state was saved, at the cost of losing it on restore; any other exception
		// is only logged.
		if(mTempFragment!=null){
			Log.d(logTag, " 00 chage tab >> id : "+id);
			FragmentManager fragmentManager=getSupportFragmentManager();
			FragmentTransaction transaction=fragmentManager.beginTransaction();
			transaction.replace(R.id.content_fragment_container,mTempFragment);
			transaction.addToBackStack(null);
			try{
				transaction.commitAllowingStateLoss();
			}catch(Exception e){
				e.printStackTrace();
			}

		}
		
		currentTabId = id;
	}
	private void changeTabByIntent(Intent intent) {
		// Maps the index_tab_id extra 0–4 to home, classify, rank, new game and my game; any other
		// value, including a missing extra (-1), picks home. It sets only currentTabId; callers do
		// the switch. Index 1 leaves autoSwitchTab false, so the next classify click does not call
		// switchTab. A null intent changes nothing.
		Log.d(logTag, "chageTabByIntent >> intent : "+intent);
		if(intent != null) {
			int key_index_tab = intent.getIntExtra("index_tab_id", -1);
			Log.d(logTag, "onNewIntent >> key_index_tab : "+key_index_tab);
			autoSwitchTab = true;
			if(key_index_tab==0){
				currentTabId = R.id.tab_home_id;
			}else if(key_index_tab== 1) {
				currentTabId = R.id.tab_classify_id;
				autoSwitchTab = false;
			}else if(key_index_tab== 2) {
				currentTabId = R.id.tab_rank_id;
			}else if(key_index_tab== 3) {
				currentTabId = R.id.tab_new_game_id;
			}else if(key_index_tab== 4) {
				currentTabId = R.id.tab_my_game_id;
				
			}else {
				currentTabId = R.id.tab_home_id;								
			}
		}		
	}
	// 动画
	private void addFlyView(View view,int x,int y,FinishCallback callback){
		// The target is the download button's position on screen. The new view is placed at (x, y
		// - height/2), so its vertical center sits at y: with a 40 px size and y = 500, the top is
		// at 480.
		int[] location =new int[2];
        downloadButton.getLocationOnScreen(location); 
        Log.d("animation", " location: x2 = "+location[0]+"   y2="+location[1]);
        
		// Both sizes read the same resource, so the flying view is square.
		int mViewheight = (int) getResources().getDimension(R.dimen.fly_view_size);
		int mViewwidth = (int) getResources().getDimension(R.dimen.fly_view_size);
		
		AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(mViewwidth,mViewheight,x,y
				-mViewheight/2);
		flyLayout.addView(view, layoutParams);
		postFlyAnimation(location[0],
				location[1], view,callback);
	}
	// 静默升级
	private void autoUpgrade(IUpgradeService serv) throws RemoteException {
		// A null service is only logged; a RemoteException goes up to onServiceReady, which
		// catches it.
		Log.d(logTag, "autoUpgrade ----------------------");
		if (serv != null) {
			serv.autoUpgrade();
		}
		else{
			Log.d(logTag, "auto upgrade serv is null");
		}
	}
	// 添加热词
	private void addHotWordView(String hotWord){
		// Every hot-word view gets the same id, which is how onClick recognizes a tap on any of
		// them. The text is wrapped in double quotes, and onClick sends that text, quotes
		// included, as the search key.
		TextView textView=new TextView(this);
		textView.setId(R.id.home_flip_search_text_view);
		textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_top_shape_bg));
		textView.setText("\""+hotWord+"\"");
		textView.setTextColor(getResources().getColor(R.color.detail_title_color));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
		textView.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity=Gravity.CENTER_VERTICAL;
		textView.setOnClickListener(this);
		searchFlipper.addView(textView,layoutParams);
		
	}
	
	/**
	 * Three outcomes: data that is stored but older than the check interval triggers a new request
	 * behind the loading view; fresh data that parses to a non-empty list fills the hot words and
	 * titleList and ends in onHomeDataResult(1); an empty list or a missing string triggers a
	 * request. hasLocalHomeData is true only for fresh, non-empty data and is cleared again when
	 * the list is empty or parsing fails.
	 */
	void loadHomeTabFromLocal(String homeTabString,String hotWordString) {
		Log.d(logTag, "loadHomeTabFromLocal >> localTabData="+ homeTabString + "==hotword=" + hotWordString);
		// Each isHomeCheckExpired call reads the preferences and the clock again.
		hasLocalHomeData = (isHomeCheckExpired() == true|| TextUtils.isEmpty(homeTabString)==true)?false:true;
		if(isHomeCheckExpired() == true && !TextUtils.isEmpty(homeTabString)){
			setLoadingVisible(true);
			setEmptyViewVisible(false);

			requestHomeData();
		}else {
			if(!TextUtils.isEmpty(homeTabString)){
				try {
					Log.d("time", "start string to homedata start: " + System.currentTimeMillis());
					List<Title> list = FastJsonUtils.getBeanList(homeTabString, Title.class);
					Log.d("time", "start string to homedata end: " + System.currentTimeMillis());
					if (list != null && list.size() > 0) {
						// The hot words are parsed from the second string. Both casts assume the
						// parser returns an ArrayList; a parse error or a failed cast ends in the
						// catch below.
						showHotWords((ArrayList<HomeHotWord>) FastJsonUtils.getBeanList(hotWordString, HomeHotWord.class));
						titleList = (ArrayList<Title>) list;
						onHomeDataResult(1);
					} else {
						hasLocalHomeData = false;
						setLoadingVisible(true);
						setEmptyViewVisible(false);

						requestHomeData();
					}
				} catch (Exception e) {
					// After a failure here, home has no data and no request is sent from this
					// method.
					Log.d(logTag, "Exception : " + e.toString());
					hasLocalHomeData = false;
					e.printStackTrace();
				}


			}else {
				hasLocalHomeData = false;
				setEmptyViewVisible(false);
				setLoadingVisible(true);

				requestHomeData();
			}
		}
	}
	private void checkIntent(Intent intent) {
		// Handles two kinds of action. The three download and manage actions open my-game on page
		// 1, or on page 2 for "PAGE_MAGICDOWNLOAD". The installed action opens my-game with locked
		// page 0. Other actions, or no action, do nothing. The page extra is read from
		// getIntent(), which in onCreate is the same intent that was passed in.
		Log.d(logTag, "checkIntent >> intent="+ intent);
		if(intent == null) {
			return;
		}
		String action = intent.getAction();
		if(action != null && (
			action.equals("com.lenovo.gamecenter.phone.action.GAMEMANAGEACTIVITY")
		||	action.equals("com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY")
		||action.equals("com.lenovo.gamecenter.action.GAMEMANAGEACTIVITY") )){
			Log.d(logTag, "onNewIntent >> to download");
			final String pageType = getIntent().getStringExtra("EXTRA");
			// Page 1 is the default, so a missing or unknown EXTRA also opens page 1.
			int curTab =1;
			if(pageType != null && pageType.equals("PAGE_DOWNLOAD")) {
				curTab = 1;
			}else if(pageType != null && pageType.equals("PAGE_MAGICDOWNLOAD")) {
				curTab = 2;
			}
			// The fragment is created here so its page can be set before it is attached; selectTab
			// then reuses this instance.
			if(myGameFragment ==null){
				myGameFragment = new MyGameFragment();
			}		
			currentTabId = R.id.tab_my_game_id;
			if(myGameFragment!=null){
				((MyGameFragment)myGameFragment).setCurrentTab(curTab);
			}			
			Log.d(logTag, "onNewIntent >> to download page="+pageType);
			switchTab(currentTabId);
		}else if(action != null && action.equals("com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY")){
			Log.d(logTag, "onNewIntent >> to installed");
			if(myGameFragment ==null){
				myGameFragment = new MyGameFragment();
			}
			currentTabId = R.id.tab_my_game_id;
			if(myGameFragment!=null){
				((MyGameFragment)myGameFragment).setCurrentTabLocked(0);
			}		
			switchTab(currentTabId);
		}
	}
	
	//手动升级
	private void manualUpgrade(IUpgradeService serv) throws RemoteException {
		// The outcome arrives later through UpgradeApiCallback.
		Log.d(logTag, "manualUpgrade----- ------------------------");
		if(serv != null) {
			serv.manualUpgrade(new UpgradeApiCallback(HomeActivity.this));
		}
		else{
			Log.d(logTag, "manual upgrade serv is null");
		}
	}
	
	private void showHotWords(ArrayList<HomeHotWord> homeHotWords) {
		// A null or empty list hides the flipper. Null entries are skipped, and the remaining
		// names go to setHotWords.
		if (homeHotWords == null || homeHotWords.isEmpty()) {
			setSearchFlipperVisible(false);
		} else {
			ArrayList<String> hotWords = new ArrayList<String>();
			for (HomeHotWord homeHotWord : homeHotWords) {
				if(homeHotWord!=null){
					hotWords.add(homeHotWord.getName());
				}
			}
			setHotWords(hotWords);
		}
	}
	
	private void quiteUpgrade(IUpgradeService serv) throws RemoteException {
		if(serv != null) {
			serv.quiteUpgrade();
		}else{
			Log.d(logTag, "quite upgrade serv is null");
		}
	}
	
	private void startHotWordFlipping(ArrayList<String> hotwords) {
		// Starts flipping only when the flipper exists, is not already flipping, is visible and
		// has words, so calling this repeatedly is harmless.
		if(searchFlipper != null && !searchFlipper.isFlipping() && hotwords!=null &&
				!hotwords.isEmpty()){
			if(searchFlipper.getVisibility()== View.VISIBLE)
				searchFlipper.startFlipping();
		}
	}
	
	private void stopProcess(IUpgradeService serv) throws RemoteException {
		if(serv != null) {
			serv.stopProcess();
		}
	}
	
	private void setSearchFlipperVisible(boolean visible) {
		// The hint text changes with visibility. Showing replays the stored hotWords through
		// setHotWords, which rebuilds the views and restarts flipping; hiding stops flipping.
		if(flipperHintText != null) {
			flipperHintText.setText(visible ? R.string.plz_click_search : R.string.plz_network_reconnect);
		}
		if(searchFlipper != null) {
			searchFlipper.setVisibility(visible ? View.VISIBLE : View.GONE);
			if(visible) {
				setHotWords(hotWords);				
			}else{
				stopFlipper();
			}
		}
	}
	
	private void switchTab(int currentTabId) { 
		// Tab switches made through this method always log tracking events; onResume calls
		// selectTab directly to skip them.
		selectTab(currentTabId, true);
	}
	final void setLoadingVisible(boolean visible){
		// Works like setEmptyViewVisible: the stub is inflated once on the first show and then
		// only toggled.
		if (visible) {
			if (loadingView != null) {
				if (loadingView.getVisibility() != View.VISIBLE) {
					loadingView.setVisibility(View.VISIBLE);
				}
			} else if (loadingViewStub != null) {
				loadingView = (LinearLayout) loadingViewStub.inflate();
				loadingView.setVisibility(View.VISIBLE);
			}
		} else {
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
		}
	}
	final String getLocalTabData() {
		// Returns null when the key is absent or reading fails; the failure is only logged.
		String localTabData = null;
		try {
			SharedPreferences sharedPreferences = getSharedPreferences("key_home_tabs_shareprefs",MODE_PRIVATE);
			localTabData = sharedPreferences.getString("key_home_tabs", null);
		} catch (Exception e) {
			Log.d(logTag,"get local home data error.",e);
		}
		return localTabData;
	}
	// 初始化视图及列表
	private void initViews(){
		//标题
		flipperHintText = (TextView) findViewById(R.id.home_title_search_prefix);
		searchFlipper=(ViewFlipper) findViewById(R.id.home_flip_search_view_flipper);
		searchFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.push_up_in));
		searchFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.push_up_out));
		searchFlipper.setOnClickListener(this);
		//搜索框
		searchEdit = (EditText)findViewById(R.id.home_edit_search);
		// TYPE_NULL keeps the soft keyboard from opening; a tap on the box goes to onClick, which
		// opens the search activity.
		searchEdit.setInputType(InputType.TYPE_NULL);
		searchEdit.setOnClickListener(this);
		
		loadingViewStub = (ViewStub)findViewById(R.id.loading_view_stub);
		emptyViewStub = (ViewStub)findViewById(R.id.empty_view_stub);
		
		flyLayout=(AbsoluteLayout)findViewById(R.id.home_fly_layout);
		//导航
		downloadButton =(ImageButton)findViewById(R.id.ib_download_icon);
		downloadButton.setOnClickListener(this);
		
		tabGroup=(RadioGroup) findViewById(R.id.tab_group);
		tabHome=(RadioButton)findViewById(R.id.tab_home_id);
		tabCategory=(RadioButton)findViewById(R.id.tab_classify_id);
		tabRank=(RadioButton)findViewById(R.id.tab_rank_id);
		tabNewGame=(RadioButton)findViewById(R.id.tab_new_game_id);
		tabMyGame=(RadioButton)findViewById(R.id.tab_my_game_id);
		
		tabBadge = new BadgeView(this, tabGroup);
		tabBadge.a(Color.parseColor("#E70C43"));
		tabBadge.setTextSize(10);
		menuBadge = new BadgeView(this, downloadButton);
		menuBadge.a(Color.parseColor("#E70C43"));
		int size = getResources().getDimensionPixelOffset(R.dimen.dp10);
		menuBadge.setWidth(size);
		menuBadge.setHeight(size);
		
		tabHome.setOnClickListener(this);
		tabCategory.setOnClickListener(this);
		tabRank.setOnClickListener(this);
		tabNewGame.setOnClickListener(this);
		tabMyGame.setOnClickListener(this);
		
		menuButton =(ImageButton)findViewById(R.id.ib_topbar_menu);
		menuButton.setOnClickListener(this);

		//MENU  侧滑栏
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 	  // Inflated without a parent; setBehindContentView below attaches it.
 	  behindView = inflater.inflate(R.layout.my_menu_layout, null,false);
		settingsButton=(Button)behindView.findViewById(R.id.lm_btn_settings);
		// initLoginLayout looks up its views in behindView, so it must follow the inflation above.
		initLoginLayout();
		loginButton = (Button)behindView.findViewById(R.id.btn_login);
		packageButton = (Button)behindView.findViewById(R.id.btn_package);
		versionCheckButton = (Button)behindView.findViewById(R.id.btn_version_upgrade);
		versionProgress = (ProgressBar)behindView.findViewById(R.id.pb_version_upgrade);
		aboutButton=(Button)behindView.findViewById(R.id.btn_about);
		feedbackButton=(Button)behindView.findViewById(R.id.btn_feedback);
		
		feedbackBadge=new BadgeView(this,feedbackButton);
		feedbackBadge.a(Color.parseColor("#E70C43"));
		feedbackBadge.setTextSize(10);
		int padding = getResources().getDimensionPixelOffset(R.dimen.dp15);
		feedbackBadge.a(padding, 0);
		
		setBehindContentView(behindView);
        NotificationBarUtil.getInstance().displayWhenIsVibeUIView(behindView.findViewById(R.id.menu_layout));
        
		// refreshStorageInfo reads its views from behindView as well.
		refreshStorageInfo();
		
		settingsButton.setOnClickListener(this);	
		versionCheckButton.setOnClickListener(this);
		packageButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);

		slidingMenu =a();
		slidingMenu.j(R.dimen.padding_xlarge);
		slidingMenu.i(R.drawable.shadow);
		slidingMenu.e(R.dimen.frame_shadow_width);
		slidingMenu.b(0.35f);	
		slidingMenu.g(0);

		// Uses the same 0–4 mapping as changeTabByIntent, except that an unknown index keeps a tab
		// already chosen and falls back to home only while currentTabId is still -1.
		if(getIntent()!=null){
			int key_index_tab = getIntent().getIntExtra("index_tab_id", -1);
			Log.d("push", "key_index_tab =" +key_index_tab);
			if(key_index_tab==0){
				currentTabId = R.id.tab_home_id;
			}else if(key_index_tab== 1) {
				currentTabId = R.id.tab_classify_id;
			}else if(key_index_tab== 2) {
				currentTabId = R.id.tab_rank_id;
			}else if(key_index_tab== 3) {
				currentTabId = R.id.tab_new_game_id;
			}else if(key_index_tab== 4) {
				currentTabId = R.id.tab_my_game_id;
				
			}else if(currentTabId == -1){
				currentTabId = R.id.tab_home_id;								
			}
		}
		// 设置侧边栏可拖拽区域
		a().k(10);
		// Loading is shown and the empty view hidden until home data arrives.
		setLoadingVisible(true);
		setEmptyViewVisible(false);
	}
	private void initLoginLayout(){
		// Shows the user name only when the app is logged in and the name is non-empty; otherwise
		// the layout's text stays. The click listener is attached only when both views are found.
		Log.d(logTag, "initLoginLayout");
		RelativeLayout loginLayout=(RelativeLayout)behindView.findViewById(R.id.rl_module_login);
		userNameText=(TextView)behindView.findViewById(R.id.account_username_text);
		
		if(userNameText!=null&&loginLayout!=null){
			boolean isLogined = GameWorld.getApplication().isLogined();
			Log.d(logTag, "initLoginLayout isLogined="+isLogined);
			if(isLogined){
				String userName = AppUtil.getAccountUserName(this);
				Log.d(logTag, "initLoginLayout userName="+userName);
				if (userName != null && userName.length() > 0) {
					Log.d(logTag, "initLoginLayout setText userName");
					userNameText.setText(userName);
				}
			}
			loginLayout.setOnClickListener(new LoginClickListener(this));				
		}
	}

	
	private void refreshStorageInfo(){
		// Fills three storage sections. Used percent is used/total*100 in double arithmetic,
		// truncated to int: 3.2 GB used of 8 GB gives 40. A total of 0 or less hides the internal
		// section before the division, so it never divides by zero.
		RelativeLayout intternalLinear = (RelativeLayout)behindView.findViewById(R.id.inttrnal_layout);
	    ProgressBar interanlProgressBar = (ProgressBar)behindView.findViewById(R.id.inttrnal_progress);
		//内部存储
		long internal_used = AppUtil.getUsedInternalMemorySize();
		long internal_available = AppUtil.getAvailableInternalMemorySize();
		long internal_total = AppUtil.getTotalInternalMemorySize();
		Log.d("storageinfo", "used ="+internal_used);
		Log.d("storageinfo", "total ="+internal_total);
		if(internal_total <= 0){
			intternalLinear.setVisibility(View.GONE);
			Log.d("storageinfo", "intternalLinear.setVisibility(View.GONE);");
		}else{
			intternalLinear.setVisibility(View.VISIBLE);
			interanlProgressBar.setProgress((int)((double) internal_used/internal_total * 100));
			String availString = String.format(getString(R.string.avail), AppUtil.formatSize(internal_available));
			StringBuilder sb = new StringBuilder(availString);
			sb.append(AppUtil.formatSize(internal_total));
			TextView interanlSize = (TextView) behindView.findViewById(R.id.inttrnal_text);
			interanlSize.setText(availString);
		}
		
		//外部存储
		long external_available = AppUtil.getAvailableExternalMemorySize();
		long external_used = AppUtil.getUsedExternalMemorySize();
		long external_total = AppUtil.getTotalExternalMemorySize();
		RelativeLayout externalSdcardLinear = (RelativeLayout)behindView.findViewById(R.id.external_layout);
		ProgressBar externalProgressBar = (ProgressBar)behindView.findViewById(R.id.external_progressBar);

		Log.d("storageinfo", "*******used ="+external_used);
		Log.d("storageinfo", "*******total ="+external_total);
		boolean external_emulated = AppUtil.IsEmulateExternal(this);
		// The external section is shown only for a positive total on storage that is not emulated;
		// its status text depends on IsRemoveExternal.
		if(external_total > 0&&!external_emulated){
			externalSdcardLinear.setVisibility(View.VISIBLE);
			externalProgressBar.setProgress((int)((double) external_used/external_total * 100));
			String availString = String.format(getString(R.string.avail), AppUtil.formatSize(external_available));
			StringBuilder sb = new StringBuilder(availString);
			sb.append(AppUtil.formatSize(external_total));
			TextView externalTextview=(TextView)behindView.findViewById(R.id.external_text);
			externalTextview.setText(availString);
			
			TextView intternalStatusTextview=(TextView)behindView.findViewById(R.id.external_status_text);
			boolean external_isremove = AppUtil.IsRemoveExternal(this);
			if(external_isremove){
				intternalStatusTextview.setText(getString(R.string.sdcard_status_shared));
			}else{
				intternalStatusTextview.setText(getString(R.string.sdcard_status_ready));
			}
			
		}else{
			externalSdcardLinear.setVisibility(View.GONE);
		}		
		
		
		//额外的SD卡存储
		RelativeLayout extraSdcardLinear =(RelativeLayout)behindView.findViewById(R.id.extra_layout);
		ProgressBar extraProgressBar =(ProgressBar)behindView.findViewById(R.id.extra_progress);
		
		// The extra card section is handled only when Constants.SHOW_EXTRA_SCARD is set; otherwise
		// it keeps the visibility from the layout, unless the check below hides it.
		if(Constants.SHOW_EXTRA_SCARD){
			boolean extra_exist =  AppUtil.isExtaSdcardExist(this);
			if(extra_exist){
				extraSdcardLinear.setVisibility(View.VISIBLE);
				long extra_available =  AppUtil.getAvailableExtraMemorySize(this);
				long extra_used =  AppUtil.getUsedExtraMemorySize(this);
				long extra_total =  AppUtil.getTotalExtraMemorySize(this);
				boolean extra_emulated = AppUtil.IsEmulateExtraSdcard(this);
				if(extra_total > 0&&!extra_emulated){
					extraProgressBar.setProgress((int)((double) extra_used/extra_total * 100));
					String availString = String.format(getString(R.string.avail), AppUtil.formatSize(extra_available));
					StringBuilder sb = new StringBuilder(availString);
					sb.append(AppUtil.formatSize(extra_total));
					TextView extraTextview = (TextView) behindView.findViewById(R.id.extra_text);
					extraTextview.setText(availString);
					
					TextView extraStatusTextview=(TextView)behindView.findViewById(R.id.extra_status_text);
					boolean extra_isremove = AppUtil.IsRemoveExtraSdcard(this);
					if(extra_isremove){
						extraStatusTextview.setText(getString(R.string.sdcard_status_shared));
					}else{
						extraStatusTextview.setText(getString(R.string.sdcard_status_ready));
					}
				}else{
					extraSdcardLinear.setVisibility(View.GONE);
				}
			}else{
				extraSdcardLinear.setVisibility(View.GONE);
			}
		}
		
		// On API 19 and above the extra section is hidden whenever the card is not writable,
		// whatever the flag above says.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4以上添加外置sdcard的处理
			if(!AppUtil.IsWriteExtraSdcard(this)){
				extraSdcardLinear.setVisibility(View.GONE);
			}
		}

	}	
	
	private boolean isHomeTabChecked(){
		return tabHome.isChecked();
	}
	private Bundle buildDownloadCountArgs(){
		// Builds the arguments for a COUNT(*) query on the download table: rows whose dl_status is
		// 1, 2 or 21 and whose dl_magic_download is 0. The keys are the same ones
		// buildUpgradeCountArgs uses, so one loader callback layout can read either bundle.
		Uri uri = Tables.Download.CONTENT_URI;
		String DOWNOD_SELECTION =" ( "+"dl_status"+
				"=? OR "+"dl_status"+"=? OR "+
				"dl_status"+"=? ) AND "+"dl_magic_download"+"=?";
		final String   DOWNOD_SELECTION_ARGS[]=new String[]{"1","2","21","0"};
		String [] projection=new String[]{"Count(*) AS count"};
		Bundle args = new Bundle();
		args.putParcelable("installed_data_uri", uri);
		args.putStringArray("installed_data_projection", projection);
		args.putString("installed_data_selection" , DOWNOD_SELECTION.toString());
		args.putStringArray("installed_data_selection_args" , DOWNOD_SELECTION_ARGS);
		return args;
	}
	private Bundle buildUpgradeCountArgs(){
		// Counts installed rows with it_upgradable = 1; loader 0 in onCreate uses this bundle.
		Uri uri = Tables.Installed.CONTENT_URI;
		final String UPGRADE_SELECTION  ="it_upgradable=?";
		final String UPGRADE_SELECTION_ARGS[]=new String[]{"1"};
		String [] projection=new String[]{"Count(*) AS count"};
		Bundle args = new Bundle();		
		args.putParcelable("installed_data_uri", uri);
		args.putStringArray("installed_data_projection", projection);
		args.putString("installed_data_selection" , UPGRADE_SELECTION.toString());
		args.putStringArray("installed_data_selection_args" , UPGRADE_SELECTION_ARGS);
		return args;
	}	
		private void stopFlipper() {
			if(searchFlipper != null && searchFlipper.isFlipping()) {
				searchFlipper.stopFlipping();
			}
		}
		
		private boolean isHomeCheckExpired(){		
			// Expired means the time since the stored check time exceeds Settings.CHECK_INTERVAL.
			// A missing time reads as 0, so data never checked is always expired. Nothing in this
			// class writes that key.
			boolean checkResult = false;
			SharedPreferences sharedPreferences = getSharedPreferences("key_home_tabs_shareprefs", MODE_PRIVATE);
			long nowMillis = AppUtil.getCurrentMills();
			Log.d(logTag, "checkResult >> nowMillis : "+nowMillis);
			long homeCheckTime = sharedPreferences.getLong("key_home_check_time", 0);
			Log.d(logTag, "checkResult >> homeCheckTime : "+homeCheckTime);
			if(nowMillis - homeCheckTime > Settings.CHECK_INTERVAL) {
				checkResult = true;
			}
			Log.d(logTag, "checkResult >> checkResult : "+checkResult);		
			return checkResult;
		}
		 /**
		  * The home tab titles; set by loadHomeTabFromLocal and handed to HomeFirstFragment when
		  * it is created.
		  */
		 private ArrayList<Title> titleList;
		 public void onHomeDataResult(int result) {
				// 0 means failure: loading is hidden and the empty view is shown, and tapping it
				// reloads. Any other value queues message 1007 after 500 ms and switches to home;
				// that switch builds the fragment only if hasLocalHomeData is true, otherwise
				// selectTab sends 1020.
				if(result == 0) {
					setLoadingVisible(false);
					setEmptyViewVisible(true);
				}else {
					Log.i(logTag, "showHomeFirstFragment");
					handler.sendEmptyMessageDelayed(1007, 500);
			        switchTab(R.id.tab_home_id);
				}
				
			}

	@Override
	public void onMessage(int messageType, Bundle data) {
		// Repackages the type and bundle as a handler message, so handling happens in
		// HomeActivityHandler rather than in the caller.
		Message msg = handler.obtainMessage(messageType);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	public void addFlyDrawable(Drawable drawable, int[] location, FinishCallback callback) {
		// location is the start point on screen; a null drawable or location is ignored.
		if(drawable!=null&&location!=null){
			ImageView moveImageView = new ImageView(this);
			moveImageView.setImageDrawable(drawable);
			addFlyView(moveImageView, location[0], location[1], callback);
		}
	}

	public void addFlyImage(ImageView iv, FinishCallback callback){
		// A new ImageView with the same drawable flies from iv's top-left corner on screen; iv
		// itself stays in place.
		if(iv!=null){
	        final ImageView moveImageView = new ImageView(this);
	        moveImageView.setImageDrawable(iv.getDrawable()); 
	        int[] location =new int[2];
	        iv.getLocationOnScreen(location);
	        addFlyView(moveImageView, location[0], location[1], callback);
        }
    }
	
	@Override
	protected void onServiceReady(ServiceManager serviceManager, int serviceName, Object... params) {
		// A null manager returns before super is called. Each code picks one call: 100
		// autoUpgrade, 101 manualUpgrade, 102 quiteUpgrade, 104 stopProcess, 1001 home data, 1002
		// client config, 1003 feedback remainder. Code 1001 casts params[0] to String, so whoever
		// sends it must pass one; requestHomeData passes "0".
		if(serviceManager == null) {
			return;
		}
		super.onServiceReady(serviceManager, serviceName, params);
		Log.d(logTag, "afterServiceReady >> id : "+serviceName);
	    switch(serviceName) {
	    case 100:
	    	IUpgradeService serv = serviceManager.getService(IUpgradeService.class);
			Log.d(logTag, "afterServiceReady >> serv : "+serv);
	    	try {
				autoUpgrade(serv);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
	    	break;
	    case 101:
	    	serv = serviceManager.getService(IUpgradeService.class);
			Log.d(logTag, "afterServiceReady >> serv : "+serv);
	    	try {
				manualUpgrade(serv);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
	    	break;
	    case 102:
	    	serv = serviceManager.getService(IUpgradeService.class);
			Log.d(logTag, "afterServiceReady >> serv : "+serv);
	    	try {
				quiteUpgrade(serv);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
	    	break;
	    case 104:
	    	serv = serviceManager.getService(IUpgradeService.class);
			Log.d(logTag, "afterServiceReady >> serv : "+serv);
	    	try {
	    		stopProcess(serv);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
	        break;
	    case 1001:
	    	IApiService apiServ = serviceManager.getService(IApiService.class);
	    	try {
				apiServ.getHomeDataNew((String) params[0],new HomeDataCallback(this));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
            break;
	    case 1002:
	    	IApiService apis = serviceManager.getService(IApiService.class);
	    	try {
	    		apis.getClientConfig(new ConfigCallback(this));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
	    	break;
	    case 1003:
	    	IApiService  mGetRemainderServ = serviceManager.getService(IApiService.class);
	    	String strimei = AppUtil.getDeviceId();
	    	try {
	    		// A check time that was never stored is replaced by now for this request;
	    		// setFeedbackBadge stores one after the first result. The user name sent is ""
	    		// when not logged in.
	    		long feedbackCheckTime=PreferenceManager.getDefaultSharedPreferences(GameWorld.mApplication).getLong("key_feedback_checktime", 0L);
	    		if(feedbackCheckTime==0L){
	    			feedbackCheckTime= System.currentTimeMillis();
	    		}
	    		mGetRemainderServ.getRemainder(strimei, "feedback", feedbackCheckTime,
	    				GameWorld.getApplication().isLogined() ? AppUtil.getAccountUserName(this) : "",
	    				new RemainderApiCallback(this));
			} catch (RemoteException e) {
				Log.d(logTag,"get remainder error.",e);
			}
	    	
	    	break;
	    }
		
	}
	
	public void setHotWords(ArrayList<String> hotWords) {
		// A null or empty list keeps the previous words. The views replace those in the flipper,
		// and flipping starts only if it is visible.
		if(hotWords != null && !hotWords.isEmpty()) {
			this.hotWords = hotWords;
			searchFlipper.removeAllViews();
			for(String hotWord : hotWords){
				addHotWordView(hotWord);
			}
		}
		// The argument is passed on, not the field, so a null or empty call never restarts
		// flipping, even if earlier words are stored.
		startHotWordFlipping(hotWords);
	}

	public void addIgnoreView(View view) {
		slidingMenu.c(view);
	}
	public void setDownloadFilter(int filter) {
		if(myGameFragment!=null){
			((MyGameFragment)myGameFragment).sendHandlerMessage(filter);
		}
	}

	@Override
	public void onNetworkChanged(boolean available) {
		// The flipper follows network availability; setSearchFlipperVisible also swaps the hint
		// text.
		super.onNetworkChanged(available);
		setSearchFlipperVisible(available);
	}
	public final void setTabBadge(final int count) {
		// A positive count puts the number on tabBadge and calls a(); otherwise b() is called only
		// while the badge is shown. menuBadge is rechecked under the rule setMenuBadge uses: a()
		// only for a positive menuBadgeCount while my-game is not the current tab.
		tabBadgeCount = count;
		if(count>0){
			tabBadge.setText(String.valueOf(count));
			tabBadge.a();
		}else{
			if(tabBadge.isShown()){
				tabBadge.b();				
			}
		}
		if(menuBadge != null){
			if(menuBadgeCount > 0 && currentTabId != R.id.tab_my_game_id){
				menuBadge.a();
			}else{
				menuBadge.b();
			}
		}
	}
	public void refreshLoginText(boolean success) {
		// On success an empty user name leaves the text unchanged; on failure the text goes back
		// to the login string.
		Log.d(logTag, "refershLoginText login="+success);
		if (success) {
			String userName = AppUtil.getAccountUserName(this);
			Log.d(logTag, "refershLoginText userName="+userName);
			if (userName != null && userName.length() > 0) {
				if(userNameText != null){
					Log.d(logTag, "refershLoginText setText userName");
					userNameText.setText(userName);
				}
			} 
		}else{
			if(userNameText!=null){
				Log.d(logTag, "refershLoginText setText login");
				userNameText.setText(R.string.login);
			}
		}

	}

	public final void setMenuBadge(final int count) {
		// Hides the loading view whenever my-game is checked, then stores the count and reapplies
		// the badge rule shown in setTabBadge.
		if(tabMyGame.isChecked()){
			setLoadingVisible(false);
		}
		menuBadgeCount = count;
		if (menuBadge != null) {
			if (menuBadgeCount > 0 && currentTabId != R.id.tab_my_game_id) {
				menuBadge.a();
			} else {
				menuBadge.b();
			}
		}
	}
	
	public void setMenuSlidingEnabled(boolean enable) {
		slidingMenu.g(enable);
	}
	/** The top bar is the row holding the menu button. */
	public void showTopBar() {
		((View) menuButton.getParent()).setVisibility(View.VISIBLE);
	}
	/**
	 * Hides the same parent row that showTopBar makes visible.
	 */
	public void hideTopBar() {
		((View) menuButton.getParent()).setVisibility(View.GONE);
	}
	public void setFeedbackBadge(int count) {
		// count is kept for the FeedbackActivity extra. The check time is written only once, while
		// the stored value is still 0, and code 1003 in onServiceReady reads it afterwards.
		feedbackCount=count;
		if(count<=0){
			if(feedbackBadge!=null&&feedbackBadge.isShown()){
				feedbackBadge.b();				
			}
		}else{
			if(feedbackBadge!=null){
				if(!feedbackBadge.isShown()){
					feedbackBadge.a();
					
				}
				feedbackBadge.setText(String.valueOf(count));
			}
		}
		//检测过后
		SharedPreferences sharedPreferences =PreferenceManager.getDefaultSharedPreferences(this);
		long time= sharedPreferences.getLong("key_feedback_checktime", 0L);
		if(time==0L){
			long currentTimeinLong= System.currentTimeMillis();
			Log.i(logTag, " save the check time="+currentTimeinLong);
			SharedPreferences.Editor editor=sharedPreferences.edit();
			editor.putLong("key_feedback_checktime", currentTimeinLong);
			editor.commit();
		}
	}

	public void isAppInForeground() {
		// Returns nothing and checks nothing; it only sends code 1003, the feedback remainder
		// request.
		sendToService(1003);
	}
	public String getLocalHotWords() {
		// Reads the same preferences file as getLocalTabData, under a different key; returns null
		// when the key is absent or reading fails.
		String localHotWord = null;
		try {
			SharedPreferences sharedPreferences = getSharedPreferences("key_home_tabs_shareprefs", MODE_PRIVATE);
			localHotWord = sharedPreferences.getString("key_home_hotwords", null);
		} catch (Exception e) {
			Log.d(logTag,"get local home data error.",e);
		}
		return localHotWord;
	}

	public void requestHomeData() {
		// The config request is sent first, then code 1001 with "0" as its only parameter.
		requestClientConfig();
		Log.d(logTag, "callHomePageData >> ");
		Log.d("time", " start pull >> start : " + System.currentTimeMillis());
		sendToService(1001,"0");
	}

	public void requestClientConfig() {
		sendToService(1002);
	}
	/*
	 * 结果返回Activity的onActivityResult函数；并传递到MyGameFragment
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results reach MyGameFragment only when it exists; otherwise they are dropped.
		Log.i(logTag, " result is return, requestCode=" + requestCode + " resultCode=" + resultCode);
		if(myGameFragment != null){
			((MyGameFragment)myGameFragment).handleActivityResult(requestCode,resultCode);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id; the hot-word views share one id, and the five tab buttons
		// each have their own case.
		int viewId=v.getId();
		switch(viewId){
			case R.id.btn_package:{
				ReaperTracker.getInstance().trackEvent("GameMngr", "PackageDelete",null, (int)AppUtil.getCurrentMills());
				Intent packageIntent=new Intent(Intent.ACTION_VIEW);
				packageIntent.addCategory(Intent.CATEGORY_DEFAULT);
				packageIntent.setClass(this, PackageManagerActivity.class);
				startActivity(packageIntent);
				break;
			}
			case R.id.lm_btn_settings:{
				Intent settingsIntent=new Intent(Intent.ACTION_VIEW);
				settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
				settingsIntent.setClass(this, SettingsActivity.class);
				startActivity(settingsIntent);
				ReaperTracker.getInstance().trackEvent("Settings", "Enter",null, (int)AppUtil.getCurrentMills());
				break;
			}
			case R.id.btn_about:{
				Intent aboutIntent=new Intent(Intent.ACTION_VIEW);
				aboutIntent.addCategory(Intent.CATEGORY_DEFAULT);
				aboutIntent.setClass(this, AboutActivity.class);
				startActivity(aboutIntent);
				ReaperTracker.getInstance().trackEvent("Settings", "About",null, (int)AppUtil.getCurrentMills());
				break;
			}
			case R.id.btn_feedback:{
				Intent feedbackIntent=new Intent(Intent.ACTION_VIEW);
				feedbackIntent.addCategory(Intent.CATEGORY_DEFAULT);
				feedbackIntent.setClass(this, FeedbackActivity.class);
				// feedbackCount travels under the key key_view_source1.
				feedbackIntent.putExtra("key_view_source1", feedbackCount);
				startActivity(feedbackIntent);
				ReaperTracker.getInstance().trackEvent("FirstPage", "FeedbackEnter",null, (int)AppUtil.getCurrentMills());
				break;
			}
			case R.id.btn_version_upgrade:{
	       		// The progress bar replaces the button until a reply arrives. The event is tracked
	       		// with or without a network.
	       		if(NetworkUtil.checkNetwork(this)){
	    			sendToService(101);
	    			versionProgress.setVisibility(View.VISIBLE);
	    			versionCheckButton.setVisibility(View.INVISIBLE);
	    		}else{
	    			Toast.makeText(this,R.string.check_network, Toast.LENGTH_SHORT).show();
	    		}
				ReaperTracker.getInstance().trackEvent("Settings", "VersionCheck",null, (int)AppUtil.getCurrentMills());
				break;
			}
			//热词点击搜索
			case R.id.home_flip_search_text_view:{
				// Sends the tapped text, quotes included, as the search word. REORDER_TO_FRONT
				// brings an existing search activity forward instead of stacking a new one, and
				// setPackage keeps the intent inside this app. Any exception is logged and the tap
				// is dropped.
				try {
                    boolean mNetworkAvailable = NetworkUtil.checkNetwork(getApplicationContext());
                    if(!mNetworkAvailable){
                        Toast.makeText(context,R.string.plz_check_network,Toast.LENGTH_SHORT).show();
                    }else{
                        String searchKey=(String)((TextView)v).getText();
                        Log.d(logTag, "home_flip_search_text_view >> searchKey : "+searchKey);
                        Intent searchArgs = new Intent();
                        searchArgs.setAction("com.lenovo.gamecenter.phone.action.SEARCHACTIVITY");
                        searchArgs.addCategory(Intent.CATEGORY_DEFAULT);
                        searchArgs.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        searchArgs.putExtra("key_search_word", searchKey);
                        searchArgs.putExtra("key_search_source", "HomeSearch");
                        searchArgs.setPackage(getPackageName());
                        startActivity(searchArgs);
                        ReaperTracker tracker = ReaperTracker.getInstance();
                        EventParams trackParams = new EventParams();
                        trackParams.put("key_word", searchKey);
                        tracker.trackEvent("Search", "FlipKeyWord",null, (int)AppUtil.getCurrentMills(), trackParams);
                    }
				} catch (Exception e) {
					Log.d(logTag,"click home flip search key word error.",e);
				}
			    break;
			}
			//菜单按钮
			case R.id.ib_topbar_menu:{
				// Storage is refreshed only when slidingMenu.g() is false and a refresh is
				// pending.
				if (!slidingMenu.g() && needMemoryRefresh == true){
					needMemoryRefresh = false;
					refreshStorageInfo();
				}
				b();//显示SlidingMenu
				ReaperTracker.getInstance().trackEvent("FirstPage", "MenuShow",null, (int)AppUtil.getCurrentMills());
				break;
			}
			//下载中心的按钮
			case R.id.ib_download_icon:
				// The download button opens my-game on page 1; the fragment is created first so
				// the page can be set before it is attached.
				if(myGameFragment ==null){
					myGameFragment = new MyGameFragment();
				}		
				currentTabId = R.id.tab_my_game_id;
				if(myGameFragment!=null){
					((MyGameFragment)myGameFragment).setCurrentTab(1);
				}
				autoSwitchTab = true;
				switchTab(currentTabId);
				ReaperTracker.getInstance().trackEvent("FirstPage", "DownloadEnter",null, (int)AppUtil.getCurrentMills());
				break;
			case R.id.tab_home_id:
			case R.id.tab_new_game_id:
			case R.id.tab_my_game_id:{
				autoSwitchTab = true;
				switchTab(viewId);
				break;
			}
			case R.id.tab_classify_id:{
				// Tracking runs on every classify click; the switch runs only while autoSwitchTab
				// is true, and the flag is then cleared.
				if (TitleFragment.currentName != null) {
					ReaperTracker.getInstance().trackEvent("Class", "Enter", TitleFragment.currentName, (int)AppUtil.getCurrentMills());
				} else {
					ReaperTracker.getInstance().trackEvent("Class", "Enter", "default", (int)AppUtil.getCurrentMills());
				}
				Log.i("category", "==>HomeActivity<==："+"category :Class" + "aciton :Enter");
				if(autoSwitchTab){
					autoSwitchTab = false;
					switchTab(viewId);
				}
				break;
			}
			case R.id.tab_rank_id:{
				// Rank always switches, then logs the last selected rank tab name, or "default".
				autoSwitchTab = true;
				switchTab(viewId);
				
				if (RankFragment.selectedTabName != null) {
					ReaperTracker.getInstance().trackEvent("Rank", "Enter", RankFragment.selectedTabName, (int)AppUtil.getCurrentMills());
				} else {
					ReaperTracker.getInstance().trackEvent("Rank", "Enter", "default", (int)AppUtil.getCurrentMills());
				}
				
				Log.i("rank", "RankFragment.mCurTitleName2+======" + RankFragment.selectedTabName);
				Log.i("rank", "==>HomeActivity<==："+"rank :Rank" + "aciton :Enter");
				
		
				break;
			}
			case R.id.home_edit_search:{
                // The search box opens the search activity with no word; without a network only a
                // toast appears.
                boolean mNetworkAvailable = NetworkUtil.checkNetwork(getApplicationContext());
                if(!mNetworkAvailable){
                    Toast.makeText(context,R.string.plz_check_network,Toast.LENGTH_SHORT).show();
                }else{
                    Intent searchIntent = new Intent();
                    searchIntent.setAction("com.lenovo.gamecenter.phone.action.SEARCHACTIVITY");
                    searchIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    searchIntent.setPackage(getPackageName());
                    startActivity(searchIntent);

                    ReaperTracker.getInstance().trackEvent("Search", "FlipEmptyArea",null, (int)AppUtil.getCurrentMills());
                }
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the layout is set before initViews, the handler exists before the monitor
		// that takes it, and views exist before checkIntent may switch tabs. The saved tab is read
		// first, but changeTabByIntent overwrites it for any non-null intent.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_layout);
		NotificationBarUtil.getInstance().displayWhenIsVibeUIView(findViewById(R.id.root_fram));
		firstLaunch=this.getIntent().getBooleanExtra("first", false);
		context=this;
		Log.d(logTag, "onCreate >> isFrist : "+firstLaunch);
		
		// The client is started with lpsdkListener here and closed in onDestroy.
		LpsdkClient.getInstance(this)
	    .setPlacementID("")
	    .setListener(lpsdkListener).start();
		
		Settings.NET_DIALOG_SHOW=true; 
		if(savedInstanceState!=null){
			currentTabId=savedInstanceState.getInt(tabIdKey);
		}
		changeTabByIntent(getIntent());
		Log.d(logTag, "onCreate >> mCurrentTabId : "+currentTabId);
		
		handler = new HomeActivityHandler(this,this);
		
		if(getIntent()!=null){
			viewSource = getIntent().getStringExtra("key_view_source1");
		}
		prefs=PreferenceManager.getDefaultSharedPreferences(this);
		// Only status 2 marks the application as logged in.
		int status = PsAuthenServiceL.getStatus(this);
		boolean isLogin=(status==2);
		GameWorld.getApplication().setLogined(isLogin);
		lenovoIdLogMonitor = new LenovoIDLogMonitor(handler);
        lenovoUserFilter.addAction("android.intent.action.LENOVOUSER_STATUS");
        lenovoUserFilter.addAction("com.lenovo.gameworldphone.android.intent.action.LENOVOUSER_STATUS");
		registerReceiver(lenovoIdLogMonitor, lenovoUserFilter);
		initViews();
		feedbackReceiver=new DismissFeedbackReceiver(this);
		dismissFilter.addAction("com.lenovo.gamecenter.phone.action.ACTION_DISSMISSFEEDBACK");
		registerReceiver(feedbackReceiver, dismissFilter);
		// Forces the sound mode flag to false and the release-memory and service-allowed flags to
		// true, writing each only when the stored value differs.
		if(prefs.getBoolean("key_sounds_mode", false)){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("key_sounds_mode", false);
			editor.commit();
		}
		if(!prefs.getBoolean("key_release_memory", true)){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("key_release_memory", true);
			editor.commit();
		}
		if(!prefs.getBoolean("key_service_allowed", false)){
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("key_service_allowed", true);
			editor.commit();
		}
		loaderManager = getSupportLoaderManager();
		// Loader 0 counts upgradable games, loader 1 counts active downloads.
		loaderManager.initLoader(0, buildUpgradeCountArgs(), new CursorLoaderCallbacks(this));
		loaderManager.initLoader(1, buildDownloadCountArgs(), new InstalledCountLoaderCallbacks(this));

		// Code 100 starts the silent upgrade in onServiceReady.
		sendToService(100);
		checkIntent(getIntent());
		handler.sendEmptyMessage(1010);
		ReaperTracker.getInstance().trackEvent("FirstPage","GameWorldEnter",null, (int)AppUtil.getCurrentMills());

	}

	@Override
	protected void onDestroy() {
		Log.d(logTag, "onDestroy..............");
		// Code 102 runs quiteUpgrade. onCreate sets key_sounds_mode to false, so the volume is
		// restored only if it was set again since; the default volume is 5. Only loader 0 is
		// destroyed here. The download manager is shut down when the mode is 0, or otherwise only
		// when it has no task.
		super.onDestroy();
		sendToService(102);
		if(prefs.getBoolean("key_sounds_mode", false)){
			AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);		    
			int current = prefs.getInt("key_sounds_current", 5);
			Log.d(logTag, "onDestroy current volume = "+current);			
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, AudioManager.FLAG_PLAY_SOUND);
		}
		if(loaderManager != null) {
			loaderManager.destroyLoader(0);
		}
		unregisterReceiver(lenovoIdLogMonitor);
		unregisterReceiver(feedbackReceiver);
		
		DownloadManager downloadManager = DownloadManager.getInstance(this);
		
		int downloadMode = prefs.getInt("key_download_mode", 1);
		if(downloadMode == 0) {
			downloadManager.shutDown();
		}else {
			if(!downloadManager.hasTask()) {
				downloadManager.shutDown();
			}
		}
		GameWorld.getApplication().setDownloadByMobileNetwork(false);
		feedbackCount = 0;
		LpsdkClient.getInstance(this).close();
	}
	
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		// Back, in order: when a().g() is true, b() is called; when home is not checked, home is
		// shown; otherwise a double press is needed. First press at 10000 ms shows the toast; a
		// press at 12500 (2500 ≤ 3000) exits, one at 14000 (4000) shows the toast again. Exit
		// sends the task back when the client's checkStatus is true, else stops
		// NotificationService, finishes, sends code 104 and queues message 105 after one second.
		// Always returns false.
		int mAction=event.getAction();
		int mKeyCode=event.getKeyCode();
		if(mAction==KeyEvent.ACTION_UP&&mKeyCode==KeyEvent.KEYCODE_BACK){
			if(a().g()){
				b();	
			}else if(!isHomeTabChecked()){
				autoSwitchTab = true;
				switchTab(R.id.tab_home_id);
			}else{
				long currentTime=System.currentTimeMillis();
				Log.d(logTag, "dispatchKeyEvent >> currentTime - mTouchTime : "+(currentTime-lastBackTime));
				if(currentTime-lastBackTime>3000){
					Toast.makeText(this, getResources().getString(R.string.exit_game_tip),Toast.LENGTH_LONG).show();
					lastBackTime=currentTime;
				}else{
					if(LpsdkClient.getInstance(this).checkStatus()) {
						moveTaskToBack(true);
					} else {
						stopService(new Intent(this,NotificationService.class));
						finish();
						sendToService(104);
						handler.sendEmptyMessageDelayed(105, 1000);
					}
				}
			}
		}else if(mAction==KeyEvent.ACTION_UP&&mKeyCode==KeyEvent.KEYCODE_MENU){
			if (!slidingMenu.g() && needMemoryRefresh == true){
				needMemoryRefresh = false;
				refreshStorageInfo();
			}
			b();//显示SlidingMenu
		}
		return false;
	}	

	@Override
	public boolean onLongClick(View view) {
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Mirrors checkIntent but reads the page from the new intent and, on the download path,
		// calls b() when slidingMenu.g() is true. Any other action falls back to the index_tab_id
		// mapping and takes viewSource from the new intent.
		Log.d(logTag, "onNewIntent >> intent : "+intent);
		super.onNewIntent(intent);
		String action = intent.getAction();
		if(action != null && (
			action.equals("com.lenovo.gamecenter.phone.action.GAMEMANAGEACTIVITY")
		||	action.equals("com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY")
		||action.equals("com.lenovo.gamecenter.action.GAMEMANAGEACTIVITY"))){
			Log.d(logTag, "onNewIntent >> to download");
			final String pageType = intent.getStringExtra("EXTRA");
			int curTab =1;
			if(pageType != null && pageType.equals("PAGE_DOWNLOAD")) {
				curTab = 1;
			}else if(pageType != null && pageType.equals("PAGE_MAGICDOWNLOAD")) {
				curTab = 2;
			}
			Log.d(logTag, "onNewIntent >> to downloadpage="+pageType);
			if(myGameFragment ==null){
				myGameFragment = new MyGameFragment();
			}		
			currentTabId = R.id.tab_my_game_id;
			if(myGameFragment!=null){
				((MyGameFragment)myGameFragment).setCurrentTab(curTab);
			}
			autoSwitchTab = true;
			switchTab(currentTabId);
			if (slidingMenu.g()) {
				b();
			}
		}else if(action != null && action.equals("com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY")){
			if(myGameFragment ==null){
				myGameFragment = new MyGameFragment();
			}		
			currentTabId = R.id.tab_my_game_id;
			if(myGameFragment!=null){
				((MyGameFragment)myGameFragment).setCurrentTabLocked(0);
			}	
			autoSwitchTab = true;
			switchTab(currentTabId);
		}else {
			changeTabByIntent(intent);
			if(getIntent()!=null){
				viewSource = intent.getStringExtra("key_view_source1");
			}
			Log.d(logTag, "onNewIntent >> mViewSource1 : "+viewSource);
			switchTab(currentTabId);
		}
	
	}

	@Override
	public void onPageScrollStateChanged(int state) {		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
	}

	@Override
	public void onPageSelected(int page) {
		// Page 0 passes 1 to slidingMenu.g and every other page passes 0.
		switch (page) {
			case 0:
				slidingMenu.g(1);
				break;
			default:
				slidingMenu.g(0);
		}
	}

	@Override
	protected void onPause() {
		// Flipping stops while paused; onResume restarts it through setSearchFlipperVisible.
		stopFlipper();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The flipper is shown only when words are stored and the network is up. Storage is
		// refreshed on each resume, and selectTab without tracking reapplies currentTabId, which
		// commits a new replace transaction each time.
		super.onResume();
		if(hotWords != null && hotWords.size() > 0) {
			boolean available = NetworkUtil.checkNetwork(GameWorld.getApplication().getApplicationContext());
			setSearchFlipperVisible(available);
		}else{
			setSearchFlipperVisible(false);
		}
		Log.i(logTag, "onresume----------auto-sus");
		refreshStorageInfo();
		selectTab(currentTabId, false);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// An exception from super is only logged, so the tab is still saved. The checked id of the
		// group is saved, which is -1 when nothing is checked, or the my-game id when that button
		// is checked.
		try {
			super.onSaveInstanceState(outState);
		} catch (Exception e) {
			Log.d(logTag, "home activity save instance state error .",e);
		}
		if(tabMyGame == null || !tabMyGame.isChecked()){
			int selectedId = tabGroup.getCheckedRadioButtonId();
			outState.putInt(tabIdKey, selectedId);
		}else{
			outState.putInt(tabIdKey, tabMyGame.getId());
		}
	}

	public void removeIgnoreView(View view) {
		slidingMenu.d(view);
	}
	
}
