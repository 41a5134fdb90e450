/*
 * Shows a list of news items in rows inflated from a layout, reusing rows through NewsViewHolder
 * tags. Each row gets a title, a description, a date formatted without the year, and an icon from
 * the shared ImageLoader unless loading is turned off. The adapter registers itself as the touch
 * listener of every row it creates. It relays each touch to the NewsClickListener, if one is set.
 */
package com.lenovo.gamecenter.phone.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lenovo.gamecenter.platform.parsejson.model.index5.NewsInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter implements View.OnTouchListener {

	private String logTag = "GNewsAdapter";
	/**
	 * Public, and read directly by getCount and getNewsInfo; a null list shows as an empty
	 * adapter.
	 */
	public ArrayList<NewsInfo> news = null;
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.gappstore_news_default)
			.showImageOnFail(R.drawable.gappstore_news_default)
			.showImageOnLoading(R.drawable.gappstore_news_default)
			.cacheOnDisc(true).cacheInMemory(true)
			.displayer(new FadeInBitmapDisplayer(500)).build();

	private boolean autoLoad = true;

	private NewsClickListener clickListener;

	public NewsAdapter(ArrayList<NewsInfo> news) {
		this.news = news;
	}

	/**
	 * Only the null case is guarded, so position must be in range for a non-null list.
	 */
	public NewsInfo getNewsInfo(int position) {
		return news == null ? null : news.get(position);
	}

	public void enableImageLoading() {
		this.autoLoad = true;
	}

	public void setClickListener(NewsClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setLoadImages(boolean load) {
		this.autoLoad = load;
	}

	@Override
	public int getCount() {
		return news != null ? news.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getNewsInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated with the application context from GameWorld, not the parent's context.
		Context context = GameWorld.getApplication()
				.getApplicationContext();
		// add view holder
		NewsViewHolder holder;
		if (convertView == null) {
			holder = new NewsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gappstore_news_list_item, null);
			convertView.setOnTouchListener(this);
			holder.description = (TextView) convertView
					.findViewById(R.id.g_news_description);
			holder.date = (TextView) convertView.findViewById(R.id.g_date);
			holder.title = (TextView) convertView
					.findViewById(R.id.g_news_title);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.g_news_item_icon);
			holder.divider = convertView
					.findViewById(R.id.g_news_list_item_divider);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		// Hides the divider on the last row only; with 5 items, position 4 gets an invisible
		// divider. Setting it visible on the other rows matters, because a recycled former last
		// row would otherwise keep its hidden divider.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		NewsInfo newsInfo = getNewsInfo(position);
		Log.i(logTag, "====info.content====" + newsInfo.content);
		holder.description.setEllipsize(TextUtils.TruncateAt.END); // 超出最大行数，则以省略号

		holder.description.setText(newsInfo.description);
		holder.date.setText(AppUtil.formatNoYearDate(Long.valueOf(newsInfo.publishDate)));
		holder.title.setText(newsInfo.title);
		// When loading is off the icon is left untouched, so a recycled row keeps whatever image
		// it showed before.
		if (autoLoad) {
			imageLoader.displayImage(newsInfo.icon, holder.icon, displayOptions);
		}
		return convertView;
	}

	// 监听截取屏幕点击事件
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (clickListener != null) {
			clickListener.onNewsClick();
		}
		// Returning false leaves the touch unconsumed so the row's normal handling continues; the
		// listener runs for each touch event, not only taps.
		return false;
	}

}
