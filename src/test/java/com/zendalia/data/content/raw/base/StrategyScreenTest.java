package com.zendalia.data.content.raw.base;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The strategy screen, titled with the game's name, lists the game's strategies that came from the content stand-in through com.zendalia. */
@RunWith(RobolectricTestRunner.class)
public class StrategyScreenTest {
	@Test
	public void strategyScreenShowsTheContentHostsStrategies() {
		Activity screen = AppRunner.open("com.lenovo.gamecenter.phone.detail.ui.GameStrategysActivity",
				"key_package_name=com.example.starracer", "key_game_name=Star Racer");
		assertTrue(AppRunner.texts(screen).toString(), AppRunner.shows(screen, "Star Racer: five tips for the neon tracks"));
		assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("Star Racer news"));
	}
}
