/*
 * Builds a game group row's "category | size" label off the main thread and hands it back for
 * display. GiftExpandableAdapter posts it on its worker thread, and run() then posts a
 * CategorySizeTextRunnable with the built text to adapter.handler, which writes it into the
 * holder's view.
 */
package com.lenovo.gamecenter.phone.mygame;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.phone.utils.UiUtils;

class CategorySizeRunnable implements Runnable {
	
	final GiftExpandableAdapter adapter;
	final GameItem item;
	final GroupViewHolder holder;

	CategorySizeRunnable(GiftExpandableAdapter pAdapter, GameItem pItem, GroupViewHolder holder){
		adapter = pAdapter;
		item = pItem;
		this.holder = holder;
	}

	@Override
	public void run() {
		StringBuilder text = new StringBuilder();
        if (!UiUtils.isNullOrEmpty(item.getCategoryName())){
            text.append(item.getCategoryName());
        } else {
            // A null or empty category name falls back to the localized "other" string, which
            // CategorySizeTextRunnable then uses to hide the label.
            text.append(adapter.context.getString(R.string.download_category_other));
        }

        text.append(" | ");

        text.append(AppUtil.getFormattedSize(item.getSize()));
        
        adapter.handler.post(new CategorySizeTextRunnable(this, text));
	}
	
}
