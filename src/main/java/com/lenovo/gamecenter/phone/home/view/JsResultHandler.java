/*
 * Delivers account results from the background tasks back to the page: code 100 carries a token
 * and 101 a user id, each in obj. The value is placed inside a javascript: URL loaded on the web
 * view, after which the matching tracker step is recorded.
 */
package com.lenovo.gamecenter.phone.home.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class JsResultHandler extends Handler {
    final HomeJsInterface jsInterface;
    JsResultHandler(HomeJsInterface homeJsInterface) {
        this.jsInterface = homeJsInterface;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // A null value is concatenated as the text null, so the page gets the string
                // "null" rather than a JavaScript null. Any exception, such as a non-String obj,
                // is logged and the page then receives no callback.
                try {
                    String token = (String) msg.obj;
                    jsInterface.mHomeWebView.loadUrl("javascript:onReceiveLenovoIdToken(\"" + token + "\")");
                    jsInterface.trackerReturnSt();
                } catch (Exception e) {
                    Log.d(jsInterface.TAG, "return token error.", e);
                }
                break;
            case 101:
                try {
                    String userId = (String) msg.obj;
                    jsInterface.mHomeWebView.loadUrl("javascript:onReceiveLenovoIdUserId(\"" + userId + "\")");
                    jsInterface.trackerReturnUserId();
                } catch (Exception e) {
                    Log.d(jsInterface.TAG, "return userid error.", e);
                }
                break;
            default:
                break;
        }
    }
}
