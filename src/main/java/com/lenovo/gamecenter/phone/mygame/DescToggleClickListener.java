/*
 * Does the same toggle as DescFoldClickListener but is wired to the fold button, and it leaves
 * userToggled unchanged, so bind may still collapse the card on the next rebind.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.view.View;

class DescToggleClickListener implements View.OnClickListener {
	
	final GiftCardHolder holder;
	DescToggleClickListener(GiftCardHolder holder){
		this.holder = holder;
		
	}
	
	@Override
	public void onClick(View v) {
        if (holder.collapsed== false) {
        	holder.collapse(holder.descView);
        } else  {
        	holder.expand(holder.descView);
        }
        GiftExpandableAdapter.detailListener.onGiftPositionChanged(((Integer)holder.descView.getTag()));
		
	}

}
