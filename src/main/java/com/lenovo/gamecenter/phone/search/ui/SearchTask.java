/*
 * Runs one page of a game search and applies it to SearchResultFragment. The constructor
 * URL-encodes the keyword and sets loadingShowing from isFirstRefresh; this later decides whether
 * the list is cleared, the loading view hidden and the pull-to-refresh ended. onPreExecute hides
 * the title, subtitle and empty views, and doInBackground requests 20 results from offset
 * pageIndex and turns them into Game objects. onPostExecute merges them into the fragment's games,
 * rebuilds indexByPackage, advances the page and sends MSG_HIDE_KEYBOARD. The codes are 8 for
 * success, 9 for nothing found or unusable data, and 11 when registration was started instead.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.Constants.Server;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.parsejson.model.SearchGameItem;
import com.lenovo.gamecenter.platform.parsejson.model.SearchGameItemInfo;
import com.lenovo.gamecenter.platform.parsejson.model.SearchResultLess;
import com.lenovo.gamecenter.platform.task.RegisterTask;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.lps.reaper.sdk.a_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class SearchTask extends AsyncTask<Void, Void, Integer> {

    private final Context context;

    private final SearchResultFragment resultFragment;
    private String keyword, encodedKeyword;

    private int resultCount = 0;
    private final ArrayList<Game> games = new ArrayList<Game>();

    private ArrayList<SearchResultLess> resultLess = new ArrayList<SearchResultLess>();

    private String suggest = null;

    private boolean isSuggest = false;

    /**
     * This is the code for a usable page; handleResult also switches on 9 and 11.
     */
    private static final int SUCCESS = 8;

    public SearchTask(SearchResultFragment resultFragment, Context context, String keyword, boolean isFirstRefresh) {
        this.resultFragment = resultFragment;
        this.context = context;
        this.keyword = keyword;
        // AppUtil.convertURL is used only if the UTF-8 encoding is rejected.
        try {
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKeyword = AppUtil.convertURL(keyword);
        }
        // This is written to the shared fragment at construction, so a task built before this one
        // finishes overwrites it.
        resultFragment.loadingShowing = isFirstRefresh;
    }

    protected Integer search(Void... arg0) {
        // Once resultsReady is set, no request is made and SUCCESS comes back with an empty page.
        // handleResult turns that into the all-results toast if the fragment already holds games.
        if (!resultFragment.resultsReady) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String clientId = sp.getString("key_clientid", null);

            // s is the result offset and t the page size. pageIndex moves in steps of 20, so the
            // second page asks for s=20&t=20.
            String uri = Settings.GW_SERVER + "/search!execute.action?perf="
                    + GameWorld.getApplication().getPerformance() + "&dev=" + Server.DEV
                    + "&keyword=" + encodedKeyword + "&s=" + resultFragment.pageIndex + "&t=20"
                    + AppUtil.getDevParam(resultFragment.getActivity())
                    + "&uid=" + AppUtil.getDeviceId();

            String[] result = AppUtil.getData(uri, clientId);

            // Index 0 is the status. A 200 with parseable JSON fills games, a 308 starts
            // registration and yields 11, and a 400, invalid JSON or a null parse yields 9. Any
            // other status falls through to SUCCESS with no games.
            if (result[0].equals("200")) {
                if (AppUtil.ensureJson(result[1])) {

                    //解析数据，获得游戏列表
                    SearchGameItem searchGameItem = (SearchGameItem) BaseUtils
                            .parajsondata(context, 29, result[1], encodedKeyword);

                    if (searchGameItem == null) {
                        Log.i("searchlog", "=== search item is null");
                        return 9;
                    }
                    resultLess = searchGameItem.getResultless();
                    resultCount = searchGameItem.getAllcount();

                    //赋值
                    resultFragment.resultCount = resultCount;
                    suggest = searchGameItem.getSuggest();
                    games.clear();

                    List<SearchGameItemInfo> itemInfoList = searchGameItem.getDatalist();
                    if (itemInfoList != null && !itemInfoList.isEmpty()) {

                        // Only the first page sets isSuggest, taken from its first item; later
                        // pages leave it false.
                        if(resultFragment.pageIndex==0) {
                            SearchGameItemInfo up = itemInfoList.get(0);
                            if(up!=null){

                                isSuggest = up.isSuggest();

                                Log.i("TAG", " first info to check appSource value is "+ isSuggest);
                            }
                        }

                        // Each item gets its cached install and download state. A missing cache
                        // entry becomes an empty Installed or Download, and mIsDownload records
                        // whether a Download was cached.
                        for (SearchGameItemInfo info : itemInfoList) {

                            //把获得的信息赋值给game对象
                            Game game = UiUtils.getInstance().toGame(info);
                            // info.getName() must be non-null here, since trim is called on it.
                            game.mGameName = info.getName().trim();
                            game.mOffical = info.getIsOffical();
                            game.mNoAd = info.getNoAd();
                            game.mIsPay = info.getIspay();
                            game.mDescription = info.getDescription();
                            game.mPublishDate = info.getPublishDate();
                            game.mCategory = info.getCategoryName();
                            DataCache cacheManager = DataCache
                                    .getInstance(resultFragment.getActivity());

                            Installed installed = cacheManager.getInstalled(game.mPackageName);
                            game.mIsInstalled = AppUtil.isPackageInstall(context, game.mPackageName);
                            if (installed == null) {
                                installed = new Installed();
                            }
                            game.mInstalled = installed;
                            Download download = cacheManager.getDownload(game.mPackageName);
                            if (download == null) {
                                game.mIsDownload = false;
                                download = new Download();
                            } else {
                                game.mIsDownload = true;
                            }

                            game.mDownload = download;

                            games.add(game);
                        }
                    }
                } else {
                    return 9;
                }
            } else if (result[0].equals("308")) {
                RegisterTask registertask = new RegisterTask(context);
                registertask.execute();
                return 11;
            } else if(result[0].equals("400")){
                return 9;
            }
        }
        return SUCCESS;
    }

    protected void handleResult(Integer result) {
        //加载结束，隐藏加载视图
        if (resultFragment.loadingShowing && resultFragment.loadingView != null && resultFragment.loadingView.getVisibility() != View.GONE) {
            resultFragment.loadingView.setVisibility(View.GONE);
        }

        //搜索结果为空，显示resultless 页
        if (resultFragment.loadingShowing && resultCount == 0) {
            resultFragment.showResultLessView(resultLess, suggest);

            a_2 tracker = a_2.a();
            tracker.a(1, "keyword", keyword);
            tracker.a(2, "official","false");
            tracker.a(3, "noadds", "false");
            tracker.a(4, "free", "false");
            tracker.a("Search", "SearchNotFound", null, (int)AppUtil.getCurrentMills());
        }

        switch (result) {
            case SUCCESS: {//success

                //加载页，清空列表
                if (resultFragment.loadingShowing) {
                    // A first refresh replaces the list; a page load appends to it.
                    resultFragment.games.clear();
                }
                resultFragment.games.addAll(games);

                //第一页，则删除第一个card
                if (resultFragment.pageIndex == 0 && resultFragment.games.size() > 0) {
                    resultFragment.games.remove(0);
                }


                int N = resultFragment.games.size();

                //cache indexes
                resultFragment.indexByPackage.clear();
                for (int i = 0; i < N; i++) {
                    resultFragment.indexByPackage.put(resultFragment.games.get(i).mPackageName, i);
                }

                if (N != 0 || resultCount != 0) {
                    //加载页是否加载完毕
                    if (resultFragment.resultsReady) {
                        Toast.makeText(resultFragment.getActivity(), R.string.searched_all_results, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // pageIndex is still the offset of this request. With 30 results,
                        // pageIndex 20 gives 20 > 31, which is false; the next load at 40 gives 40
                        // > 31 and sets it true.
                        resultFragment.resultsReady = resultFragment.pageIndex > (resultFragment.resultCount + 1);
                    }
                }
                Log.i("SearchResultFragment", "resNum: " + N + ", mAllCount: "
                        + resultCount + " ; suggest : " + suggest);

                //没有找到card，且搜索结果>1,显示副标题
                if (N == 0 && resultCount > 1) {
                    resultFragment.subtitleView.setVisibility(View.VISIBLE);
                    resultFragment.pullToRefreshList.setVisibility(View.GONE);
                    resultFragment.setResultLessVisible(false);
                } else if (N > 0) {
                    resultFragment.pullToRefreshList.setVisibility(View.VISIBLE);
                    resultFragment.gameListAdapter.notifyDataSetChanged();
                }

                //如果搜索到结果
                if (resultCount > 0) {
                    //是第一页，并且 第一页有数据
                    if(resultFragment.pageIndex==0 && games.size()>0){

                        //显示第一个结果
                        resultFragment.showResultHeader(games.get(0), suggest,isSuggest);
                    }

                    a_2 tracker = a_2.a();
                    tracker.a(1, "keyword", keyword);
                    tracker.a(2, "official","false");
                    tracker.a(3, "noadds", "false");
                    tracker.a(4, "free", "false");
                    tracker.a("Search", "SearchFound", null, (int)AppUtil.getCurrentMills());
                }
                //页索引+1
                resultFragment.loadedCount++;
                // pageIndex is an offset, not a page number: after two loads loadedCount is 2, so
                // the next request starts at 40.
                resultFragment.pageIndex = resultFragment.loadedCount * 20;
                break;
            }
            //没有找到
            case 9: {
                resultFragment.titleView.setVisibility(View.GONE);
                resultFragment.setEmptyViewVisible(true);
                break;
            }//没有注册完成，取消搜索
            case 11:{
                resultFragment.titleView.setText(String.format(resultFragment.keyword, 0));
                resultFragment.titleView.setVisibility(View.VISIBLE);
                Toast.makeText(resultFragment.getActivity(), R.string.search_canceled_for_not_yet_registered, Toast.LENGTH_SHORT).show();

                a_2 tracker = a_2.a();
                tracker.a(1, "keyword", keyword);
                tracker.a(2, "official","false");
                tracker.a(3, "noadds", "false");
                tracker.a(4, "free", "false");
                tracker.a("Search", "SearchNotFound", null, (int)AppUtil.getCurrentMills());
                break;
            }
        }

        // Only runs that were not a first refresh end the pull-to-refresh indicator.
        if (!resultFragment.loadingShowing) {
            resultFragment.pullToRefreshList.onRefreshComplete();
        }

        //通知关闭下拉列表
        resultFragment.handler.sendEmptyMessage(SearchHandler.MSG_HIDE_KEYBOARD);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // A cancelled run never reaches handleResult, so the loading view, the list and the
        // refresh indicator are left as they were.
        resultFragment.titleView.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(Integer result) {
        handleResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        suggest = null;

        resultFragment.titleView.setVisibility(View.GONE);
        resultFragment.subtitleView.setVisibility(View.GONE);
        resultFragment.setEmptyViewVisible(false);
        // Only a first refresh shows the full loading view; page loads show nothing here.
        if (resultFragment.loadingShowing) {
            resultFragment.setLoadingVisible(true);
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return search(params);
    }
}
