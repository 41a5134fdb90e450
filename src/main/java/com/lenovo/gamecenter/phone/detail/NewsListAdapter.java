package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zendalia.data.content.raw.info.HjInfoListItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lists strategy and news articles: first image, title, source and publish date. The list passed in
 * is held directly, so changes to it show after notifyDataSetChanged.
 */
public class NewsListAdapter extends BaseAdapter {

    private final List<HjInfoListItem> items;
    private final Context context;
    private final String source;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public NewsListAdapter(Context context, List<HjInfoListItem> items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gappstore_news_list_item, null);
            holder = new NewsViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.g_news_item_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.g_news_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.g_news_description);
            holder.dateView = (TextView) convertView.findViewById(R.id.g_date);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        HjInfoListItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.source == null ? "" : item.source);
        // ctime is epoch milliseconds; 0 means the article carries no date.
        holder.dateView.setText(item.ctime > 0
                ? new SimpleDateFormat("yyyy-MM-dd").format(item.ctime) : "");
        holder.iconView.setImageResource(R.drawable.gappstore_news_default);
        if (item.images != null && item.images.size() > 0) {
            holder.iconView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(item.images.get(0), holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static final class NewsViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView contentView;
        TextView dateView;
    }
}
