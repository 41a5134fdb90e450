package com.lenovo.gamecenter.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lenovo.gamecenter.phone.app.GCApplication;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryCommon;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The application starts as the manifest says, with the phone build's config, binds GCService, and an API call made
 * through its ServiceManager comes back from the stand-in server parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameWorldTest {

    @Test
    public void apiCallThroughGCServiceReturnsCatalogue() throws Exception {
        GameWorld app = GameWorld.getApplication();
        assertTrue(app instanceof GCApplication);
        assertEquals("com.lenovo.gameworldphone", Tables.AUTHORITY);

        final BlockingQueue<Object> got = new LinkedBlockingQueue<Object>();
        final IApiCallback callback = new IApiCallback.Stub() {
            @Override
            public void onSuccess(Result result) {
                got.add(result.getSerializableResult());
            }

            @Override
            public void onFailure(Result result) {
                got.add("failure " + result.getErrorCode());
            }
        };
        app.getServiceManager().callAfterReady(sm -> {
            try {
                IApiService api = sm.getService(IApiService.class);
                api.getCommonCategory(callback);
            } catch (Exception e) {
                got.add(e);
            }
        });
        AppRunner.until(() -> !got.isEmpty());
        Object answer = got.poll();
        assertNotNull(answer);
        assertTrue(String.valueOf(answer), answer instanceof CategoryCommon);
        assertTrue(((CategoryCommon) answer).getCategoryCommon().size() > 0);
    }
}
