/*
 * Click listener that opens the app's image preview screen, starting at the image given by the
 * index, from the context, image array and index fixed at construction.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;

public class PreviewClickListener implements View.OnClickListener {
	private final Context mContext;
	private final String[] mPreviews;
	private final int mIndex;
	
	public PreviewClickListener(Context context,String[] previews, int index){
		mContext =context;
		mPreviews = previews;
		mIndex = index; 
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(
				"com.lenovo.gamecenter.phone.action.PREVIEWACTIVITY");
		
		intent.addCategory("android.intent.category.DEFAULT");
		
		intent.putExtra("key_preview_images", mPreviews);
		intent.putExtra("key_index", mIndex);
		// Limiting the implicit preview action to this app's own package stops it from resolving
		// to an activity in another app.
		intent.setPackage(AppUtil.getOwnPkgname(mContext));

		mContext.startActivity(intent);
		
		
	}
}
