/*
 * Pages a list of image views, one per preview URL matched by index, and loads each page's image
 * through ImageLoader when the pager creates it. destroyItem removes a page and evicts its URL
 * from the memory cache. releaseViews evicts every URL and clears every view before dropping the
 * list. After that, instantiateItem returns null for any page.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {
	
	private String logTag = "PreviewAdapter";

	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private List<ImageView> views;
    private String[] urls;
    
    private Context context;
    
    private final DisplayImageOptions displayOptions;
    /**
     * Given to displayOptions, so ImageLoader applies it to each decoded bitmap before caching.
     */
    private final BitmapProcessor preProcessor = new PreviewBitmapProcessor(this);
    private Drawable emptyDrawable = null;
	
	
	public PreviewPagerAdapter(Context context, List<ImageView> views, 
			String[] urls) {
		this.views = views;
		this.urls = urls;
		this.context = context;
		emptyDrawable = this.context.getResources().getDrawable(R.drawable.detail_preview_empty);
		Log.i("tag"," dPreviewempty="+emptyDrawable);
		
		// The placeholder shows while loading and for a null URL. RGB_565 and in-sample scaling
		// keep decoded bitmaps small.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(emptyDrawable)
				.showImageForEmptyUri(emptyDrawable)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)				
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.preProcessor(preProcessor) 
				.build();
	}
	
	
	public void releaseViews() {
		
		Log.d("tag","releaseImageViewCache..... dPreviewempty="+emptyDrawable);
		if (views != null && !views.isEmpty()) {
			MemoryCache memoryCache = imageLoader.getMemoryCache();
			if (urls != null && memoryCache != null) {
			
				for (String cacheKey : urls) {
					MemoryCacheUtils.removeFromCache(cacheKey, memoryCache);
				}
			}
			
			for (ImageView iv : views) {
				Log.d(logTag,"releaseImageViewCache >> iv : "+iv);
				if (iv != null) {
					Drawable d = null;
					
					if (urls != null) {
						d = iv.getDrawable();						
					}
					if (d != null) {
						// The placeholder instance is shared by every page, so its callback is
						// left alone.
						if (d.equals(emptyDrawable)) {
							d = null;
						}
					}						
					
					if (d != null) {
						d.setCallback(null);						
					}				
					
					iv.destroyDrawingCache(); 
					iv.setBackgroundDrawable(null);
					iv.setImageBitmap(null);
					iv.setImageDrawable(null);
				}
			}	
			
			views.clear();		
			// A null list makes later instantiateItem calls return null instead of reusing cleared
			// views.
			views = null;
		}
		
		System.gc();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) { 
		Drawable d = null;
		
		if (object != null) {
			ImageView iv = null;
			// Errors while tearing down, such as object not being an ImageView, are swallowed.
			try	{
				iv = (ImageView) object;
				
				if (container != null) {
					container.removeView(iv);
				}
				
				MemoryCache memoryCache = imageLoader.getMemoryCache();
				// Evicts only when this position has a URL; e.g. position 3 with two URLs skips
				// it.
				if (urls != null && memoryCache != null && position < urls.length) {
					String cacheKey = urls[position];
					MemoryCacheUtils.removeFromCache(cacheKey, memoryCache);
				}
				
				if (urls != null) {					
					d = iv.getDrawable();
				}
				
				if (d != null) {
					if (d.equals(this.emptyDrawable)) {
						d = null;
					}
				}
				
				if (d != null) {
					d.setCallback(null);					
				}
				
				iv.destroyDrawingCache();
				iv.setBackgroundDrawable(null);
				iv.setImageBitmap(null);
				iv.setImageDrawable(null);
			}catch (Exception e){
			}

		}
	}

	@Override
	public int getCount() {
		// With no URLs the pager shows one page, loaded with a null URI and so showing the
		// placeholder.
		return (urls != null ? urls.length : 1);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			if (views != null){
				View v = views.get(position);
				
				container.addView(v, new ViewGroup.LayoutParams(
				        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));	
				
				container.setPadding(1, 0, 1, 0);				
				
				if (imageLoader == null) {
					imageLoader = ImageLoader.getInstance();
				}
				
				if (views.get(position) != null) {
				    Drawable d = views.get(position).getDrawable();	 
				    
				    if (d != null && d instanceof BitmapDrawable) {
				        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();				        
				        // A page whose bitmap was recycled drops it and loads its image again.
				        if (bitmap != null && bitmap.isRecycled()){
				        	// Drawing a recycled bitmap throws, so it is removed before the new
				        	// load.
				        	views.get(position).setImageDrawable(null);
				        }
				    }
				}				
				
				// A position past the URL array loads a null URI, which displayOptions shows as
				// the placeholder.
				if (urls != null && urls.length > position) {
					imageLoader.displayImage(urls[position], views.get(position), displayOptions);
				}else{
					imageLoader.displayImage(null, views.get(position), displayOptions);
				}
				return views.get(position);
			}
		} catch (Throwable e) {
			// Any error, including an index past the views list, is logged and the page gets null.
			Log.e(logTag,"instantiateItem...e.."+e.toString());
		}
		return null;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself as its key.
		return view == (View) object;
	}


}
