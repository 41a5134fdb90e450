/*
 * Handler for GameWorldBbsActivity. Message 100 loads pendingData into the web view when the
 * activity is alive and the view exists, and 107 does nothing. After every message the page visit
 * is reported to ReaperTracker with pendingData as the url and the intent's key_view_source1 extra
 * as the source.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class GameWorldBbsHandler extends Handler
{
  final GameWorldBbsActivity activity;

  GameWorldBbsHandler(GameWorldBbsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 100:
      // Both checks stop a load into a finished activity or a view that was never created.
      if ((this.activity.isAlive) && (this.activity.webView != null))
        this.activity.webView.loadUrl(this.activity.pendingData);
      break;
    case 107:
      break;
    default:
      super.handleMessage(msg);
      break;
    }
    // The tracking below runs for every message, including unhandled ones, so each message
    // produces one WebviewEnter event.
    String str = null;
    try
    {
      // If reading the extra throws, the source stays null.
      str = this.activity.getIntent().getStringExtra("key_view_source1");
    }
    catch (Exception e)
    {
    }
    // report the page visit
    ReaperTracker tracker = ReaperTracker.getInstance();
    tracker.setParam(1, "url", this.activity.pendingData);
    tracker.setParam(5, "source", str);
    tracker.trackEvent("Webview", "WebviewEnter", null, (int)AppUtil.getCurrentMills());
  }
}
