package com.lenovo.gamecenter.platform.utils;

/**
 * The Class NetCache 
 * holds cached network and sim state.
 */
public class NetCache  {
	
	/** The IMSI of each sim card. */
	public static String imsi,imsi2;
	
	/** The sim data id. */
	public static int dataIdPostion;
	
	/** The sim default data position. */
	private static int defaultDataPostion;
	
	/** The last network type. */
	private static String mLastDataConnMode;
	
	/** The current network type. */
	private static String mDataConnMode;
	
	/** The traffic view height */
	private static float trafficViewHeight ;
	
	/** The traffic view width */
	private static float traffic_view_width ;
	
	/** The traffic view text size */
	private static float traffic_view_text_size ;
	
	/** The traffic used progress of each sim */
	private static long traffic_used_progress,traffic_used_progress2;
	
	/** Cached IMSI of each sim */
	private static String cached_imsi,cached_imsi2;
	
	/**
	 * All fields are plain statics with no volatile or locks. Any use across threads needs its own
	 * ordering. Nothing here is persisted, so values last only for the process.
	 */
	public static boolean isProvideMuti;
	
	public static boolean is_net_flush_cast = false;
	
	/** the id of the card which last time can correct the traffic data */
	public static  int lastCorrectCard = 0;
	
	/** a flag if the sim traffic data allow correct*/
	public static boolean canCorrect =true;
			
	/** balance day of sim1 */
	private static int balDaySim1;
	
	/** balance day of sim2 */
	private static int balDaySim2;
	
	/** boot time of ipo*/
	private static long boot_time ;
	/** ipo boot bug*/
	private static boolean isIpoBootBug;
	
	/**
	 * Starts at -1 and has no accessor; callers read and write it directly.
	 */
	public static int traffic_mode= -1;
	
	
	/**
	 * Until a setter runs, getters return Java defaults: 0, 0f, false or null.
	 */
	public static int getBalDaySim1() {
		return balDaySim1;
	}

	public static int getBalDaySim2() {
		return balDaySim2;
	}

	public static void setBalDaySim1(int balDaySim1) {
		NetCache.balDaySim1 = balDaySim1;
	}

	public static void setBalDaySim2(int balDaySim2) {
		NetCache.balDaySim2 = balDaySim2;
	}

	public static long getBoot_time() {
		return boot_time;
	}

	public static void setBoot_time(long boot_time) {
		NetCache.boot_time = boot_time;
	}

	/**
	 * The accessor names say "ProBootBug" while the field is isIpoBootBug; both refer to the same
	 * flag.
	 */
	public static boolean isProBootBug() {
		return isIpoBootBug;
	}

	public static void setProBootBug(boolean isIpoBootBug) {
		NetCache.isIpoBootBug = isIpoBootBug;
	}
	

	public static void setTraffic_view_height(float traffic_view_height) {
		NetCache.trafficViewHeight = traffic_view_height;
	}

	public static float getTraffic_view_width() {
		return traffic_view_width;
	}

	public static void setTraffic_view_width(float traffic_view_width) {
		NetCache.traffic_view_width = traffic_view_width;
	}

	/**
	 * Per the field docs, names ending in 2 hold sim2 values and unsuffixed names hold sim1
	 * values.
	 */
	public static long getTraffic_used_progress2() {
		return traffic_used_progress2;
	}

	public static void setTraffic_used_progress2(long traffic_used_progress2) {
		NetCache.traffic_used_progress2 = traffic_used_progress2;
	}

	public static long getTraffic_used_progress() {
		return traffic_used_progress;
	}

	public static void setTraffic_used_progress(long traffic_used_progress) {
		NetCache.traffic_used_progress = traffic_used_progress;
	}

	/**
	 * Get the cached IMSI of sim2.
	 */
	public static String getCached_imsi2() {
		return cached_imsi2;
	}

	/**
	 * Set the cached IMSI of sim2.
	 */
	public static void setCached_imsi2(String cached_imsi2) {
		NetCache.cached_imsi2 = cached_imsi2;
	}
	
	/**
	 * Get the cached IMSI of sim1.
	 */
	public static String getCached_imsi() {
		return cached_imsi;
	}

	/**
	 * Set the cached IMSI of sim1.
	 */
	public static void setCached_imsi(String cached_imsi) {
		NetCache.cached_imsi = cached_imsi;
	}

	/**
	 * Get the sim default data postion
	 */
	public static int getDefaultDataPostion() {

		// Kept separately from the public dataIdPostion; neither updates the other.
		return defaultDataPostion;
	}

	/**
	 * Set sim default data postion
	 */
	public static void setDefaultDataPostion(int defaultDataPostion) {
		NetCache.defaultDataPostion = defaultDataPostion;
	}

	/**
	 * Get last Data Conn Mode
	 */
	public static String getLastDataConnMode() {
		return mLastDataConnMode;
	}

	/**
	 * Set last Data Conn Mode
	 */
	public static void setLastDataConnMode(String mLastDataConnMode) {

		NetCache.mLastDataConnMode = mLastDataConnMode;
	}

	/**
	 * Get current Data Conn Mode
	 */
	public static String getDataConnMode() {
		return mDataConnMode;
	}

	/**
	 * Set current Data Conn Mode
	 */
	public static void setDataConnMode(String mDataConnMode) {
		// This does not move the old value into mLastDataConnMode. Callers that want the previous
		// mode must call setLastDataConnMode first.
		NetCache.mDataConnMode = mDataConnMode;
	}

	
}
