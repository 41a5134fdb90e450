/*
 * Holds what the server reports about one game package: whether it has gifts, strategy guides, a
 * forum and an event, plus their URLs, install state, check and load times and a progress value.
 * parseManageInfo fills the flags from a JSON reply after reset clears them, and the URL setters
 * recompute hasForum and hasEvent by the same rule. isCheckExpired compares the stored check time
 * with Settings.CHECK_INTERVAL.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.Context;
import android.util.Log;

import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.model.Installed;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameManageInfo {
	
	private String gamePackageName="";
	private boolean hasGift=false;
	private boolean hasStrategy =false;
	private boolean hasForum = false;
	private boolean hasEvent = false;
	private String bbsUrl = null;
	private String activityUrl = null;
	private Installed installed=null;
	private boolean notInstalled = false;
	private boolean pending = false;
	private long checkTime=0;//last checked time
	private long loadTime = -1;
	private String extra = "";
	
	private String extraUrl = null;
	
	private int progress = 0;
	
	/**
	 * Returns null instead of throwing when the key is missing or unreadable; callers also treat
	 * the literal text "null" as absent.
	 */
	private String getStringOrNull(JSONObject jo,String key){
		String ret = null;
		try{
			ret = jo.getString(key);
		}catch(JSONException e){
		}
		return ret;
	}
	
	protected void reset(){
		hasGift = false;
		hasStrategy = false;
		hasForum = false;
		hasEvent = false;
		// Recomputed from the current installed record, so it becomes true again if installed was
		// set to null since construction.
		notInstalled = (installed == null);
		bbsUrl = null;
	}
	
	public void setProgress(int progress){
		this.progress = progress;
	}
	
	public void setCheckTime(long time){
		this.checkTime = time;
	}

	public void parseManageInfo(Context context,JSONObject manageInfo){
		
		// Flags are cleared first so a failed parse leaves them false rather than holding values
		// from an earlier reply.
		reset();
		
		try{
			
			// getJSONObject throws when a key is missing, so if giftBagInfo or strategyInfo is
			// absent nothing below runs and every flag stays false from reset.
			JSONObject appInfo = manageInfo.getJSONObject("appInfo");
			JSONObject giftInfo = manageInfo.getJSONObject("giftBagInfo");
			JSONObject strategyInfo = manageInfo.getJSONObject("strategyInfo");
			
			if (appInfo != null) {
				this.bbsUrl = getStringOrNull(appInfo,"bbsUrl");//bbsUrl if have this data, indicate this app has forum
				this.activityUrl = getStringOrNull(appInfo,"activityUrl");//activityUrl if have this data, indicate this app has event
			}

			// A URL counts as present only if it is non-null, non-empty and not the text "null":
			// "" or "null" gives false, any other text gives true.
			if (this.bbsUrl == null
					|| (this.bbsUrl != null && this.bbsUrl.length() == 0)
					|| (this.bbsUrl != null && this.bbsUrl.equals("null"))) {
				this.hasForum = false;
			} else {
				this.hasForum = true;
			}

			if (this.activityUrl == null
					|| (this.activityUrl != null && this.activityUrl.length() == 0)
					|| (this.activityUrl != null && this.activityUrl
							.equals("null"))) {
				this.hasEvent = false;
			} else {
				this.hasEvent = true;
			}

			// If isHasGift is missing, the exception skips both lines, so hasForum and hasEvent
			// keep their parsed values while hasGift and hasStrategy stay false.
			this.hasGift = giftInfo.getBoolean("isHasGift");
			this.hasStrategy = strategyInfo.getBoolean("isHasStrategy");
			Log.i("GameManageInfo", " get the manage info package="
					+ this.gamePackageName + " mHasGift=" + this.hasGift
					+ " mHasEvent=" + this.hasEvent + " mHasStrategy="
					+ this.hasStrategy + " mHasForum=" + this.hasForum);
		}catch(JSONException je){
			je.printStackTrace();
		}
	}
	
	public GameManageInfo(Installed installed,String gamePackageName){
		super();
		this.gamePackageName=gamePackageName;
		this.installed = installed;
		// notInstalled is set here; setInstalled leaves it as is, and parseManageInfo clears
		// it only once an installed record is present.
		if (installed == null) {
			this.notInstalled = true;
		}
	}
	
	
	public void setInstalled(Installed installed) {
		this.installed = installed;
	}

	public void setBbsUrl(String _bbsUrl) {
		bbsUrl = _bbsUrl;
		// Same presence rule as in parseManageInfo, so setting null, "" or "null" turns hasForum
		// off.
		if (this.bbsUrl == null
				|| (this.bbsUrl != null && this.bbsUrl.length() == 0)
				|| (this.bbsUrl != null && this.bbsUrl.equals("null"))) {
			this.hasForum = false;
		} else {
			this.hasForum = true;
		}
	}
	
	public void setPending(boolean p){
		this.pending = p;
	}

	public Installed getInstalled() {
		return installed;
	}
	
	public void setLoadTime(long ld){
		this.loadTime = ld;
	}

	public void setActivityUrl(String _activityUrl) {
		activityUrl = _activityUrl;

		if (this.activityUrl == null
				|| (this.activityUrl != null && this.activityUrl.length() == 0)
				|| (this.activityUrl != null && this.activityUrl.equals("null"))) {
			this.hasEvent = false;
		} else {
			this.hasEvent = true;
		}
	}

	public void setHasGift(boolean _hasGift) {
		hasGift = _hasGift;
	}

	public String getGamePackageName() {
		return gamePackageName;
	}

	public void setExtra(String e) {
		this.extra = e;
	}

	public void setHasStrategy(boolean _hasStrategy) {
		hasStrategy = _hasStrategy;
	}

	public void setExtraUrl(String extraUrl) {
		this.extraUrl = extraUrl;
	}

	public boolean hasGift() {
		return hasGift;
	}

	public boolean hasStrategy() {
		return hasStrategy;
	}

	public boolean hasForum() {
		return hasForum;
	}

	public boolean hasEvent() {
		return hasEvent;
	}

	public String getBbsUrl() {
		return bbsUrl;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public boolean isNotInstalled() {
		return notInstalled;
	}
	
	public long getCheckTime(){
		return this.checkTime;
	}
	
	public boolean isPending(){
		return this.pending;
	}

	public boolean isCheckExpired() {

		// checkTime starts at 0, so before setCheckTime is called the elapsed time is the whole
		// current epoch time; an elapsed time exactly equal to the interval is not yet expired.
		if ((System.currentTimeMillis() - checkTime) > Settings.CHECK_INTERVAL) {
			return true;
		} else {
			return false;
		}
	}

	public String getExtra() {
		return this.extra;
	}
	
	public long getLoadTime(){
		return this.loadTime;
	}
	
	public int getProgress(){
		return this.progress;
	}

	@Override
	public String toString() {
		// Leaves out install state, pending, loadTime, extras and progress, and prints activityUrl
		// under the label mEventUrl.
		StringBuilder builder = new StringBuilder();
		builder.append("GameManageInfo [mGamePackageName=");
		builder.append(gamePackageName);
		builder.append(", mHasGift=");
		builder.append(hasGift);
		builder.append(", mHasStrategy=");
		builder.append(hasStrategy);
		builder.append(", mHasForum=");
		builder.append(hasForum);
		builder.append(", mBbsUrl=");
		builder.append(bbsUrl);
		builder.append(", mEventUrl=");
		builder.append(activityUrl);
		builder.append(", mCheckTime=");
		builder.append(checkTime);
		builder.append(" ]");
		return builder.toString();
	}
}
