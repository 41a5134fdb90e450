/*
 * Web view for the HTML home page that registers a HomeJsInterface under the name GCHomeAPIForJs,
 * so page scripts reach the native methods through that object.
 */
package com.lenovo.gamecenter.phone.home.view;

import com.lenovo.gamecenter.phone.home.ui.HomeHtmlActivity;
import com.lenovo.gamecenter.platform.ui.activity.BaseWebView;

public class HomeWebView extends BaseWebView {
    public HomeWebView(HomeHtmlActivity activity) {
        super(activity);
        HomeJsInterface jsInterface = new HomeJsInterface(activity, this);
        this.addJavascriptInterface(jsInterface, "GCHomeAPIForJs");
    }

}
