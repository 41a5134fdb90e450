package com.lenovo.gamecenter.platform.parsejson.model.details;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * A feature label shown on a game: its text and the colour it is drawn in.
 */
public class FeatureTagsInfo extends BaseInfo {
	public String tag;
	public String color;
}
