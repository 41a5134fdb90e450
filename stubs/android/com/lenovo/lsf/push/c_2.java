/*
 * Stand-in for the push SDK's short-named registration entry (no registry serves the SDK; the push
 * service is not rebuilt). It keeps which app receivers registered under which sid and logs it;
 * no push server stands behind it, so no ticket or message is sent back.
 */
package com.lenovo.lsf.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final String TAG = "LsfPush";
    private static final Map<String, String> registered = new HashMap<String, String>();

    /** Registers the receiver named in the intent for the intent's sid. */
    public static void a(Context context, Intent intent) {
        String sid = intent.getStringExtra("sid");
        synchronized (registered) {
            registered.put(sid, intent.getStringExtra("receiver_name"));
        }
        Log.i(TAG, "register sid=" + sid + " receiver=" + intent.getStringExtra("receiver_name"));
    }

    /** Unregisters the intent's sid. */
    public static void b(Context context, Intent intent) {
        String sid = intent.getStringExtra("sid");
        synchronized (registered) {
            registered.remove(sid);
        }
        Log.i(TAG, "unregister sid=" + sid);
    }
}
