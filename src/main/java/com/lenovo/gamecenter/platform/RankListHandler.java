/*
 * Forwards a ranking reply to an IApiCallback, with the branch chosen by rankType 1, 2 or 3. On
 * "ph" devices, rankType picks a parse code and key for BaseUtils.parajsondata, and the parsed
 * result is sent to the callback. Otherwise rankType picks one of three ApiResultUtils parse
 * methods, which receive the raw text together with the callback, extraValue and rankType.
 * onFailure wraps the error in a Result and forwards it.
 */
package com.lenovo.gamecenter.platform;

import android.os.RemoteException;

import com.lenovo.gamecenter.platform.api.AsyncResponseHandler;
import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.utils.ApiResultUtils;

class RankListHandler implements AsyncResponseHandler {
    RankListHandler(GCApiManager manager, int rankType, IApiCallback callback, int extraValue)
    {
        this.manager = manager;
        this.rankType = rankType;
        this.callback = callback;
        this.extraValue = extraValue;
    }

    public void deliverResult(String s)
    {
		try {
			if (ConfigFactory.getConfig().getCurrentDev().equals("ph")) {
				// These defaults stay in place when rankType is not 1, 2 or 3, so parajsondata
				// then gets code 0 and a null key. Example: rankType 2 sets code 19 and key
				// "rank_play_long".
				int urlCheck = 0;
				String keyString = null;
				switch (rankType) {
				case 1:
					urlCheck = 18;
					keyString = "rank_play_user";
					break;
				case 2:
					urlCheck = 19;
					keyString = "rank_play_long";
					break;
				case 3:
					urlCheck = 20;
					keyString = "rank_newest";
					break;
				}
				callback.onSuccess(new Result(BaseUtils.parajsondata(manager.mcontext,
						urlCheck, s, keyString)));
			} else {
				// On this path the handler does not call the callback itself. A rankType outside 1
				// to 3 runs no parser.
				switch (rankType) {
				case 1:
					ApiResultUtils.getInstance(manager.mcontext)
							.parseRankMostUserData(s, callback, extraValue, rankType);
					break;
				case 2:
					ApiResultUtils.getInstance(manager.mcontext)
							.parseRankMostTimeData(s, callback, extraValue, rankType);
					break;
				case 3:
					ApiResultUtils.getInstance(manager.mcontext)
							.parseRankMostNewestData(s, callback, extraValue, rankType);
					break;
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

	@Override
    public void onFailure(ResultError resultError)
    {
		try {
			callback.onFailure(new Result(resultError));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }

	@Override
    public void onSuccess(Object obj)
    {
        deliverResult((String)obj);
    }

    final GCApiManager manager;
    final int rankType;
    final IApiCallback callback;
    /**
     * extraValue is read only on the non-"ph" path, where it is passed to the parser.
     */
    final int extraValue;
}
