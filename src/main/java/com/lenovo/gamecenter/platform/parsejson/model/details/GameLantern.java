package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * The advertising banner of a detail page: its name, link, type and the time it was issued, which
 * tells a newer banner from one the user has closed.
 */
public class GameLantern extends BaseInfo {
	public String name;
	public String url;
	public String type;
	public long time;
}
