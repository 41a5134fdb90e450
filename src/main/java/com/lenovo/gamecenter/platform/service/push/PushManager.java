/*
 * Schedules and issues two kinds of server pull: game upgrade checks (flag 8910) and push message
 * or gift pulls (8911, 8912). PullData and pulldata pass a request through user switches, a
 * minimum gap since the last recorded time, a day interval and an hour-of-day window.
 * newPullMsgTask then either runs doUpgradeCheck, which gathers installed games into three
 * parallel lists, or builds a message query. Both routes end in afterServiceReady, which hands
 * positional arguments and a callback to the API sub-service. One shared instance holds the last
 * flag, the show-now choice and the game lists that the callbacks and onpost read.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.api.ApiConstants;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.impl.GCApiService;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Md5Util;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gamecenter.platform.utils.SigntureUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lsf.account.PsAuthenServiceL;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 如果需要网络的拉取操作，调用PullData该方法进行
 *
 */
public class PushManager {

	 
	 /**
	  * Flag of the most recent newPullMsgTask call.
	  */
	 private int  mTypeFlag ;
	 GCService mContext;
	 /**
	  * Passed to Msg.effectMsg in onpost; set from the caller's now argument, and forced to true
	  * by doUpgradeCheck.
	  */
	 private boolean mShowNow;
	 private String uid;
	 /**
	  * Parallel lists rebuilt by each upgrade check: entry i of each list describes the same
	  * installed game, and all three are handed to UpgradeCallback.
	  */
	 private ArrayList<String> mPackageNames;
	 private ArrayList<String> mGameNames;
	 private ArrayList<String> mLmd5s;
	 AtomicInteger mRetTryCount = new AtomicInteger();
	 private SharedPreferences mPrefs;
	 
	 /**
	  * Same value as Intent.FLAG_INCLUDE_STOPPED_PACKAGES.
	  */
	 public static final int FLAG_INCLUDE_STOPPED_PACKAGES = 0x20;
	 public static final int NOTIFICATION_DEFAULT = -1;
	 public static final int NOTIFICATION_UPGRADE = 0;
	 public static final int NOTIFICATION_GIFT = 1;
	 /**
	  * Milliseconds in a day; allowShowUpgradeNotification divides elapsed time by it to get whole
	  * days.
	  */
	 private static final long ONE_DAY = 24L * 60L * 60L * 1000L;
	 /**
	  * Locally stored message ids; newPullMsgTask sends the larger of the two with each message
	  * pull.
	  */
	 public static final String KEY_LAST_LENOVO_ID = "push_last_lenovo_id";
	 public static final String KEY_LAST_NORMAL_ID = "push_last_normal_id";
	 public static final String KEY_PULL_GIFT_BY_OWN_SERVER = "push_gift_by_own_server";

	 public static final String KEY_LAST_PULL_UPGRADE_DATE = "push_last_pull_upgrade_date";//游戏升级拉取时间
	 /**
	  * Gift pull checks use the earlier of this date and the normal-channel date.
	  */
	 public static final String KEY_LAST_PULL_GIFT_LENOVOID_DATE = "push_last_pull_gift_lenovo_date";
	 public static final String KEY_LAST_PULL_GIFT_NORMAL_DATE = "push_last_pull_gift_normal_date";//渠道礼包拉取时间
	 
	 /**
	  * Created lazily by getInstance.
	  */
	 private static PushManager single  = null;


		/**
		 * Maps a pull flag to four strings: start-hour pref key, start default, end-hour pref key,
		 * end default; read by checkTimeAvalibleForPull.
		 */
		public static final HashMap<Integer, String[]> type2pref = new PushTimeRangeMap();
		
	 //is it   available for next , decide whether to show message which has higher priority 
	 private static String KEY_MESSAGE_LAST_TIME = "key_message_last_time";
     private static String KEY_UPGRADE_LAST_TIME = "key_upgrade_last_time";
     private static long ONE_MINUTE = 1000 * 60; 
     private static long ONE_HOUR = 60 * ONE_MINUTE;
	/**
	 * Private; instances come only from getInstance.
	 */
	private PushManager(GCService service){
		 mContext = service;
		 mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		 mPackageNames = new ArrayList<String>();
		 mGameNames = new ArrayList<String>();
		 mLmd5s = new ArrayList<String>();
		 
	}

