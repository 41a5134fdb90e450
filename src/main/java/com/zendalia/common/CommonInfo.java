/*
 * Gathers device, network and app identifiers once into a process-wide singleton and appends them
 * as query parameters to request URLs. getInstance builds the instance, and its constructor runs
 * init, which fills every field and settles the cuid first. The cuid later serves as the
 * encryption key for the identifier parameters. It comes from a private preferences cache, then a
 * system setting, then an encrypted file on external storage, and is generated only when all of
 * these are empty; a value found in one store is written back to the others. appendBaseParams,
 * appendCuidParams and appendPageParams then read the stored values without refreshing them.
 */
package com.zendalia.common;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * 参数收集
 */
public class CommonInfo {

	private static final Logger2 LOG = Logger2.getLogger("CommonInfoProducer");
	/*应用上下文*/
	private Context context = null;
	
	/**
	 * Read from the APP_MONITOR_APPID manifest meta-data in init, with "0000" as the fallback.
	 */
	private String appId = "";
	/**
	 * Sent as channel_id by appendCuidParams and appendPageParams, and encrypted by
	 * getEncodedChannelId; nothing in this class reassigns it.
	 */
	private String channelId = "20001a";
	private String osVersion = "";
	private String manufacturer;
	private String model;
	private String sdkVersion = "3.0.4"; //当前sdk版本
	private String imei = ""; //IMEI
	private String device = "";//手机型号
	private String cuid = ""; //系统生成
	private String imsi = "";
	private int netType = 6;
	/**
	 * Stays 0 unless getImsi matches one of its listed prefixes and sets 1, 2 or 3.
	 */
	private int mno = 0;
	/**
	 * lac and cellId stay "0" unless readCellLocation finds a GSM or CDMA cell.
	 */
	private String lac = "0";
	private String cellId = "0";
	private String macAddress = "00:00:00:00:00:00";
	
	private String clientVersion = ""; //客户端版本号
	private static CommonInfo sInstance = null;
	
