package com.lenovo.gamecenter.phone.home.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.lenovo.gamecenter.phone.custom.GameListView;
import com.lenovo.gamecenter.phone.home.NewsAdapter;
import com.lenovo.gamecenter.phone.home.NewsClickListener;
import com.lenovo.gamecenter.phone.home.view.HomeListView;
import com.lenovo.gamecenter.platform.parsejson.model.home.Card;
import com.lenovo.gamecenter.platform.parsejson.model.index5.NewsInfo;

/**
 * Home card with a list of news; a row click opens the news page.
 */
public class HomeNewsWidget extends HomeBaseWidget<Card> implements AdapterView.OnItemClickListener, NewsClickListener {

    private static HomeNewsWidget instance;
    private static Object lock = new Object();

    private GameListView listView;
    private NewsAdapter adapter;
    private String eventSource;
    private String pageName;

    /**
     * Like the other home widgets, each call builds a new widget, one per news card.
     */
    public static HomeNewsWidget getInstance() {
        synchronized (lock) {
            instance = new HomeNewsWidget();
            return instance;
        }
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public View createView(Card card) {
        bindCard(card);
        HomeListView homeView = new HomeListView();
        View content = homeView.getContentView();
        listView = homeView.getListView(content);
        listView.setTag("news");
        adapter = new NewsAdapter(card.getNewsList());
        adapter.setLoadImages(loadImage);
        adapter.setClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return createContainer(content, -1, titleVisible ? cardName : null, null, null, false);
    }

    /**
     * Sets the list to the height of all its rows, so the page scrolls instead of the list.
     */
    public void measureContent() {
        ListAdapter rows = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, listView);
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params != null) {
            params.height = height + listView.getDividerHeight() * Math.max(0, rows.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void enableImageLoading() {
        loadImage = true;
        adapter.enableImageLoading();
    }

    @Override
    public void loadImages() {
        adapter.setLoadImages(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * A touch on a news row lets the home page resume its banner.
     */
    @Override
    public void onNewsClick() {
        if (pauseListener != null) {
            pauseListener.setPaused(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsInfo info = adapter.getNewsInfo(position);
        if (info != null && info.url != null) {
            openWebUrl(context, info.url, eventSource);
        }
    }
}
