/*
 * Hosts a web page in a home web view, loading the URL passed in the starting intent and reporting
 * the visit as a "ClientJS" event. A click on the empty view either reloads the page or loads it
 * again with a fresh timestamp query parameter, so the cache is bypassed. A scan result that comes
 * back with request code 100 is passed to the page by running its inputScanCode script function
 * with the quoted text and the network state.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.lenovo.gamecenter.phone.home.view.HomeWebView;
import com.lenovo.gamecenter.platform.ui.activity.BaseHtmlActivity;
import com.lenovo.gamecenter.platform.ui.activity.BaseWebView;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import org.json.JSONObject;

public class HomeHtmlActivity extends BaseHtmlActivity
{

    public HomeHtmlActivity()
    {
        logTag = com.lenovo.gamecenter.phone.home.ui.HomeHtmlActivity.class.getSimpleName();
    }

    /**
     * Sends a "ClientJS" event with the given action and label, plus the current time in
     * milliseconds cast to int.
     */
    private void reportClientEvent(String action, String label)
    {
        a_2.a().a("ClientJS", action, label, (int)AppUtil.getCurrentMills());
    }

    private void reportEnterWeb(String pageUrl)
    {
        reportClientEvent("EnterWebActivity", pageUrl);
    }

    /**
     * With noCache false the view simply reloads. With noCache true the current URL is rewritten
     * and loaded, and nothing happens while the view has no URL yet.
     */
    @Override
    protected void handlerEmptViewClick(boolean noCache)
    {
        if (noCache)
        {
            // Append or replace a timestamp parameter so the page is fetched again instead of served from cache
            String cacheParam = (new StringBuilder()).append("randomNumberForPreventingCache=").append(System.currentTimeMillis()).toString();
            String currentUrl = webView.getUrl();
            if (currentUrl != null)
            {
                Log.d(logTag, (new StringBuilder()).append("\u4E0D\u4FDD\u7559Cache\uFF0C\u91CD\u65B0\u52A0\u8F7DURL:").append(currentUrl).toString());
                if (currentUrl.indexOf('?') >= 0)
                {
                    int index = currentUrl.indexOf("randomNumberForPreventingCache=");
                    // An existing parameter is cut off together with the separator before it and
                    // everything after it, then the new one is appended; for example
                    // a?x=1&randomNumberForPreventingCache=5 becomes a?x=1& followed by the new
                    // parameter.
                    if (index >= 0)
                    {
                        // A parameter that sits first in the query keeps "?" as its separator;
                        // anywhere else "&" is used.
                        if (currentUrl.indexOf("?randomNumberForPreventingCache=") >= 0)
                        {
                            currentUrl = (new StringBuilder()).append(currentUrl.substring(0, index - 1)).append("?").append(cacheParam).toString();
                        } else
                        {
                            currentUrl = (new StringBuilder()).append(currentUrl.substring(0, index - 1)).append("&").append(cacheParam).toString();
                        }
                    } else
                    {
                        // A query that lacks the parameter gets it added after "&".
                        currentUrl = (new StringBuilder()).append(currentUrl).append("&").append(cacheParam).toString();
                    }
                } else
                {
                    // A URL with no query at all starts one with the parameter.
                    currentUrl = (new StringBuilder()).append(currentUrl).append("?").append(cacheParam).toString();
                }
                Log.d(logTag, (new StringBuilder()).append("\u91CD\u65B0\u52A0\u8F7DURL.randomNumberUrl:").append(currentUrl).toString());
                webView.loadUrl(currentUrl);
            }
        } else
        {
            webView.reload();
        }
    }

    @Override
    protected BaseWebView initWebViewFrameLayout()
    {
        webView = new HomeWebView(this);
        webView.getSettings().setTextSize(android.webkit.WebSettings.TextSize.NORMAL);
        // The page URL comes from the key_html_content_url extra, and the browser view is shown
        // unless showBrowser is explicitly false.
        url = getIntent().getStringExtra("key_html_content_url");
        boolean showBrowser = getIntent().getBooleanExtra("showBrowser", true);
        // Both the browser view and its gap are hidden.
        if (!showBrowser)
        {
            mBrowserView.setVisibility(View.GONE);
            mBrowserViewGap.setVisibility(View.GONE);
        }
        Log.d(logTag, (new StringBuilder()).append("initWebViewFrameLayout >> url : ").append(url).toString());
        // With an empty or missing URL nothing is loaded or reported, and null is returned instead
        // of the web view.
        if (!TextUtils.isEmpty(url))
        {
            webView.loadUrl(url);
            reportEnterWeb(url);
            return webView;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
        case 100:
            // A cancelled scan leaves the page untouched.
            if (resultCode == Activity.RESULT_OK)
            {
                String scanResult = data.getExtras().getString("result");
                // The network state reaches the script as the string "true" or "false".
                boolean networkAvailable = NetworkUtil.checkNetwork(getApplicationContext());
                // Quote and escape the scanned text so it stays a plain script string
                String quotedResult = scanResult == null ? "\"null\"" : JSONObject.quote(scanResult);
                // For a scan of abc on a connected phone the loaded URL is
                // javascript:inputScanCode("abc","true").
                webView.loadUrl((new StringBuilder()).append("javascript:inputScanCode(").append(quotedResult).append(",\"").append(networkAvailable).append("\")").toString());
            }
            break;

        default:
            break;
        }
    }

    /**
     * Set in the constructor to the simple class name.
     */
    private String logTag;
    private HomeWebView webView;
}
