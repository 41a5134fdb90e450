/*
 * Periodic task that requests a configuration sync. Each run sends an event with action
 * EVENT_SYNC_CONFIG to the gamecenter_schedual sub-service and returns true. The scheduler then
 * stores its run time and waits one interval before the task is due again. Apart from the sync
 * event and the interval, the public constants here are not used within this class.
 */
package com.lenovo.gamecenter.platform.service.schedule;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.api.ApiConstants;
import com.lenovo.gamecenter.platform.service.GCService;

public class SyncConfigTask implements IScheduleTask {

	public static final String MODEL = "SyncConfigTask";

	private static final String LOG_TAG = "SyncConfigTask";
	public static final String EVENT_ASSISTANT_CONFIG = "com.lenovo.gameworld.event.assistant_config";
	public static final String EVENT_SYNC_CONFIG = "com.lenovo.gameworld.event.sync_config";

	public static final String EXTRA_GAMECENTER_ASSISTANT_SWITCH = "extra_gamecenter_assistent_switch";

	public static final String KEY_GAMECENTER_ASSISTANT_SWITCH = "key_gamecenter_assistant_switch";
	public static final String KEY_GAMECENTER_HOME_FEATURE_REC_SWITCH = "key_gamecenter_home_feature_rec_switch";
	public static final String KEY_GAMECENTER_CLIENT_CONFIG = "key_gameworld_client_config";
	public static final String KEY_GAMECENTER_CONFIG_MODULES = "modules";
	public static final String KEY_GAMECENTER_CONFIG_MODULE_ID = "module_id";
	public static final String KEY_GAMECENTER_CONFIG_VALUE = "value";
	public static final String KEY_GAMECENTER_CONFIG_KEY = "key";
	public static final String KEY_GAMECENTER_CONFIG_ENABLED = "enabled";
	public static final String MODULE_ID_GAMECENTER_ASSISTANT = "1";
	public static final String MODULE_ID_GAMECENTER_HOME_FEATURE_REC = "2";

	public static final String KEY_GAMECENTER_HOME_FEATURE_URL = "key_gamecenter_home_feature_url";
	public static final String KEY_GAMECENTER_CONFIG_URL = "url";
	public static final boolean KEY_ASSISTANT_SWITCH_DEFAULT_VALUE = true;

	/**
	 * 10,000 ms when ApiConstants.DEBUG is set, otherwise 28,800,000 ms (8 h). Even in debug,
	 * GCScheduleService keeps batches at least 600,000 ms apart, so runs come no closer than 10
	 * minutes.
	 */
	private static final long INTERVAL_VALUE = ApiConstants.DEBUG ? 1000 * 10
			: 1000 * 60 * 60 * 8;

	@Override
	public boolean execute(GCService service) {
		Log.d(LOG_TAG, "do Sync Config Schedule Task.");
		Intent intent = new Intent();
		intent.setAction(EVENT_SYNC_CONFIG);
		service.sendEvent(service.getSubService("gamecenter_schedual"),
				intent);
		// Returning true makes executeTask store both this task's stamp and the batch stamp.
		return true;
	}

	@Override
	public long getIntervalByMillis() {
		return INTERVAL_VALUE;
	}
}
