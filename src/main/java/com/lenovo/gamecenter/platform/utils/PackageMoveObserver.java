package com.lenovo.gamecenter.platform.utils;

import android.content.pm.IPackageMoveObserver;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Forwards a move result to the handler as message 165, with the return code in arg1 and the
 * package name in obj.
 */
final class PackageMoveObserver extends IPackageMoveObserver.Stub {
    private final Handler handler;

    public PackageMoveObserver(Handler handler) {
        this.handler = handler;
    }

    /**
     * The result of a move asked in the older form (package, observer, flags).
     */
    public void packageMoved(String packageName, int returnCode) {
        Log.e("gw", "PackageMoveToInternalObserver packageMoved: " + packageName + " " + returnCode);
        final Message msg = handler.obtainMessage(165);
        msg.arg1 = returnCode;
        msg.obj = packageName;
        msg.sendToTarget();
    }

    @Override
    public void onCreated(int moveId, android.os.Bundle extras) {
    }

    /**
     * The newer system reports by move id; the result code is handed on without a package name.
     */
    @Override
    public void onStatusChanged(int moveId, int status, long estMillis) {
        packageMoved(null, status);
    }
}
