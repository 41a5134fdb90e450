package com.lenovo.gamecenter.platform.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lenovo.gamecenter.platform.ResultError;
import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's API client: many requests at once, as the app sends them at start-up, are all answered. */
@RunWith(RobolectricTestRunner.class)
public class RemoteApiTest {

    @Test
    public void parallelRequestsAreAllAnswered() throws InterruptedException {
        RemoteApi api = new RemoteApi(RuntimeEnvironment.getApplication());
        final List<String> answers = new ArrayList<String>();
        for (int i = 0; i < 100; i++) {
            api.getSearchHotWords(new AsyncResponseHandler<String>() {
                @Override
                public void onSuccess(String response) {
                    answers.add(response == null ? "empty" : "answered");
                }

                @Override
                public void onFailure(ResultError error) {
                    answers.add("failed");
                }
            });
        }
        // answers wait while the main thread is busy (a screen being built), and garbage is collected meanwhile
        Thread.sleep(1000);
        System.gc();
        assertTrue(answers.size() + " answers", AppRunner.until(() -> answers.size() == 100));
        assertEquals(100, Collections.frequency(answers, "answered"));
    }
}
