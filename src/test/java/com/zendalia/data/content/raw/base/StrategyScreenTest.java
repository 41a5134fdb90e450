package com.zendalia.data.content.raw.base;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The strategy screen lists the game's strategies that came from the content stand-in through com.zendalia. */
@RunWith(RobolectricTestRunner.class)
public class StrategyScreenTest {
	@Test
	public void strategyScreenShowsTheContentHostsStrategies() {
		Activity screen = AppRunner.open("com.lenovo.gamecenter.phone.detail.ui.GameStrategysActivity",
				"key_package_name=com.example.starracer", "key_game_name=Star Racer");
		AppRunner.settle(3000);
		String texts = AppRunner.texts(screen).toString();
		assertTrue(texts, texts.contains("Star Racer: five tips for the neon tracks"));
	}
}
