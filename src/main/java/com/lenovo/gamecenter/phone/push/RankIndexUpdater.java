package com.lenovo.gamecenter.phone.push;

/**
 * Shows the row's 1-based rank; posted to the main thread because it changes a view.
 */
class RankIndexUpdater implements Runnable {
	final GameListAdapter adapter;
	final int position;
	final ViewHolder holder;

	RankIndexUpdater(GameListAdapter adapter, int position, ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void run() {
		adapter.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				holder.rankText.setText(String.valueOf(position + 1));
			}
		});
	}
}
