/*
 * Web view client for the HTML home page; it adds nothing to BaseWebViewClient and only forwards
 * the activity.
 */
package com.lenovo.gamecenter.phone.home.view;

import com.lenovo.gamecenter.platform.ui.activity.BaseHtmlActivity;
import com.lenovo.gamecenter.platform.ui.activity.BaseWebViewClient;

public class HomeWebViewClient extends BaseWebViewClient {
    public HomeWebViewClient(BaseHtmlActivity baseHtmlActivity) {
        super(baseHtmlActivity);
    }

}
