/*
 * Runs off the UI thread to build the address of the service-terms page from the server address
 * looked up under "uss". It then hands that address to the activity's handler as message 19, and
 * the message is sent even when the lookup fails.
 */
package com.lenovo.lsf.account;

import android.os.Message;
import android.util.Log;

import com.lenovo.lsf.util.DeviceInfo;

class PsLoginActivity$10 extends Thread
{
  final PsLoginActivity activity;

  PsLoginActivity$10(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.mProtocolUrl = PsServerInfo.queryServerUrl(PsLoginActivity.mContext, "uss");
    if (this.activity.mProtocolUrl == null)
    {
      Log.e("PsLoginActivity", " queryServerUrl is null");
      // A failed lookup leaves an empty address, with no language or version query added.
      this.activity.mProtocolUrl = "";
    }
    else
    {
      // One known server address maps to a fixed terms page, and any other address gets the terms
      // path appended.
      if (this.activity.mProtocolUrl.equals("https://accounts.example/"))
        this.activity.mProtocolUrl = "http://terms.example/wauthen/serviceterms/";
      else
        this.activity.mProtocolUrl += "wauthen/serviceterms/";
      String locale = DeviceInfo.getLocale(PsLoginActivity.mContext);
      if ((locale != null) && (locale.length() > 1))
      {
        String language = locale.substring(0, 2);
        // Only Chinese keeps its own page. For example, locale "zh-CN" gives
        // "zh.html?lang=zh-CN&version=…" and "fr-FR" gives "en.html?lang=fr-FR…". A locale shorter
        // than two characters adds nothing.
        if (!language.equals("zh"))
          language = "en";
        this.activity.mProtocolUrl += language + ".html?lang=" + locale + "&version=" + this.activity.getVersionName();
      }
    }
    Log.d("PsLoginActivity", "getProtocolUrl:" + this.activity.mProtocolUrl);
    Message message = new Message();
    message.what = 19;
    message.obj = this.activity.mProtocolUrl;
    this.activity.mHandler.sendMessage(message);
    super.run();
  }
}
