/*
 * Builds one tab of the home screen: it gets the page's JSON from a per-title cache or from the
 * API service, turns its card list into widgets stacked in a vertical container inside a
 * pull-to-refresh scroll view, and loads widget images only as they scroll into view.
 * parseHomeData picks cache or network; network requests go through callAfterReady(1001) to
 * afterServiceReady and the API service. handleHomeData stores the cards and, once the view
 * exists, posts message 1010 with index 0. addSingleCard then builds one card per message and ends
 * with message 1007 and an advert check. The container's children, widgets and widgetRects are
 * kept one entry per card, and loadedImageIndex records how far image loading has reached.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.CustomScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.BannerGameWidget;
import com.lenovo.gamecenter.phone.home.widget.HomeBannerWidget;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.phone.home.widget.HomeNewsWidget;
import com.lenovo.gamecenter.phone.home.widget.HomeUserTopWidget;
import com.lenovo.gamecenter.phone.home.widget.WidgetPauseListener;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.parsejson.FastJsonUtils;
import com.lenovo.gamecenter.platform.parsejson.model.home.Card;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.parsejson.model.home.Page;
import com.lenovo.gamecenter.platform.parsejson.model.home.Title;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeCommonFragment extends BaseFragment implements View.OnTouchListener, AbsListView.OnScrollListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ScrollView>, WidgetPauseListener, Runnable {

    /**
     * Its id names the cache preference file, forms the stats source strings and is sent with the
     * API request; requestHomeData does nothing while it is null.
     */
    Title title;
    String logTag = "HomeCommenFragment";
    /**
     * Receives the 1010, 1008, 1007 and 1006 messages posted here and the actions forwarded by
     * onMessageReceive; onDestroy removes pending 1010, 1008 and 1007.
     */
    HomeMessageHandler handler = new HomeMessageHandler(this,this);
    PullToRefreshScrollView pullToRefreshView = null;

    private CustomScrollView pushHeaderListView;
    private LinearLayout cardContainer = null;

    /**
     * Set true once handleHomeData gets a non-null object, and false whenever a fresh request
     * replaces the cached data.
     */
    boolean hasHomeData = false;
    /**
     * False when the parsed cache reports dataHasFlaw; here it is only written and logged.
     */
    private boolean hasAllData = true;
    /**
     * Set when the tab first becomes visible and cleared when page data arrives or the service
     * call fails; initContentView shows the loading view while it is set.
     */
    boolean loadingData = false;
    /**
     * Together with contentShown, decides who posts the first 1010: handleHomeData if the view
     * already exists, otherwise initContentView once it does.
     */
    private boolean hasPageData = false;
    boolean contentShown = false;

    /**
     * Makes the first-visibility load in setUserVisibleHint happen only once per fragment
     * instance.
     */
    private boolean hasLoadedOnce = false; //是否加载过一次
    /**
     * Reset to -1 whenever the card list is rebuilt or the rects are re-recorded; once it reaches
     * the last rect, loadVisibleImages returns at once.
     */
    private int loadedImageIndex = -1; //最后一个已加载图片的widget下标
    /**
     * Computed in initContentView as the display height minus the head bar, tab content and nav
     * heights, so it measures the scrollable viewport, not the whole screen.
     */
    private int screenHeight;  //手机的高度

    private LinearLayout errorView;
    private LinearLayout loadingView;

    /**
     * Filled in the same order as the container's children, so index i of widgets and widgetRects
     * refers to the same card.
     */
    ArrayList<HomeBaseWidget> widgets = new ArrayList<HomeBaseWidget>();
    /**
     * Top and bottom of each container child, recorded by recordWidgetRects; a 0/0 entry means the
     * child had not been laid out when it was recorded.
     */
    private ArrayList<Rect> widgetRects = new ArrayList<Rect>();
    private List<Card> cardList;

    /**
     * Both stubs are inflated only the first time their view must be shown; setLoadingVisible and
     * setErrorVisible cache the inflated view.
     */
    private ViewStub loadingStub;

    private ViewStub errorStub;

    private String pageName;

    private String pageSource;

    private ReaperTracker reaperTracker;

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Called by widgets given this fragment as pause listener: true turns the activity's menu
     * sliding off, false turns it back on.
     */
    @Override
    public void setPaused(boolean mIsPause) {
        Log.d(logTag, "slidingInWidget : " + mIsPause);
        setActivityProgress(!mIsPause);
    }

    /**
     * Default preferences of the application object; showAdvertiseIfNeeded reads the advert
     * settings from them and writes the last shown day back.
     */
    SharedPreferences prefs = PreferenceManager
            .getDefaultSharedPreferences(GameWorld.mApplication);

    /**
     * Returns null and adds nothing, to the container or to widgets, when the banner list is null
     * or empty. Images stay unloaded until activateWidget runs for it.
     */
    private View addBannerWidget(Card card, ArrayList<Banner> banners, LinearLayout.LayoutParams params) {
        Log.d(logTag, "loadBannerWidget >> banners  : " + banners);
        View view = null;
        if (banners != null && !banners.isEmpty()) {
            Log.d(logTag, "loadBannerWidget >> banners  >> size: " + banners.size());
            HomeBannerWidget bannerWidget = HomeBannerWidget.getInstance();
            bannerWidget.setLoadImage(false);
            // title.getId() throws if title is unset; the catch then leaves the event source
            // unset. With an empty pageName, title id 5 and card id 9 the source is
            // "FirstPage_5_9".
            try {
                bannerWidget.setEventSource((TextUtils.isEmpty(pageName) ? "FirstPage" : pageName) + "_" + title.getId() + "_" + card.getId());
            } catch (Exception e) {

            }
            bannerWidget.setPageName(TextUtils.isEmpty(pageName) ? "FirstPage" : pageName);
            view = bannerWidget.createView(banners);
            bannerWidget.setOnItemSelectedListener(this);
            bannerWidget.setOnTouchListener(this);
            bannerWidget.setPauseListener(this);
            // The first card passes null and gets default layout params; later banners get fresh
            // params with only a top margin, so the side margins in the passed params are not
            // used.
            if (params == null) {
                cardContainer.addView(view);
            } else {
                LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // getActivity() may be null here; the margin then stays 0 instead of failing the
                // add.
                try {
                    bannerParams.topMargin = getActivity().getResources().getDimensionPixelOffset(R.dimen.home_margin_top);
                } catch (Exception e) {

                }
                cardContainer.addView(view, bannerParams);
            }
            widgets.add(bannerWidget);
        }
        return view;
    }

    /**
     * Setting imageLoaded after loadImages lets loadVisibleImages skip this widget on later
     * scrolls.
     */
    private void activateWidget(HomeBaseWidget w) {
        if (w != null) {
            w.loadImages();
            w.imageLoaded = true;
        }
    }

    /**
     * Only cards with an icon get a widget. fitGridHeight runs after addView, once the view is
     * attached to the container.
     */
    private void addBannerGameWidget(Card card, ViewGroup.LayoutParams params) {
        if (null != card && null != card.getIcon()) {

            Log.d(logTag, "loadBannerGameWidget >> card.description : " + card.getDescription());
            BannerGameWidget gameWidget = BannerGameWidget.getInstance();
            gameWidget.setContext(getActivity());
            gameWidget.setOnTouchListener(this);
            gameWidget.setLoadImage(false);
            try {
                gameWidget.setViewSource((TextUtils.isEmpty(pageName) ? "FirstPage" : pageName) + "_" + title.getId() + "_" + card.getId());
            } catch (Exception e) {

            }
            gameWidget.setStatPage(TextUtils.isEmpty(pageName) ? "FirstPage" : pageName);
            View view = gameWidget.createView(card);
            cardContainer.addView(view, params);
            gameWidget.fitGridHeight();
            widgets.add(gameWidget);
        }
    }


    /**
     * A null object or a page without a card list shows the error view and hides loading.
     * Otherwise the cards are stored and, if the view exists, the build starts from index 0.
     */
    private void handleHomeData(HomeData homeData,boolean fromCache) {
        Log.d(logTag, "loadHomeFragmentData >> homeData : " + homeData);
        Log.d("time", this + " show start>>  : " + System.currentTimeMillis());
        if (null == homeData) {
            setErrorVisible(true);
            setLoadingVisible(false);
        } else {
            hasHomeData = true;
            Page page = homeData.getPage();
            if (page == null || page.getCardList() == null) {

                 setErrorVisible(true);
                setLoadingVisible(false);
                return;
            } else {

                this.cardList = page.getCardList();

            	loadingData = false;
                hasPageData = true;
            	Log.i("777", " loadHomeFragmentData mShowContent="+contentShown);

                if (contentShown) {
                    Message msg = new Message();
                    msg.what= 1010;
                    msg.arg1= 0;
                    handler.sendMessage(msg);
                }

            }
        }

        Log.d("time", this + " show end>>  : " + System.currentTimeMillis());

    }

    /**
     * Debug output comparing each recorded rect with the current bounds of the child at the same
     * index; it expects at least as many children as rects.
     */
    private void logWidgetRects(ArrayList<Rect> widgetRectList){
        for (int i = 0; i < widgetRectList.size(); ++i) {
            View v = cardContainer.getChildAt(i);
            Rect r = widgetRectList.get(i);
            Log.i(logTag, "==log=widgetRectList i="+i+"=r.top ==" +r.top+ "=r.bottom ="+r.bottom );
            Log.i(logTag, "==log=real      view i="+i+"=v.top ==" +v.getTop()+ "=v.bottom ="+v.getBottom() );
        }
    }

    /**
     * Builds the card at index i and then posts message 1010 for i + 1 after 10 ms, so the cards
     * are built across separate message-loop turns and not in one long block. With three cards,
     * index 0 is a banner with default params, index 1 posts index 2, and index 2 gets the bottom
     * margin, sends 1007 and checks for an advert. Nothing happens when there are no cards or the
     * fragment is detached.
     */
    void addSingleCard(int i){

        Log.d("time", this + " SingleCard add start>>  : " + System.currentTimeMillis());

        if(cardList ==null || cardList.size() ==0 || getActivity() ==null)
            return;


            int count = cardList.size();
            Card card  = cardList.get(i);
            int childCount = cardContainer.getChildCount();

            Log.i("777","add widget card="+card.getCardType()+" index="+ i +" childcount="+childCount );

            // Restarting the chain from 0 drops the previous chain and its cards, so the container
            // children, widgets and rects keep one index per card.
            if (i == 0) {
                handler.removeMessages(1010);
                cardContainer.removeAllViews();
                widgets.clear();
                widgetRects.clear();
                loadedImageIndex = -1;
            }
            // Drops a view that already holds position i before this card's view is appended.
            if(cardContainer.getChildAt(i) != null){
                cardContainer.removeViewAt(i);
            }

            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The home_margin_top dimension is used for the top, left and right margins alike.
                int mLeftRightMargins = getActivity().getResources().getDimensionPixelOffset(R.dimen.home_margin_top);

                params.topMargin = mLeftRightMargins;
                params.leftMargin = mLeftRightMargins;
                params.rightMargin = mLeftRightMargins;

                int mButtumMargins = getActivity().getResources().getDimensionPixelOffset(R.dimen.home_mario_margin_bottom);
                // Only the last card gets the extra bottom margin.
                if (i == count - 1) {
                    params.bottomMargin = mButtumMargins;
                }

                // A card of any type other than these four adds no view and no widget.
                if (card.getCardType() == Card.CARD_TYPE_BANNER){
                    if (i == 0) {
                        addBannerWidget(card, card.getBannerList(),null);
                    } else {
                        addBannerWidget(card, card.getBannerList(),params);
                    }
                } else if (card.getCardType() == Card.CARD_TYPE_GAME
                        ) {
                    addGameWidget(card, params);
                }else if (card.getCardType() == Card.CARD_TYPE_BANNER_GAME
                        ) {
                    addBannerGameWidget(card, params);
                } else if (card.getCardType() == Card.CARD_TYPE_NEWS) {
                    addNewsWidget(card, params);
                }

                // Each step posts only the next index, so one message at a time is pending;
                // removing 1010 stops the build.
                if(i+1  < count){
                    Message msg = new Message();
                    msg.what= 1010;
                    msg.arg1= i+1;
                    handler.sendMessageDelayed(msg, 10);
                }else {
                    Message m = new Message();
                    m.what = 1007;
                    handler.sendMessage(m);
                    Log.i("Commen", "首页数据加载完成");
                    showAdvertiseIfNeeded();
                }
            }
    }

    /**
     * The news list must be non-null. The event source line here has no try, so title must be set
     * before this runs.
     */
    private void addNewsWidget(Card card, ViewGroup.LayoutParams params) {
        if (null != card && !card.getNewsList().isEmpty()) {
            HomeNewsWidget newsWidget = HomeNewsWidget.getInstance();
            newsWidget.setLoadImage(false);
            newsWidget.setEventSource((TextUtils.isEmpty(pageName) ? "FirstPage" : pageName) + "_" + title.getId() + "_" + card.getId());
            newsWidget.setPageName(TextUtils.isEmpty(pageName) ? "FirstPage" : pageName);
            View view = newsWidget.createView(card);
            cardContainer.addView(view, params);
            newsWidget.measureContent();
            widgets.add(newsWidget);
        }
    }

    /**
     * Called from onResume. It patches rects that were recorded as 0/0 before layout with the
     * child's current top and bottom; rects that were already set are kept.
     */
    private void fillWidgetRects(ArrayList<Rect> widgetRectList){
        for (int i = 0; i < widgetRectList.size(); ++i) {
            Rect r = widgetRectList.get(i);

            if(r.top ==0 && r.bottom ==0){
                View v = cardContainer.getChildAt(i);
                r.top = v.getTop();
                r.bottom = v.getBottom();
            }


        }
    }

    /**
     * Does nothing while detached; the activity is cast to HomeActivity.
     */
    private void setActivityProgress(boolean enble) {
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.setMenuSlidingEnabled(enble);
        }
    }

    /**
     * Both image loading and auto-loading are turned off; loadVisibleImages later loads only the
     * part of this widget that is on screen.
     */
    private void addGameWidget(Card card, ViewGroup.LayoutParams params) {
        if (null != card && !card.getGameList().isEmpty()) {
            HomeUserTopWidget userTopWidget = HomeUserTopWidget.getInstance();
            userTopWidget.setContext(getActivity());
            userTopWidget.setLoadImage(false);
            userTopWidget.setAutoLoad(false);
            try {
                userTopWidget.setEventSource((TextUtils.isEmpty(pageName) ? "FirstPage" : pageName) + "_" + title.getId() + "_" + card.getId());
            } catch (Exception e) {

            }
            userTopWidget.setPageName(TextUtils.isEmpty(pageName) ? "FirstPage" : pageName);
            View view = userTopWidget.createView(card);
            userTopWidget.setOnTouchListener(this);
            cardContainer.addView(view, params);
            userTopWidget.measureContent();
            widgets.add(userTopWidget);

        }
    }

    /**
     * Passes the same source string to every built widget.
     */
    void refreshGameStates(String source) {
        Log.i(logTag, "refreshUIByGameChangeStates");
        for (int i = 0; i < widgets.size(); i++) {
            HomeBaseWidget widget = widgets.get(i);
            widget.setSource(source);
        }
    }
    /**
     * Hiding before the stub was ever inflated does nothing, because loadingView is still null.
     */
    void setLoadingVisible(boolean visible) {
        if (visible) {
            if (loadingView != null) {
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingStub != null) {
                    loadingView = (LinearLayout) loadingStub.inflate();
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A fresh network request, when one is started, takes precedence over the cache. An empty
     * cache string, the text "null", an unparsable result or a missing page all lead to
     * requestHomeData. A parse exception is only logged and leaves the loading state unchanged.
     */
    void parseHomeData(String homeData) {
        setErrorVisible(false);

            if (!tryRefreshFromNetwork()) {
                HomeData fromJson = null;
                if (!TextUtils.isEmpty(homeData) && !homeData.equalsIgnoreCase("null") && homeData.length() > 0) {
                    try {
                        fromJson = FastJsonUtils.getSingleBean(homeData, HomeData.class);
                        if (fromJson != null) {
                            if (fromJson.dataHasFlaw()) {
                                hasAllData = false;
                            } else {
                                hasAllData = true;
                            }
                            if (fromJson.getPage() != null ) {
                                handleHomeData(fromJson,false);
                            } else {
                                hasHomeData = false;
                                requestHomeData();
                            }
                        } else {
                            hasHomeData = false;
                            requestHomeData();
                        }
                    } catch (Exception e) {
                        Log.d(logTag, "Exception : " + e.toString());
                        e.printStackTrace();
                    }
                } else {
                    Log.i(logTag," Form Net mLoadingData="+loadingData+ " mShowContet="+ contentShown );
                    requestHomeData();
                }
            }
    }

    /**
     * The retry click listener is attached once, at the time the stub is inflated.
     */
    void setErrorVisible(boolean visible) {
        if (visible) {
            if (errorView != null) {
                if (errorView.getVisibility() != View.VISIBLE) {
                    errorView.setVisibility(View.VISIBLE);
                }
            } else {
                if (errorStub != null) {
                    errorView = (LinearLayout) errorStub.inflate();
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setOnClickListener(new RetryClickListener(this));
                }

            }
        } else {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Image mode 1 loads images only on Wi-Fi, mode 2 never loads them, and any other value always
     * loads them.
     */
    private boolean shouldLoadImages(){
        if(Settings.IMAGE_MODE == 1){
            return GameWorld.getApplication().isWifi();
        }else{
            return (Settings.IMAGE_MODE != 2);
        }
    }

    /**
     * 获取本地数据
     */

    final String getLocalHomeData() {
        String homeData = null;
        try {
            SharedPreferences shared = getActivity().getSharedPreferences(
                    "key_home_data_shareprefs_" + title.getId(), Context.MODE_PRIVATE);
            homeData = shared.getString("key_home", null);
        } catch (Exception e) {
            Log.d(logTag, "get local home data error.", e);
        }
        return homeData;
    }

    /**
     * Hides the error view and shows the loading view before the request, so the callback starts
     * from a loading state.
     */
    final void loadHomeDataFromServer() {
        Log.d(logTag, "loadHomeDataFromServer..............");
        setErrorVisible(false);
        setLoadingVisible(true);
        requestHomeData();
    }

    /**
     * Returns true when it has started a request: the stored check time is older than
     * Settings.CHECK_INTERVAL and the network is up. A missing check time reads as 0, so the time
     * since then always passes the interval. This method only reads the check time.
     */
    private boolean tryRefreshFromNetwork() {
        boolean refreshedHomeData = true;

        try {
            boolean checkResult = false;
            SharedPreferences shared = getActivity().getSharedPreferences("key_home_data_shareprefs_" + title.getId(), Context.MODE_PRIVATE);
            long timeDelta = AppUtil.getCurrentMills() - shared.getLong("key_home_check_time", 0);

            if (timeDelta > Settings.CHECK_INTERVAL) {
                checkResult = true;
            }
            Log.d(logTag, "checkResult >> checkResult : " + checkResult);
            if (checkResult && NetworkUtil.checkNetwork(getActivity())) {
                requestHomeData();
                hasHomeData = false;
            } else {
                refreshedHomeData = false;
            }
        } catch (Exception e) {
            Log.d(logTag, "check home data cache is out time error.", e);
        }

        return refreshedHomeData;
    }

    /**
     * Returns null for a null fragment or when the host is not a HomeActivity.
     */
    final HomeActivity getHomeActivity(HomeCommonFragment homeCommenFragment) {
        HomeActivity homeActivity = null;
        try {
            if (null != homeCommenFragment) {
                homeActivity = (HomeActivity) homeCommenFragment.getActivity();
            }
        } catch (Exception e) {
            Log.d(logTag, "get home activity error.", e);
        }
        return homeActivity;
    }

    /**
     * Takes a fresh snapshot of every child's bounds and resets image progress, then loads images
     * as if the view were scrolled to the top. Children not yet laid out are recorded as 0/0 and
     * patched later.
     */
    public void recordWidgetRects(){
        widgetRects.clear();
        loadedImageIndex = -1;
        int child_count = cardContainer.getChildCount();
        Log.i(logTag, " getWidgetRectList child count=" + child_count);

        for (int i = 0; i < child_count ; i++) {
            View view = cardContainer.getChildAt(i);
            Rect r = new Rect();
            r.top = view.getTop();
            r.bottom = view.getBottom();
            widgetRects.add(r);
        }
        Log.i(logTag, "=first screen=getWidgetRectList widgetRectList="+widgetRects.size());
        Log.i(logTag, "=first screen=height==" +screenHeight);
        Log.i(logTag, "=first screen=alreadyLoadImg==" +loadedImageIndex);

        loadVisibleImages(0);
    }



    /**
     * y is the scroll offset. With y = 300 and screenHeight = 1500 the visible bottom is 1800, so
     * every widget whose top is at or above 1800 gets its images. Each pass starts again from
     * index 0; the widgets' loaded flags keep work from being repeated.
     */
    protected void loadVisibleImages(int y) {
        Log.i(logTag, "=getVisibleWigdet=alreadyLoadImg==" +loadedImageIndex);
        if (false == shouldLoadImages() || loadedImageIndex >= widgetRects.size() -1)
            return;

        int screenBottom = y + screenHeight;

        for (int i = 0; i < widgetRects.size(); ++i) {
            Log.i(logTag, "=for=widgetRectList.get("+i+").top==" +widgetRects.get(i).top +"=y="+y+"=height="+screenHeight+ "=alreadyLoadImg="+loadedImageIndex);
            Rect r = widgetRects.get(i);

            //实际widget还没有onlayout，没有所在item的框
            if(r ==null)
                break;
            // A rect recorded before layout is filled in from the child's current bounds.
            if(r.top ==0 && r.bottom ==0){
                View v = cardContainer.getChildAt(i);
                r.top = v.getTop();
                r.bottom = v.getBottom();
            }

            // A user-top widget loads only its on-screen images. If some are still missing, the
            // index steps back one and the loop stops, so the same widget is tried again on the
            // next scroll.
            if (r.top <= screenBottom) {
                loadedImageIndex = i;
                //widget在显示区域
                if (widgets.get(i) instanceof HomeUserTopWidget) {//user top 特殊处理
                    if (!((HomeUserTopWidget)widgets.get(i)).getImagesLoaded()) {
                        ((HomeUserTopWidget)widgets.get(i)).loadVisibleImages(widgetRects.get(i).top, y, screenHeight);
                        if (!((HomeUserTopWidget)widgets.get(i)).getImagesLoaded()) {
                            loadedImageIndex--;
                            break;
                        }
                    }
                } else {
                    if (!widgets.get(i).imageLoaded) {
                        activateWidget(widgets.get(i));
                    }
                }
            }
        }

        logWidgetRects(widgetRects);

    }

    /**
     * Key 1001 carries the title id in args[0]. If the remote call throws, loadingData is cleared
     * and the same failure path as a failed response runs at once.
     */
    @Override
    protected void afterServiceReady(ServiceManager serviceManager, int key, Object... args) {
        super.afterServiceReady(serviceManager, key, args);
        switch (key) {
            case 1001: {
                IApiService apiService = serviceManager.getService(IApiService.class);
                try {
                    apiService.getHomeDataNew((String) args[0], new HomeApiCallback(this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                    loadingData = false;
                    new HomeApiCallback(this).onFailure(null);

                }
            }
        }
    }

    /**
     * The request is deferred through callAfterReady until the service is ready, then handled in
     * afterServiceReady.
     */
    public void requestHomeData() {
        if (null != title) {
            Log.d("time" + title.getId(), " start pull >> start : " + System.currentTimeMillis());
            callAfterReady(1001,title.getId());
        }
    }

    public void setPageSource(String source) {
        this.pageSource = source;
    }

    /**
     * Shows the advert only when all of these hold: the stored day differs from currentDate, an
     * icon is set, the network is up, and maxshowTime is positive and at least showTime. For
     * example, showTime 2, maxshowTime 3 and a stored day of yesterday pass. The dialog opens only
     * when the icon is already in the disk cache; otherwise the image is fetched so a later call
     * can find it. showTime is only read and passed on here.
     */
    public void showAdvertiseIfNeeded() {
        int showTime=prefs.getInt("showTime",0);
        int maxshowTime=prefs.getInt("maxshowTime",0);
        String icon=prefs.getString("icon", "");
        String linkcontent=prefs.getString("linkcontent", "");
        int linkType=prefs.getInt("linkType",0);
        String sysTime = prefs.getString("sysTime", "");
        boolean istimeNotEquals = (!currentDate.equals(sysTime));
        boolean hasIcon= !icon.isEmpty();
        File imageFile = ImageLoader.getInstance().getDiskCache().get(icon);
        if(istimeNotEquals && hasIcon
                && NetworkUtil.checkNetwork(GameWorld.mApplication) && maxshowTime > 0
                && maxshowTime >=showTime){
            if(imageFile != null && (imageFile==null || imageFile.exists())){
                Intent intent=new Intent(GameWorld.mApplication,HomeDialogAdvertiseActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // and not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("showTime",showTime);
                intent.putExtra("maxshowTime",maxshowTime);
                intent.putExtra("icon",icon);
                intent.putExtra("linkcontent",linkcontent);
                intent.putExtra("linkType",linkType);
                SharedPreferences.Editor editor = prefs.edit();
                // Storing today's day string here limits the dialog to one showing per day.
                editor.putString("sysTime", currentDate);
                editor.commit();
                GameWorld.mApplication.startActivity(intent);
            }else{
                ImageLoader.getInstance().loadImage(icon,null);
            }
        }
    }

    /**
     * Calendar.MONTH counts from 0, so January gives 0. The string is only compared for equality
     * with the stored day, so it works as a day key.
     */
    public String currentDateString(){
        Calendar cal =   Calendar.getInstance();
        return cal.get(Calendar.YEAR) + "年" + cal.get(Calendar.MONTH)
                + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日";
    }

    String currentDate;


    /**
     * Runs before any card can be added, because cardContainer is set here. If page data arrived
     * first, the first 1010 is posted from here. currentDate is set after that post, but the
     * message is handled on a later loop turn, so the advert check at the end of the build sees
     * it.
     */
    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        needStopRegister = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a display 1920 pixels high with bars of 150, 100 and 120 pixels gives a
        // viewport of 1550 for image loading.
        screenHeight = metrics.heightPixels - (getActivity().getResources().getDimensionPixelOffset(R.dimen.hero_headbar)
                + getActivity().getResources().getDimensionPixelOffset(R.dimen.tab_content_height)
                + getActivity().getResources().getDimensionPixelOffset(R.dimen.nav_height));
       reaperTracker = ReaperTracker.getInstance();
        View root = inflater.inflate(R.layout.frag_home_common_main,
                container, false);
        pullToRefreshView = (PullToRefreshScrollView) root
                .findViewById(R.id.pull_refresh_scrollview);
        cardContainer = (LinearLayout) root.findViewById(R.id.container);
        loadingStub = (ViewStub) root
                .findViewById(R.id.layout_stub);
        errorStub = (ViewStub) root
                .findViewById(R.id.error_stub);
        // Pull-to-refresh is switched off here, so onRefresh is not triggered by pulling unless it
        // is enabled again.
        pullToRefreshView.setPullToRefreshEnabled(false);

        pushHeaderListView = (CustomScrollView) pullToRefreshView.getRefreshableView();
        pushHeaderListView.setVerticalScrollBarEnabled(false);
        pushHeaderListView.getView();
        pushHeaderListView.setScrollViewListener(new HomeScrollListener(this));
        // From here on, handleHomeData may post the build itself, because the container exists.
        contentShown=true;
        if (loadingData) {
            setLoadingVisible(true);
        }
        if ( hasPageData && cardList != null) {
            Message msg = new Message();
            msg.what= 1010;
            msg.arg1= 0;
            handler.sendMessage(msg);
        }
        {//init the currentDate string
            currentDate = currentDateString();
        }


        return root;
    }

    /**
     * Removing the pending messages keeps cards from being built or loads from starting after
     * destroy. The user-top widget's image loading is switched back on for whoever uses that
     * instance next.
     */
    @Override
    public void onDestroy() {
        Log.i(logTag, "===onDestroy");



        HomeUserTopWidget widget= HomeUserTopWidget.getInstance();
        widget.enableImageLoading();
        handler.removeMessages(1010);
        handler.removeMessages(1008);
        handler.removeMessages(1007);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Clicks are routed by the adapter view's id; the gallery and grid only pass clicks on when
     * tagged "user_top".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.viewpager:
                HomeBannerWidget.getInstance().onItemClick(parent, view, position, id);
                break;
            case R.id.ugallery: {
                String tag = (String) parent.getTag();
                Log.d(logTag, "onItemClick >> tag : " + tag);
                if ("user_top".equals(tag)) {
                    HomeUserTopWidget.getInstance().onItemClick(parent, view, position, id);
                }
                break;
            }
            case R.id.ggv:
                if ("user_top".equals((String) parent.getTag())) {
                    HomeUserTopWidget.getInstance().onItemClick(parent, view, position, id);
                }
                break;
        }
    }

    /**
     * Every banner widget in the list receives the selection from the view pager.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.viewpager:
                for (int i = 0; i < widgets.size(); i++) {
                    HomeBaseWidget widget = widgets.get(i);
                    if (widget instanceof HomeBannerWidget) {
                        ((HomeBannerWidget) widget).onItemSelected(parent, view, position, id);
                    }
                }
                break;
        }
    }

    /**
     * Re-posts the incoming action as a handler message carrying the bundle, so it is handled on
     * the handler's thread.
     */
    @Override
    public void onMessageReceive(int action, Bundle data) {
        Message msg = handler.obtainMessage(action);
        msg.setData(data);
        msg.sendToTarget();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Only banner widgets have pause work, such as stopping their own cycling; other widgets are
     * left alone.
     */
    @Override
    public void onPause() {
        for (int i = 0; i < widgets.size(); i++) {
            HomeBaseWidget widget = widgets.get(i);
            if (widget instanceof HomeBannerWidget) {
                ((HomeBannerWidget) widget).onPause();

            }

        }
        trackerPauseFragment(HomeCommonFragment.class.getSimpleName());
        super.onPause();
    }

    /**
     * Starts a new request, posts 1006, and reports the refresh with the page name, title id and
     * current time.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        Log.i("touch","homecommonfragment====onRefresh===");
        Log.d(logTag, "onRefresh >> refreshView : " + refreshView);
        requestHomeData();
        handler.sendEmptyMessage(1006);
        //reaper
        ReaperTracker reaperTracker = ReaperTracker.getInstance();
        if(title!=null){
            reaperTracker.trackEvent((TextUtils.isEmpty(pageName) ? "FirstPage" : pageName), "PULLTOREFRESH", title.getId(), (int) AppUtil.getCurrentMills());
        }
    }

    /**
     * Besides resuming banners and refreshing download progress, it fills in widget bounds that
     * were laid out after they were recorded.
     */
    @Override
    public void onResume() {
        Log.i(logTag, "=onResume==");
        for (int i = 0; i < widgets.size(); i++) {
            HomeBaseWidget widget = widgets.get(i);
            if (widget instanceof BannerGameWidget) {
                ((BannerGameWidget) widget).refreshProgress();
            }
            if(widget instanceof HomeBannerWidget){
                ((HomeBannerWidget) widget).onResume();
            }
        }

        fillWidgetRects(widgetRects);
        super.onResume();
        trackerResumeFragment(HomeCommonFragment.class.getSimpleName());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        Log.i(logTag,"=firstVisibleItem="+firstVisibleItem +"=visibleItemCount="+visibleItemCount +"=totalItemCount="+totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.i("touch","homecommonfragment====ontouch===");
        return false;
    }

    @Override
    public void run() {
    }

    /**
     * On the first visible call: it shows loading if the view exists, sets loadingData so a later
     * initContentView shows loading, and posts 1008 after 10 ms. Later calls, and calls while
     * hidden, only pass through to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            Log.i(logTag, "setUserVisibleHint>>isVisibleToUser>>"+isVisibleToUser+">mHasLoadedOnce>"+hasLoadedOnce+">hasAllData>"+hasAllData);
            if ( isVisibleToUser && !hasLoadedOnce ) {
                if(contentShown)
                setLoadingVisible(true);

                if(handler !=null){
                    loadingData= true;
                    handler.sendEmptyMessageDelayed(1008,10);
                }
                hasLoadedOnce = true;
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
