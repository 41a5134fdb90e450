/*
 * Receives message results from the process that dispatches messages and updates the shared
 * DataCache installed and download package sets based on the message type. It then forwards the
 * type and bundle to the GameWorld it was built with. The cache changes always happen before
 * world.onMessageReceive, so the world already sees the updated cache for that package.
 */
package com.lenovo.gamecenter.platform;

import android.os.Bundle;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.service.aidl.IMessageCallback;
import com.lenovo.gamecenter.platform.service.aidl.MessageResult;

/**
 * 分发message的进程作为client端注册的回调
 */
class GameMessageCallback extends IMessageCallback.Stub {
	/**
	 * Receiver of every message once the cache has been updated.
	 */
	final GameWorld world;

	GameMessageCallback(GameWorld world) {
		this.world = world;
	}

	@Override
	public void onSendMessage(MessageResult message) {
		int result = message.getMessageType();
		Bundle blist = message.getBundle();
		String pn = message.getMessagePackageName();
		String gname = message.getMessageGameName();
		int percent = message.getMessagePercentage();
		int errorreason = message.getMessageException();

		Log.v("GW", "result type:" + message.getMessageType() + "pn:" + pn
				+ " gn:" + gname + " per:" + percent + "  reason="
				+ errorreason);
		// Type 125 with extra 0 removes the package from installed and adds it to downloads, while
		// any other extra adds it to both. Type 129 only marks it installed, 160 only removes it
		// from downloads, and the listed codes only add it to downloads. Other types leave the
		// cache untouched.
		switch (result) {
			case 125: {
				if (message.getMessageExtra() == 0) {
					DataCache.getInstance(GameWorld.mContext).removeInstalled(
							pn);
					DataCache.getInstance(GameWorld.mContext).putDownload(
							GameWorld.mContext, pn);
				} else {
					DataCache.getInstance(GameWorld.mContext).putInstalled(
							GameWorld.mContext, pn);
					DataCache.getInstance(GameWorld.mContext).putDownload(
							GameWorld.mContext, pn);
				}
				break;
			}
			case 129: {
				DataCache.getInstance(GameWorld.mContext).putInstalled(
						GameWorld.mContext, pn);
				break;
			}
			case 156:
			case 157:
			case 158:
			case 159:
			case 161:
			case 164:
			case 500:
			case 501:
			case 502: {
				DataCache.getInstance(GameWorld.mContext).putDownload(
						GameWorld.mContext, pn);
				break;
			}
			case 160: {
				DataCache.getInstance(GameWorld.mContext).removeDownload(pn);
				break;
			}
			default:
				break;
		}
		// Runs for every type, including those the switch ignores.
		world.onMessageReceive(result, blist);
	}
}
