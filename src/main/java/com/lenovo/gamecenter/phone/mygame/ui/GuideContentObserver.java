/*
 * Turns each content change into message 111 on the given handler. GuideHandler answers that code
 * by calling loadGuides, so the guides reload after each change.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.database.ContentObserver;
import android.os.Handler;

class GuideContentObserver extends ContentObserver {

    final MyGuideActivity activity;
    private final Handler handler;

    public GuideContentObserver(MyGuideActivity myGuideActivity, Handler handler) {
        super(handler);
        this.activity = myGuideActivity;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.handler.sendEmptyMessage(111);
    }

}
