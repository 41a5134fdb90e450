package com.pelvera.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.lenovo.gameworldphone.AppRunner;
import com.pelvera.AdHostFixture;
import com.pelvera.SdkProcess;
import com.pelvera.database.ReportDao;
import com.pelvera.engine.ChanceAdService;
import com.pelvera.util.MonitorStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** Ad events go to the counter url; one the host refuses is kept and posted again with the next report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportUploadTest {

    private AdHostFixture host;

    @Before
    public void setUp() throws Exception {
        SdkProcess.fresh();
        // a device with its storage card in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = new AdHostFixture();
        // the engine's service opens the report store
        Robolectric.setupService(ChanceAdService.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void refusedReportIsPostedAgainWithTheNextOne() {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStore store = MonitorStore.getInstance(app);
        store.bindPlace("app1", "place1");
        host.answer("/core/counter", "{\"err\":1001,\"result\":false}");

        store.reportShow(4, "a1", "place1");
        assertTrue(host.await(10000, "GET adapi.example/core/counter", "evt=4", "adid=a1", "pid=app1"));
        assertTrue("the refused report is kept", AppRunner.until(() -> !new ReportDao().queryReported().isEmpty()));

        host.answer("/core/counter", "{\"err\":0,\"result\":true,\"ver\":1}");
        store.reportClick(1500, "u=1", "a1");
        assertTrue(host.await(10000, "GET adapi.example/core/counter", "evt=5", "dur=1500"));
        assertTrue(host.await(10000, "POST adapi.example/core/counter", "\"type\":\"FailedList\"",
                "\"type\":\"DisplayList\"", "\"evt\":\"4\"", "\"adid\":\"a1\""));
    }
}
