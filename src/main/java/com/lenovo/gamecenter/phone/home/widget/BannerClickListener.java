/*
 * Handles taps on banner gallery items. It maps the tapped position to a banner index and sends a
 * click event to the tracking SDK with the one-based position, the event source and the page name.
 * It then asks the owning HomeBannerWidget to open the banner by its new type, and by its old type
 * when that call reports the new type unhandled.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.gamecenter.phone.home.BannerAdapter;
import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.utils.AppUtil;

class BannerClickListener implements AdapterView.OnItemClickListener {

    /**
     * Supplies eventSource, pageName, the log tag and both open methods.
     */
    final HomeBannerWidget owner;

    BannerClickListener(HomeBannerWidget bannerWidget) {
        owner = bannerWidget;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        BannerAdapter adapter = ((BannerAdapter) parent.getAdapter());
        if (adapter != null) {
            int size = adapter.getSafeCount();
            // getSafeCount must be positive here. The modulo folds any gallery position into
            // 0..size-1; for example, position 7 with 3 banners gives index 1.
            final int index = position % size;
            Banner banner = adapter.getBanner(index);
            if (banner != null) {
                Log.i(owner.TAG3, "==onItemClick=realPos=" + index + "=banner.type==" + banner.type + "=mEventSource=" + owner.eventSource);
                com.lenovo.lps.reaper.sdk.a_2 tracker = com.lenovo.lps.reaper.sdk.a_2.a();
                tracker.a(1, "position", String.valueOf(index + 1));
                tracker.a(5, "source", owner.eventSource);
                // A null or empty page name is reported as FirstPage.
                tracker.a(TextUtils.isEmpty(owner.pageName) ? "FirstPage" : owner.pageName,
                        "BannerClick", null, (int) AppUtil.getCurrentMills());
                // fall back to the old banner type when the new type is not handled
                boolean res = owner.openNewBanner(banner, index);
                if (!res) owner.openBanner(banner, index);
            }
        }
    }
}
