/*
 * Handles a tap on a row's progress bar. When the network is up, animation is enabled and a
 * callback is set, it reports the icon and the bar's screen position for games in status 0, 6 or
 * 7. It then passes every tap to the shared progress helper, together with the adapter's source
 * labels.
 */
package com.lenovo.gamecenter.phone.custom;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.phone.utils.StringBundle;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

class DownloadClickListener implements View.OnClickListener {
	final Game game;
	final GameListAdapter adapter;
	final ViewHolder holder;
	final int position;

	DownloadClickListener(GameListAdapter adapter, Game game, ViewHolder holder, int position) {
		this.adapter = adapter;
		this.game = game;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Log.d(adapter.logTag, "mDownloadProgress onclick");

		boolean networkConnected = NetworkUtil
				.checkNetwork(adapter.context);

		/**
		 * 根据下载状态判断进度条是否启动动画
		 */
		if (networkConnected && adapter.downloadEnabled
				&& adapter.downloadAnimCallback != null) {

			if (this.game.getStatus() == 0) {
				Drawable from = holder.iconView.getDrawable();
				int[] loc = new int[2];
				// getLocationOnScreen fills loc with the bar's x and y in screen coordinates.
				holder.progressBar.getLocationOnScreen(loc);
				adapter.downloadAnimCallback.onDownloadAnim(from, loc);
			} else if ((this.game.getStatus() == 7)
					|| (this.game.getStatus() == 6)) {
				Drawable from = holder.iconView.getDrawable();
				int[] loc = new int[2];
				holder.progressBar.getLocationOnScreen(loc);
				adapter.downloadAnimCallback.onDownloadAnim(from, loc);
			}
		}

		// The bundle fields carry adapter labels: sourceId goes in url, sourceName in name,
		// channelName in iconUrl and topicName in size.
		StringBundle sb = new StringBundle();

		sb.url = adapter.sourceId;
		sb.name = adapter.sourceName;
		sb.iconUrl = adapter.channelName;
		sb.version = null;
		sb.size = adapter.topicName;

		// positionOffset is added to the row position, so list position 3 with an offset of 2 is
		// reported as 5.
		adapter.progressHelper.updateProgressView(adapter.context,
				position + adapter.positionOffset, game, holder.progressBar, sb);
	}
}
