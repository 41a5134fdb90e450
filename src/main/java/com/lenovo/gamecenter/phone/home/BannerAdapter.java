/*
 * Feeds a list of banners to a Gallery as an endlessly repeating strip of full-width image views.
 * getCount reports a huge size, and getItem and getView wrap each position back into the list, so
 * the strip never reaches an end. Cell height is computed once in the constructor from the screen
 * size and density. Images go through the shared ImageLoader with options that use this package's
 * bitmap processor, and BannerTouchListener relays touches on any cell to the click listener set
 * here.
 */
package com.lenovo.gamecenter.phone.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.GameWorld;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.lenovo.gamecenter.platform.model.Banner;

import java.util.ArrayList;

public class BannerAdapter extends BaseAdapter {
	private Context context;
	String logTag = "GBannerAdapter";
	private ArrayList<Banner> banners = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Starting value only; the constructor replaces it with computeImageHeight's result before any
	 * view is built.
	 */
	private int imageHeight = 206;
	private final BitmapProcessor bitmapProcessor = new BannerBitmapProcessor(
			this);
	/**
	 * Shows the default banner background while loading, on failure and for a null or empty URI.
	 * Caches in memory and on disc, decodes as RGB_565 without downscaling, and fades in over 500
	 * ms.
	 */
	private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.gappstore_banner_default_bg)
			.showImageOnFail(R.drawable.gappstore_banner_default_bg)
			.showImageForEmptyUri(R.drawable.gappstore_banner_default_bg)
			.cacheInMemory(true).cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.NONE)
			.preProcessor(bitmapProcessor)
			.displayer(new FadeInBitmapDisplayer(500)).build();
	/**
	 * When false, getView clears each cell to the default background instead of fetching its icon.
	 */
	private boolean loadImages = true;

	BannerClickListener clickListener;

	public BannerAdapter(Context context, ArrayList<Banner> banners) {
		this.context = context;
		this.banners = banners;
		this.imageHeight = computeImageHeight();
	}

	public int getBannerCount() {
		return banners != null ? banners.size() : 0;
	}

	/**
	 * Indexes the list directly without wrapping, so callers must pass a real index; returns null
	 * for a null or empty list.
	 */
	public Banner getBanner(int position) {
		return banners == null || banners.isEmpty() ? null : banners
				.get(position);
	}

	public void setClickListener(BannerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setLoadImages(boolean loadImages) {
		this.loadImages = loadImages;
	}

	// Endless scrolling: report a huge count and wrap positions in getView
	@Override
	public int getCount() {
		return banners != null && !banners.isEmpty() ? Integer.MAX_VALUE : 0;
	}

	/**
	 * Wraps the adapter position into the list: with 3 banners, position 7 maps to index 1.
	 */
	@Override
	public Object getItem(int position) {
		int size = getBannerCount();
		return getBanner(size > 0 ? position % size : position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BannerViewHolder holder;
		if (convertView == null) {
			holder = new BannerViewHolder(this);
			ImageView iv = new ImageView(context);
			holder.imageView = iv;
			holder.imageView.setOnTouchListener(new BannerTouchListener(this));
			holder.imageView.setBackgroundResource(R.drawable.gappstore_banner_default_bg);
			holder.imageView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, this.imageHeight));
			// Storing the holder as the tag lets a recycled view skip building its listener and
			// layout params again.
			iv.setTag(holder);
			convertView = iv;
		} else {
			holder = (BannerViewHolder) convertView.getTag();
		}
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// getView is only asked for positions below getCount, which is nonzero only for a
		// non-empty list, so the modulo never divides by zero.
		Banner banner = banners.get(position % banners.size());
		Log.i(logTag, "==banner.getIcon()==" + banner.getIcon());
		if (loadImages) {
			imageLoader
					.displayImage(banner.getIcon(), holder.imageView,
							displayOptions);
		} else {
			// A null URI makes the loader show the empty-URI drawable, which also replaces any
			// image a recycled cell still held.
			imageLoader.displayImage(null, holder.imageView, displayOptions);
		}
		return convertView;
	}

	public int getSafeCount() {
		return (this.banners == null || this.banners.isEmpty() ? 0
				: this.banners.size());
	}

	public int computeImageHeight() {
		// 根据分辨率设置banner高度
		DisplayMetrics dm = GameWorld.getApplication()
				.getApplicationContext().getResources().getDisplayMetrics();
		// Uses the shorter side, so the result is the same in either orientation.
		int width = Math.min(dm.widthPixels, dm.heightPixels);
		float density = dm.density;

		Log.d(logTag, "getImageHeigh : width : " + width + " ; density : "
				+ density);
		// Kept as-is for densities above 4, and for densities in (3, 4] on screens 1440 px wide or
		// narrower.
		int height = 616;

		// Each density bucket has a base height for a base width; wider screens scale it up
		if (density <= 1.5) {
			if (width > 480) {
				height = width * 206 / 480;
			} else {
				height = 206;
			}
		} else if (density > 1.5 && density <= 2) {
			if (width > 720) {
				// Example: density 2 and width 1080 give 1080 * 308 / 720 = 462; integer division
				// drops any fraction.
				height = width * 308 / 720;
			} else {
				height = 308;
			}
		} else if (density > 2 && density <= 3) {
			if (width > 1080) {
				height = width * 462 / 1080;
			} else {
				height = 462;
			}
		} else if (density > 3 && density <= 4) {
			if (width > 1440) {
				height = width * 616 / 1440;
			}
		}

		return height;
	}

	public void enableImageLoading() {
		this.loadImages = true;
	}

}
