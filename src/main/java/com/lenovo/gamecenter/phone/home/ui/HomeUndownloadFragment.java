/*
 * Shows a pull-to-refresh list of HTML app items, with a banner header when the data carries
 * banners, and pages it in from the API service. loadData4 chooses between a first load, a
 * load-more (page index 0) and a pull-down refresh (page index 1), then calls callAfterReady;
 * afterServiceReady sends the request with an HtmlAppsCallback. Results come back through
 * onDataLoaded or message 105, and UiHandler turns them into refreshViews or onLoadFinished. The
 * fields apps, offset, totalCount, allLoaded and isLoadingMore are shared by these steps and
 * decide whether the next pull sends a request.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.ItemListener;
import com.lenovo.gamecenter.phone.home.GameClickListener;
import com.lenovo.gamecenter.phone.home.HtmlAppAdapter;
import com.lenovo.gamecenter.phone.home.widget.HomeBannerWidget;
import com.lenovo.gamecenter.phone.home.widget.WidgetPauseListener;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppItem;
import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppsData;
import com.lenovo.gamecenter.platform.parsejson.model.home.Pager;
import com.lenovo.gamecenter.platform.parsejson.model.home.Title;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.widgets.animationadpater.AlphaInAnimationAdapter;

import java.util.ArrayList;

public class HomeUndownloadFragment extends BaseFragment implements OnClickListener, OnTouchListener,
        OnItemClickListener, OnItemSelectedListener, OnRefreshListener2<ListView>, ItemListener, WidgetPauseListener {

    /**
     * Created in initContentView before the first load; callbacks and click listeners post to it,
     * and onDestroy clears its fragment reference.
     */
    UiHandler handler;
    public static final String className = HomeUndownloadFragment.class.getCanonicalName();
    PullToRefreshListView listView;

    private Context context = null;
    /**
     * Shared with HtmlAppAdapter, which reads it directly, so each change needs
     * notifyDataSetChanged; incrementShowCount indexes it one-based.
     */
    private final ArrayList<HtmlAppItem> apps = new ArrayList<HtmlAppItem>();
    private HomeBannerWidget bannerWidget;
    /**
     * Replaced on each onDataLoaded; a header is built from it only while bannerWidget is still
     * null, so at most once.
     */
    private ArrayList<Banner> banners = new ArrayList<Banner>();
    private HtmlAppAdapter adapter;

    private Toast toast = null;
    private View footerSpacer;
    /**
     * Start index of the next request: 0 on refresh, apps.size() on other loads.
     */
    private int offset = 0;
    /**
     * Set by refreshViews once apps.size() reaches totalCount. While set, a pull-up only shows the
     * last-page toast; a refresh or a first load clears it.
     */
    private boolean allLoaded = false;

    private LinearLayout loadingView;
    private LinearLayout emptyView;
    private ViewStub loadingStub;
    private ViewStub emptyStub;

    private final ArrayList<BriefGame> games = new ArrayList<BriefGame>();
    /**
     * Restored in onResume; loadData4 switches it to BOTH on the first refresh.
     */
    private PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_END;
    private boolean isPending = false;
    /**
     * True when the loading view is shown instead of a pull animation, so completion hides that
     * view rather than calling onRefreshComplete.
     */
    private boolean isFirstLoad;

    /**
     * Set by onPullUpToRefresh and cleared by onLoadFinished, refreshViews, the last-page branch
     * of loadData4 and onResume; blocks overlapping load-more pulls.
     */
    private boolean isLoadingMore = false;

    private GameClickListener itemCallback = new ItemClickHandler(this);

    /**
     * Count from the last pager, compared with apps.size() to find the end.
     */
    private int totalCount = 0;
    /**
     * 1 for a refresh that replaces apps; 0 for first loads and load-more, which append.
     */
    private int pageIndex = 0;
    private Title category;
    private PauseOnScrollListener scrollListener;

    /**
     * Returns null for a null or empty list; otherwise builds the view from the shared
     * HomeBannerWidget instance and routes its click, selection, touch and pause events back to
     * this fragment.
     */
    private View createBannerView(ArrayList<Banner> myBanners) {
        if (myBanners == null || myBanners.isEmpty()) {
            return null;
        }
        Log.d("HomeUndownloadFragment", "loadBannerWidget >> banners  >> size: " + myBanners.size());
        bannerWidget = HomeBannerWidget.getInstance();
        View bannerView = bannerWidget.createView(myBanners);
        bannerWidget.setOnItemClickListener(this);
        bannerWidget.setOnItemSelectedListener(this);
        bannerWidget.setOnTouchListener(this);
        bannerWidget.setPauseListener(this);
        return bannerView;
    }

    private void setupAdapter(HtmlAppAdapter listAdapter, ListView listView) {
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(listAdapter);
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);
    }

    private void setActivityLoading(boolean b) {
        // Requires the host to be a HomeActivity; when the fragment is detached getActivity is
        // null and nothing happens.
        HomeActivity activity = (HomeActivity) getActivity();
        if (activity != null) {
            activity.setMenuSlidingEnabled(b);
        }
    }

    private void sendRefreshMessage() {
        this.handler.sendEmptyMessage(Integer.MAX_VALUE-1);
    }

    private void addFooter() {
        View v = getFooterView();
        if (v != null) {
            this.listView.getRefreshableView().addFooterView(v);
        }
    }

    private void removeFooter() {
        View v = getFooterView();
        if (v != null) {
            this.listView.getRefreshableView().removeFooterView(v);
        }
    }

    /**
     * Lazily builds one spacer, full width and as tall as common_list_margin_hor, and returns the
     * same instance each time so addFooter and removeFooter act on one view.
     */
    private View getFooterView() {
        if (footerSpacer == null) {
            Resources res = GameWorld.getApplication().getApplicationContext().getResources();
            int height = res.getDimensionPixelOffset(R.dimen.common_list_margin_hor);
            footerSpacer = new View(GameWorld.getApplication().getApplicationContext());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
            footerSpacer.setLayoutParams(params);
        }
        return footerSpacer;
    }

    /**
     * Handles message 105, posted when the request fails or cannot be sent. It hides the
     * first-load spinner, ends a pull gesture, shows the empty view when no apps remain and clears
     * isLoadingMore.
     */
    public void onLoadFinished() {
        if (isFirstLoad && (loadingView != null) && (loadingView.getVisibility() != View.GONE)) {
            loadingView.setVisibility(View.GONE);
        }
        // For a failed refresh the old items are dropped, so the empty view shows next.
        if(pageIndex == 1) {
            apps.clear();
            games.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (!isFirstLoad) {
            listView.onRefreshComplete();
        }
        if (apps.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
        isLoadingMore = false;
    }

    /**
     * position is one-based and only 1..apps.size() is accepted. With 3 apps, 1 maps to apps[0]
     * and 3 to apps[2]; 0 and 4 are ignored. Exceptions are swallowed.
     */
    public void incrementShowCount(int position) {
        try {
            if (this.apps.size() <= 0
                    || position >= this.apps.size() + 1
                    || position <= 0)
                return;
            HtmlAppItem check_app = this.apps.get(position - 1);
            if (check_app != null) {
                check_app.setShowCount(check_app.getShowCount() + 1L);
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Called from HtmlAppsCallback.onSuccess. A refresh (pageIndex 1) replaces apps and other
     * loads append; with no pager, apps and totalCount stay as they were. View work waits for
     * refreshViews, reached through message Integer.MAX_VALUE-9.
     */
    public void onDataLoaded(HtmlAppsData data) {
        ArrayList list = new ArrayList();
        Pager dataListItems = data.getPager();

        if (dataListItems != null) {
            totalCount = dataListItems.getAllcount();
            Log.i("HomeUndownloadFragment", "mAllCount --" + totalCount);
            ArrayList<HtmlAppItem> h = (ArrayList<HtmlAppItem>) dataListItems.getDatalist();
            if (pageIndex == 1) {
                apps.clear();
            }
            if (h.size() > 0) {
                apps.addAll(dataListItems.getDatalist());
            }
        }

        // refreshViews checks this list for null and empty before building a header.
        this.banners = data.getBannerlist();
        this.handler.sendEmptyMessage(Integer.MAX_VALUE-9);
    }

    public void setCategory(Title category) {
        this.category = category;
    }


    /**
     * Opens the in-app BBS activity with url in extra key_url, limited to this app's package
     * through setPackage. context is set in onCreate; a failure to start, such as no matching
     * activity, is swallowed.
     */
    protected void openBbsUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_url", url);
            intent.setAction("com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY");
            intent.setPackage(AppUtil.getOwnPkgname(context));
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    @Override
    public void setPaused(boolean pause) {
        Log.d("HomeUndownloadFragment", "slidingInWidget : " + pause);
        setActivityLoading(!pause);
    }

    /**
     * flag marks a first load shown with the loading view; pageindex 1 is a refresh and 0 an
     * initial load or load-more. Example: a pull-up after allLoaded is set (flag false, index 0)
     * only shows the last-page toast, posts Integer.MAX_VALUE-10 so the handler ends the pull
     * animation, and clears isLoadingMore. A refresh resets offset and allLoaded; load-more sends
     * offset apps.size(), e.g. 40 after two pages of 20. Without network the empty view is shown
     * and no request is made.
     */
    public void loadData4(boolean flag, int pageindex) {
        isFirstLoad = flag;
        pageIndex =  pageindex;
        Log.d("HomeUndownloadFragment", "loadData()");
        if (allLoaded && !isFirstLoad && pageIndex != 1) {
            Log.d("HomeUndownloadFragment", "mIsLoadToEnd:");
            if (toast == null) {
                toast = Toast.makeText(context, R.string.last_page, Toast.LENGTH_SHORT);
            }
            toast.show();
            this.handler.sendEmptyMessage(Integer.MAX_VALUE-10);
            isLoadingMore = false;
        } else {
            if(pageIndex == 1){
                listView.getRefreshableView().removeFooterView(footerSpacer);
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                // Saved so onResume restores both pull directions when the fragment comes back.
                refreshMode = PullToRefreshBase.Mode.BOTH;
                removeFooter();
            }
            if (NetworkUtil.checkNetwork(context)) {
                if (isFirstLoad) {
                    if (loadingView != null) {
                        if (loadingView.getVisibility() != View.VISIBLE) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (loadingStub != null) {
                            // The stub inflates once; later first loads just make loadingView
                            // visible again.
                            loadingView = (LinearLayout) loadingStub.inflate();
                        }
                    }
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                if (pageIndex == 1) {
                    offset = 0;
                    allLoaded = false;
                }else{
                    offset = apps.size();
                    // A first load, such as a retry from the empty view, clears the end flag so
                    // the request goes out.
                    if (isFirstLoad) {
                        allLoaded = false;
                    }
                }

                if (!allLoaded) {
                    // Code 1 matches case 1 of afterServiceReady, where offset and 21 are read as
                    // params[0] and params[1].
                    callAfterReady(1, offset, 21, this);
                }
            } else if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Case 1 fetches a page of apps and case 2 reports a click on an item id. A RemoteException is
     * logged; in case 1 message 105 is also posted so the load finishes.
     */
    @Override
    protected void afterServiceReady(ServiceManager serviceManager, int what, Object... params) {
        super.afterServiceReady(serviceManager, what, params);
        switch (what) {
            case 1:
                IApiService service = serviceManager.getService(IApiService.class);
                try {
                    // Results return through HtmlAppsCallback: success goes to onDataLoaded,
                    // failure arrives as message 105.
                    service.getHtmlAppList((Integer) params[0], (Integer) params[1], new HtmlAppsCallback(HomeUndownloadFragment.this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                    this.handler.sendEmptyMessage(105);
                }
                break;
            case 2:
                IApiService iApiService = serviceManager.getService(IApiService.class);
                try {
                    iApiService.postHtmlAppClick((String) params[0],new AddClickCallback(HomeUndownloadFragment.this));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Applies loaded data on the handler's thread. The banner header is added only once, offset
     * follows the loaded count, and the footer marks the end when apps.size() reaches totalCount:
     * with totalCount 45, 40 items leave paging open and 45 set allLoaded. An empty result with
     * totalCount 0 also counts as the end. The last-page toast checks allLoaded before this
     * response updates it.
     */
    public void refreshViews() {
        if (this.isFirstLoad && loadingView != null && (loadingView.getVisibility() != View.GONE)) {
            loadingView.setVisibility(View.GONE);
        }
        if (bannerWidget == null && banners != null && !banners.isEmpty()) {
            View banner = createBannerView(banners);
            listView.getRefreshableView().addHeaderView(banner);
        }
        if (apps.size() > 0) {
            offset = apps.size();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (allLoaded) {
            if (toast == null) {
                toast = Toast.makeText(context, R.string.last_page, Toast.LENGTH_SHORT);
            }
            toast.show();
        }
        if (!isFirstLoad) {
            listView.onRefreshComplete();
        }
        Log.i("HomeUndownloadFragment", "====mGames.size()=="+apps.size());
        if (apps.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (apps.size() >= totalCount) {
            addFooter();
            allLoaded = true;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isLoadingMore = false;
    }


    /**
     * Builds the list, handler and adapter, then starts the first load with loadData4(true, 0), so
     * the handler must exist before that call. setCategory must run before this for the tracking
     * source to be FirstPage_ plus the category id instead of FirstPage_-1.
     */
    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("HomeUndownloadFragment", "initContentView()");
        View contentView = inflater.inflate(R.layout.gw_paged_game_list, null);
        this.handler = new UiHandler(this,this);

        loadingStub = (ViewStub) contentView.findViewById(R.id.loading_stub);
        listView = (PullToRefreshListView) contentView.findViewById(R.id.pullListView);
        listView.setOnRefreshListener(this);

        emptyStub = (ViewStub) contentView.findViewById(R.id.no_network_stub);
        // Inflated eagerly and hidden, so refreshViews and onLoadFinished can toggle it without a
        // null check.
        emptyView = (LinearLayout) emptyStub.inflate();
        emptyView.setOnClickListener(this);
        emptyView.setVisibility(View.GONE);

        String source = "";
        if (category != null) {
            source = "FirstPage_" + category.getId();
        } else {
            source = "FirstPage_-1";
        }

        ListView listView = this.listView.getRefreshableView();
        listView.setSelector(android.R.color.transparent);
        listView.setOnItemClickListener(new HomeItemClickListener(this,source));

        View globalGridView = inflater.inflate(R.layout.empty_header_for_firstpage, null);
        // Added before setAdapter; it sits at list position 0, ahead of the apps.
        listView.addHeaderView(globalGridView);

        adapter = new HtmlAppAdapter(context, this.apps, this.itemCallback);
        adapter.setSource(source);

        setupAdapter(adapter, listView);
        // Image loads continue during slow scrolls and pause during flings (pauseOnScroll false,
        // pauseOnFling true).
        scrollListener = new PauseOnScrollListener(ImageLoader.getInstance(), false, true );
        listView.setOnScrollListener(scrollListener);
        this.loadData4(true, 0);
        return contentView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty view retries as a first load.
            case R.id.gw_empty_view:
                this.loadData4(true, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken once and reused by loadData4, openBbsUrl, the adapter and the toast.
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null&&handler.fragmentRef != null) {
            // UiHandler then drops anything still queued, such as the delayed show-count message.
            handler.fragmentRef.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("HomeUndownloadFragment","==onItemClick="+parent.getId());
        Log.i("HomeUndownloadFragment","==banner id="+R.id.banner_pager);
        Log.i("HomeUndownloadFragment","==game id="+R.id.pullListView);
        // Only banner clicks arrive here; list rows use HomeItemClickListener.
        switch (parent.getId()) {
            case R.id.banner_pager:
                bannerWidget.onItemClick(parent, view, position, id);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.banner_pager:
                bannerWidget.onItemSelected(parent, view, position, id);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageReceive(int what, Bundle data) {
        // External messages go through the same UiHandler switch, with their bundle attached.
        Message message = this.handler.obtainMessage(what);
        message.setData(data);
        this.handler.sendMessage(message);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i("HomeUndownloadFragment", "==>onPullDownToRefresh()");
        // Pull-down reloads page 1 without the loading view.
        this.loadData4(false, 1);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        Log.i("HomeUndownloadFragment", "==>onPullUpToRefresh()");
        // A second pull-up while one is in flight is ignored.
        if(this.isLoadingMore){
            return;
        }
        this.isLoadingMore =  true;
        this.loadData4(false, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isLoadingMore =  false;
        Log.d("HomeUndownloadFragment", "onResume()");
        this.sendRefreshMessage();
        // Restores the pull mode recorded by loadData4, which a refresh changes to BOTH.
        listView.setMode(refreshMode);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
