/*
 * Shows a game's videos as a list inside a detail plate and opens another activity when a video or
 * the plate's extra action is tapped. createView builds the adapter with the current source and
 * reports a show event; setOnItemClickListener only takes effect after createView, since listView
 * is created there. The setters store game data that onClick and onItemClick forward as intent
 * extras. One shared instance comes from getInstance.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.detail.VideoListAdapter;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;

public class DetailVideoWidget extends HomeBaseWidget<ArrayList<Video>> implements View.OnClickListener {
    
    private static Object lock = new Object();
    private static DetailVideoWidget instance;
    private String logTag = "DetailActivityWidget";
    private ListView listView;
    private ArrayList<Video> videos = new ArrayList<Video>();
    private String packageName;
    private String source;
    private int index;
    private String gameName;
    private long gameSize;
    private int favorite;
    private boolean warmUp = false;
    private boolean booked;
    
    private ReaperTracker statistics;
    
    private DetailVideoWidget() {
    }
    
    public static DetailVideoWidget getInstance() {
        if (instance == null) {
            synchronized (DetailVideoWidget.class) {
                if (instance == null) {
                    instance = new DetailVideoWidget();
                }
            }
        }
        return instance;
    }
    
    /**
     * Sends the video's title and URL in slots 2 and 3 under the keys versioncode and lcaid,
     * alongside the package and source. statistics must already have been set by createView.
     */
    private void reportVideoClick(Video video, String eventName) {
        statistics.setParam(1, "packagename", packageName);
        statistics.setParam(2, "versioncode", video.mTitle);
        statistics.setParam(3, "lcaid", video.mVideoUrl);
        statistics.setParam(5, "source", source);
        statistics.trackEvent("Detail", eventName, null, (int) AppUtil.getCurrentMills());
    }
    
    private void reportEvent(String eventName) {
        statistics.setParam(1, "packagename", packageName);
        statistics.setParam(5, "source", source);
        statistics.trackEvent("Detail", eventName, null, (int) AppUtil.getCurrentMills());
    }
    
    public View createView(ArrayList<Video> t) {
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_detail_video, null);
        listView = (ListView)layout.findViewById(R.id.video_list);
        
        videos = t;
        // The adapter gets source as it is at this moment, so setSource must be called before
        // createView for the items to see it.
        VideoListAdapter adapter = new VideoListAdapter(context, videos, source);
        listView.setAdapter(adapter);
        listView.setTag("detail_video");
        // Assigned before reportEvent and reportVideoClick use it.
        statistics = ReaperTracker.getInstance();
        reportEvent("VideoShow");
        return super.createContainer(layout, R.layout.detail_widget_plate_bg, context.getResources().getString(R.string.video_list_title), 
                context.getResources().getString(R.string.detail_video_all), this, false);
        
    }
    
    public void setIndex(int index) {
        this.index = index;
    }
    
    public void setGameSize(long size) {
        this.gameSize = size;
    }
    
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Before createView there is no list, and the listener is dropped rather than kept for
        // later.
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            VideoListAdapter videoAdapter = (VideoListAdapter)(parent.getAdapter());
            if (videoAdapter != null) {
                Video video = videoAdapter.getVideoAt(position);
                Log.d(logTag, "onItemClick >> position : " + position);
                if (video != null) {
                    reportVideoClick(video, "VideoShowClick");
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // putExtra accepts the Video only because it is Parcelable or
                        // Serializable.
                        intent.putExtra("key_video_list", video);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key_package_name", packageName);
                        // Replaces the ACTION_VIEW set above, so the custom action within this
                        // app's package picks the activity.
                        intent.setAction("com.lenovo.gamecenter.action.DETAILWEBVIEWACTIVITY");
                        intent.setPackage(AppUtil.getOwnPkgname(context));
                        intent.putExtra("key_view_source1", source);
                        intent.putExtra("key_is_warm_up_game", warmUp);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            }
            
        }
    }
    
    public void setWarmUp(boolean warmUp) {
        this.warmUp = warmUp;
    }
    
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setSource(String src) {
        this.source = src;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @Override
    public void onClick(View v) {
        // Only the extra action is handled: it reports VideoShowAll, then opens the video list
        // with the game name, size, favorite, index and flags from the setters. A failed launch is
        // ignored.
        switch (v.getId()) {
        case R.id.tv_category_more:
            reportEvent("VideoShowAll");
            try {
                Intent intent = new Intent();
                intent.setAction("com.lenovo.gamecenter.action.GAMEVIDEOACTIVITY");
                intent.setPackage(AppUtil.getOwnPkgname(context));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_view_source1", source);
                intent.putExtra("key_package_name", packageName);
                intent.putExtra("key_game_name", gameName);
                intent.putExtra("key_game_size", gameSize);
                intent.putExtra("key_detail_favorite", favorite);
                intent.putExtra("key_index", index);
                intent.putExtra("key_is_warm_up_game", warmUp);
                intent.putExtra("key_is_booked", booked);
                context.startActivity(intent);
            } catch (Exception e) {
            }
            break;

        default:
            break;
        }
    }
    
}
