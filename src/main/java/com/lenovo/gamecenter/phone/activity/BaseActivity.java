/*
 * Base activity that links a screen to the application's message listeners and its service
 * manager. onCreate fetches the ServiceManager from the GameWorld application. onStart registers a
 * listener wrapping this activity and onStop unregisters it, so the listener is registered only
 * between start and stop. sendToService hands a callback holding this activity, the code and the
 * arguments to the manager's callAfterReady.
 */
package com.lenovo.gamecenter.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Messenger;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.GameWorld.MessageListener;
import com.lenovo.gamecenter.platform.service.ServiceManager;

public class BaseActivity extends Activity {

    protected Messenger messenger = null;

    private ServiceManager serviceManager;

    private MessageListener messageListener;

    private void registerListener() {
        GameWorld application = (GameWorld) getApplication();
        // A new listener is made on every start, and the field keeps it so onStop unregisters that
        // same instance.
        messageListener = new BaseActivityMessageListener(this);
        application.registerMessageListener(messageListener);
    }

    private void unregisterListener() {
        GameWorld application = (GameWorld) getApplication();
        application.unregisterMessageListener(messageListener);
    }

    public void onMessage(int what, Bundle msg) {
    }

    protected void sendToService(final int what, final Object... objects) {
        // Needs onCreate to have run first, because serviceManager is null until then.
        serviceManager.callAfterReady(new BaseActivityServiceCallback(this, what, objects));
    }

    protected void onServiceReady(ServiceManager manager, int what, Object... objects) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceManager = ((GameWorld) getApplication()).getServiceManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerListener();
    }

    @Override
    protected void onStop() {
        unregisterListener();
        super.onStop();
    }

}
