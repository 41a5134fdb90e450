/*
 * Sends ad requests to a fixed HTTP endpoint on a single background thread and reports the outcome
 * to the registered callback through a handler. requestAd builds the query on the calling thread
 * via AdRequest, then queues a PostTask on the one-thread executor. That task calls post and sends
 * a message to handler, and AdMessageHandler turns the message into a callback on the handler's
 * thread. The static helpers read device data (local IPv4, network type, language, Android ID) for
 * AdRequest. release clears the callback, pending messages and the shared instance, and stops the
 * executor. After release the object has no executor, so requestAd must not be called on it again.
 */
package com.lenovo.game.phone.introduce.lead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.Device;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoader {

    /**
     * Log tag shared by this class and PostTask.
     */
    static String TAG = "TestLog";

    /**
     * Shared instance, created lazily by getInstance and cleared by release.
     */
    private static AdLoader instance;
    /** 网络类型定义*/
    public static int NETWORK_WIFI = 1;
    public static int NETWORK_2G = 2;
    public static int NETWORK_3G = 3;
    public static int NETWORK_4G = 4;
    public static int NETWORK_PROXY = 5;
    /**
     * Returned when there is no active network, for an unlisted mobile subtype, or for any other
     * network type without a default proxy.
     */
    public static int NETWORK_UNKNOWN = 6;

    private Context context;

    /**
     * A single-thread pool, so queued requests run one at a time in submission order.
     */
    private ExecutorService executor;
    // 广告接口地址
    String requestUrl = "http://adapi.example/advertService/service/advertReq?";

    /**
     * Read by AdMessageHandler at delivery time; while it is null, results are dropped.
     */
    AdCallback callback;

    /**
     * The no-arg Handler constructor binds to the Looper of the thread constructing this loader,
     * so that thread needs a Looper and callbacks run on it.
     */
    Handler handler = new AdMessageHandler(this);

    /**
     * The first caller's context creates the instance; later context arguments are ignored until
     * release clears it.
     */
    public static AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader(context);
        }
        return instance;
    }

    public AdLoader(Context context) {
        this.context = context;
        executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. Returns an empty
     * string if there is none or if any exception is thrown while enumerating.
     */
    public static String getLocalIp() {
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();

                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // IPv6 addresses are skipped, so a device with only IPv6 addresses gets an
                    // empty string.
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return ip.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * Wi-Fi maps to NETWORK_WIFI and mobile maps by radio subtype. Any other active type becomes
     * NETWORK_PROXY only if a default proxy host is set with a nonzero port.
     */
    public static int getNetworkType(Context context) {
        int networkType = NETWORK_UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            networkType = NETWORK_UNKNOWN;
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes return directly, for example NETWORK_TYPE_LTE gives 4, HSPAP
                // gives 3, EDGE gives 2, and an unlisted subtype gives 6.
                switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NETWORK_4G;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NETWORK_2G;
                default:
                    return networkType;
                }
            } else {
                // Only non-Wi-Fi, non-mobile networks reach the proxy check, so a mobile network
                // with a proxy is still classified by its subtype.
                String proxyHost = Proxy.getDefaultHost();
                int proxyPort = Proxy.getDefaultPort();
                if (!TextUtils.isEmpty(proxyHost) && proxyPort != 0) {
                    networkType = NETWORK_PROXY;
                }
            }
        }
        return networkType;
    }

    /**
     * The default locale's language code, such as "zh", sent as the language parameter.
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Any exception from the settings lookup is swallowed and leaves the empty string.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidId;
    }

    /**
     * Results already queued go to whichever callback is set when the handler processes them.
     */
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * When platformKey is null, buildPostString returns null, so nothing is queued and no callback
     * ever fires.
     */
    public void requestAd(String platformKey, int adType, int adWidth, int adHeight, int pos) {
        String poststring = buildPostString(platformKey, adType, adWidth, adHeight, pos);
        if (poststring != null) {
            PostTask task = new PostTask(this, poststring);
            executor.execute(task);
        }
    }

    // 发送数据
    public final String[] post(String requestUrl, String recycle, String poststring, String data) {
        BufferedReader reader = null;
        String[] result = new String[2];
        result[0] = "400"; // 默认返回错误
        BufferedOutputStream bos = null;
        HttpURLConnection connection = null;
        try {

            byte[] recycleBytes = poststring.getBytes();
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10 seconds; a timeout surfaces as IOException and leaves the "400"
            // default.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Cherset", "UTF-8");
            connection.setRequestProperty("User-Agent", Device.getUserAgentWithAndroidId());
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);

            // Fixed-length mode declares the exact byte count up front, so the body is streamed
            // and must match recycleBytes.length.
            connection.setFixedLengthStreamingMode(recycleBytes.length);

            connection.connect();

            bos = new BufferedOutputStream(connection.getOutputStream());
            bos.write(recycleBytes);
            bos.flush();
            bos.close();
            bos = null;

            int responseCode = connection.getResponseCode();
            result[0] = String.valueOf(responseCode);
            // A non-200 status, for example 404, returns ["404", null].
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line = "";
                StringBuilder sb = new StringBuilder();
                // readLine drops line terminators, so a body "a\nb" becomes "ab".
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                result[1] = sb.toString();
                reader.close();
                reader = null;
            } else {
                result[1] = null;
            }
        } catch (MalformedURLException e) {
            Log.i(TAG, "can not data from: " + requestUrl + " reason: " + e.getMessage());
        } catch (IOException e) {
            Log.i(TAG, "can not data from: " + requestUrl + " reason: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }

            // On the normal path both streams were closed and set to null, so these calls throw
            // and are ignored. They only close streams left open by an exception.
            try {
                bos.close();
            } catch (Exception e) {

            }
            try {
                reader.close();
            } catch (Exception e) {

            }
        }
        Log.i(TAG, "status code: " + result[0]);
        Log.i(TAG, "status response: " + result[1]);
        return result;
    }

    /**
     * Device lookups inside AdRequest (interfaces, connectivity, settings) run on the thread
     * calling requestAd, not on the executor.
     */
    public String buildPostString(String platformKey, int adType, int adWidth, int adHeight, int pos) {
        String result = null;
        if (platformKey != null) {

            AdRequest request = new AdRequest(context, platformKey, adType, adWidth, adHeight, pos);
            result = request.buildQuery();
            Log.i(TAG, "post string: " + result);
        }
        return result;
    }

    /**
     * The callback is cleared first, so a task already running still sends its message and the
     * handler then ignores it.
     */
    public void release() {

        this.callback = null;

        // 10001 and 10002 are the success and failure codes that PostTask sets.
        handler.removeMessages(10001);
        handler.removeMessages(10002);

        instance = null;
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

    }

}
