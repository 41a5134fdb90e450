/*
 * Alert-style counterpart of the activity base, with the same ServiceManager lookup in onCreate
 * and the same listener lifetime from onStart to onStop. Subclasses can return false from
 * needsMessageListener to skip both registering and unregistering. sendToService hands a callback
 * holding this activity, the code and the arguments to the manager's callAfterReady.
 */
package com.lenovo.gamecenter.phone.activity;

import android.os.Bundle;

import com.android.internal.app.AlertActivity;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.GameWorld.MessageListener;
import com.lenovo.gamecenter.platform.service.ServiceManager;

public class BaseAlertActivity extends AlertActivity {

    private ServiceManager serviceManager;

    private MessageListener messageListener;

    public void registerListener() {
        messageListener = new BaseAlertActivityMessageListener(this);
        ((GameWorld) getApplication()).registerMessageListener(messageListener);
    }

    public void onMessage(int what, Bundle msg) {
    }

    public void sendToService(final int what, final Object... objects) {
        serviceManager.callAfterReady(new BaseAlertActivityServiceCallback(this, what, objects));
    }

    protected void onServiceReady(ServiceManager manager, int what, Object... objects) {
    }

    public void unregisterListener() {
        ((GameWorld) getApplication()).unregisterMessageListener(messageListener);
    }

    /**
     * Read in both onStart and onStop, so an override must return the same value each time;
     * otherwise unregister could run for a listener that was never registered.
     */
    public boolean needsMessageListener() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceManager = ((GameWorld) getApplication()).getServiceManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needsMessageListener()) {
            registerListener();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (needsMessageListener()) {
            unregisterListener();
        }
    }

}
