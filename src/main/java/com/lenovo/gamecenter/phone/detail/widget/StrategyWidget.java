package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.model.Strategy;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameStrategyInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Singleton list of a game's strategy articles on the detail page. A tapped article opens in the
 * strategy web view; "see all" opens the game's strategy list. Call the setters before the user
 * taps: the intents read them when clicked.
 */
public class StrategyWidget extends HomeBaseWidget<ArrayList<GameStrategyInfo>> implements View.OnClickListener {

    private static StrategyWidget instance;
    private String logTag = "DetailStrategyWidget";
    private ListView listView;
    private ArrayList<GameStrategyInfo> strategies = new ArrayList<GameStrategyInfo>();
    private StrategyAdapter adapter;
    private String packageName;
    private String gameName;
    private String iconAddr;
    private String source;
    private int position;
    private int favorite;
    private boolean warmUp = false;
    private boolean booked;

    private StrategyWidget() {
    }

    public static StrategyWidget getInstance() {
        if (instance == null) {
            synchronized (StrategyWidget.class) {
                if (instance == null) {
                    instance = new StrategyWidget();
                }
            }
        }
        return instance;
    }

    public View createView(ArrayList<GameStrategyInfo> list) {
        View layout = LayoutInflater.from(context).inflate(R.layout.detail_strategy_widget_layout, null);
        listView = (ListView) layout.findViewById(R.id.gamestrategy_list);
        strategies = list;
        adapter = new StrategyAdapter();
        listView.setAdapter(adapter);
        listView.setTag("detail_strategy");
        return super.createContainer(layout, R.layout.detail_widget_plate_bg,
                context.getResources().getString(R.string.strategy_list_title),
                context.getResources().getString(R.string.detail_strategy_all), this, false);
    }

    /**
     * Shows the list set by createView.
     */
    public void load() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void report(String eventName, GameStrategyInfo info) {
        ReaperTracker statistics = ReaperTracker.getInstance();
        statistics.setParam(1, "packagename", packageName);
        if (info != null) {
            statistics.setParam(2, "versioncode", info.title);
            statistics.setParam(3, "lcaid", info.url);
        }
        statistics.setParam(5, "source", source);
        statistics.trackEvent("Detail", eventName, null, (int) AppUtil.getCurrentMills());
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (strategies == null || position < 0 || position >= strategies.size()) {
            return;
        }
        GameStrategyInfo info = strategies.get(position);
        Log.d(logTag, "onItemClick >> " + info.url);
        report("StrategyShowClick", info);
        try {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.lenovo.gamecenter.phone.action.DETAILGUIDEWEBVIEWACTIVITY");
            intent.setPackage(AppUtil.getOwnPkgname(context));
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_game_name", gameName);
            intent.putExtra("key_icon_addr", iconAddr);
            intent.putExtra("key_guide_list", new Strategy(info.id, info.title, "", info.url, ""));
            intent.putExtra("key_view_source1", source);
            intent.putExtra("key_is_warm_up_game", warmUp);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_category_more) {
            return;
        }
        report("StrategyShowAll", null);
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.lenovo.gamecenter.phone.action.DETAILSTRATEGYS");
            intent.setPackage(AppUtil.getOwnPkgname(context));
            intent.putExtra("key_view_source1", source);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_game_name", gameName);
            intent.putExtra("key_icon_addr", iconAddr);
            intent.putExtra("key_detail_favorite", favorite);
            intent.putExtra("key_index", position);
            intent.putExtra("key_is_warm_up_game", warmUp);
            intent.putExtra("key_is_booked", booked);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void setViewSource(String source) {
        this.source = source;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIconAddr(String iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setWarmUp(boolean warmUp) {
        this.warmUp = warmUp;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    /** Rows of title and date, date as year.month.day. */
    private class StrategyAdapter extends BaseAdapter {
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

        @Override
        public int getCount() {
            return strategies == null ? 0 : strategies.size();
        }

        @Override
        public Object getItem(int position) {
            return strategies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_activity_detail, null);
            }
            GameStrategyInfo info = strategies.get(position);
            ((TextView) convertView.findViewById(R.id.text1)).setText(info.title);
            ((TextView) convertView.findViewById(R.id.text2)).setText(info.time > 0 ? format.format(info.time) : "");
            return convertView;
        }
    }
}