	/**
	 * 是否允许显示升级通知
	 */
	public static boolean allowShowUpgradeNotification(Context context) {
		boolean allow = false;
		SharedPreferences pref = AppUtil.getDefaultSharedPreferences(context);
		if (pref.getBoolean("key_notice_version_upgrade", true)) {
			int pushUpdateShowTime = pref.getInt("pushUpdateShowTime", 1);
			long lastPullDate = pref.getLong(KEY_LAST_PULL_UPGRADE_DATE, 0);
			// Whole elapsed days (integer division) must exceed pushUpdateShowTime. With the
			// default of 1, a last pull 2.5 days ago gives 2 > 1 and allows; 1.9 days gives 1 > 1
			// and refuses.
			allow = Math.abs(System.currentTimeMillis() - lastPullDate) / ONE_DAY > pushUpdateShowTime;
		}
		return allow;
	}

	/**
	 * 检测上次拉取时间
	 * 
	 **/
	private boolean  checkPullDate(int flag){
		// First gate: more than an hour (a minute when Constants.LOG_DEBUG) must have passed since
		// saveLastTime stamped this flag; flags other than 8911 and 8910 pass it.
		if(!checkAvalidForNext(flag,mContext)){
			Log.i("push", "===No need to pull from server ======"+flag);
			return false;
		}
		
		
		
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		Log.i("push", "==checkPullDate===flag="+flag);
		Long lastPullLenovoDate =0l;
		Long lastPullNormalDate =0l;
		Long lastPullDate =0l;

		
		if(flag==8911)
		{
			lastPullLenovoDate= mPrefs.getLong(KEY_LAST_PULL_GIFT_LENOVOID_DATE, 0);
			lastPullNormalDate=mPrefs.getLong(KEY_LAST_PULL_GIFT_NORMAL_DATE,0);
			Log.i("push", "==checkPullDate===lastPullLenovoDate="+lastPullLenovoDate+"==lastPullNormalDate="+lastPullNormalDate);

			// The earlier of the two gift dates is used, so a pull is due as soon as either kind
			// is due.
			lastPullDate=Math.min(lastPullLenovoDate, lastPullNormalDate);
		}
		else if(flag==8910)
		{
			lastPullDate= mPrefs.getLong(KEY_LAST_PULL_UPGRADE_DATE, 0);
		}
		Log.i("push", "==checkPullDate===lastPullDate="+lastPullDate);
		
		// Day of year and year in the device's default calendar, for now and for the last pull; a
		// stored 0 gives the epoch date.
		Calendar calendar = Calendar.getInstance(); 
		calendar.setTime(new Date(System.currentTimeMillis()));        
		int today=calendar.get(Calendar.DAY_OF_YEAR);
		int toyear=calendar.get(Calendar.YEAR);
		calendar.setTime(new Date(lastPullDate));      
		int lastday=calendar.get(Calendar.DAY_OF_YEAR);
		int lastyear=calendar.get(Calendar.YEAR);

		
		Log.i("push", "===checkPullDate===lastlayint==="+lastday+"=todayint="+today+
				"==lastyearint==="+lastyear+"==toyearint=="+toyear);
		
		if(mPrefs == null){
			mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		}
		
		// Second gate: the current hour must fall inside the flag's window; a flag with no entry
		// in type2pref always stops here.
		if(! checkTimeAvalibleForPull(mPrefs,flag)){
			return false;
		}
		
		if(flag==8911)
		{
			int pushGiftPullInterval=mPrefs.getInt("pushGiftShowTime", 1);
			// Refuses while fewer than pushGiftShowTime calendar days have passed in the same
			// year, or when the last pull lies in a later year. With an interval of 1: last day
			// 100 and today 100 gives 0 < 1, refused; today 101 proceeds; a last pull on Dec 31
			// checked on Jan 1 has lastyear < toyear and proceeds.
			if((today-lastday<pushGiftPullInterval && lastyear == toyear)||lastyear>toyear)
			{
				return false;
			}

			// 如果不是厂商自己的服务器，则不拉取礼包，只接受push过来的礼包
			final boolean pullGiftByOwnServer = mPrefs.getBoolean(KEY_PULL_GIFT_BY_OWN_SERVER, true);
			if(!pullGiftByOwnServer)
			{
				return false;
			}
			// 如果用户设置为不接受服务器推送过来的礼包，则不拉取礼包
			final boolean pushServiceAllowed = mPrefs.getBoolean("key_push_service_allowed", true);
			if(!pushServiceAllowed)
			{
				return false;
			}

		}
		
		// An upgrade pull (8910) needs only the two earlier gates.
		return true;
	}
	/**
	 * 
	 * Check whether the current hour lies in the configured pull time range
	 * 
	 */
	private boolean checkTimeAvalibleForPull(SharedPreferences pref,int flag) {
		int start,end;
		boolean available = false;
		// The defaults at indexes 1 and 3 are stored as strings and parsed to ints here.
		if(type2pref.get(flag)!=null){
			
		start = pref.getInt(type2pref.get(flag)[0], Integer.valueOf(type2pref.get(flag)[1]));
		 end = pref.getInt(type2pref.get(flag)[2], Integer.valueOf(type2pref.get(flag)[3]));
		
		Log.i("push",
				 "=checkTimeAvalibleForShow push_start_time=="+start);
		Log.i("push",
				 		"=checkTimeAvalibleForShow push_end_time=="+end);
		
		
		Date date=new Date(System.currentTimeMillis());
		// Local hour, 0 to 23.
		int hh=date.getHours();
	
		Log.i("push", "=checkTimeAvalibleForPull hours=="+hh);
		
		// Half-open window [start, end): with start 8 and end 22, hour 21 passes and hour 22 does
		// not. When start >= end no hour passes, so a window cannot wrap past midnight.
		available = (hh >= start)&(hh < end);
		}
		return available;
		
	}
	/**
	 * 收集已安装的游戏并查询升级
	 * 
	 **/
	private synchronized  void doUpgradeCheck() {
		// Synchronized because it rebuilds the shared lists that afterServiceReady hands to
		// UpgradeCallback; clearing them first means each check reports only the current scan.
		mPackageNames.clear();
		mGameNames.clear();
		mLmd5s.clear();
		mShowNow = true;
		// Collect local installed games
		{
			try {
					Cursor cur = mContext.getContentResolver().query(
							Tables.Installed.CONTENT_URI,
							Tables.Installed.COLUMNS, null, null, null);
					if (cur != null) {
						try {
						while (cur.moveToNext()) {
							Installed inst = Installed.createFromCursor(cur,
									mContext);
							// Rows for games no longer installed are skipped. Package name and app
							// name are added together, so a failing getAppName drops both and the
							// lists stay aligned.
							if (AppUtil.isPackageInstall(mContext,
									inst.mPackageName)) {
								String pkg = cur.getString(cur
										.getColumnIndex("it_package_name"));
								try {
									String name = inst.getAppName(mContext
											.getPackageManager());
									mPackageNames.add(pkg);

									mGameNames.add(name);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						} finally {
						cur.close();
						}
					}
				} catch (Exception e) {
					// A failed query leaves whatever was collected so far, and the check continues
					// with it.
					Log.e("push", "collect installed games failed", e);
				}

		}

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(mContext);
		String mClientId = pref.getString("key_clientid", null);
		String pa = pref.getString("key_pa", null);
		Log.d("999", "mClientId===" + mClientId + "==mPrefs=" + mPrefs);
		// Registration values are read from the standard default preferences. When either is
		// missing, SynchronousRegister supplies them; if it fails, the check stops without
		// contacting the server.
		if (mClientId == null || pa == null) {// 之前没有注册过，需要进行注册
			Log.d("push", "the clientId is null, do register");
			String[] rets = SynchronousRegister.getInstance().getRegisterInfo();
			if (rets == null || rets[0] == null || rets[1] == null) {
				handleRegisterFail(mContext);
				return;
			} else {
				mClientId = rets[0];
				pa = rets[1];
				Log.d("push", "do register clientId=" + rets[0]);

			}
		}

		try {

			JSONArray ja = getJaUpgrad(mPackageNames, mLmd5s);
			// No request is sent when no game produced package info.
			if (ja != null && ja.length() > 0) {
				// Case 4 of afterServiceReady reads these by position: client id, locale, fixed
				// tag, pa, game array, content type.
				afterServiceReady(4,
						mClientId, GameWorld.getApplication().getLocale(), "xd3",
						pa, ja, "application/x-www-form-urlencoded");
			}

		} catch (Exception e) {
			Log.e("push", "==Exception===", e);
		}
	}


	/**
	 * Creates the instance on the first call; later calls return it and ignore their argument.
	 */
	public static synchronized PushManager getInstance(GCService service){
		
			if(single==null){
				single = new PushManager(service);
			}
			return single;
		
		
	}
	
	/**
	 * Fills mLmd5s so that entry i matches package i: the APK file MD5, or "" for an empty name or
	 * missing package info. Each package that is found gets a JSON object at the same index with
	 * its name, its version code as a string, the MD5 of its public-key string (or "" when there
	 * is none) and the file MD5.
	 */
	private JSONArray  getJaUpgrad(ArrayList<String> mPackageNames,ArrayList<String> mLmd5s) {
		JSONArray ja = new JSONArray();
		PackageInfo packageInfo;
		for (int i = 0; i < mPackageNames.size(); i++) {
			if (TextUtils.isEmpty(mPackageNames.get(i))) {
				mLmd5s.add(i,"");
				continue;
			}
			packageInfo = AppUtil.getPackageInfo(mContext,mPackageNames.get(i),
					PackageManager.GET_SIGNATURES);
			if (packageInfo != null && packageInfo.applicationInfo != null) {
				String md5 = Md5Util.getFileMd5(new File(
						packageInfo.applicationInfo.sourceDir));
				mLmd5s.add(i, md5);
				JSONObject jo = new JSONObject();
				try {
					jo.put("packagename", mPackageNames.get(i));
					jo.put("versioncode", String.valueOf(packageInfo.versionCode));
					String sign = SigntureUtil
							.getSinglePublicKeyString(packageInfo);
					jo.put("signture",
							TextUtils.isEmpty(sign) ? "" : Md5Util
									.getStringMd5(sign));
					jo.put("lmd5", md5);
					ja.put(i, jo);
				} catch (Exception e) {
					Log.e("gw",
							"can not build smart query info: " + e.getMessage());
				}
			}else{
				mLmd5s.add(i,"");
			}
		}
		return ja;
	}
	private void handleRegisterFail(Context mContext) {
		
	}
	
	private int  newPullMsgTask(GCService service,int flag,
			String postList,boolean now) {
		return newPullMsgTask(service,flag,postList,now,false);
	}
	/**
	 * Returns 9 on every path, so callers learn nothing from it. Without a network it does
	 * nothing. Otherwise it adopts the given service as mContext, sets uid (a timestamp in
	 * ID_DEBUG mode, else the SIM-based id), mTypeFlag and mShowNow, then dispatches on the flag.
	 */
	private int  newPullMsgTask(GCService service,int flag,
			String postList,boolean now,boolean bootComplete) {
		if(NetworkUtil.checkNetwork(service)==false||service==null)
		{
			return 9;
		}else{
			mContext = service;
		}
		mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		uid = ApiConstants.ID_DEBUG ? ("" + System.currentTimeMillis())
				: SimCard.getInstance(mContext).getUID(mContext);
		mTypeFlag = flag;
		 Log.i("push", "===mTypeFlag======"+mTypeFlag);
		mShowNow = now;
		if(mPrefs == null){
			mPrefs = AppUtil.getDefaultSharedPreferences(mContext);
		}

	// Message and gift pulls send the larger stored message id along with user name, channel,
	// locale, own package and version info.
	if(mTypeFlag == 8911||mTypeFlag == 8912){
			
			
			{    long localt = mPrefs.getLong(KEY_LAST_LENOVO_ID, 0);
			long localt2 = mPrefs.getLong(KEY_LAST_NORMAL_ID, 0);// 普通客户本地id
			long maxId = Math.max(localt, localt2);

	Log.i("push",
			 "==pull msg==msgNormalId="+localt2+"=msgLenovoId="+localt);
			
		String username=PsAuthenServiceL.getUserName(mContext);
			// Case 6 of afterServiceReady reads these by position and casts them, so this order
			// must be kept.
			afterServiceReady(6, uid, "0",
					username, maxId,
					GameWorld.getApplication().getChannel(), GameWorld
							.getApplication().getLocale(), AppUtil
							.getOwnPkgname(mContext), AppUtil
							.getVersionName(mContext), AppUtil
							.getVersionCode(mContext));
		
		}
	}else{
		    // An upgrade check runs doUpgradeCheck on the calling thread; other flags send
		    // nothing.
		    if(mTypeFlag ==8910){
			// 升级版本
			  doUpgradeCheck();
		}
		else{
			return 9;
		}
				
			
		} 

		
		return 9;
	}
	/**
	 * Only flag 8 applies the received messages, using mShowNow from the latest pull; other flags
	 * are ignored.
	 */
	final void  onpost(int flag, ArrayList<Msg> msgarray) {
		switch (flag) {
			case 8:
			Msg.effectMsg(mContext, msgarray, mShowNow);
		
		break;

	default:
		break;
		}

	}

	/**
	 * Stamps the current time for 8911 or 8910 under the key that checkAvalidForNext and
	 * checkUpgradAvalidForNext read; other types are ignored.
	 */
	final void saveLastTime(int type,Context context) {
		if(type==8911||type==8910){
			SharedPreferences sp = AppUtil.getSharedPreferences("share_preference_gameworld", context);
			SharedPreferences.Editor editor = sp.edit();
			editor.putLong( type==8911?KEY_MESSAGE_LAST_TIME:KEY_UPGRADE_LAST_TIME, System.currentTimeMillis());
			editor.commit();
		}

	}

	public void PullData(int flag , boolean now) {
		PullData(flag, now, false);
	}
	/**
	 * 8912 always pulls; with bootComplete any flag pulls without date checks; otherwise
	 * checkPullDate must agree.
	 */
	public void PullData(int flag , boolean now,boolean bootComplete) {
			if (flag == 8912) {
				newPullMsgTask(mContext, flag, "", now);
			} else {
				if (bootComplete) {
					newPullMsgTask(mContext, flag, "", now);
				} else if (checkPullDate(flag)) {
					newPullMsgTask(mContext, flag, "", now);
				}
			}
	
	}

	/**
	 * The parameter shadows the field and selects the request. vs is read by position with casts,
	 * so a caller must match each case's order and types, or a ClassCastException or
	 * ArrayIndexOutOfBoundsException is thrown. Without the gamecenter_api sub-service, the
	 * request is dropped.
	 */
	protected void afterServiceReady(int mTypeFlag, Object... vs) {
		
		GCApiService serv = (GCApiService) mContext.getSubService("gamecenter_api");
		if (serv == null) {
			Log.e("push", "require api service failed");
			return;
		}
		switch (mTypeFlag) {
			case 4 : {
				Log.i("push", " afterServiceReady API_GAMECENTER_QUERY_SMART_UPGRADE");
			
				try {
					
					// vs[4] is sent as its JSON text and is also passed as an array to
					// UpgradeCallback, together with the shared lists.
					serv.checkAppsUpgrade("clientid",
						(String) vs[0], (String) vs[1], (String) vs[2], (String) vs[3],
						String.valueOf( vs[4]), (String) vs[5],
						new UpgradeCallback(this, mPackageNames, mGameNames,
								mLmd5s, (JSONArray)vs[4]));
				} catch (RemoteException e) {
					Log.v("push", "get upgrade failed", e);
				}
			
			}
			break;
		case 6:{
				Log.i("push", " afterServiceReady API_GAMECENTER_GET_MESSAGE"+" serv="+serv);
				try {
					serv.getPushMessage((String) vs[0], (String) vs[1], (String) vs[2],
							(Long) vs[3], (String) vs[4], (String) vs[5],
							(String) vs[6], (String) vs[7], (Integer) vs[8],
							new PushMessageCallback(this));
				} catch (RemoteException e) {
					Log.v("push", "get push message failed", e);
				}
		}
			break;
			default:
				break;
		}

	

	}
	
	/**
	 * 是否可升级
	 */
	public   boolean checkUpgradAvalidForNext(int type,Context context)
	{
		// Only upgrade checks are limited here: more than three hours (a minute in debug) must
		// separate now from the last saveLastTime stamp.
		if(type!=8910)return true;
		
		SharedPreferences sp = AppUtil.getSharedPreferences("share_preference_gameworld", context);
		long last = sp.getLong(KEY_UPGRADE_LAST_TIME, 0);
		
		long now = System.currentTimeMillis();
		
		return Math.abs(last - now) > (Constants.LOG_DEBUG ? ONE_MINUTE :  (3 * ONE_HOUR));
	}
	

	 /**
	  * More than one hour (a minute in debug) must separate now from the flag's stamp. For
	  * example, a stamp at 10:00 refuses a call at 10:59 and allows one at 11:01; a missing stamp
	  * allows.
	  */
	 private boolean  checkAvalidForNext(int  flag,Context context){
			if(flag!=8911&&flag!= 8910)return true;
			
			SharedPreferences sp = AppUtil.getSharedPreferences("share_preference_gameworld", context);
			long last = sp.getLong(flag == 8911?KEY_MESSAGE_LAST_TIME:KEY_UPGRADE_LAST_TIME, 0);
			
			long now = System.currentTimeMillis();
			
			return Math.abs(last - now) > (Constants.LOG_DEBUG ? ONE_MINUTE :  ONE_HOUR);

	 }

	
	public boolean isBeforeToday(NotificationMsg msg)
	{
		// Reads the static NotificationMsg.mCreateTime and compares it with now as local calendar
		// dates.
		Long lastgw=NotificationMsg.mCreateTime;

		// Each yyyy-MM-dd string is cut at fixed offsets into year, month and day.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Long time = System.currentTimeMillis();
		String nowdate = format.format(time);
		String lastdate =format.format(lastgw);
		
		Log.i("push", "===isBeforeToday===curtime==="+nowdate+"=lasttime="+lastdate);
		
		int layear=Integer.valueOf(lastdate.substring(0, 4));
		int lamonth=Integer.valueOf(lastdate.substring(5, 7));
		int ladate=Integer.valueOf(lastdate.substring(8, 10));
		
		Log.i("push", 
				"===isBeforeToday===lastyear==="+layear+"=lastmonth="+lamonth+"==lastdate==="+ladate);
		
		int curyear=Integer.valueOf(nowdate.substring(0, 4));
		int curmonth=Integer.valueOf(nowdate.substring(5, 7));
		int curdate=Integer.valueOf(nowdate.substring(8, 10));
		 
		 // GregorianCalendar months are zero-based
		 GregorianCalendar ndatecal = new GregorianCalendar(curyear, curmonth - 1, curdate);
			  
			  int today=ndatecal.get(Calendar.DAY_OF_YEAR);
			  int toyear=ndatecal.get(Calendar.YEAR);
		 
		 
		  GregorianCalendar adatecal = new GregorianCalendar(layear, lamonth - 1, ladate);
			  
			  int lastday=adatecal.get(Calendar.DAY_OF_YEAR);
			  int lastyear=adatecal.get(Calendar.YEAR);
			

			Log.i("push", "===isBeforeToday===lastlayint==="+lastday+"=todayint="+today+
					"==lastyearint==="+lastyear+"==toyearint=="+toyear);
			// True for any earlier calendar date: created on Dec 31 and checked on Jan 1 gives
			// lastyear < toyear; created earlier the same day gives 0 and false.
			if((today-lastday>=1&&lastyear == toyear)||lastyear<toyear)
			{

				return true;
			}
			else
			{
				return false;
			}
		
	}
	
		public boolean pulldata(Context context , int flag,  boolean now){
			boolean anow ;
			if(mPrefs == null){
				mPrefs = AppUtil.getDefaultSharedPreferences(context);
			}
			
			// The condition groups as (upgrade switch and 8910) or (push switch and 8911), so any
			// other flag, 8912 included, returns false without pulling. True only means that
			// PullData was called; checkPullDate may still refuse.
			boolean canpull = mPrefs.getBoolean("key_notice_version_upgrade", true) && 8910 == flag || mPrefs.getBoolean("key_push_service_allowed", true) && 8911 == flag;
			if(!canpull){
				anow = false;
			}else{

				PullData(flag, now);
				anow =true;

			}
			
			return anow;
		}
		
		/**
		 * Opens the first tab of this app's home screen. NEW_TASK lets a non-activity context
		 * start it, and CLEAR_TOP removes activities above an existing instance. setAction
		 * replaces the ACTION_VIEW given to the constructor.
		 */
		public void  return2home(Context context) {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.putExtra("key_view_source1", "Push");
			// 设置FLAG，将新的Activity添加到顶部的Activity栈中
		
			Log.i("Push", "======return2home======");
			intent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
			intent.setPackage(AppUtil.getOwnPkgname(context));
			intent.putExtra("index_tab_id", 0);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
		
		/**
		 * Only "Push" and "DownloadNotify" open the home screen, each tagged with its source.
		 * Other values do nothing, and a null source throws NullPointerException.
		 */
		public void  return2home(Context context ,String frompush) {
			
			if(frompush.equals("Push"))
			{
				return2home(context);
			}
			else if(frompush.equals("DownloadNotify"))
			{
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.putExtra("key_view_source1", "DownloadNotify");
				// 设置FLAG，将新的Activity添加到顶部的Activity栈中
			
				Log.i("Push", "======return2home======");
				intent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
				intent.setPackage(AppUtil.getOwnPkgname(context));
				intent.putExtra("index_tab_id", 0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		}

}
