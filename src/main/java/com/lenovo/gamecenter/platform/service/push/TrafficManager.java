/*
 * Keeps a per-uid table of network traffic, split into mobile and wlan byte counts and stored
 * through the provider at Traffic.CONTENT_URI, and keeps it current as the device changes network,
 * boots, shuts down and installs or removes packages. The broadcast handlers update the current
 * and previous connection modes held in NetCache, then call refresh, which reads every row, asks
 * getdata for a new split and writes it back. getdata takes the uid's cumulative bytes from
 * TrafficStats or /proc/uid_stat, subtracts the row's tf_predata offset and gives the growth since
 * the last write to mobile or wlan, based on the stored and cached modes. saveFotShut folds the
 * live counts into the tf_last_boot_* columns and zeroes them, so counts from before a reboot
 * survive; the "show" flag makes getdata add them back. One shared instance holds the context and
 * preferences, and the has_boot preference ties shutdown handling to the first connectivity event
 * after the next boot.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lenovo.gamecenter.platform.database.Tables.Traffic;
import com.lenovo.gamecenter.platform.gamemanager.LocalGameManager;
import com.lenovo.gamecenter.platform.model.AppInfo;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetCache;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.PackageUsageUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrafficManager {
	/**
	 * Flag values passed to refresh and getdata to say which event triggered the recount; getdata
	 * branches on ON_NETWORK_CHANGE, ON_SHUT_DOWN and the literal "show".
	 */
	public static final String ON_NETWORK_CHANGE = "on_network_change";
	public static final String ON_SHUT_DOWN = "on_shut_down";
	public static final String HAS_CHANGE_APP_DB = "has_change_app_db";

	/**
	 * Context from the first getInstance call; refresh, recheckDataMode and some installed-game
	 * lookups use it instead of the context handed to each handler.
	 */
	private Context mContext;
	private SharedPreferences mPrefs;

	/**
	 * Set by the first doForDeviceShutDown call so its work runs once per instance; nothing in
	 * this class clears it.
	 */
	private boolean hasShutDown = false;
	private static TrafficManager instance = null;

	private TrafficManager(Context ctx) {
		mContext = ctx;
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
	}

	/**
	 * Lazily creates the single instance; the context passed on later calls is ignored.
	 */
	public static synchronized TrafficManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new TrafficManager(ctx);
		}
		return instance;
	}

	/**
	 * Builds an AppInfo (uid, package) for each row of the traffic table. A null cursor yields an
	 * empty list. tf_uuid is stored as text, so Integer.valueOf throws on a non-numeric value.
	 */
	private ArrayList<AppInfo> getTrafficApps(Context context) {
		ArrayList<AppInfo> appInfoList = null;
		appInfoList = new ArrayList<AppInfo>();
		ContentResolver cr = context.getContentResolver();
		Cursor c = cr.query(Traffic.CONTENT_URI, Traffic.COLUMNS, null, null, null);

		if (c != null && c.getCount() > 0) {
			Log.i("00", "getTrafficApps c.count = " + c.getCount());
			while (c.moveToNext()) {
				AppInfo appInfo = new AppInfo();
				String packageName = c.getString(c.getColumnIndex("tf_packagename"));
				int uid = Integer.valueOf(c.getString(c.getColumnIndex("tf_uuid")));
				appInfo.uid = uid;
				appInfo.packageName = packageName;
				Log.i("00", "getTrafficApps appInfo.packageName = " + appInfo.packageName);
				appInfoList.add(appInfo);
			}
		} else if (c != null && c.getCount() < 1) {
			// An empty table is first seeded with the installed games, then queried again, so the
			// first refresh already has rows to update.
			initDataFromInstalled(context);
			Cursor c1 = cr.query(Traffic.CONTENT_URI, Traffic.COLUMNS, null, null, null);
			if (c1 != null && c1.getCount() > 0) {
                Log.i("00", "getTrafficApps initDataFromInstalledcount = "+c1.getCount() );
				while (c1.moveToNext()) {
					AppInfo appInfo = new AppInfo();
					String packageName = c1.getString(c1.getColumnIndex("tf_packagename"));
					int uid = Integer.valueOf(c1.getString(c1.getColumnIndex("tf_uuid")));
					appInfo.uid = uid;
					appInfo.packageName = packageName;
					Log.i("00", "getTrafficApps appInfo.packageName = " + appInfo.packageName);
					appInfoList.add(appInfo);
				}
			}
			if (c1 != null) {
				c1.close();
			}
		}

		if (c != null) {
			c.close();
		}
		return appInfoList;
	}

	public void deleteTrafficData() {
	}

	/**
	 * Turns a connectivity broadcast into a change of the cached mode and, where the mode changes,
	 * a refresh that credits the bytes since the last write to the mode being left.
	 */
	public void doForConnChanged(Context context, Intent intent) {
		Log.i("00","doForConnChanged ");
		if (mPrefs == null) {
			mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		// has_boot defaults to true and doForDeviceShutDown sets it again, so the first call after
		// a shutdown or on a fresh install only clears the flag and records nothing.
		boolean is_boot = mPrefs.getBoolean("has_boot", true);
		if (is_boot) {
			mPrefs.edit().putBoolean("has_boot", false).commit();
		} else {

			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (intent != null && intent.getAction() != null
					&& intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Log.i("00","CONNECTIVITY_ACTION=NetCache.getDataConnMode()="+NetCache.getDataConnMode());
				// Wifi enabled and the cached mode not yet "wlan": the old mode becomes the
				// previous one and the refresh attributes pending bytes to it. Wifi states
				// ENABLING and UNKNOWN match neither branch and change nothing.
				if (wifiManager!=null && wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED ) {
					if (!"wlan".equals(NetCache.getDataConnMode())) {
                        Log.i("00","     wifi 已开启");
						// With no mode cached, the previous mode is seeded with the new one, so
						// both become "wlan" before the refresh.
						if (NetCache.getDataConnMode() == null) {
							NetCache.setDataConnMode("wlan");
						}
						NetCache.setLastDataConnMode(NetCache.getDataConnMode());
						NetCache.setDataConnMode("wlan");
						refresh(ON_NETWORK_CHANGE,false);
					}

				} else if (wifiManager!=null &&(wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED ||wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING)) {
					if (cm != null) {
						NetworkInfo netWorkInfo = cm
								.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
						// DISCONNECTED is the fallback when there is no mobile NetworkInfo or
						// getState throws, which routes the event into the no-connection branch.
						NetworkInfo.State stateMobile = NetworkInfo.State.DISCONNECTED;
						if (netWorkInfo != null) {
							try {
								stateMobile= netWorkInfo.getState();
							} catch (Exception e) {
							}
						} 
						Log.i("00","WIFI_STATE_DISABLED=networkInfo.getState()="+stateMobile);
					if (NetworkInfo.State.CONNECTED.equals(stateMobile)) {
						// Same pattern as the wlan branch: only a change to "mobile" shifts the
						// modes and refreshes.
						if(!("mobile".equals(NetCache.getDataConnMode()))){
							 if (NetCache.getDataConnMode() == null) {
								NetCache.setDataConnMode("mobile");
							 }
							Log.i("00","         wifi 已关闭 mobile已连接");
							NetCache.setLastDataConnMode(NetCache.getDataConnMode());
							NetCache.setDataConnMode("mobile");
						    refresh(ON_NETWORK_CHANGE,false);
						}

					} else if (NetworkInfo.State.DISCONNECTED.equals(stateMobile)
							|| NetworkInfo.State.UNKNOWN.equals(stateMobile)) {
						
						// Unlike the wlan and mobile branches, this one does not compare with the
						// cached mode, so every such broadcast shifts the modes and refreshes.
						Log.i("00","   DISCONNECTED    NetCache.getDataConnMode()"+NetCache.getDataConnMode());
						if (NetCache.getDataConnMode() == null) {
							NetCache.setDataConnMode("noconnection");
						}
						Log.i("00","       wifi 已关闭 mobile已关闭");
						NetCache.setLastDataConnMode(NetCache.getDataConnMode());
						NetCache.setDataConnMode("noconnection");
						refresh(ON_NETWORK_CHANGE,false);
					}
				 }
				}
			}
		}
	}

	/**
	 * Sets both the current and previous mode to the network found now; a 3G connection is checked
	 * before wifi, and neither gives "noconnection".
	 */
	public void doForDeviceBoot(Context context) {
		String dataMode = "noconnection";
		Log.i("00","=doForDeviceBoot====NetCache.getDataConnMode()="+NetCache.getDataConnMode());
		if (NetworkUtil.is3G(context)) {
			dataMode = "mobile";
		} else if (NetworkUtil.isWifi(context)) {
			dataMode = "wlan";
		}
		NetCache.setDataConnMode(dataMode);
		Log.i("00","=doForDeviceBoot====NetCache.getLastDataConnMode()="+NetCache.getLastDataConnMode());
		NetCache.setLastDataConnMode(NetCache.getDataConnMode());
	}

	/**
	 * Shutdown sequence: restore the music volume, fill any missing cached mode, write a final
	 * split with tf_last_type "noconnection", fold the counts into the boot columns, then set
	 * has_boot and has_boot_for_show.
	 */
	public void doForDeviceShutDown(Context context, Intent intent) {
		Log.i("00","doForDeviceShutDown"+NetCache.getDataConnMode());
		Log.i("00","doForDeviceShutDown==NetworkUtil.is3G(context)="+NetworkUtil.is3G(context));
		Log.i("00","doForDeviceShutDown==NetworkUtil.isWifi(context)="+NetworkUtil.isWifi(context));
	
		Log.i("00","doForDeviceShutDown=hasShutDown"+hasShutDown);
		if (!hasShutDown) {
			if (!hasShutDown) {
				hasShutDown = true;
			}
			doRestoreAudioSound(context);
			Log.i("00","=====NetCache.getDataConnMode()="+NetCache.getDataConnMode());
			if (NetCache.getDataConnMode() == null) {
				String dataMode = "noconnection";
				if (NetworkUtil.is3G(context)) {
					dataMode = "mobile";
				} else if (NetworkUtil.isWifi(context)) {
					dataMode = "wlan";
				}
				NetCache.setDataConnMode(dataMode);
			}
			Log.i("00","=====NetCache.getLastDataConnMode()="+NetCache.getLastDataConnMode());
			if (NetCache.getLastDataConnMode() == null) {
				NetCache.setLastDataConnMode(NetCache.getDataConnMode());	
			}
			// refresh must run before saveFotShut so the latest split is written into
			// tf_mobile/tf_wlan before those values are folded into the boot columns and zeroed.
			refresh(ON_SHUT_DOWN,true);
			saveFotShut(context);	
			// has_boot makes doForConnChanged skip the first connectivity broadcast after the next
			// boot; has_boot_for_show is read back in getdata.
			mPrefs.edit().putBoolean("has_boot", true).commit();
			mPrefs.edit().putBoolean("has_boot_for_show", true).commit();
		}
	}

	/**
	 * When key_sounds_mode is set, puts the music stream back to the stored key_sounds_current
	 * level (5 if absent); FLAG_PLAY_SOUND makes the platform play a feedback tone.
	 */
	private void doRestoreAudioSound(Context context) {
		if (mPrefs == null) {
			mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		boolean soundOff = mPrefs.getBoolean("key_sounds_mode", false);
		if (soundOff) {
			int currentSound = mPrefs.getInt("key_sounds_current", 5);
			AudioManager audio = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC,
					currentSound, AudioManager.FLAG_PLAY_SOUND);
		}
	}

	/**
	 * Restarts GCService through the shared context, only when the key_service_allowed preference
	 * is true.
	 */
	public void doForServiceKilled(Context context, Intent intent) {
		if (mPrefs.getBoolean("key_service_allowed", false)) {
			Intent capsule = new Intent(mContext, GCService.class);
			mContext.startService(capsule);
		}
	}

	/**
	 * Adds a row for a newly installed package named in the "pkgname" extra, unless
	 * LocalGameManager reports it as "false" or it lacks the INTERNET permission. A null answer
	 * from isGame does not stop the insert.
	 */
	public void doForPackageAddedOthers(final Context context, final Intent intent) {
		String packageName = intent.getStringExtra("pkgname");
 
		ArrayList<String> pkgs = new ArrayList<String>();
		pkgs.add(packageName);
		HashMap<String,String>  isGame = LocalGameManager.getInstance(context).isGame(pkgs);
		
	
		if (isGame!=null&&isGame.get(packageName).equals("false")) {
			return ;
		} 
		// Resolves to -1 when the package is missing or lacks INTERNET; in the second case the
		// permission check below also skips the insert.
		int uid = getUidByPackageName(context, packageName);
		PackageManager pm = context.getPackageManager();
		if (pm.checkPermission(
				"android.permission.INTERNET",
				packageName) == PackageManager.PERMISSION_GRANTED) {
			// insertNewApp writes the live mode, but the cached mode is seeded here first when
			// nothing has set it yet.
			if (NetCache.getDataConnMode() == null) {
				if (NetworkUtil.isWifi(context)) {
					NetCache.setDataConnMode("wlan");
				} else if (NetworkUtil.is3G(context)) {
					NetCache.setDataConnMode("mobile");
				} else {
					NetCache.setDataConnMode("noconnection");
				}
			}
			insertNewApp(context, packageName, uid);
		}
	}

	/**
	 * Removes every whitespace character; the "\s*" alternative also matches empty runs, which
	 * replaceAll turns into nothing. Example: "10240\n" becomes "10240". A null argument throws
	 * from matcher.
	 */
	public static String replaceBlank(String str) {
		Pattern p = Pattern.compile("\\s*|\t|\r|\n");
		Matcher m = p.matcher(str);
		return m.replaceAll("");
	}

	/**
	 * Reads the whole /proc/uid_stat/<uid>/tcp_rcv file as text and strips whitespace, giving "0"
	 * when the file is missing, unreadable or empty. getdata parses the result with Long.valueOf,
	 * so non-numeric content throws there and is caught by its try.
	 */
	private String getRcvFromFile(int uid) {
		String rcv = "0";
		BufferedInputStream reader = null;
		File ftcp_rcv = new File("/proc/uid_stat/" + uid + "/", "tcp_rcv");
		if (ftcp_rcv.exists() && ftcp_rcv.isFile()) {
			try {
				reader = new BufferedInputStream(new FileInputStream(ftcp_rcv));
				StringBuilder builder = new StringBuilder();
				byte[] buffer = new byte[512];
				int byteCount;
				// read returns -1 at end of file, so the loop ends there; a 0-byte read appends
				// nothing.
				while ((byteCount = reader.read(buffer)) >= 0) {
					builder.append(new String(buffer, 0, byteCount));
				}
				rcv = builder.toString();
			} catch (FileNotFoundException e) {
				Log.e("gw", "can not open:  " + e.getMessage());
			} catch (IOException ex) {
				Log.e("gw", "can not read:  " + ex.getMessage());
			} catch (Exception ex) {
				Log.e("gw", "can not read:  " + ex.getMessage());
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						Log.e("gw",
								"can not close reader: " + e.getMessage());
					}
				}
			}
		}
		String str = replaceBlank(rcv);
		if (str == null || str.equals("")) {
			str = "0";
		}
		return str;
	}

	/**
	 * Same as getRcvFromFile for tcp_snd, except that only IO exceptions are caught here; anything
	 * else propagates to getdata's try.
	 */
	private String getSndFromFile(int uid) {
		String snd = "0";
		BufferedInputStream reader = null;
		File ftcp_snd = new File("/proc/uid_stat/" + uid + "/", "tcp_snd");
		if (ftcp_snd.exists() && ftcp_snd.isFile()) {
			try {
				reader = new BufferedInputStream(new FileInputStream(ftcp_snd));
				StringBuilder builder = new StringBuilder();
				byte[] buffer = new byte[512];
				int byteCount;
				while ((byteCount = reader.read(buffer)) >= 0) {
					builder.append(new String(buffer, 0, byteCount));
				}
				snd = builder.toString();
			} catch (FileNotFoundException e) {
				Log.e("gw", "can not open:  " + e.getMessage());
			} catch (IOException ex) {
				Log.e("gw", "can not read:  " + ex.getMessage());
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						Log.e("gw",
								"can not close reader: " + e.getMessage());
					}
				}
			}
		}

		String str = replaceBlank(snd);
		if (str == null || str.equals("")) {
			str = "0";
		}
		return str;
	}

	 /**
	  * Returns the package's uid only when the package is installed and holds INTERNET; otherwise
	  * -1. A missing package is logged through printStackTrace rather than thrown.
	  */
	 public int getUidByPackageName(Context context, String packagename) {
		int uid = -1;
		ApplicationInfo appinfo = null;
		PackageManager pm = context.getPackageManager();
		if(pm != null) {

			try {
				appinfo = pm.getApplicationInfo(packagename, 0);// 这里传入的就是应用程序AndroidManifest中定义的包名，必须是已安装的
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (appinfo == null
					|| (pm.checkPermission("android.permission.INTERNET",
							appinfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
				if (appinfo != null) {
					return appinfo.uid;
				}
			}
		}
		return uid;
	}

	/**
	 * Returns {mobile, wlan, last usage duration, last usage time} for a uid. The byte split comes
	 * from the uid's cumulative traffic minus tf_predata, with the growth since the stored counts
	 * going to whichever network the flag, cached modes and live state point to.
	 */
	public long[] getdata(Context context, int uid, String flag) {
		long data[] = new long[4];
		// TrafficStats reports -1 when per-uid stats are unsupported, so a non-positive value
		// falls back to the /proc file. If the Tx fallback throws, the Rx fallback is skipped and
		// the TrafficStats value stays.
		long Rx = TrafficStats.getUidRxBytes(uid);
		long Tx = TrafficStats.getUidTxBytes(uid);
		try {
			if (Tx <= 0) {
				Tx = (Long.valueOf(getSndFromFile(uid))).longValue();
			}
			if (Rx <= 0) {
				Rx = (Long.valueOf(getRcvFromFile(uid))).longValue();
			}
		} catch (Exception e) {

		}

		Cursor c = null;
		ContentResolver cr = context.getContentResolver();
		Long last_mobile_count = 0l;
		Long last_wlan_count = 0l;
		String last_type = null;
		Long last_boot_wlan_count = 0l;
		Long last_boot_mobile_count = 0l;
		Long last_duration = 0l;
		Long last_usedTime = 0l;
		long predatal = 0l;
		// Loads the uid's stored counts, boot counts, offset and usage fields. With no row the
		// counts stay 0 and last_type comes from the cached previous mode; a parse failure keeps
		// the values read before it.
		try {
			c = cr.query(Traffic.CONTENT_URI, Traffic.COLUMNS, "tf_uuid=?",
					new String[] { String.valueOf(uid) }, null);
			if (c != null && c.getCount() >= 1) {
				c.moveToFirst();

				String slast_type = c.getString(c
						.getColumnIndex("tf_last_type"));
				last_mobile_count = Long.valueOf(c.getString(c
						.getColumnIndex("tf_mobile")));
				last_wlan_count = Long.valueOf(c.getString(c
						.getColumnIndex("tf_wlan")));
				last_type = c.getString(c
						.getColumnIndex("tf_last_type"));

				last_boot_wlan_count = Long.valueOf(c.getString(c
						.getColumnIndex("tf_last_boot_wlan")));
				last_boot_mobile_count = Long.valueOf(c.getString(c
						.getColumnIndex("tf_last_boot_mobile")));
				String sPredata = c.getString(c.getColumnIndex("tf_predata"));
				predatal = Long.valueOf(sPredata).longValue();

				last_duration = Long.valueOf(c.getString(c.getColumnIndex("tf_lastusage_duration")));
				last_usedTime = Long.valueOf(c.getString(c.getColumnIndex("tf_lastusage_time")));

				Log.i("00",""+"last_boot_mobile_count"+last_boot_mobile_count);
				Log.i("00",""+"last_boot_wlan_count"+last_boot_wlan_count);
				Log.i("00",""+"predata"+predatal);

			} else {
				last_mobile_count = 0l;
				last_wlan_count = 0l;
				last_type = NetCache.getLastDataConnMode();
			}
		} catch (Exception e) {
            e.toString();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		Log.i("00",""+"last_mobile" +last_mobile_count);

		Log.i("00",""+"last_wlan" +last_wlan_count);
		Log.i("00",""+"last_type" +last_type);

		Log.i("00",""+"Rx=" +Rx+"=Tx="+Tx);
		
		Log.i("00",""+"last_type=" +last_type);
		Log.i("00","NetCache.getDataConnMode()="+NetCache.getDataConnMode());
		Log.i("00","NetCache.getLastDataConnMode()="+NetCache.getLastDataConnMode());
		Log.i("00","==NetworkUtil.isWifi(context)="+NetworkUtil.isWifi(context));
		Log.i("00","==NetworkUtil.is3G(context)="+NetworkUtil.is3G(context));
		Log.i("00","==NetworkUtil.isNetworkAvailable(context)="+NetworkUtil.isNetworkAvailable(context));
		
		// Only logged; it does not affect the result.
		boolean hasboot=mPrefs.getBoolean("has_boot_for_show", false);
		
		Log.i("00","==hasboot="+hasboot);
		// Subtracts the offset only when total covers it. Example: Tx 300, Rx 700, predata 400
		// gives total 600; with predata 1500 total stays 1000.
		long total = Tx + Rx;
		Log.i("00","==total="+total);
		Log.i("00","==predata="+predatal);
		if (total >= predatal) {
			total -= predatal;
		}
		Log.i("00","==total1="+total);
		// "show" uses the cached previous mode instead of the row's stored last type.
		if ("show".equals(flag)) {
			last_type = NetCache.getLastDataConnMode();
		}
		// Both stay 0 when last_type is null or not one of "wlan", "mobile" or "noconnection".
		long mobileData = 0;
		long wlanData = 0;
		// One stored count is kept and the other takes the rest of total. Example: stored mobile
		// 200, wlan 500, total 900, previous mode "wlan" gives mobile 200, wlan 700.
		if (last_type != null && last_type.equals("wlan")) {
			if (flag.equals(ON_NETWORK_CHANGE)) {
				if (NetCache.getLastDataConnMode()== null) {
					NetCache.setLastDataConnMode(NetCache.getDataConnMode());
				}
				if ("wlan".equals(NetCache.getLastDataConnMode())) {
					mobileData = last_mobile_count;
					wlanData = total - last_mobile_count;
				} else if ("mobile".equals(NetCache.getLastDataConnMode())) {
					mobileData = total - last_wlan_count;
					wlanData = last_wlan_count;
				} else {
					mobileData = last_mobile_count;
					wlanData = last_wlan_count;
				}
			} else {
				// Other flags go by the live network: wifi or no connection gives the growth to
				// wlan, 3G gives it to mobile.
				if (NetworkUtil.isWifi(context)) {
					mobileData = last_mobile_count;
					wlanData = total - last_mobile_count;
				} else if (NetworkUtil.is3G(context)) {
					// This equals total - last_wlan_count. Example: total 900, mobile 200, wlan
					// 500 gives mobile 400, wlan 500.
					mobileData = (total - last_mobile_count - last_wlan_count)
							+ last_mobile_count;
					wlanData = last_wlan_count;
				}else{
						mobileData = last_mobile_count;
						wlanData = total - last_mobile_count;			
				}
			}

		} else if (last_type != null && last_type.equals("mobile")) {
			// A row last written while on mobile: network changes follow the cached previous mode,
			// other events follow the live network.
			Log.i("00","last_type=FLAG_MOBILE==flag="+flag);
			Log.i("00","last_type=FLAG_MOBILE==NetworkUtil.is3G(context)="+NetworkUtil.is3G(context));
			Log.i("00","last_type=FLAG_MOBILE==NetworkUtil.isWifi(context)="+NetworkUtil.isWifi(context));
			Log.i("00","last_type=FLAG_MOBILE==NetworkUtil.is3G(context)="+NetworkUtil.is3G(context));
			Log.i("00","last_type=FLAG_MOBILE==NetworkUtil.is3G(context)="+NetworkUtil.is3G(context));
			if (flag.equals(ON_NETWORK_CHANGE)) {
				if (NetCache.getLastDataConnMode()== null) {
					NetCache.setLastDataConnMode(NetCache.getDataConnMode());
				}
				if ("wlan".equals(NetCache.getLastDataConnMode())) {
					mobileData = last_mobile_count;
					wlanData = total - last_mobile_count;
				} else if ("mobile".equals(NetCache.getLastDataConnMode())) {
					mobileData = total - last_wlan_count;
					wlanData = last_wlan_count;
				} else {
					mobileData = last_mobile_count;
					wlanData = last_wlan_count;
				}
			}
			else if (NetworkUtil.is3G(context) ) {
					// On 3G the growth goes to mobile: total 900, wlan 500 gives mobile 400.
					Log.i("00","===FLAG_MOBILE====is3G==");
					mobileData = total - last_wlan_count;
					wlanData = last_wlan_count;
			}else if (NetworkUtil.isWifi(context)) {
					Log.i("00","===FLAG_MOBILE====isWifi==");
					mobileData = last_mobile_count;
					// This equals total - last_mobile_count, so on wifi the growth goes to wlan.
					wlanData = total - (last_wlan_count+last_mobile_count)+last_wlan_count;
			}else{
				Log.i("00","===FLAG_MOBILE====noconnect==");
				mobileData = last_mobile_count;
				wlanData = total - (last_wlan_count+last_mobile_count)+last_wlan_count;
			}
		} else if ("noconnection".equals(last_type)) {
				// A row last written with no connection, which includes every row after the
				// shutdown refresh.
				Log.i("00","last_type=FLAG_NO_CONNECT==flag="+flag);
				if (flag.equals(ON_NETWORK_CHANGE)||flag.equals(ON_SHUT_DOWN)) {
					if (NetCache.getLastDataConnMode()== null) {
						NetCache.setLastDataConnMode(NetCache.getDataConnMode());
					}
					if ("wlan".equals(NetCache.getLastDataConnMode())) {
						mobileData = last_mobile_count;
						wlanData = total - last_mobile_count;
					} else if ("mobile".equals(NetCache.getLastDataConnMode())) {
						mobileData = total - last_wlan_count;
						wlanData = last_wlan_count;
					} else {
						// Both counts zero means nothing has been credited yet, so the whole total
						// goes to the live network; neither wifi nor 3G leaves both at 0.
						if(last_mobile_count==0&&last_wlan_count==0){
							if (NetworkUtil.isWifi(context)) {						
								mobileData = last_mobile_count;
								wlanData = total;
							}else if (NetworkUtil.is3G(context)){
								mobileData = total;
								wlanData = last_wlan_count ;
							}
						}else{
							mobileData = last_mobile_count;
							wlanData = last_wlan_count;	
						}
	
					}
					
				}else{
					// Stored counts exist: a zero total keeps them unchanged, so a zero reading
					// does not wipe them.
					if (last_mobile_count!=0||last_wlan_count!=0) {		
						if (total==0) {
							mobileData = last_mobile_count;
							wlanData = last_wlan_count;
						}else{
							if (NetworkUtil.isWifi(context)) {
								mobileData = last_mobile_count;
								wlanData = total - last_mobile_count;
							} else if (NetworkUtil.is3G(context)) {
								mobileData = total - last_wlan_count ;
								wlanData = last_wlan_count;
							} else  if ("mobile".equals(NetCache.getDataConnMode())) {
								mobileData = total - last_wlan_count ;
								wlanData = last_wlan_count;
							}else  if ("wlan".equals(NetCache.getDataConnMode())) {
								mobileData = last_mobile_count ;
								wlanData = total - last_mobile_count;
							}else{
								mobileData = last_mobile_count ;
								wlanData = last_wlan_count;
								
							}	
					    }	
					}else{
 						// A fresh row gives the whole total to the live network, or 0 to both
 						// without one.
 						if (NetworkUtil.isWifi(context)) {		
							mobileData = last_mobile_count ;
							wlanData = total;
						} else if (NetworkUtil.is3G(context)) {	
							mobileData = total ;
							wlanData = last_wlan_count;
 						}else{
 							mobileData = 0 ;
 							wlanData = 0;
						}
					}
				}
		}

		Log.i("00","getdata " + uid + "=====" + " and mobileData = "
				+ mobileData + "wlanData = " + wlanData + "==last_boot_mobile_count="
				+ last_boot_mobile_count + "=last_boot_wlan_count=" + last_boot_wlan_count);
		// Negative results are clamped. Example: total 100 but stored mobile 300 on wifi gives
		// wlan -200, stored as 0.
		if (mobileData < 0) {
			mobileData = 0;
		}
		if (wlanData < 0) {
			wlanData = 0;
		}
		
		// "show" adds the counts saved at earlier shutdowns; other flags return this boot's
		// counts, which refresh writes back into tf_mobile/tf_wlan.
		if ("show".equals(flag)) {
				data[0] = mobileData + last_boot_mobile_count;
				data[1] = wlanData + last_boot_wlan_count;
		} else {
				data[0] = mobileData;
				data[1] = wlanData;
		}
		// Usage duration and time are passed through from the row unchanged.
		data[2] = last_duration;
		data[3] = last_usedTime;

		return data;
	}

	/**
	 * args holds uid, wlan, mobile, package, last type, then boot mobile and boot wlan. The insert
	 * uses the first five; the last two are read only on the update path.
	 */
	private void insertDatabase(Context context, String[] args) {
		ContentResolver cr = context.getContentResolver();
		Log.i("00","=insertDatabase==");
		try {
			ContentValues values = new ContentValues();
			values.put("tf_uuid", args[0]);
			values.put("tf_wlan", args[1]);
			values.put("tf_mobile", args[2]);
			values.put("tf_packagename", args[3]);
			values.put("tf_last_type", args[4]);
			values.put("tf_last_boot_mobile", "0");
			values.put("tf_last_boot_wlan", "0");
			values.put("tf_predata", "0");
			values.put("tf_removed", 0);
			values.put("tf_lastusage_duration", "0");
			values.put("tf_lastusage_time", "0");
			cr.insert(Traffic.CONTENT_URI, values);
		} catch (Exception e) {
			Log.i("00","=insertDatabase==e="+e);
			// When the insert is rejected with a constraint error, the existing uid row is updated
			// instead, except for uid "-1". Too few args or any update error is swallowed.
			if (e instanceof SQLiteConstraintException) {
				try {
					if (args[0] == null||(!args[0].equals(String.valueOf(-1)))) {
						ContentValues values = new ContentValues();
						values.put("tf_wlan", args[1]);
						values.put("tf_mobile", args[2]);
						values.put("tf_last_type", args[4]);
						values.put("tf_last_boot_mobile", args[5]);
						values.put("tf_last_boot_wlan", args[6]);
						cr.update(Traffic.CONTENT_URI, values, "tf_uuid=?",
								new String[] { args[0] });
					}
				} catch (Exception e2) {
				}
			}
		}
	}

	/**
	 * Only a row whose uid and package both match is deleted; errors are ignored.
	 */
	private void deleteUid(Context context, int uid, String packgename) {
		ContentResolver cr = context.getContentResolver();
		try {
			cr.delete(Traffic.CONTENT_URI, "tf_uuid=? AND tf_packagename=?",
					new String[] { String.valueOf(uid), packgename });
		} catch (Exception e) {
		}
	}

	/**
	 * Keeps the final counts but sets tf_removed to 1 and clears the boot counts and usage fields.
	 * The update matches on uid alone.
	 */
	private void markRemovedUid(Context context, long wlan, long mobile, int uid,
			String packageName, int pre) {
		ContentResolver cr = context.getContentResolver();
		try {

			ContentValues values = new ContentValues();
			values.put("tf_wlan", String.valueOf(wlan));
			values.put("tf_mobile", String.valueOf(mobile));
			values.put("tf_removed", 1);
			values.put("tf_last_boot_mobile", "0");
			values.put("tf_last_boot_wlan", "0");
			values.put("tf_lastusage_duration", "0");
			values.put("tf_lastusage_time", "0");
			cr.update(Traffic.CONTENT_URI, values, "tf_uuid=?",
					new String[] { String.valueOf(uid) });
		} catch (Exception e) {
                Log.i("00","e = "+e );
		}
	}

	/**
	 * The data string has the form "package:<name>"; only a replacement of this app itself
	 * triggers a resync of rows for installed games.
	 */
	public void doForPackageOwnReplaced(Context context, Intent intent) {
		
		String packageName = intent.getDataString();
		boolean isReplaceing = false;
		if (packageName != null) {
			String[] names = packageName.split(":");
			if(names != null&&names.length > 1 ){
				packageName = names[1];
				if (intent.getExtras() != null) {
					isReplaceing = intent.getExtras().getBoolean(
							Intent.EXTRA_REPLACING);
				}
				if (isReplaceing&&packageName.equals(AppUtil.getOwnPkgname(context))) {
					if (NetCache.getDataConnMode() == null) {
						if (NetworkUtil.isWifi(context)) {
							NetCache.setDataConnMode("wlan");
						} else if (NetworkUtil.is3G(context)) {
							NetCache.setDataConnMode("mobile");
						} else {
							NetCache.setDataConnMode("noconnection");
						}
					}
					initDataWithOldData(context);
				}
			}

		}
	}

	/**
	 * Overwrites the cached current mode with the live network found through mContext, preferring
	 * 3G over wifi; the previous mode is set only when it was null.
	 */
	public void recheckDataMode(Context context) {
		String dataConnMode = NetCache.getDataConnMode();
		String dataMode = "noconnection";
		if (NetworkUtil.is3G(mContext)) {
			dataMode = "mobile";
		} else if (NetworkUtil.isWifi(mContext)) {
			dataMode = "wlan";
		} else {
			dataMode = "noconnection";
		}		
		NetCache.setDataConnMode(dataMode);
		if (NetCache.getLastDataConnMode() == null) {
			NetCache.setLastDataConnMode(dataMode);
		}
	}

	/**
	 * A replacement of this app resyncs rows; a real removal reads EXTRA_UID, refreshes the cached
	 * mode and records or drops the uid's row. Replacements of other packages do nothing.
	 */
	public void doForPackageRemoved(Context context, Intent intent) {
		boolean replacing = false;
		if (intent.getExtras() != null) {
			replacing = intent.getExtras().getBoolean(
					Intent.EXTRA_REPLACING);
		}
		String packageName = intent.getDataString();
		if (packageName != null) {
			String[] names = packageName.split(":");
			if(names != null&&names.length > 1){
			packageName = names[1];

			if (replacing&&packageName.equals(AppUtil.getOwnPkgname(context))) {
				initDataWithOldData(context);  
			} else if (!replacing) {
				int uid = intent.getExtras().getInt(Intent.EXTRA_UID);
				recheckDataMode(context);
				updateDeletedUidInApps(context, uid, packageName);
			}
		}

	}
	}

	/**
	 * Computes the final split as a network change. A uid with no traffic is deleted; otherwise
	 * its row is kept and marked removed. Note the order: data[1] is wlan and data[0] is mobile.
	 */
	public void updateDeletedUidInApps(Context context, int uid,
			String pkgname) {
		long[] data = getdata(context, uid, ON_NETWORK_CHANGE);
		if (data[0] == 0 && data[1] == 0) {
			deleteUid(context, uid, pkgname);
		} else {
			markRemovedUid(context, data[1], data[0], uid, pkgname, 1);
		}
	}

	/**
	 * Adds a row for each installed game whose package name has no row yet, fixing the cached mode
	 * first so insertNewApp has a mode to start from.
	 */
	public void initDataWithOldData(final Context context) {
		if (NetCache.getDataConnMode() == null) {
			if (NetworkUtil.isWifi(context)) {
				NetCache.setDataConnMode("wlan");
			} else if (NetworkUtil.is3G(context)) {
				NetCache.setDataConnMode("mobile");
			} else {
				NetCache.setDataConnMode("noconnection");
	}
		}
		ContentResolver cr = context.getContentResolver();
		// Per-package insert failures are swallowed so one bad package does not stop the rest.
		List<Installed> list = LocalGameManager
				.getAllInstalledGames(mContext);
		ArrayList<String> installedPkgs = new ArrayList<String>();
		for (int j = 0; j < list.size(); j++) {
			installedPkgs.add(list.get(j).mPackageName);
		}
		ArrayList<String> pkgs = new ArrayList<String>();
		Cursor c = null;
		try {
			c = cr.query(Traffic.CONTENT_URI,
					new String[] { "tf_packagename" }, null, null, null);

			if (c != null) {
				while (c.moveToNext()) {
					pkgs.add(c.getString(0));
				}
				c.close();
			}

		} catch (Exception e) {
            e.toString();
		} finally {
			if (c != null) {
				c.close();
			}
		}

		for (int i = 0; i < installedPkgs.size(); i++) {
			if (!pkgs.contains(installedPkgs.get(i))) {
				int uid = getUidByPackageName(context, installedPkgs.get(i));
				try {
					insertNewApp(context, installedPkgs.get(i), uid);
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * Seeds rows for installed games, matching on uid rather than package name, so a game whose
	 * uid already has a row under another name is skipped. Unresolvable packages compare as -1.
	 */
	public void initDataFromInstalled(Context context) {
		List<Installed> list = LocalGameManager
				.getAllInstalledGames(context);
		ArrayList<String> installedPkgs = new ArrayList<String>();
		for (int j = 0; j < list.size(); j++) {
			installedPkgs.add(list.get(j).mPackageName);
		}
		ContentResolver cr = context.getContentResolver();
		ArrayList<String> pkgs = new ArrayList<String>();
		Cursor c = null;
		try {
			c = cr.query(Traffic.CONTENT_URI,
					new String[] { "tf_packagename" }, null, null, null);

			if (c != null) {
				while (c.moveToNext()) {
					pkgs.add(c.getString(0));
				}
			}

		} catch (Exception e) {
            e.toString();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		ArrayList<Integer> installedUids = new ArrayList<Integer>();
		for (int j = 0; j < installedPkgs.size(); j++) {
			installedUids.add(getUidByPackageName(context, installedPkgs.get(j)));
		}
		
		ArrayList<Integer> uids = new ArrayList<Integer>();

		for (int k = 0; k < pkgs.size(); k++) {
			uids.add(getUidByPackageName(context, pkgs.get(k)));

		}

		// The new rows take the current mode as their last type, so getdata's first split for them
		// follows that mode.
		if(NetCache.getDataConnMode()==null){
			if (NetworkUtil.isWifi(context)) {
				NetCache.setDataConnMode("wlan");
			} else if (NetworkUtil.is3G(context)) {
				NetCache.setDataConnMode("mobile");
			} else {
				NetCache.setDataConnMode("noconnection");
			}
		}
		String lastType=NetCache.getDataConnMode();

		if (installedUids.size() > 0) {
			for (int i = 0; i < installedUids.size(); i++) {
				if (!uids.contains(installedUids.get(i))) {
					try {
						ContentValues values = new ContentValues();
						values.put("tf_mobile", "0");
						values.put("tf_wlan", "0");
						values.put("tf_last_type", lastType);
						values.put("tf_uuid",String.valueOf(installedUids.get(i)));
						values.put("tf_packagename", installedPkgs.get(i));
						values.put("tf_last_boot_mobile", "0");
						values.put("tf_last_boot_wlan", "0");
						values.put("tf_predata", "0");
						values.put("tf_removed", 0);
						values.put("tf_lastusage_duration", "0");
						values.put("tf_lastusage_time", "0");
						cr.insert(Traffic.CONTENT_URI, values);
					} catch (Exception e) {
						Log.i("00","=initData=Exception="+e.toString());
					}
				}

			}
		}
	}

	/**
	 * Sets tf_last_type on every row, since the selection is null.
	 */
	public void updateLastType(Context context, String dataConnMode) {
		ContentResolver cr = context.getContentResolver();
		try {
			ContentValues values = new ContentValues();
			values.put("tf_last_type", dataConnMode);
			cr.update(Traffic.CONTENT_URI, values, null, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes rows whose package is not among the installed games, including rows marked removed.
	 * One try wraps the loop, so the first failing delete ends it.
	 */
	public void rmNoNeed(Context context){
		ArrayList<String> pkgs = new ArrayList<String>();
		ContentResolver cr = context.getContentResolver();
		Cursor c = null;
		try {
			c = cr.query(Traffic.CONTENT_URI,
					new String[] { "tf_packagename" }, null, null, null);

			if (c != null) {
				while (c.moveToNext()) {
					pkgs.add(c.getString(0));
				}
			}

		} catch (Exception e) {
            e.toString();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		List<Installed> list = LocalGameManager
				.getAllInstalledGames(mContext);
		ArrayList<String> installedPkgs = new ArrayList<String>();
		for (int j = 0; j < list.size(); j++) {
			installedPkgs.add(list.get(j).mPackageName);
		}
		try {
		for( int k = 0 ; k < pkgs.size() ; k++){
			if(!installedPkgs.contains(pkgs.get(k))){
				cr.delete(Traffic.CONTENT_URI, "tf_packagename=?", new String[]{pkgs.get(k)});
              }
			
		}
		}catch (Exception e) {
			
		}
	}
	

	/**
	 * Ensures the uid has a row for this package. No row: insert fresh counts. A row under another
	 * package: overwrite it for the new package and carry the old traffic as an offset. A row for
	 * the same package: left as it is.
	 */
	public void insertNewApp(Context context, String packageName,
			int uidOfInstalledApp) {
		ContentResolver cr = context.getContentResolver();
		Cursor c = null;
		boolean appExist = false;
		boolean currentApp = false;
		String lastType = NetCache.getLastDataConnMode();
		String dataMode = "noconnection";
		if (NetworkUtil.is3G(context)) {
			dataMode = "mobile";
		} else if (NetworkUtil.isWifi(context)) {
			dataMode = "wlan";
		}

		try {

			c = cr.query(Traffic.CONTENT_URI, Traffic.COLUMNS, "tf_uuid=?",
					new String[] { String.valueOf(uidOfInstalledApp) }, null);
			if (c != null && c.getCount() > 0) {
				// A row for the uid counts as existing even when it belongs to a different
				// package; currentApp separates the two cases.
				appExist = true;
				c.moveToFirst();
				String mPackageName = String.valueOf(c.getString(c
						.getColumnIndex("tf_packagename")));
				if (packageName != null && packageName.equals(mPackageName)) {
					currentApp = true;
					appExist = true;
				}
			}
		} catch (Exception e) {
            e.toString();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		try {
			ContentValues values = new ContentValues();
			values.put("tf_mobile", "0");
			values.put("tf_wlan", "0");
			values.put("tf_packagename", packageName);
			values.put("tf_last_type", dataMode);
			values.put("tf_last_boot_mobile", "0");
			values.put("tf_last_boot_wlan", "0");
			values.put("tf_predata", "0");
			values.put("tf_removed", 0);
			values.put("tf_lastusage_duration", "0");
			values.put("tf_lastusage_time", "0");
			if (appExist && (!currentApp)) {
				// the uid now belongs to another package: carry its traffic over as an offset
				String predata = getPredata(cr, uidOfInstalledApp);
				// Example: old row mobile 100, wlan 50, predata 20 gives predata 170, which
				// getdata subtracts from the uid's cumulative bytes, so the new package starts
				// near zero.
				values.put("tf_predata", predata);
				cr.update(Traffic.CONTENT_URI, values, "tf_uuid=?",
						new String[] { String.valueOf(uidOfInstalledApp) });
			} else if (!appExist && !currentApp) {
				values.put("tf_uuid", String.valueOf(uidOfInstalledApp));
				values.put("tf_predata", "0");
				cr.insert(Traffic.CONTENT_URI, values);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns mobile + wlan + predata of the uid's row as text, or "0" when the row is missing or
	 * a value fails to parse.
	 */
	private String getPredata(ContentResolver cr, int uid) {
		Cursor c = null;
		String predata = "0";
		try {
			c = cr.query(Traffic.CONTENT_URI, Traffic.COLUMNS, "tf_uuid=?",
					new String[] { String.valueOf(uid) }, null);

			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				String smobile = c.getString(c.getColumnIndex("tf_mobile"));
				String swlan = c.getString(c.getColumnIndex("tf_wlan"));
				String spredata = c.getString(c.getColumnIndex("tf_predata"));
				Long mobile = Long.valueOf(smobile);
				Long wlan = Long.valueOf(swlan);
				long pdata = Long.valueOf(spredata);
				predata = String.valueOf(mobile + wlan + pdata);
			} else {
				predata = "0";
			}
		} catch (Exception e) {
            e.toString();
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return predata;
	}

	/**
	 * Rewrites every row with a fresh split from getdata. tf_last_type becomes the cached previous
	 * mode (the live mode if unset), or "noconnection" when removed is true, as on shutdown. A
	 * failed row update is logged and the loop moves on.
	 */
	public void refresh(String flag ,boolean removed) {
		// Runs first so getdata and the checks below see the live network as the current mode.
		recheckDataMode(mContext);
		String dataMode = NetCache.getLastDataConnMode();
		Log.i("00","==refresh=dataMode="+dataMode);
		if (dataMode == null) {
			if (NetworkUtil.is3G(mContext)) {
				dataMode = "mobile";
			} else if (NetworkUtil.isWifi(mContext)) {
				dataMode = "wlan";
			} else {
				dataMode = "noconnection";
			}
		}
		ArrayList<AppInfo> appInfoList = getTrafficApps(mContext);
		ContentResolver cr = mContext.getContentResolver();
		int len = appInfoList.size();
		for (int i = 0; i < len; i++) {
			AppInfo info = appInfoList.get(i);
			if (info != null) {
				long[] data = getdata(mContext, info.uid,flag);
				Log.i("00","=====refresh==data 0="+data[0]+"=1="+data[1]);
				try {
					ContentValues values = new ContentValues();
					values.put("tf_mobile", String.valueOf(data[0]));
					values.put("tf_wlan", String.valueOf(data[1]));
					if(removed){
						values.put("tf_last_type", "noconnection");
					}else{
						values.put("tf_last_type",dataMode);
					}
					cr.update(Traffic.CONTENT_URI, values, "tf_uuid=?",
							new String[] { String.valueOf(info.uid) });
				} catch (Exception e) {
					Log.i("00","=====refresh==e ="+e.toString());
				}
			}

		}
	}
	
	/**
	 * Moves each row's live counts into the boot columns and zeroes the live counts and offset;
	 * the offset no longer applies once the per-boot counters start again from zero after reboot.
	 * Example: mobile 300, boot mobile 1000 gives boot mobile 1300, mobile 0.
	 */
	public void saveFotShut(Context context) {
		Map<String,long[]> mapS=new HashMap<String,long[]>();
		ArrayList<String> uuids = new ArrayList<String>();
		ContentResolver cr = context.getContentResolver();
		Cursor c = null;
		try {

			// Reads every row before writing any update; a parse error ends the read loop, but the
			// rows read so far are still written.
			c = cr.query(Traffic.CONTENT_URI, Traffic.COLUMNS, null, null, null);
			if (c != null) {
				Log.i("00","=====saveFotShut=cursor.getCount()=="+c.getCount());
				while (c.moveToNext()) {
					String uid = c.getString(c.getColumnIndex("tf_uuid"));
					long mobile = Long.valueOf(c.getString(c
							.getColumnIndex("tf_mobile")));
					long wlan = Long.valueOf(c.getString(c
							.getColumnIndex("tf_wlan")));
					long last_boot_wlan_count = Long.valueOf(c.getString(c
							.getColumnIndex("tf_last_boot_wlan")));
					long last_boot_mobile_count = Long.valueOf(c.getString(c
							.getColumnIndex("tf_last_boot_mobile")));
					
					Log.i("00","=====saveFotShut=last_mobile_count=="+mobile);
					Log.i("00","=====saveFotShut=last_wlan_count=="+wlan);
					
					Log.i("00","=====saveFotShut=last_boot_wlan_count=="+last_boot_wlan_count);
					Log.i("00","=====saveFotShut=last_boot_mobile_count=="+last_boot_mobile_count);
					long mobileData = mobile+last_boot_mobile_count;
					long wlanData = wlan+last_boot_wlan_count;

					Log.d("00","cursor.getString(cursor.getColumnIndex(Tables.Traffic.LASTUSED_DURATION) "+c.getString(c.getColumnIndex("tf_lastusage_duration")));
					Long last_duration = Long.valueOf(c.getString(c.getColumnIndex("tf_lastusage_duration")));
					Log.d("00","cursor.getString(cursor.getColumnIndex(Tables.Traffic.LASTUSED_TIME) "+c.getString(c.getColumnIndex("tf_lastusage_time")));
					Long last_usedTime = c.getLong(c.getColumnIndex("tf_lastusage_time"));
					String packageName = c.getString(c.getColumnIndex("tf_packagename"));
					long[] mUseandStartTime = PackageUsageUtil.getInstance(context).getLastUsageTime(packageName);
					long mLastUsedMillis = mUseandStartTime[1];
					Log.d("00", "mUseandStartTime[0] ="+String.valueOf(mUseandStartTime[0]));
					Log.d("00", "mUseandStartTime[1] ="+String.valueOf(mUseandStartTime[1]));
					Log.d("00", "last_usedTime ="+last_usedTime);
					Log.d("00", "last_duration ="+last_duration);
					// When PackageUsageUtil reports a positive last-used time, both usage fields
					// come from it instead of the row.
					if (mLastUsedMillis > 0) {
						last_usedTime = mUseandStartTime[1];
						last_duration = mUseandStartTime[0];
					}
					// Order here is wlan, mobile, duration, time, matching the columns written
					// below.
					long[] dataArray = {wlanData,mobileData,last_duration,last_usedTime};
					mapS.put(uid, dataArray);
					uuids.add(uid);
					Log.i("00","=====lastbootcount==0="+dataArray[0]+"=1="+dataArray[1]);
				}
			}

		} catch (Exception e) {
			 Log.i("00","=====saveFotShut==1e="+e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}

		int len = uuids.size();
		for (int i = 0; i < len; i++) {
			String uid = uuids.get(i);
			// Rows with a null or empty uid are skipped, since the update selects by uid.
			if ( null == uid || (uid.length() == 0)) {
				continue;
			}
			long[] wavles = mapS.get(uid);
			
			if ( null == wavles || wavles.length != 4 ) {
				continue;
			}
			try {
				ContentValues values = new ContentValues();
				values.put("tf_mobile", "0");
				values.put("tf_wlan", "0");
				values.put("tf_last_boot_wlan", String.valueOf(wavles[0]));
				values.put("tf_last_boot_mobile", String.valueOf(wavles[1]));
				// The offset is cleared along with the live counts, which restart from zero.
				values.put("tf_predata", "0");
				values.put("tf_lastusage_duration", String.valueOf(wavles[2]));
				values.put("tf_lastusage_time", String.valueOf(wavles[3]));
				cr.update(Traffic.CONTENT_URI, values, "tf_uuid=?",
						new String[] { uid });
			} catch (Exception e) {
				Log.i("00","=====refresh==e ="+e.toString());
			}
		}
	}
}
