package com.zendalia.data.content.raw.gameres;

import android.content.Context;
import android.webkit.WebView;

import com.zendalia.data.cache.ApprovalCntDao;

/**
 * 赞视屏计数管理类
 *
 */
public class ReadCountTracker {
	private static ReadCountTracker instance = null;
	
	private Context context = null;
	/**
	 * Shared across all feeds. recordCount adds one to whatever the last syncLocalCount set, so
	 * sync the same feed first.
	 */
	private int lastCount = 0;

	private ReadCountTracker(Context context) {
		this.context = context;
	}
	
	public static ReadCountTracker getInstance(Context context){
		if(instance == null){
			instance = new ReadCountTracker(context);
		}
		return instance;
	}
	
	public void syncLocalCount(WebView webView, String feedsId, int appCount){
		if (webView != null && feedsId != null && feedsId.length() != 0) {
			lastCount = ApprovalCntDao.getInstance(context).getApprovalCnt(feedsId);
			// The page is updated only when the stored count exceeds the app's count. Otherwise
			// the app's count becomes the base for recording.
			if (lastCount > appCount) {			
				webView.loadUrl("javascript:changeLocalData("+ lastCount + ")");
			}else{				
				lastCount = appCount;
			}
		}
	}
	
	public void recordCount(String feedsId, int appCount){
		if(feedsId == null || feedsId.length() == 0)
			return;
		if(ApprovalCntDao.getInstance(context).hasApproval(feedsId)){
			// Stores lastCount + 1, so a sync that left 7 is recorded as 8.
			ApprovalCntDao.getInstance(context).updateApprovalCnt(feedsId, lastCount+1);
		}else{
			ApprovalCntDao.getInstance(context).insertApproval(feedsId, lastCount+1);
		}
	}
}
