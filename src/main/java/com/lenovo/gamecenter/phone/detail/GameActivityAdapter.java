/*
 * Backs a list of game activities, one row per GameActivity, showing its title and its begin date
 * as year.month.day. Each row is inflated once. An ActivityViewHolder stored in the view tag lets
 * later binds only set text. The adapter reads the list it is given directly, so changes to that
 * list appear once the adapter is notified.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class GameActivityAdapter extends BaseAdapter {

    private final List<GameActivity> activities;
    private final Context context;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String label;

    public GameActivityAdapter(Context context, List<GameActivity> activities, String string) {
        this.context = context;
        this.activities = activities;
        label = string;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    /**
     * Positions double as ids, so an id changes whenever items shift in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_activity_detail, null);
            holder = new ActivityViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text1);
            holder.dateView = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            // A reused row carries the holder that was attached to it when this adapter inflated
            // it.
            holder = (ActivityViewHolder) convertView.getTag();
        }

        GameActivity gameActivity = activities.get(position);
        holder.titleView.setText(gameActivity.title);

        Log.i("00", "===GameActivityAdapter==gameActivity.beginTime==" + gameActivity.beginTime);
        // A new formatter is made for each row. beginTime goes through DateFormat.format(Object),
        // which takes a Date or a Number of epoch millis; for example, 0 formats as 1970.01.01
        // when the default time zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String dataStr = sdf.format(gameActivity.beginTime);
        holder.dateView.setText(dataStr);

        return convertView;
    }
}
