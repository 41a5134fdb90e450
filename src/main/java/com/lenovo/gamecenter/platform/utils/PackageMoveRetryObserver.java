/*
 * Forwards package-move results to a Handler as message 166, with the result code in arg1 and the
 * package name in obj; the newer status callback reuses the same path.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.pm.IPackageMoveObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PackageMoveRetryObserver extends IPackageMoveObserver.Stub {
    private final Handler handler;

    public PackageMoveRetryObserver(Handler handler) {
        this.handler = handler;
    }

    public void packageMoved(String packageName, int returnCode) {
        Log.e("gw", "PackageMoveToInternalObserver packageMoved: " + packageName + " " + returnCode);
        final Message msg = handler.obtainMessage(166);
        msg.arg1 = returnCode;
        msg.obj = packageName;
        msg.sendToTarget();
    }

    /**
     * Creation events are ignored; only the final status reaches the handler.
     */
    @Override
    public void onCreated(int moveId, android.os.Bundle extras) {
    }

    /**
     * The newer system reports by move id; the result code is handed on without a package name.
     */
    @Override
    public void onStatusChanged(int moveId, int status, long estMillis) {
        // The receiver therefore sees a null obj for results reported this way.
        packageMoved(null, status);
    }
}
