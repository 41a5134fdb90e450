/*
 * Ranking screen that hosts a tabbed pager of ranking list fragments. Tab titles and the page
 * count come from JSON and an integer kept in the default shared preferences. loadTabs parses them
 * and attaches either a titled adapter or a one-page fallback. It can run again through
 * TabHandler. Page changes update the static selected-tab fields that the list pages read, and
 * they switch the home menu's sliding on only for the first page.
 */
package com.lenovo.gamecenter.phone.rank;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.phone.adapter.ResourcePagerAdapter;
import com.lenovo.gamecenter.phone.adapter.TitledPagerAdapter;
import com.lenovo.gamecenter.platform.parsejson.FastJsonUtils;
import com.lenovo.gamecenter.platform.parsejson.model.RankTitlelist_Data;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.List;

public class RankFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    // 数据变更消息
    static final int MESSAGE_TAB_LOAD = 1;
    /**
     * "default" marks that no tab was chosen yet, and loadTabs swaps it for the first tab's name.
     * The check uses ==, so it only matches while the field still holds this same literal.
     */
    public static String selectedTab = "default"; // 当前选中的TAB
    public static String selectedTabName = null;
    /**
     * Stored under "iPagerNumber". When the key is missing, the current value is kept, which is 0
     * on first load.
     */
    int pagerCount;
    /**
     * A one-element array holding the page count, passed to ResourcePagerAdapter as its title id
     * array, so that adapter always has exactly one page.
     */
    private static int[] pagerCounts; //for compatible ResourcePagerAdapter
    String tabJson;
    private SharedPreferences prefs;
    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    private String[] tabTitles;                // 指示器头部的TAB信息
    /**
     * Passed to both pager adapters as fragment names, so page i gets sortNames[i] as its category
     * name.
     */
    private static final String[] sortNames = {"Most", "Longest", "Newest"};
    private int currentPosition;
    /**
     * Stays null if parsing throws, which the check after loadTabs relies on.
     */
    private List<RankTitlelist_Data> tabs;
    // 消息处理
    private Handler handler = new TabHandler(this);

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View rankLayout = inflater.inflate(R.layout.fragment_rank, null);
        viewPager = (ViewPager) rankLayout.findViewById(R.id.pager);
        // The pages go to the activity's fragment manager (support-v4 r7 has no child managers),
        // where page tags are made of the pager's id: an id of its own keeps them apart from the
        // home pager's pages.
        viewPager.setId(View.generateViewId());
        tabIndicator = (TabPageIndicator) rankLayout.findViewById(R.id.indicator);
        loadTabs();
        // tabs is null when parsing failed, and then selectedTabName keeps its previous value.
        if (tabs != null) {
            selectedTabName = tabs.get(0).getName().toString();
        }
        return rankLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("TEST", "onPageSelected");
        viewPager.setCurrentItem(position);
        currentPosition = position;
        updateHomeMenu(currentPosition);
        // RankListFragment reads selectedTab to build the "rank_" source label it passes to the
        // detail screen.
        selectedTab = tabTitles[position];
        selectedTabName = tabTitles[position];
        // Records a "Rank" event named after the newly selected tab title.
        ReaperTracker.getInstance().trackEvent("Rank", tabTitles[position], null, (int) AppUtil.getCurrentMills());
        Log.i("rank", " this is RankFragment Tab：" + tabTitles[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据离开时的页面，更新菜单
        updateHomeMenu(currentPosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 返回到主页时， 打开侧边栏菜单
        updateHomeMenu(0);
    }

    /**
     * 根据当前页面，更新菜单
     *
     * @param index
     */
    private void updateHomeMenu(int index) {
        // 只有第一页允许侧滑菜单
        ((HomeActivity) getActivity()).setMenuSlidingEnabled(index == 0);
    }

    /**
     * 初始化当前tab
     */
    final void loadTabs() {
        // Tab JSON and page count are read again on every call, so a TabHandler reload picks up
        // newly saved values.
        prefs = AppUtil.getDefaultSharedPreferences(getActivity());
        tabJson = prefs.getString("datatab", "");
        pagerCount = prefs.getInt("iPagerNumber",pagerCount);

        // Any failure while parsing or indexing (for example, fewer tabs than pagerCount) is only
        // printed, which can leave later entries of tabTitles null.
        try {
            tabs = FastJsonUtils.getBeanList(tabJson,
                    RankTitlelist_Data.class);
            tabTitles = new String[pagerCount];
            if (selectedTab == "default") {
                selectedTab = tabs.get(0).getName().toString();
            }
            // Takes the first pagerCount tab names in order. With pagerCount 3 and two tabs,
            // tabs.get(2) throws and tabTitles[2] stays null.
            for (int i = 0; i < pagerCount; i++) {
                tabTitles[i] = tabs.get(i).getName().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pagerCounts = new int[]{pagerCount}; //for compatible ResourcePagerAdapter
        // With no saved page count, the single-page fallback adapter is used. With no activity, no
        // adapter is attached at all.
        if (pagerCount == 0 || getActivity() == null) {
            if(getActivity() != null) {
                ResourcePagerAdapter titledPagerAdapter = new ResourcePagerAdapter(
                        this.getFragmentManager(), this.getActivity(), pagerCounts, sortNames, handler);
                viewPager.setAdapter(titledPagerAdapter);
            }
        } else {
            TitledPagerAdapter titledPagerAdapter = new TitledPagerAdapter(
                    this.getFragmentManager(), this.getActivity(), tabTitles, sortNames, handler);
            viewPager.setAdapter(titledPagerAdapter);
            // A limit of 2 keeps up to two pages on each side alive, so all three sort pages stay
            // built once created.
            viewPager.setOffscreenPageLimit(2);
            tabIndicator.setViewPager(viewPager);
            // The indicator takes over page-change events from the pager and forwards them to
            // onPageSelected here.
            tabIndicator.setOnPageChangeListener(this);
        }
    }

}
