package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.model.Video;

import java.util.List;

/**
 * Lists a game's videos with their cover, title and author. The list passed in is held directly,
 * not copied; source names the page the list is shown on.
 */
public class VideoListAdapter extends BaseAdapter {

    private final List<Video> videos;
    private final Context context;
    private final String source;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public VideoListAdapter(Context context, List<Video> videos, String source) {
        this.context = context;
        this.videos = videos;
        this.source = source;
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return getVideoAt(position);
    }

    /**
     * Returns null for a position outside the list.
     */
    public Video getVideoAt(int position) {
        if (videos == null || position < 0 || position >= videos.size()) {
            return null;
        }
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.detail_listview_item_video, null);
            holder = new VideoViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.video_item_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.video_item_name);
            holder.authorView = (TextView) convertView.findViewById(R.id.video_item_auther);
            convertView.setTag(holder);
        } else {
            holder = (VideoViewHolder) convertView.getTag();
        }
        Video video = videos.get(position);
        holder.titleView.setText(video.mTitle);
        holder.authorView.setText(video.mAuthor == null ? "" : video.mAuthor);
        holder.iconView.setImageResource(R.drawable.detail_video_item_icon);
        if (video.mIconAddr != null && video.mIconAddr.length() > 0) {
            imageLoader.displayImage(video.mIconAddr, holder.iconView);
        }
        return convertView;
    }

    static final class VideoViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView authorView;
    }
}
