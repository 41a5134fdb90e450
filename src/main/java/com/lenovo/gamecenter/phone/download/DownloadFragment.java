/*
 * Shows the downloads as an expandable list, or an empty message when there are none. onCreateView
 * inflates the layout, binds the list to the adapter built in onCreate and starts a LoadDataTask,
 * which fills cursor, hands it to the adapter and calls refreshView to choose between list and
 * empty view. The task also posts message 1 to handler, which hideLoadingView cancels, and
 * GroupStateListener and GroupClickListener reach back into listView, adapter and log. Scroll
 * events record the first visible row and are forwarded to an optional outer listener. onDestroy
 * closes the cursor and drops the view and adapter references.
 */
package com.lenovo.gamecenter.phone.download;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.download.MagicDownloadLogWrite;
import com.lenovo.gamecenter.platform.widgets.GameWorldExpandableListView;
import com.lenovo.lps.reaper.sdk.a_2;

/**
 * 下载列表Fragment
 */
public class DownloadFragment extends Fragment implements AbsListView.OnScrollListener {

    // 树形视图
    GameWorldExpandableListView listView;
    Context context;
    DownloadAdapter adapter;// 树形结构的adapter
    final MagicDownloadLogWrite log = new MagicDownloadLogWrite("DownloadFragment");// 日志写入接口
    Cursor cursor = null;// 数据库的游标
    /**
     * Read from resources in onCreate and put into emptyText by refreshView.
     */
    private String emptyMessage = null;// 无下载内容的文字
    // 上层如果还要监听的话滑动
    private AbsListView.OnScrollListener scrollListener = null;
    /**
     * Stays -1 until the first onScroll call; read by getFirstVisiblePosition.
     */
    private int scrollPosition = -1;// 上一次滑动时第一个可见的位置

    private LinearLayout emptyView;// 无下载内容的视图
    private TextView emptyText;
    /**
     * Inflated on the first showLoadingView call; loadingView stays null until then.
     */
    private ViewStub loadingStub;// 正常加载的进度条
    private LinearLayout loadingView;

    /**
     * LoadDataTask posts message 1 to this handler, and hideLoadingView removes that message
     * again.
     */
    Handler handler = new LoadingHandler(this);

    public static final DownloadFragment newInstance() {
        DownloadFragment f = new DownloadFragment();
        return f;
    }

    /**
     * Appends an empty footer row whose height is the common_list_margin_hor dimension, which
     * leaves blank space below the last item. Group clicks go to GroupClickListener, which can
     * stop disabled groups from expanding.
     */
    private void setupListView(RelativeLayout layout) {
        listView = (GameWorldExpandableListView) layout.findViewById(R.id.lvDownload);
        listView.setAdapter(adapter);
        TextView textView = new TextView(context);
        int listBootomHeight = (int) context.getResources().getDimension(R.dimen.common_list_margin_hor);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listBootomHeight);
        textView.setLayoutParams(params);
        listView.addFooterView(textView);
        listView.setOnScrollListener(this);// 此类作为listview的滚动回调
        listView.setOnGroupClickListener(new GroupClickListener(this));
    }

    /**
     * 显示LOADING视图
     */
    final void showLoadingView() {
        log.write("DownloadFragment", "showLoadingView");
        // A ViewStub can be inflated only once, so later calls reuse loadingView and only toggle
        // its visibility; inflating also makes the view visible.
        if (loadingView != null) {
            if (loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
            }
        } else if (loadingStub != null) {
            loadingView = (LinearLayout) loadingStub.inflate();
        }
    }

    /**
     * 隐藏LOADING视图
     */
    final void hideLoadingView() {
        log.write("DownloadFragment", "hideLoadingView");
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }

        // Removes the delayed message 1 posted in LoadDataTask.onPreExecute, so it is not
        // delivered after loading has ended.
        if (handler != null) {
            handler.removeMessages(1);// 取消加载的逻辑
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log.write("DownloadFragment", "onCreate");
        // onCreate runs before onCreateView, so context and adapter already exist when
        // setupListView binds the list.
        context = getActivity();
        emptyMessage = context.getResources().getString(R.string.no_download);
        adapter = new DownloadAdapter(context, 1);
        // The callback lets the adapter make this fragment redo the list/empty choice and collapse
        // groups it reports as disabled.
        adapter.setCallback(new GroupStateListener(this));
        adapter.setMode(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        log.write("DownloadFragment", "onCreateView");

        RelativeLayout rl = (RelativeLayout) inflater.inflate(R.layout.download_manage_layout,
                container, false);
        emptyView = (LinearLayout) rl.findViewById(R.id.tvDownloadEmpty);
        emptyText = (TextView) rl.findViewById(R.id.tvEmpty);
        setupListView(rl);
        // 加载逻辑
        loadingStub = (ViewStub) rl.findViewById(R.id.viewstub_loading);
        // The query runs asynchronously; the layout is returned at once and filled when the task
        // finishes.
        loadData();

        return rl;
    }

    private void loadData() {
        log.write("DownloadFragment", "loadData");
        new LoadDataTask(this).execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log.write("DownloadFragment", "onDestroy");
        // Closing the cursor and nulling adapter here is why refreshView and GroupClickListener
        // check adapter for null.
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }

        adapter = null;
        listView = null;
        emptyView = null;
        emptyText = null;
    }

    @Override
    public void onPause() {
        // endStat runs before super.onPause, and startStat runs after super.onResume; both take
        // the same page title.
        endStat(getString(R.string.gw_mygame_download_title));
        super.onPause();
        log.write("DownloadFragment", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        log.write("DownloadFragment", "onResume");
        startStat(getString(R.string.gw_mygame_download_title));
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setScrollListener(AbsListView.OnScrollListener listener) {
        // Replaces any earlier listener; null stops the forwarding.
        this.scrollListener = listener;
    }

    /**
     * 启动统计
     *
     * @param name
     */
    protected void startStat(String name) {
        a_2.a().c(name);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded even when there is no outer listener, so getFirstVisiblePosition can report it.
        scrollPosition = firstVisibleItem;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 判断切换界面的逻辑
     */
    public void refreshView() {
        // A null adapter (after onDestroy) or zero downloads shows the empty view. Visibility is
        // changed only when it differs, and emptyText is set only when the empty view is being
        // shown.
        if (adapter == null || adapter.getDownloadCount() <= 0) {
            if (listView != null && listView.getVisibility() != View.GONE) {
                listView.setVisibility(View.GONE);
            }
            if (emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
                emptyText.setText(emptyMessage);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null && emptyView.getVisibility() != View.GONE) {
                emptyView.setVisibility(View.GONE);
            }
            if (listView != null && listView.getVisibility() != View.VISIBLE) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scroll state changes are not forwarded to scrollListener; only onScroll is.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 结束统计
     */
    protected void endStat(String name) {
        a_2.a().d(name);
    }

    public int getFirstVisiblePosition() {
        // Returns -1 while the list is hidden, for example when the empty view is shown; otherwise
        // the last position recorded by onScroll, which is also -1 before any scroll.
        if(listView.getVisibility()!=View.VISIBLE){
            return -1;
        }
        return scrollPosition;
    }

}
