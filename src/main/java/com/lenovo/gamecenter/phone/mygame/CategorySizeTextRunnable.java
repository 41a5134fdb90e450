/*
 * Runs on adapter.handler's thread and writes the text built by CategorySizeRunnable into the
 * category-and-size view.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.view.View;

import com.lenovo.gameworldphone.R;

class CategorySizeTextRunnable implements Runnable {
	
	final CategorySizeRunnable parent;
	final StringBuilder text;

	CategorySizeTextRunnable(CategorySizeRunnable pParent, StringBuilder pBuilder){
		parent = pParent;
		text = pBuilder;
	}

	@Override
	public void run() {
		parent.holder.categorySizeView.setText(text.toString());
        // A label that contains the fallback "other" category string is hidden entirely after its
        // text is set.
        if (text.toString().contains(parent.adapter.context.getString(R.string.download_category_other))) {
        	parent.holder.categorySizeView.setVisibility(View.GONE);
        }
	}
	
}
