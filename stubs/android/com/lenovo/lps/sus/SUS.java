/*
 * Stand-in for the self-update SDK (no registry serves the SDK). It asks the update server named
 * by the system property "sus.server.url" (base URL, e.g. http://localhost:8090/sus):
 *   GET <base>/test                                         -> "success" when the server is up
 *   GET <base>/query?PackageName=&VersionCode=&ChannelKey=  -> JSON describing the latest version
 * downloads the file the app then asks for, and tells the listener each step on a worker thread.
 */
package com.lenovo.lps.sus;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class SUS {
    private static final String TAG = "SUS";

    private static volatile SUSListener listener;
    private static volatile boolean updateStarted;
    private static volatile boolean debug;
    private static String downloadPath;
    private static long availableSize = -1;
    private static long threshold;

    private SUS() {
    }

    public static void setDebugModeFlag(boolean flag) {
        debug = flag;
    }

    /** The stand-in shows no notification and no prompt, so these settings change nothing. */
    public static void setNotificationActivityDisableFlag(boolean flag) {
    }

    public static void setNotificationProgressDisableFlag(boolean flag) {
    }

    public static void setSDKPromptDisableFlag(boolean flag) {
    }

    public static void setAllPromptDisableFlag(boolean flag) {
    }

    public static void setSUSListener(SUSListener susListener) {
        listener = susListener;
    }

    public static boolean isVersionUpdateStarted() {
        return updateStarted;
    }

    /** The folder the next download goes into, the free space there and the least space it needs. */
    public static synchronized void setDownloadPath(String path, long available, long minimum) {
        downloadPath = path;
        availableSize = available;
        threshold = minimum;
    }

    public static void testSUSServer(final Context context) {
        if (!checkNetwork(context)) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    post(EventType.SUS_TESTSERVER_RESP, new String(get(serverUrl() + "/test"), "UTF-8").trim(), null);
                } catch (IOException e) {
                    log("test failed: " + e);
                    post(EventType.SUS_TESTSERVER_RESP, null, null);
                }
            }
        }, "SUS-test").start();
    }

    public static void AsyncQueryLatestVersionByPackageName(final Context context, final String packageName,
            final int versionCode, final String channelKey) {
        if (!checkNetwork(context)) {
            return;
        }
        updateStarted = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    String url = serverUrl() + "/query?PackageName=" + encode(packageName) + "&VersionCode="
                            + versionCode + "&ChannelKey=" + encode(channelKey);
                    post(EventType.SUS_QUERY_RESP, new String(get(url), "UTF-8"), null);
                } catch (IOException e) {
                    log("query failed: " + e);
                    post(EventType.SUS_QUERY_RESP, null, null);
                } finally {
                    updateStarted = false;
                }
            }
        }, "SUS-query").start();
    }

    public static void downloadApp(final Context context, final String url, final String fileName, final long size,
            final String packageName, final String channelKey, final String packageId) {
        if (!checkNetwork(context)) {
            return;
        }
        final File target;
        synchronized (SUS.class) {
            if (downloadPath == null) {
                post(EventType.SUS_FAIL_DOWNOLADFOLDER_FOLDER_NOTEXIST, null, null);
                return;
            }
            target = new File(downloadPath, fileName);
            if (availableSize >= 0 && (availableSize < threshold || availableSize < size)) {
                post(EventType.SUS_FAIL_INSUFFICIENTSTORAGESPACE, null, null);
                return;
            }
        }
        File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            post(EventType.SUS_FAIL_DOWNOLADFOLDER_FOLDER_NOTEXIST, null, null);
            return;
        }
        updateStarted = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    post(EventType.SUS_DOWNLOADSTART, fileName, null);
                    download(url, target, size);
                    post(EventType.SUS_DOWNLOADCOMPLETE, target.getAbsolutePath(), null);
                } catch (IOException e) {
                    log("download failed: " + e);
                    target.delete();
                    post(EventType.SUS_FAIL_DOWNLOAD_EXCEPTION, e.getMessage(), null);
                } finally {
                    updateStarted = false;
                }
            }
        }, "SUS-download").start();
    }

    /** Hands the APK to the system installer. */
    public static void installApp(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            post(EventType.SUS_FAIL_NETWORKUNAVAILABLE, null, null);
            return false;
        }
        return true;
    }

    private static String serverUrl() throws IOException {
        String url = System.getProperty("sus.server.url");
        if (url == null || url.length() == 0) {
            throw new IOException("no update server set (sus.server.url)");
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        return connection;
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(connection.getInputStream(), out, -1);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static void download(String url, File target, long size) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                copy(connection.getInputStream(), out, size);
            } finally {
                out.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out, long size) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (size > 0) {
                    post(EventType.SUS_DOWNLOADPROGRESS, String.valueOf(done * 100 / size), null);
                }
            }
        } finally {
            in.close();
        }
    }

    private static void post(EventType type, String message, Object data) {
        log(type + " " + message);
        SUSListener current = listener;
        if (current != null) {
            current.onUpdateNotification(type, message, data);
        }
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
