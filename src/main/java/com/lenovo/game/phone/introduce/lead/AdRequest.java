/*
 * Collects ad slot parameters and device details into string fields and joins them into the
 * ampersand-separated query that AdLoader posts as the body. The full constructor reads all device
 * data at construction time, so the values reflect device state at that moment, and buildQuery
 * only concatenates them.
 */
package com.lenovo.game.phone.introduce.lead;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.SimCard;

public class AdRequest {

    private String platformKey;// String ACCESS KEY
    private String adWidth; // 广告位宽 String
    private String adHeight; // 广告位高 String
    private String pos; // 广告位置 String
    private String adType;//广告类型
    private String userAgent; // user agent String
    private String language; // 请求语言类型 String
    private String osType; // 操作系统类型 String
    private String deviceType;// 设备类型 String
    private String osVersion;// 操作系统版本 String
    private String model;// 设备型号 String
    private String deviceId;// 设备ID String
    private String mac; // MAC String
    private String connType;// 网络连接类型 String
    private String ip; // IP String
    private String vendor; // 设备制造商 String
    private String clientName; // 客户端名称 String
    private String clientVersion; // 客户端版本 String
    private String anid;// ANID String

    /**
     * Leaves every field null, so buildQuery would write the text "null" for each value.
     */
    public AdRequest() {
    }

    /**
     * Numbers are stored as decimal strings, for example an adWidth of 320 becomes "320".
     */
    public AdRequest(Context context, String platformKey, int adType, int adWidth, int adHeight, int pos) {
        this.platformKey = platformKey;
        this.adWidth = String.valueOf(adWidth);
        this.adHeight = String.valueOf(adHeight);
        this.pos = String.valueOf(pos);
        this.adType = String.valueOf(adType);

        userAgent = Device.getUserAgentWithAndroidId();
        language = AdLoader.getLanguage2();
        osType = "1";
        deviceType = "1";
        osVersion = Build.VERSION.RELEASE;
        model = AppUtil.getModel();
        // The device ID comes from the SIM helper and the MAC from the application object, both
        // read once here.
        deviceId = SimCard.getInstance(context).getNormalUID(context);
        mac = GameWorld.getApplication().getMacAdress();
        // One of AdLoader's network constants as text, for example "1" on Wi-Fi.
        connType = String.valueOf(AdLoader.getNetworkType(context));
        ip = AdLoader.getLocalIp();
        vendor = Build.MANUFACTURER;
        clientName = "GameCenter";
        clientVersion = AppUtil.getVersionName(context);
        anid = AdLoader.getAndroidId(context);
    }

    /**
     * Only ua, os_version, model, vendor and client_version are percent-encoded; the other values
     * go in as they are and must not contain & or =. For example, a model "A B" is sent as
     * "A%20B".
     */
    public String buildQuery() {
        StringBuffer sb = new StringBuffer();
        sb.append("platformKey=").append(platformKey);
        sb.append("&adWidth=").append(adWidth);
        sb.append("&adHeight=").append(adHeight);
        sb.append("&pos=").append(pos);
        // The key is lowercase adtype, unlike the field name.
        sb.append("&adtype=").append(adType);
        sb.append("&ua=").append(Uri.encode(userAgent));
        sb.append("&language=").append(language);
        sb.append("&osType=").append(osType);
        sb.append("&deviceType=").append(deviceType);
        sb.append("&os_version=").append(Uri.encode(osVersion));
        sb.append("&model=").append(Uri.encode(model));
        sb.append("&deviceId=").append(deviceId);
        sb.append("&mac=").append(mac);
        sb.append("&connType=").append(connType);
        sb.append("&ip=").append(ip);
        sb.append("&vendor=").append(Uri.encode(vendor));
        sb.append("&client_name=").append(clientName);
        sb.append("&client_version=").append(Uri.encode(clientVersion));
        sb.append("&anid=").append(anid);
        return sb.toString();
    }
}
