package com.lenovo.gamecenter.phone.home.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.lenovo.gamecenter.phone.custom.GameListView;
import com.lenovo.gamecenter.phone.home.HomeUserTopListAdapter;
import com.lenovo.gamecenter.phone.home.view.HomeListView;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.home.Card;

/**
 * Home card with a list of games. Its icons load once the card scrolls into view (loadVisibleImages),
 * a row click opens the game's detail and a row's button downloads the game.
 */
public class HomeUserTopWidget extends HomeBaseWidget<Card> implements AdapterView.OnItemClickListener {

    private static HomeUserTopWidget instance;
    private static Object lock = new Object();

    private GameListView listView;
    private HomeUserTopListAdapter adapter;
    private View.OnTouchListener touchListener;
    private boolean autoLoad = true;
    private String eventSource;
    private String pageName;
    private Card card;

    /**
     * Like the other home widgets, each call builds a new widget, one per game card.
     */
    public static HomeUserTopWidget getInstance() {
        synchronized (lock) {
            instance = new HomeUserTopWidget();
            return instance;
        }
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public View createView(Card card) {
        this.card = card;
        bindCard(card);
        bindGames(card.getGameList());
        HomeListView homeView = new HomeListView();
        View content = homeView.getContentView();
        listView = homeView.getListView(content);
        listView.setTag("user_top");
        adapter = new HomeUserTopListAdapter(context, games, listView);
        adapter.setLoadImage(autoLoad && loadImage);
        adapter.setSourceName(pageName);
        adapter.setSourceId(eventSource);
        listView.setOnItemClickListener(this);
        if (touchListener != null) {
            listView.setOnTouchListener(touchListener);
        }
        return createContainer(content, -1, titleVisible ? cardName : null,
                showMore ? cardName : null, new MoreClickListener(this), false);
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

    public boolean getImagesLoaded() {
        return imageLoaded;
    }

    /**
     * widgetTop is the card's top in the page, scrollY the page scroll and screenHeight the visible
     * height. Icons load as soon as the card shows; the card counts as loaded once it is seen whole.
     */
    public void loadVisibleImages(int widgetTop, int scrollY, int screenHeight) {
        if (widgetTop > scrollY + screenHeight) {
            return;
        }
        adapter.setLoadImage(true);
        adapter.notifyDataSetChanged();
        imageLoaded = widgetTop + listView.getHeight() <= scrollY + screenHeight;
    }

    @Override
    public void enableImageLoading() {
        loadImage = true;
        imageLoaded = false;
    }

    @Override
    public void loadImages() {
        adapter.setLoadImage(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        touchListener = l;
        if (listView != null) {
            listView.setOnTouchListener(l);
        }
    }

    @Override
    public void setSource(String packageName) {
        if (listView != null && adapter != null) {
            adapter.refreshItemView(listView, packageName, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0 || position >= games.size()) {
            return;
        }
        Game game = games.get(position);
        openGameDetail(position, game.mPackageName, game.mVersionCode, game.mGameName,
                game.mIconAddr, null, eventSource);
    }

    /**
     * The card's more link opens the card's category list.
     */
    static class MoreClickListener implements View.OnClickListener {
        final HomeUserTopWidget widget;

        MoreClickListener(HomeUserTopWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onClick(View v) {
            widget.openCategoryMore(v.getContext(), widget.card, widget.eventSource);
        }
    }
}
