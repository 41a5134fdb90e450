package com.pelvera;

import java.lang.reflect.Field;

/**
 * Test helper: the ad SDK keeps its engine in static singletons bound to the application that
 * made them; Robolectric gives every test a new application in the same class loader, so each
 * test drops them first, as a new process would start without them.
 */
public final class SdkProcess {

    private SdkProcess() {
    }

    public static void fresh() throws Exception {
        clear("com.pelvera.engine.ServiceClient", "instance", "serviceMessenger");
        clear("com.pelvera.engine.DownloadManager2", "instance");
        clear("com.pelvera.engine.PreDownloader", "instance");
        clear("com.pelvera.database.DatabaseManager", "instance");
        clear("com.pelvera.report.ReportManager", "instance");
        clear("com.pelvera.connectivity.ConnectivityMonitor", "instance");
        clear("com.pelvera.util.MonitorStore", "instance");
        clear("com.pelvera.util.DeviceInfo", "instance");
        clear("com.pelvera.util.VolleyHolder", "requestQueue", "imageLoader");
        clear("com.pelvera.v4.http.HttpManager", "instance");
        clear("com.pelvera.v4.device.DeviceIdentity", "uniqId");
        clear("com.pelvera.v4.config.ConfigFetcher", "started");
    }

    private static void clear(String className, String... fields) throws Exception {
        for (String name : fields) {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
        }
    }
}
