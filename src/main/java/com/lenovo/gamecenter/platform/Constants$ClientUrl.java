package com.lenovo.gamecenter.platform;

public final class Constants$ClientUrl {
	public static final String HTTP_HAO_WAN_URL = "http://games.example";

	public static final String FLAG_HOME_RECOMMEND = "/gw/recommends/recommends/";

	/**
	 * Joined as server base + FLAG_HOME_RECOMMEND + page path. FLAG_HOME_RECOMMEND supplies the
	 * slashes on both sides.
	 */
	public static final String HOME_FEATURE_RECOMEND = Constants$Server.LENOVO_GAMECENTER + FLAG_HOME_RECOMMEND
			+ "recommend_detail/recommend_new_game/index_phone.html";
}
