package com.zendalia.data.content.raw;

/**
 * The screen a content request comes from, sent with it as the "from" number.
 */
public enum HjRequestFrom {
	hj_gamedetial, hj_more, hj_gamecenter, hj_album, hj_tag, hj_search, hj_floating
}
