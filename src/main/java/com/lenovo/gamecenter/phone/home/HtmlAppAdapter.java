/*
 * Binds HtmlAppItem entries to online_item rows. Each row shows the item's icon, name, a
 * play-count line built from getShowCount and a short description. The tv_bbs label sends the
 * item's URL to an OnlineItemClickListener. Rows are recycled through a HomeViewHolder stored as
 * the view's tag, and each newly inflated row gets a TouchDelegateListener built from this
 * adapter.
 */
package com.lenovo.gamecenter.phone.home;

import com.lenovo.gameworldphone.R;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppItem;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

public class HtmlAppAdapter extends BaseAdapter {

    private String logTag = "HomeHtmlAdapter";

    private ArrayList<HtmlAppItem> items = null;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private Context context;

    GameClickListener itemListener;

    TouchCallback2 itemCallback;

    /**
     * No bounds check; an invalid index throws from ArrayList.get.
     */
    public HtmlAppItem getAppItem(int index) {
        return items != null ? items.get(index) : null;
    }

    public HtmlAppAdapter(Context c, ArrayList<HtmlAppItem> items, GameClickListener listener) {
        context = c;
        this.items = items;
        itemListener = listener;
    }

    /**
     * Starts the app's own activity for this action, passing the target in the key_url extra.
     * NEW_TASK allows a non-activity context to start it. Any exception, such as no matching
     * activity, is swallowed and the tap does nothing.
     */
    protected void openBbs(String target) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_url", target);
            intent.setAction("com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY");
            intent.setPackage(AppUtil.getOwnPkgname(context));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    String source;

    public void setSource(String s) {
        source = s;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getAppItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        HomeViewHolder viewHolder;
        // New rows get their views and touch listener once; recycled rows reuse the HomeViewHolder
        // in their tag.
        if (convertView == null) {
            viewHolder = new HomeViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.online_item, null);
            convertView.setOnTouchListener(new TouchDelegateListener(this));
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.playCountText = (TextView) convertView.findViewById(R.id.tv_category);
            viewHolder.descText = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.divider = convertView.findViewById(R.id.line_online);
            viewHolder.bbsText = (TextView) convertView.findViewById(R.id.tv_bbs);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HomeViewHolder) convertView.getTag();
        }
        // Not null-checked. getCount returns 0 for a null list, so getView is only reached with
        // items present.
        HtmlAppItem item = getAppItem(position);
        imageLoader.displayImage(item.mIcon, viewHolder.icon);
        // The last row's divider becomes INVISIBLE, so it keeps its space instead of collapsing.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        viewHolder.nameText.setText(item.getName());
        // The show count is substituted into a fixed template at its %d.
        viewHolder.playCountText.setText(String.format("\u6709%d\u4eba\u5728\u73a9", item.getShowCount()));
        viewHolder.descText.setText(item.getShortDesc());
        final String target = item.getUrl();

        // A new listener on every bind, so a recycled label opens the current item's URL.
        viewHolder.bbsText.setOnClickListener(new OnlineItemClickListener(this, target, position, item));
        return convertView;
    }

}
