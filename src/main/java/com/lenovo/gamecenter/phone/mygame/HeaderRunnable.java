/*
 * Worker-thread step that only posts a HideTagRunnable to adapter.handler, so the view change runs
 * on that handler's thread.
 */
package com.lenovo.gamecenter.phone.mygame;

class HeaderRunnable implements Runnable {
	
	final GiftExpandableAdapter adapter;
	final GroupViewHolder holder;

	HeaderRunnable(GiftExpandableAdapter pAdapter, GroupViewHolder holder){
		adapter = pAdapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		adapter.handler.post(new HideTagRunnable(this));
	}
	
}
