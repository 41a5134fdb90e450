/*
 * Handles the replies the service sends back through ServiceClient's reply Messenger, on the
 * Looper of the thread that constructed it. Acknowledgement codes release the client's
 * responseLock so that its dispatch thread can go on. List replies are unpacked with the app's
 * class loader, then stored on the client, forwarded to the client's handler, or both. Code 1000
 * flags a service restart for the client's broadcast receiver.
 */
package com.pelvera.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvera.util.PBLog;

import java.util.ArrayList;

final class ReplyHandler extends Handler {
    final ServiceClient client;

    private ReplyHandler(ServiceClient client) {
        this.client = client;
    }

    /**
     * The marker byte is ignored; this constructor only delegates to the private one.
     */
    ReplyHandler(ServiceClient client, byte marker) {
        this(client);
    }

    @Override
    public final void handleMessage(Message msg) {
        PBLog.d("CoCoAdSDK-PunchBoxClient", "Respond from Service:" + msg.what);
        switch (msg.what) {
            // These are acknowledgement codes, and the permit released here is the one the
            // dispatch thread waits for after each send. Only these codes and 100 release it.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 2000:
                PBLog.d("CoCoAdSDK-PunchBoxClient", "mLock.release()");
                client.responseLock.release();
                break;
            case 100:
                PBLog.d("CoCoAdSDK-PunchBoxClient", "mLock.release()");
                client.responseLock.release();
                // 获取appList，然后进行解析
                Bundle appListBundle = msg.getData();
                // Skipped when the client has no handler or its context was cleared by unregister;
                // the lock has been released either way.
                if (client.handler != null && client.context != null) {
                    // classloader set
                    appListBundle.setClassLoader(client.context
                            .getClassLoader());
                    // The list is kept on the client and also forwarded to its handler as what 1,
                    // with the list in obj.
                    client.appList = appListBundle
                            .getParcelableArrayList("app_list");
                    Message listMsg = Message.obtain(null, 1);
                    listMsg.obj = client.appList;
                    client.handler.sendMessage(listMsg);
                }
                break;
            case 101:
                Bundle preLoadBundle = msg.getData();
                if (client.handler != null && client.context != null) {
                    // classloader set
                    preLoadBundle.setClassLoader(client.context
                            .getClassLoader());
                    ArrayList preLoadList = preLoadBundle
                            .getParcelableArrayList("predown_list");
                    // The pre-download list is forwarded as what 2 and is not stored.
                    Message sendPreLoad = Message.obtain(null, 2);
                    sendPreLoad.obj = preLoadList;
                    client.handler.sendMessage(sendPreLoad);
                }
                break;
            case 102:
                // 获取包名列表
                Bundle pkgListBundle = msg.getData();
                if (client.handler != null && client.context != null) {
                    // classloader set
                    pkgListBundle.setClassLoader(client.context
                            .getClassLoader());
                    // Package names are only stored on the client; nothing is forwarded.
                    client.packageList = pkgListBundle
                            .getStringArrayList("package_list");
                }
                break;
            case 1000:
                // Read by ServiceClient's receiver: on the next stopped broadcast it schedules a
                // rebind, and the started broadcast after that clears the flag.
                client.restartRequested = true;
                break;
            default:
                break;
        }
    }
}