	/**
	 * Holding the application context rather than the caller's lets the singleton outlive whatever
	 * component created it; init then reads every value once.
	 */
	private CommonInfo(Context context){
		this.context = context.getApplicationContext();
		init();
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; any context passed
	 * after the first call is ignored.
	 */
	public static synchronized CommonInfo getInstance(Context context){
		if(sInstance == null){
			sInstance = new CommonInfo(context);
		}
		return sInstance;
    }

	/*
	 * Get android_id, or an empty string if it is not available.
	 */
	public static String getAndroidId(Context context) {
		String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Null and empty both become "", so callers can concatenate the result without a null
		// check.
		if (TextUtils.isEmpty(android_id)) {
			android_id = "";
		}
		return android_id;
	}

	private void putSystemSetting(String key, String value) {
		// Writing system settings needs WRITE_SETTINGS; without it the write is skipped, and a
		// thrown failure is only logged.
		if (hasPermission(context, Manifest.permission.WRITE_SETTINGS)) {
			try {
				Settings.System.putString(context.getContentResolver(), key, value);
			} catch (Exception ignored) {
				LOG.info("Settings.System.getString or putString failed", ignored);
			}
		}
	}

	private static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 初始化常用参数
	 */
	private synchronized void init(){
		//os版本
		osVersion = Build.VERSION.RELEASE;
		if (TextUtils.isEmpty(osVersion)) {
			osVersion = "0.0";
		} else {
			osVersion = osVersion.replace("_", "-");
		}

		model = Build.MODEL;
		if (TextUtils.isEmpty(model)) {
			model = "NUL";
		} else {
			model = model.replace("_", "-");
		}
		manufacturer = Build.MANUFACTURER;
		if (TextUtils.isEmpty(manufacturer)) {
			manufacturer = "NUL";
		}else {
			manufacturer = manufacturer.replace("_", "-");
		}
		// Underscores were swapped for hyphens above, so the single "_" here still splits the two
		// parts: manufacturer "ACME_X" and model "M_1" give "ACME-X_M-1".
		device = manufacturer + "_" + model;
		// The cached cuid takes priority over every other source; createCuid runs only when the
		// cache is empty, and its result is committed here.
		SharedPreferences prefs = context.getSharedPreferences("hj_datasdk_settings", Context.MODE_PRIVATE);
		String tmpCuid = prefs.getString("hj_cuid_cache", "");
		if (!TextUtils.isEmpty(tmpCuid)) {
			cuid = tmpCuid;
		} else {
			cuid = createCuid();
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("hj_cuid_cache", cuid);
			editor.commit();
		}

		// getImei returns "" for a missing or colon-containing id, and that becomes "0" here.
		imei = getImei();
		if (TextUtils.isEmpty(imei)) {
			imei = "0";
		}

		// getImsi also sets mno as a side effect, so it must run before any parameters are built.
		imsi = getImsi();
		if (TextUtils.isEmpty(imsi)) {
			imsi = "0";
		}
		
		//基站信息 小区的物理标识（地址）,小区内的基站id（移动，联通）
		readCellLocation();
		
		// readCellLocation above fills lac and cellId; a value that is empty or contains ":"
		// becomes "0".
		lac = defaultIfInvalid(lac);
		cellId = defaultIfInvalid(cellId);
		netType = getNetType();
		
		// readWifiMac can leave macAddress null, which the check below turns into "0".
		readWifiMac();
		if (TextUtils.isEmpty(macAddress)) {
			macAddress = "0";
		}

		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if(ai!=null){
				Bundle bundle = ai.metaData;
				if(bundle!=null){
					// Bundle.get returns an Object, so toString covers meta-data stored as a
					// number as well as text.
					Object metaAppId = bundle.get("APP_MONITOR_APPID");
					if (metaAppId != null) {
						appId = metaAppId.toString();
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(appId)) {
			appId = "0000"; 
		}

		try{
			// A lookup failure or a null versionName leaves clientVersion empty, and it becomes
			// "0" below.
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			if(pInfo != null){
				clientVersion = pInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(clientVersion)) {
			clientVersion = "0";
		}
	}

	
	/**
	 * url基本参数
	 */
	public String appendBaseParams(String path){
		// The result starts with "&", so the path must already hold "?" and at least one
		// parameter; for example, "…/getbyid?id=42&from=1" gets "&cuid=…&sdk=1" added. Unlike the
		// other two append methods, this one sends no app_id or channel_id.
		StringBuffer sb = new StringBuffer();
		sb.append("&cuid=").append(urlEncode(cuid))
				.append("&svr=").append(urlEncode(sdkVersion))
				.append("&ovr=").append(urlEncode(osVersion))
				.append("&device=").append(urlEncode(device))
				.append("&nettype=").append(netType)
				.append("&mno=").append(mno)
				.append("&clientid=").append(encryptAndEncode(imei))
				.append("&info_ms=").append(encryptAndEncode(imsi))
				.append("&info_ma=").append(encryptAndEncode(macAddress))
				.append("&info_la=").append(encryptAndEncode(lac))
				.append("&info_ci=").append(encryptAndEncode(cellId))
				.append("&clientversion=").append(urlEncode(clientVersion))
				.append("&sdk=1");
		return path + new String(sb);
	}
	
	/**
	 * url基本参数，包含app id和渠道号
	 */
	public String appendCuidParams(String path){
		// Same parameters as appendBaseParams, plus app_id and channel_id.
		StringBuffer sb = new StringBuffer();
		
		String tail = "";
		// Only the last character is checked: "…/list?" gets "cuid=", while "…/list?pn=1" gets
		// "&cuid=". A path with no "?" also gets "&cuid=", and an empty path makes substring
		// throw.
		if(path.substring(path.length() - 1, path.length()).equals("?")){
			tail = "cuid=";
		}else{
			tail = "&cuid=";
		}
		
		sb.append(tail)
				.append(urlEncode(cuid))
				.append("&svr=").append(urlEncode(sdkVersion))
				.append("&ovr=").append(urlEncode(osVersion))
				.append("&device=")
				.append(urlEncode(device))
				.append("&app_id=").append(appId)//app-sdk配对的app id
				.append("&channel_id=").append(urlEncode(channelId))//渠道号
				.append("&nettype=").append(netType)
				.append("&mno=").append(mno)
				.append("&clientid=").append(encryptAndEncode(imei))
				.append("&info_ms=").append(encryptAndEncode(imsi))
				.append("&info_ma=").append(encryptAndEncode(macAddress))
				.append("&info_la=").append(encryptAndEncode(lac))
				.append("&info_ci=").append(encryptAndEncode(cellId))
				.append("&clientversion=")//客户端版本号
				.append(urlEncode(clientVersion))
				.append("&sdk=1")//sdk标识
				;
		
		return path+new String(sb);
	}

	/**
	 * 页面url参数，在基本参数后追加ispage标识
	 */
	public String appendPageParams(String path){
		// Identical to appendCuidParams apart from the trailing ispage=true flag.
		StringBuffer sb = new StringBuffer();

		String tail = "";
		if(path.substring(path.length() - 1, path.length()).equals("?")){
			tail = "cuid=";
		}else{
			tail = "&cuid=";
		}

		sb.append(tail)
				.append(urlEncode(cuid))
				.append("&svr=").append(urlEncode(sdkVersion))
				.append("&ovr=").append(urlEncode(osVersion))
				.append("&device=")
				.append(urlEncode(device))
				.append("&app_id=").append(appId)//app-sdk配对的app id
				.append("&channel_id=").append(urlEncode(channelId))//渠道号
				.append("&nettype=").append(netType)
				.append("&mno=").append(mno)
				.append("&clientid=").append(encryptAndEncode(imei))
				.append("&info_ms=").append(encryptAndEncode(imsi))
				.append("&info_ma=").append(encryptAndEncode(macAddress))
				.append("&info_la=").append(encryptAndEncode(lac))
				.append("&info_ci=").append(encryptAndEncode(cellId))
				.append("&clientversion=")//客户端版本号
				.append(urlEncode(clientVersion))
				.append("&sdk=1")//sdk标识
				.append("&ispage=true")
		;

		return path+new String(sb);
	}

	/**
	 * 以cuid为密钥对渠道号进行加密处理
	 * @param desSource 渠道号源字符串
	 */
	public String encryptChannelId(String desSource){
		// Encrypts whatever value it is given, with cuid as the key; encryptAndEncode routes every
		// identifier parameter through here, so cuid must be settled first, as init ensures. If
		// CryptoUtil throws, the input is returned unchanged.
		try {
			desSource = CryptoUtil.encrypt(cuid, desSource);
		} catch (Exception e) {
			LOG.info("encrypt ChannelID error.",e);
		}
		return desSource;
	}
	
	/**
	 * Returns the channel id encrypted with the cuid key and then URL-encoded.
	 */
	public String getEncodedChannelId(){
		return encryptAndEncode(channelId);
	}
	public String getAppId(){
		return appId;
	}

	//生成cuid
	public String createCuid() {
		// Tries three sources in order: the system setting, then the external-storage backup, then
		// a freshly generated value; whatever it finds or creates is copied to the other store.
		LOG.info("**** createCuid ****");

		String tmpImei = getImei();
		String android_id = getAndroidId(context);

		LOG.info("imei " + tmpImei);
		LOG.info("android id = " + android_id);

		String cuid = "";
		try {
			// A missing setting yields null, which TextUtils.isEmpty treats the same as an empty
			// string.
			cuid = Settings.System.getString(context.getContentResolver(), "com.zendalia.stub.cuid.20140311.v1");
			LOG.info("<<< Try to get CUID from sys : " + cuid);
		} catch (Exception ignored) {
			LOG.info("Settings.System.getString or putString failed", ignored);
		}
		if (!TextUtils.isEmpty(cuid)) {
			// Refreshes the file backup from the setting, overwriting whatever the file held.
			writeCuidBackup(cuid);
		} else {
			cuid = readCuidBackup();
			if (!TextUtils.isEmpty(cuid)) {
				LOG.info("<<< Get CUID from ext : " + cuid);
				// Restores the system setting from the file so that later lookups find it there
				// first; this is skipped without WRITE_SETTINGS.
				putSystemSetting("com.zendalia.stub.cuid.20140311.v1", cuid);
			}

			if (TextUtils.isEmpty(cuid)) {
				// The random UUID makes each generated seed differ even when the IMEI and android
				// id are both empty.
				String uuid = UUID.randomUUID().toString();
				LOG.info("uuid: " + uuid);
				cuid = CursorCloser.encode((tmpImei + android_id + uuid).getBytes(), true);
				LOG.info("CUID-generated: " + cuid);
				putSystemSetting("com.zendalia.stub.cuid.20140311.v1", cuid);
				// A new value is stored in both places so either one can restore it later.
				writeCuidBackup(cuid);
			}
		}

		return cuid;
	}

	/**
	 * 读取IMEI，无效时返回空串
	 */
	private String getImei(){
		String result = null;
		try {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null){
				result = tm.getDeviceId();
			}
		} catch (Exception e) {
			LOG.info("Read IMEI failed", e);
		}
		// filterImei blanks values containing ":", and the check below turns null into "".
		result = filterImei(result);
		if (TextUtils.isEmpty(result)) {
			result = "";
		}
		return result;
	}

	/**
	 * 读取IMSI，并据此识别运营商
	 */
	private String getImsi() {
		// Besides returning the subscriber id, this sets mno from the id's leading digits. When
		// the id is empty and the SIM is ready, it uses the SIM operator code instead; for
		// example, an id starting "46001" sets mno to 2. Unmatched codes leave mno at 0.
		String result = null;
		try {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null){
				result = tm.getSubscriberId();
			}
			// Empty becomes "" here, so the startsWith branch is never reached with null.
			if (TextUtils.isEmpty(result)) {
				result = "";
				if (TelephonyManager.SIM_STATE_READY == tm.getSimState()) {
					String SIMOperator = tm.getSimOperator();
					if (SIMOperator != null){
						if (SIMOperator.equals("46000") || SIMOperator.equals("46002") || SIMOperator.equals("46007")) {
							mno = 1;
						} else if(SIMOperator.equals("46001")){
							mno = 2;
						} else if(SIMOperator.equals("46003")){
							mno = 3;
						}
					}
				}
			} else {
				if (result.startsWith("46000") || result.startsWith("46002") || result.startsWith("46007")){
					mno = 1;
				} else if(result.startsWith("46001")){
					mno = 2;
				} else if(result.startsWith("46003")){
					mno = 3;
				}
			}
			// Runs after the prefix matching, so mno may already be set even when a
			// colon-containing id is blanked. If an exception is thrown, result keeps whatever it
			// held, possibly null, and init turns that into "0".
			result = filterImei(result);
		} catch (Exception e) {
			LOG.info("Read IMEI failed", e);
		}
		return result;
	}
	
	/**
	 * 加密需要传送的数据并进行URL编码，密钥使用cuid
	 * @param value 待传送的参数
	 */
	private String encryptAndEncode(String value){
		// Encrypts with the cuid key, then URL-encodes with UTF-8 so the result can sit in a query
		// string.
		String info = value;
		try {
			info = encryptChannelId(value);
			info = URLEncoder.encode(info, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * 对传出的参数进行URL编码
	 * @param info 待编码的参数
	 */
	private String urlEncode(String info) {
		// If encoding throws, the raw value is returned.
		String desInfo = info;
		try {
			desInfo = URLEncoder.encode(desInfo, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return desInfo;
	}

	private static String readCuidBackup() {
		String cuid = "";
		// Same path that writeCuidBackup uses, under the external storage root.
		File file = new File(Environment.getExternalStorageDirectory(), "zendalia/.cuid");
		try {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);

			String str;
			StringBuilder sb = new StringBuilder();
			// Lines are joined without separators, so a Base64 body wrapped across several lines
			// is read back as one string.
			while ((str = br.readLine()) != null) {
				sb.append(str);
			}
			br.close();
			String tmp = sb.toString();
			// A blank file leaves cuid as ""; otherwise the text is Base64-decoded and decrypted,
			// reversing writeCuidBackup. A missing file, a read error or a decode failure each
			// returns "" after logging.
			if (!TextUtils.isEmpty(tmp.trim())) {
				cuid = new String(CryptoUtil.aesDecrypt("PLACEHOLDER_KEY_", "PLACEHOLDER_KEY_", Base64Codec.decodeBase64(sb.toString().getBytes())));
			}
		} catch (FileNotFoundException e) {
			LOG.info("No sdcard backup found!");
		} catch (IOException e) {
			LOG.info("Read sdcard backup fail!\r\n", e);
		} catch (Exception e) {
			LOG.info("Decode sdcard backup fail!\r\n", e);
		}
		return cuid;
	}

	private static void writeCuidBackup(String cuid) {
		// Empty values are never written, so a blank cuid cannot overwrite an existing backup.
		if (TextUtils.isEmpty(cuid))
			return;

		File file = new File(Environment.getExternalStorageDirectory(), "zendalia/.cuid");
		try {
			File dir = new File(file.getParent());
			// Creates the zendalia folder when it is absent; the FileWriter below would fail
			// without it.
			dir.mkdirs();
			// Passing false truncates the file, so it holds only the latest cuid.
			FileWriter writer = new FileWriter(file, false);
			// The encrypted bytes are stored as Base64 text, which readCuidBackup reads back line
			// by line.
			String encodeCuid = Base64Codec.encodeBase64(CryptoUtil.aesEncrypt("PLACEHOLDER_KEY_", "PLACEHOLDER_KEY_", cuid.getBytes()), "utf-8");
			LOG.info(">>> Write encoded ：\r\n" + encodeCuid);
			writer.write(encodeCuid);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			LOG.info("Write sdcard backup fail!\r\n", e);
		} catch (Exception e) {
			LOG.info("Encode sdcard backup fail!\r\n", e);
		}
	}

	private String filterImei(String result) {
		// null passes through unchanged, while a value such as "12:34" becomes "".
		if(result != null && result.contains(":")){
			result = "";
		}
		return result;
	}
	
	/**
	 * 对传出的参数进行检查
	 * @param info 待检查的参数
	 */
	private String defaultIfInvalid(String info){
		String desInfo = info;
		// For example, "" and "1:2" become "0", while "4123" is kept.
		if (TextUtils.isEmpty(desInfo) || desInfo.contains(":")) {
			desInfo = "0";
		}
		return desInfo;
	}
	
	/**
	 * Returns 1 for Wi-Fi, getNetTypeFromSubtype's code for mobile, and 6 for any other type or
	 * when nothing could be read.
	 */
	private int getNetType(){
		int netType = 6;
		try {
			ConnectivityManager conn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (conn != null) {
				NetworkInfo activeNetInfo = conn.getActiveNetworkInfo();
				// With no active network, getActiveNetworkInfo returns null, so this call throws
				// and the catch leaves 6.
				int type = activeNetInfo.getType();
				if (type == ConnectivityManager.TYPE_WIFI) {
					netType = 1;
				} else if (type == ConnectivityManager.TYPE_MOBILE) {
					netType = getNetTypeFromSubtype(activeNetInfo.getSubtype());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return netType;
	}
	
	private static int getNetTypeFromSubtype(int subtype) {
		// Maps GPRS, EDGE, CDMA, 1xRTT and iDEN to 4, the UMTS, HSPA, EVDO and eHRPD group to 3,
		// and LTE to 2; any subtype not listed gets 5.
		int netType = 4;
		switch (subtype) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			netType = 4;
			break;
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B: //NETWORK_TYPE_EVDO_B is an EVDO version supported by 3G
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			netType = 3;
			break;
		case TelephonyManager.NETWORK_TYPE_LTE: //4G
			netType = 2;
			break;
		default:
			netType = 5;
			break;
		}
		return netType;
	}
	
	private void readCellLocation(){
		try {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			if(tm != null){
				CellLocation cl = tm.getCellLocation();
				// GSM supplies area code and cell id; CDMA fills the same fields with network id
				// and base station id; any other cell type keeps the "0" defaults.
				if (cl!=null && cl instanceof GsmCellLocation){
					GsmCellLocation gs = (GsmCellLocation) cl;
					lac = gs.getLac() + "";
					cellId = gs.getCid() + "";
				}else if(cl!=null && cl instanceof CdmaCellLocation){
					CdmaCellLocation cs = (CdmaCellLocation) cl;
					lac = cs.getNetworkId()+"";
					cellId = cs.getBaseStationId()+"";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void readWifiMac(){
		try {
			WifiManager mWifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			if(mWifi != null){
				WifiInfo mInfo = mWifi.getConnectionInfo();
				if(mInfo!=null){
					// May store null when no address is available; init maps that to "0".
					macAddress = mInfo.getMacAddress();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
