/*
 * Web view client that decides where each clicked link opens, and reports every URL as handled.
 */
package com.lenovo.lsf.account;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PsLoginActivity$21 extends WebViewClient
{
  final PsLoginActivity activity;

  PsLoginActivity$21(PsLoginActivity activity)
  {
    this.activity = activity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    Log.d("PsLoginActivity", "HHHHHHHHHHH shouldOverrideUrlLoading : url = " + url);
    if ((url != null) && (url.contains("wauthen/serviceterms/")))
    {
      // URLs containing the service-terms path load in this same web view.
      view.loadUrl(url);
    }
    else
    {
      // any other link is handed to an external browser
      try
      {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.activity.startActivity(intent);
      }
      catch (Exception e)
      {
        // If building or starting the VIEW intent throws, a long toast shows the
        // open_browser_error string instead.
        Toast.makeText(this.activity, PsLoginActivity.getIdentifier(this.activity, "string", "open_browser_error"), Toast.LENGTH_LONG).show();
      }
    }
    // Returning true tells the web view not to load the URL itself, so each link is handled only
    // by the branches above.
    return true;
  }
}
