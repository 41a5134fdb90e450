/*
 * Carries out search-screen UI actions posted as messages: showing the soft keyboard, a no-Wi-Fi
 * toast, and closing the autocomplete drop-down. The activity is held weakly, so messages that
 * arrive after it is gone are dropped instead of keeping it alive.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;

import java.lang.ref.WeakReference;

public final class SearchHandler extends Handler {

    /**
     * These are the message codes matched against msg.what. SearchTask sends MSG_HIDE_KEYBOARD
     * after each result it handles.
     */
    public static final int MSG_SHOW_KEYBOARD = 110;
    static final int MSG_NO_WIFI = 167;
    static final int MSG_HIDE_KEYBOARD = 302;
    final WeakReference<SearchActivity> activityRef;

    /**
     * The first argument is not kept. The second is held only through activityRef, which
     * is the one handleMessage uses.
     */
    public SearchHandler(SearchActivity searchActivity, SearchActivity activity) {
        super();
        this.activityRef = new WeakReference<SearchActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is resolved once per message; a cleared reference skips every case, the
        // default included.
        SearchActivity act = activityRef.get();
        if (act != null) {
            switch (msg.what) {
                case MSG_SHOW_KEYBOARD: {
                    // Without an input method manager the request is ignored.
                    if (act.inputMethodManager != null) {
                        SearchActivity.forceShowSoftInput(act.searchInput,
                                act.inputMethodManager, 0);
                    }
                    break;
                }
                case MSG_NO_WIFI: {
                    Toast.makeText(act,
                            act.getResources().getString(R.string.no_wifi),
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                case MSG_HIDE_KEYBOARD: {

                    //搜索到结果后，关闭下拉列表
                    if (act.searchInput.isPopupShowing()) {
                        act.searchInput.dismissDropDown();
                    }
                    break;
                }
                // Unknown codes go to the base handler.
                default: {
                    super.handleMessage(msg);
                    break;
                }
            }
        }
    }
}
