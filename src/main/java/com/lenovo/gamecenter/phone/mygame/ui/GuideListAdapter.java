/*
 * Shows guide items as rows with an icon, a title and a subtitle. Clicking a guide's favorite
 * image deletes that guide from the guide table. Rows are reused through a GuideViewHolder kept in
 * each row's tag, and onClick finds its guide through an Integer position tag on the clicked view.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.database.Tables;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

class GuideListAdapter extends BaseAdapter implements View.OnClickListener {

    final MyGuideActivity activity;
    private final Context context;
    private final ArrayList<GuideItem> items;
    private final int mode;

    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public GuideListAdapter(MyGuideActivity myGuideActivity, Context context, ArrayList<GuideItem> items, int mode) {
        this.activity = myGuideActivity;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers read guides from the list passed to the
        // constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuideViewHolder holder;
        View itemView = convertView;
        if (itemView == null) {
            // Inflated with a null parent, so the row gets no layout params from the list.
            itemView = View.inflate(this.context, R.layout.fragment_setting_scoring_item, null);
            holder = new GuideViewHolder(this);
            holder.icon = (ImageView) itemView.findViewById(R.id.icon);
            holder.titleView = (TextView) itemView.findViewById(R.id.title);
            holder.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            itemView.setTag(holder);
        } else {
            holder = (GuideViewHolder) itemView.getTag();
        }
        final GuideItem record = this.items.get(position);
        this.imageLoader.displayImage(record.iconUrl, holder.icon);
        // With a display name, that name becomes the title and the guide title moves to the
        // subtitle. Otherwise the guide title is the title, and the subtitle is cleared so a
        // recycled row shows no stale text.
        if (record.displayName != null && record.displayName.length() != 0) {
            holder.titleView.setText(record.displayName);
            holder.subtitleView.setText(record.title);
        } else {
            holder.titleView.setText(record.title);
            holder.subtitleView.setText("");
        }
        return itemView;
    }

    @Override
    public void onClick(View view) {
        // The position indexes activity.guides, not this adapter's items list.
        int position = ((Integer) view.getTag()).intValue();
        switch (view.getId()) {

            case R.id.image_favorite_guide: {
                ContentResolver cr = this.context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put("gm_favorite", 0);
                GuideItem item = activity.guides.get(position);
                // Deletes every guide row whose package name and title both match, so two guides
                // with the same title for one package are removed together.
                cr.delete(Tables.Guide.CONTENT_URI, "package_name=? and guide_title=?", new String[]{
                    item.packageName, item.title
                });
            }

        }

    }
}
