/*
 * Exposes a button callback to WebView JavaScript that records, through ReadCountTracker, the
 * article id and approval count captured at construction.
 */
package com.zendalia.data.content.raw.listener;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zendalia.data.content.raw.gameres.ReadCountTracker;

public class HjApprotClickListener {
    
    private Context mContext;
    private String mArticleId;
    private int mApprovalCnt;
    
    public HjApprotClickListener(Context context, String articleId, int approvalCnt) {
        mContext = context;
        mArticleId = articleId;
        mApprovalCnt = approvalCnt;
    }
    
    /**
     * This annotation makes the method callable from JavaScript on API 17 and later.
     */
    @JavascriptInterface
    public void buttonClicked() {
        
        ReadCountTracker.getInstance(mContext).recordCount(mArticleId, mApprovalCnt);
    }
}
