/*
 * Stores the host type received from the server in private preferences and, when that type is 0,
 * makes ApiUrls reset its base URLs. applyHostType writes first and isForceSelfServer then reads
 * the same key back, so the check sees the new value.
 */
package com.zendalia.data.switcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendalia.common.ApiUrls;
import com.zendalia.common.Logger2;

public class CloudSwitcherController {

	private static final Logger2 LOG = Logger2.getLogger("HjCloudSwitcherControllor");
	private Context context;

	private SharedPreferences prefs = null;

	public CloudSwitcherController(Context context) {
		this.context = context.getApplicationContext();
		prefs = this.context.getSharedPreferences("hj_datasdk_settings",
				Context.MODE_PRIVATE);
	}

	private int readHostType() {
		// A host type that was never written defaults to 1, which does not force the self server.
		return prefs.getInt("hj_host_type", 1);
	}

	public void applyHostType(int type) {

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("hj_host_type", type);
		// commit writes synchronously, so the read that follows already returns the new type.
		editor.commit();

		// 专有服务器强制改变
		if (isForceSelfServer()) {
			// Only type 0 resets the URLs; any other value only logs.
			ApiUrls.resetBaseUrls();
			LOG.info("Get Command:Force Using SelfServer!!");
		}else {
			LOG.info("Get Command:Not Force Using SelfServer.");
			
		}

	}

	// 类型为0时强制使用自有服务器
	public boolean isForceSelfServer() {
		return readHostType() == 0;
	}
}
