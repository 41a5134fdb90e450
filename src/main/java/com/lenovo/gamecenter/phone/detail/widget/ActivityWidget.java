package com.lenovo.gamecenter.phone.detail.widget;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.detail.GameActivityAdapter;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.LauncherActivityUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

/**
 * Singleton list of a game's activities on the detail page. A tapped activity opens its page in
 * the web view; "see all" opens the game's activity page when the game has one.
 */
public class ActivityWidget extends HomeBaseWidget<ArrayList<GameActivity>> implements View.OnClickListener {

    private static ActivityWidget instance;
    private String logTag = "DetailActivityWidget";
    private ListView listView;
    private ArrayList<GameActivity> activities = new ArrayList<GameActivity>();
    private String packageName;
    private String activityUrl;
    private String source;
    private int position;

    private ActivityWidget() {
    }

    public static ActivityWidget getInstance() {
        if (instance == null) {
            synchronized (ActivityWidget.class) {
                if (instance == null) {
                    instance = new ActivityWidget();
                }
            }
        }
        return instance;
    }

    public View createView(ArrayList<GameActivity> list) {
        View layout = LayoutInflater.from(context).inflate(R.layout.detail_activity_widget_layout, null);
        listView = (ListView) layout.findViewById(R.id.gamestrategy_list);
        activities = list;
        listView.setAdapter(new GameActivityAdapter(context, activities, source));
        listView.setTag("detail_activity");
        String more = TextUtils.isEmpty(activityUrl) ? null
                : context.getResources().getString(R.string.detail_event_all);
        return super.createContainer(layout, R.layout.detail_widget_plate_bg,
                context.getResources().getString(R.string.home_tab_activity_app), more, this, false);
    }

    private void report(String eventName, String url) {
        ReaperTracker statistics = ReaperTracker.getInstance();
        statistics.setParam(1, "packagename", packageName);
        statistics.setParam(3, "lcaid", url);
        statistics.setParam(4, "position", String.valueOf(position));
        statistics.setParam(5, "source", source);
        statistics.trackEvent("Detail", eventName, null, (int) AppUtil.getCurrentMills());
    }

    private void openPage(String url, String title) {
        LauncherActivityUtil.CommWebParam param = new LauncherActivityUtil.CommWebParam();
        param.url = url;
        param.title = title;
        param.source = source;
        LauncherActivityUtil.startCommonWebViewActivity(param);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activities == null || position < 0 || position >= activities.size()) {
            return;
        }
        GameActivity activity = activities.get(position);
        Log.d(logTag, "onItemClick >> " + activity.url);
        report("ActivityClick", activity.url);
        if (!TextUtils.isEmpty(activity.url)) {
            try {
                openPage(activity.url, activity.title);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_category_more && !TextUtils.isEmpty(activityUrl)) {
            report("ActivityShowAll", activityUrl);
            try {
                openPage(activityUrl, "");
            } catch (Exception e) {
            }
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setViewSource(String source) {
        this.source = source;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
