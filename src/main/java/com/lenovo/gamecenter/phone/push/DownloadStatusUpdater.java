package com.lenovo.gamecenter.phone.push;

/**
 * Shows the download percentage under the row's button while the game downloads, and hides it
 * otherwise.
 */
class DownloadStatusUpdater implements Runnable {
	final GameListAdapter adapter;
	final com.lenovo.gamecenter.platform.model.Game game;
	final ViewHolder holder;

	DownloadStatusUpdater(GameListAdapter adapter, com.lenovo.gamecenter.platform.model.Game game, ViewHolder holder) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;
	}

	@Override
	public void run() {
		final int status = game.getStatus();
		final int percent = game.mDownload == null ? 0 : game.mDownload.mPercentage;
		adapter.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				boolean downloading = status == 1 || status == 2 || status == 21;
				holder.progressText.setVisibility(downloading ? android.view.View.VISIBLE : android.view.View.GONE);
				holder.progressText.setText(percent + "%");
			}
		});
	}
}
