package com.zendalia.data.content.raw.gameres;

import android.content.Context;

import com.zendalia.common.ErrorCodes;
import com.zendalia.data.content.raw.base.BaseRequest;
import com.zendalia.data.content.raw.base.ErrorInfo;
import com.zendalia.data.content.raw.base.ResponseParser;
import com.zendalia.data.content.raw.listener.IHjRequestItemDetailListener;
import com.zendalia.data.content.raw.utility.HjGameResInfo;
import com.zendalia.network.NetTask;

import org.apache.http.HttpResponse;

/**
 * @ClassName:   GameResDetailRequest
 * @Description: 获取指定游戏的游戏资源数
 */
public class GameResDetailRequest extends BaseRequest<HjGameResInfo> {
	private Context context;
	private String packageName;

	public GameResDetailRequest(Context context, String pkgName) {
		// Stored as given and handed to GameResCountCache, which keeps the first context it
		// receives.
		this.context = context;
		this.packageName = pkgName;
	}

	private IHjRequestItemDetailListener<HjGameResInfo> listener = null;

	
	public void setListener(IHjRequestItemDetailListener<HjGameResInfo> listener) {
		this.listener = listener;
	}

	@Override
	protected ResponseParser<HjGameResInfo> createParser() {
		return new GameResInfoParser();
	}

	@Override
	protected NetTask createRequest() {
		return new GameResStatusTask(context, packageName);
	}

	@Override
	public void onDataReceived(HttpResponse response) {
		// With no listener set the response is neither parsed nor merged, so the local store is
		// not updated.
		if (listener != null) {
			HjGameResInfo info = parser.parseBody(response);
			if (info != null) {
				// The parser never sets the package name. It must be set before merging, because
				// the stored row is looked up by it.
				info.mPkgName = this.packageName;
				// The listener receives merged local counts, not raw server totals. Merging may
				// also write to the local store.
				HjGameResInfo result = GameResCountCache.getInstance(context)
						.mergeCounts(info);
				listener.onSuccess(result);
			} else {
				listener.onFailed(
						response.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_PARSE,
						ErrorCodes.MSG_PARSE_ERROR);
			}
		}
	}

	@Override
	public void onErrorReceived(HttpResponse response) {
		if (listener != null) {
			// Without a parseable ErrorInfo, the failure is reported as ERR_NETWORK.
			ErrorInfo errorInfo = parser.parseError(response);
			if (errorInfo != null) {
				listener.onFailed(response.getStatusLine().getStatusCode(),
						errorInfo.errorCode, errorInfo.errorMessage);
			} else {
				listener.onFailed(response.getStatusLine().getStatusCode(),
						ErrorCodes.ERR_NETWORK, ErrorCodes.MSG_NETWORK_ERROR);
			}
		}
	}

	@Override
	public void onNetworkError() {
		if (listener != null) {
			// Status 0 means no HTTP response arrived.
			listener.onFailed(0, ErrorCodes.ERR_NETWORK,
					ErrorCodes.MSG_NETWORK_ERROR);
		}
	}

}
