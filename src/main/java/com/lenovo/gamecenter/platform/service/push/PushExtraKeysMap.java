/*
 * Maps each push category to the ordered names of the intent extras that its message parameters
 * fill. Most categories that open a game detail page share the package name and version code keys.
 * Categories such as download and mine have no entry here.
 */
package com.lenovo.gamecenter.platform.service.push;

import java.util.HashMap;

/**
 * <HashMap>KEY of preset extra</HashMap>
 * 
 */

final class PushExtraKeysMap extends HashMap<String, String[]> {
	{
		// The entries are added in an instance initializer, so each new map holds the full table.
		put("detail", new String[] { "key_package_name", "key_version_code" });
		put("detail_comment", new String[] { "key_package_name",
				"key_version_code" });
		put("detail_gift", new String[] { "key_package_name",
				"key_version_code" });
		put("detail_video", new String[] { "key_package_name",
				"key_version_code" });

		put("detail_guide", new String[] { "key_package_name",
				"key_version_code" });

		put("album", new String[] { "key_uuid" });

		put("url", new String[] { "key_url","key_url_type"});
		put("custom_url", new String[] { "key_html_content_url" });

		put("game", new String[] { "game_packageName" });
		put("home_fun", new String[] { "key_category_name", "pos" });
		put("category", new String[] { "category_cateid", "category_type",
				"category_title" });

		// The first slot is an empty string; only the second slot names a key.
		put("homepage", new String[] { "", "index_tab_id" });

		put("app_lost", new String[] { "key_package_name",
                "key_push_reminder_package_name" });
        put("warmup", new String[] { "key_package_name",
                "key_version_code" });
		put("warm_game", new String[] { "key_package_name",
				"key_game_name" });
	}
}
