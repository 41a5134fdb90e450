/*
 * Toggles a gift card's description between collapsed and expanded when the description itself is
 * tapped. It marks the card as user-toggled, which changes how GiftCardHolder.bind treats it
 * later. It then reports the card's relative position, read from the description's tag, to the
 * adapter's static detail listener.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.util.Log;
import android.view.View;

class DescFoldClickListener implements View.OnClickListener {
	
	final GiftCardHolder holder;
	DescFoldClickListener(GiftCardHolder holder){
		this.holder = holder;
		
	}

	@Override
	public void onClick(View v) {
		Log.d("000", "mDescFolded ==" + holder.collapsed);
		holder.userToggled = true;
        if (holder.collapsed == false) {
        	holder.collapse(holder.descView);
        } else  {
            // 展开的描述卡片一个总行数最大值
        	holder.expand(holder.descView);
        }
        Log.d("000", "((Integer)info.getTag()) ==" + (Integer)holder.descView.getTag());
        GiftExpandableAdapter.detailListener.onGiftPositionChanged(((Integer)holder.descView.getTag()));
		
	}

}
