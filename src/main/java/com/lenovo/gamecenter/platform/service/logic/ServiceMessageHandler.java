/*
 * A Handler bound to the given Looper that routes each message carrying a
 * ServiceHandler.MessageInfo to ServiceHandler.MessageMap on that looper's thread. Routing prefers
 * the class name stored in the info and falls back to the intent's action.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

class ServiceMessageHandler extends Handler {
    
    final ServiceHandler serviceHandler;

    ServiceMessageHandler(ServiceHandler serviceHandler, Looper looper) {
        super( looper);
        this.serviceHandler = serviceHandler;
    }

    /**
     * Only delegates to Handler, as getMessageName below does.
     */
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }

    @TargetApi(14)
    @Override
    public String getMessageName(Message msg) {

        return super.getMessageName(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        // A message with a null obj is dropped. An info with neither className nor intent is
        // dropped too.
        ServiceHandler.MessageInfo messageInfo = (ServiceHandler.MessageInfo) msg.obj;
        if (messageInfo == null) {

        } else {
            if (messageInfo.className != null) {
                Log.d("fs", "messageInfo.className  :" + messageInfo.className);
                // When className is set, the intent is passed along as-is and its action is not
                // consulted.
                ServiceHandler.MessageMap.dispatchMapByClassName(messageInfo.className,
                        messageInfo.intent, serviceHandler, serviceHandler.mContext);
            } else if (messageInfo.intent != null && messageInfo.className == null) {
                ServiceHandler.MessageMap.dispatchMapByAction(messageInfo.intent
                        .getAction(), messageInfo.intent, serviceHandler, serviceHandler.mContext);
            }
        }
    }
}
