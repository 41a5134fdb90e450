package com.lenovo.gamecenter.platform.parsejson.model.push;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * One setting of a push message list: the value to store under key in the preferences file
 * fileName, typed by type (see SettingMsg.effectSetting).
 */
public class SettingListInfo extends BaseInfo {
	public String fileName = "";
	public String type = "";
	public String key = "";
	public String value = "";
}
