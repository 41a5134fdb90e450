package com.zendalia.data.content.raw.info;

/**
 * A game recommended for another game.
 */
public class HjRecGameDetail {
	public String game_name = "";
	public String package_name = "";
}
