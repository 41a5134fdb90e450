/*
 * Maps each push category to a preset intent that names the target activity or broadcast action,
 * plus any fixed extras. The extra values tied to the categories are listed in the extra keys map.
 * Each put stores a new intent object, so entries do not share state, though callers change the
 * stored instance if they modify it in place.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.content.Intent;

import java.util.HashMap;

/**
 * <HashMap>Preset detail intent content</HashMap>
 * 
 */

final class PushIntentMap extends HashMap<String, Intent> {
	{
		// Most entries use the push intent subclass, while game, home_fun, category, app_lost and
		// warmup use a plain Intent.
		Intent intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		put("detail", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		// The detail variants share one action and differ only in the page extra: 1 for comments,
		// 5 for gifts, 4 for guides and 3 for videos. Plain detail has no page extra.
		intent.putExtra("key_detail_current_page", 1);
		put("detail_comment", intent);

		intent = new NotificationMsg.PushIntent();
		// Only the gift page sets FLAG_ACTIVITY_SINGLE_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		intent.putExtra("key_detail_current_page", 5);
		put("detail_gift", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		intent.putExtra("key_detail_current_page", 4);
		put("detail_guide", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		intent.putExtra("key_detail_current_page", 3);
		put("detail_video", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.ALBUMDETAILACTIVITY");
		intent.putExtra("key_albums_type", 3);
		put("album", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.HOMEACTIVITY");
		put("homepage", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.DOWNLOADMAINACTIVITY");
		intent.putExtra("EXTRA","PAGE_DOWNLOAD");
		put("download", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.MYGAMEINSTALLEDACTIVITY");
		intent.putExtra("EXTRA", "PAGE_INSTALLED");
		put("mine", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEWORLDBBSACTIVITY");
		intent.putExtra("key_start_activity", "Push");
		put("url", intent);

		intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.SALESHTMLAREA");
		intent.putExtra("key_start_activity", "sales_html_module");
		put("custom_url", intent);

		intent = new Intent();
		intent.setAction("com.lenovo.gameworld.pushgame.action");
		put("game", intent);

		intent = new Intent();
		intent.setAction("com.lenovo.gamecenter.action.HOMEFUN");
		put("home_fun", intent);

		intent = new Intent();
		intent.setAction("com.lenovo.gamecenter.phone.action.CATEGROYDETAIL");
		put("category", intent);

		intent = new Intent();
		intent.setAction("com.lenovo.gamecenter.action.REMINDACTIVITY");
		put("app_lost", intent);

		intent = new Intent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		// Warmup opens the same detail action with the auto-start flag set to true.
		intent.putExtra("key_detail_auto_start", true);
		put("warmup", intent);

        intent = new NotificationMsg.PushIntent();
		intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
		// The warm_game entry adds a game type of 3 and tags the view source as Push.
		intent.putExtra("key_game_type", 3);
		intent.putExtra("key_view_source1", "Push");
		put("warm_game", intent);
	}
}
