/*
 * Turns messages queued by GameCenterSalesWebView into calls on the page's JavaScript by loading
 * javascript: URLs on the handler's thread. Per-game messages carry a JsCallMessage whose index,
 * package name and value become quoted string arguments. The list and refresh messages carry no
 * object.
 */
package com.lenovo.gamecenter.phone.htmlcontent.sales;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class JsCallHandler extends Handler {
		final GameCenterSalesWebView webView;
		JsCallHandler(GameCenterSalesWebView webView){
			super();
			this.webView = webView;
		}

		public void handleMessage(Message msg){
			// For codes 4 and 5, obj is null, so content is null but is read only in the per-game
			// branches.
			JsCallMessage content = (JsCallMessage) msg.obj;
			if(msg.what == GameCenterSalesWebView.WHAT_UPDATE_DOWNLOAD_PROGRESS){
				// Example: index 3, package "com.a" and value "42" load
				// javascript:updateDownloadProcess("3","com.a","42%").
				this.webView.loadUrl("javascript:updateDownloadProcess(\"" + content.index + "\",\"" + content.getPackageName() + "\",\"" + content.getValue() + "%"+ "\")");
				Log.d("GameCenterSalesWebView", "调用Javascript函数updateDownloadProcess(\"" + content.index + "\",\"" + content.getPackageName() + "\",\"" + content.getValue() + "%"+ "\")");
			}else if(msg.what == GameCenterSalesWebView.WHAT_UPDATE_GAME_STATUS){
				// The status goes to the page as is, with no percent sign.
				this.webView.loadUrl("javascript:updateGameStatus(\"" + content.index + "\",\"" + content.getPackageName() + "\",\"" + content.getValue() + "\")");
				Log.d("GameCenterSalesWebView", "调用Javascript函数updateGameStatus(\"" + content.index + "\",\"" + content.getPackageName() + "\",\"" + content.getValue() + "\")");
			}else if(msg.what == GameCenterSalesWebView.WHAT_GET_GAMELIST){
				this.webView.loadUrl("javascript:getGameList()");
			}else if(msg.what == GameCenterSalesWebView.WHAT_REFRESH_GAMESTATUS){
				this.webView.loadUrl("javascript:refreshGameStatus()");
				Log.d("GameCenterSalesWebView", "调用Javascript函数javascript:refreshGameStatus()");				
			}
			
			super.handleMessage(msg);
		}
}
