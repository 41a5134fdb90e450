package com.lenovo.gamecenter.platform.service.aidl;

import static org.junit.Assert.assertEquals;

import com.lenovo.gamecenter.platform.ResultError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A callback sent across a binder: the proxy's codes and parcels reach the matching Stub method. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackBinderTest {

    @Test
    public void proxyCallsArriveAtStub() throws Exception {
        final List<String> got = new ArrayList<String>();
        IApiCallback.Stub stub = new IApiCallback.Stub() {
            @Override
            public void onSuccess(Result result) {
                got.add("success " + result.getResult());
            }

            @Override
            public void onFailure(Result result) {
                got.add("failure " + result.getErrorCode());
            }
        };
        ApiCallbackProxy proxy = new ApiCallbackProxy(stub);
        proxy.onSuccess(new Result("[1,2]"));
        proxy.onFailure(new Result(new ResultError(404)));
        assertEquals("[success [1,2], failure 404]", got.toString());
    }
}
