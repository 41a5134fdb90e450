package com.pelvera.v4.database;

import org.json.JSONObject;

public final class InterceptRecord {
	public int id;
	public String packageName;
	public String version;
	public String startTime;
	public String endTime;
	/** interceptCount **/
	public int number;
	public int doNumber;
	public int interceptSpace;
	public long lastTime;
	public String flag;
	public int versionCode;
	public long taskTime;
	public long taskEndTime;
	public int displayTime;
	public int status;
	

	public final boolean fromJson(JSONObject json) {
		boolean success = false;
		if (json != null) {
			try {
				packageName = json.optString("packageName");
				version = json.optString("version");
				this.versionCode = json.optInt("versionCode");
				this.number = json.optInt("interceptCount");
				this.doNumber = this.number;
				this.displayTime = json.optInt("showTime");
				this.startTime = json.optString("startTime");
				this.endTime = json.optString("endTime");
				this.interceptSpace = json.optInt("interceptSpace");
				this.flag = json.optString("flag");
				this.taskTime = json.optLong("startDate");
				this.taskEndTime = json.optLong("endDate");
				this.status= json.optInt("status");
				success = true;
			} catch (Exception e) {
			}
		}
		return success;
	}

}
