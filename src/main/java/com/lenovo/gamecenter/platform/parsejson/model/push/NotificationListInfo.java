package com.lenovo.gamecenter.platform.parsejson.model.push;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * One notification of a push message list, as the server sends it. NotificationMsg turns it into
 * a shown notification: type picks the click action, content, content2 and content3 are that
 * action's extras.
 */
public class NotificationListInfo extends BaseInfo {
	public Long msgId = 0L;
	public Long expireDate = 0L;
	public String type;
	public String toolbarMsg = "";
	public String title = "";
	public String description = "";
	public String url = "";
	public String bannerUrl = "";
	public String imei = "";
	public boolean successFlag = true;
	public String lenovoId = "";
	public int userType;
	public String content = "";
	public String content2 = "";
	public String content3 = "";
}
