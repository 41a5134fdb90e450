package com.lenovo.gamecenter.phone.home.ui;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppItem;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeUndownloadFragment fragment;
    final String source;

    HomeItemClickListener(HomeUndownloadFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    /**
     * arg1 and the tracked position are position - 1. incrementShowCount reads arg1 as one-based,
     * so position 3 gives arg1 2, which maps to apps[1]. Nothing happens when the adapter returns
     * no item at that position.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HtmlAppItem item = (HtmlAppItem) adapterView.getAdapter().getItem(position);
        if (item != null) {
            Message msg = new Message();
            msg.what = Integer.MAX_VALUE-8;
            msg.arg1 = position - 1;
            fragment.handler.sendMessageDelayed(msg, 300L);
            fragment.openBbsUrl(item.mUrl);
            ReaperTracker tracker = ReaperTracker.getInstance();
            tracker.setParam(1, "position", String.valueOf(position - 1));
            tracker.setParam(5, "source", source);
            tracker.trackEvent("FirstPage", "OnlineListClick", null, (int) AppUtil.getCurrentMills());
            fragment.callAfterReady(2, item.mId);
        }
    }
}
