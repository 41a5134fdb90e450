/*
 * Holds one recommended game's package, version, name, icon URL, size and category, which
 * RelatedAppsCallback fills and GameListAdapter displays.
 */
package com.lenovo.game.phone.introduce;

import java.io.Serializable;

/**
 * @Description 一键下载的实体类
 */
final class GameBrief implements Serializable {
	final OneKeyDownloadActivity activity;

	GameBrief(OneKeyDownloadActivity activity) {
		this.activity = activity;
	}

	public String packageName;
	public int versionCode;
	public String gameName;
	public String iconUrl;
	public long size;
	public String category;
}
