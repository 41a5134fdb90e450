/*
 * Turns download and list messages into updates on the search result fragment. It holds the
 * fragment through a weak reference, so a queued message does not keep the fragment alive, and
 * messages are dropped once the fragment has been collected. Most codes carry a package name under
 * "key_package_name" and redraw just that game's row. Other codes refresh the whole game list,
 * refresh download state, finish a pull-to-refresh, or pass a code on to the search activity.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.WeakReference;

final class SearchMessageHandler extends Handler {  
	final WeakReference<SearchResultFragment> ownerRef;
	/**
	 * Only the second argument is kept; the first is not stored.
	 */
	public SearchMessageHandler(SearchResultFragment searchResultFragment, SearchResultFragment fragment) {
		ownerRef = new WeakReference<SearchResultFragment>(fragment);
	}

	@Override  
    public void handleMessage(Message msg) {
		SearchResultFragment fragment = ownerRef.get();
		if (fragment == null) {
			return;
		}
		switch (msg.what) {
        case 125:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 128:
        	fragment.refreshGames();
        	break;
        case 129:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 154:
        	Log.i("mohl", "===search result fragment MessageHandler: msg MSG_DOWNLOAD_ADD");
        	fragment.refreshDownloadState(msg.getData().getString("key_package_name"));
        	break;
        case 156:
        	Log.i("mohl", "===search result fragment MessageHandler: msg MSG_DOWNLOAD_GOING");
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 157:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 158:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 159:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 160:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 161:
        	fragment.updateItemView(msg.getData().getString("key_package_name"));
        	break;
        case 301:
        	// pull-to-refresh finished
			PullToRefreshListView listView = (PullToRefreshListView) msg.obj;
			if (listView != null) {
				listView.onRefreshComplete();
			}
			break;
        case 302:
        	// forwarded to the hosting search activity
        	SearchActivity.getHandler().sendEmptyMessage(302);
			break;
        default:  
	          super.handleMessage(msg);
	          break;
        }  
	}
}
