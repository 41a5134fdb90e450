/*
 * Stand-in for the push SDK's receiver base (no registry serves the SDK): it hands the SDK's
 * broadcasts to the app as a push ticket (ACTION_RECEIVE_PT) or a message (ACTION_RECEIVE_MSG).
 */
package com.lenovo.lsf.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_PT = "com.lenovo.lsf.intent.RECEIVE_PT";
    public static final String ACTION_RECEIVE_MSG = "com.lenovo.lsf.intent.RECEIVE_MSG";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_RECEIVE_PT.equals(intent.getAction())) {
            onReceivePT(context, intent);
        } else if (ACTION_RECEIVE_MSG.equals(intent.getAction())) {
            onReceiveMsg(context, intent);
        }
    }

    public abstract void onReceivePT(Context context, Intent intent);

    public abstract void onReceiveMsg(Context context, Intent intent);
}
