/*
 * Delivers PostTask outcomes to the loader's current callback on the handler's thread. Message
 * 10001 carries a leResult, wrapped in Result, for onSuccess. Message 10002 carries arg1 as the
 * code and obj as the message, which is null for the codes -1001 and -1002.
 */
package com.lenovo.game.phone.introduce.lead;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * 广告的消息处理
 */
class AdMessageHandler extends Handler {

    final AdLoader loader;

    AdMessageHandler(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 10001:
            // The callback is read at delivery time, so messages arriving after release are
            // dropped.
            if (loader.callback != null) {
                leResult adResult = (leResult) msg.obj;
                Result result = new Result(adResult);
                loader.callback.onSuccess(result);
            }
            break;
        case 10002:
            if (loader.callback != null) {
                String failMsg = (String) msg.obj;
                int failCode = msg.arg1;
                loader.callback.onFailure(failCode, failMsg);
            }
            break;
        }
    }
}
