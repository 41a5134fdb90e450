package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * One event of a game: title, page url and its time span in epoch milliseconds.
 */
public class GameActivity extends BaseInfo {
	public String id;
	public String title;
	public long beginTime;
	public long endTime;
	public String url;
}
