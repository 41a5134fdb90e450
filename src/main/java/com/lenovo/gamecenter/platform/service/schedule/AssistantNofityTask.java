/*
 * Weekly scheduled task. Each run sends an event with action notify_open_assistant to the
 * gamecenter_schedual sub-service and returns true, so the scheduler records the run time.
 */
package com.lenovo.gamecenter.platform.service.schedule;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;

public class AssistantNofityTask implements IScheduleTask {
    private static final String LOG_TAG = "AssistantNofityTask";
    public static final String EVENT_NOTIFY_OPEN_ASSISTANT = "notify_open_assistant";
    @Override
    public boolean execute(GCService service) {
        Log.d(LOG_TAG, "Do AssistantNofity Schedule Task.");

        Intent intent = new Intent();
        intent.setAction(EVENT_NOTIFY_OPEN_ASSISTANT);
        service.sendEvent(service.getSubService("gamecenter_schedual"), intent);

      return true;
    }

    @Override
    public long getIntervalByMillis() {
        // The product is 604,800,000 ms, which fits in an int, so the int arithmetic does not
        // overflow before it is widened to long.
        return 1000 * 60 * 60 * 24 * 7; // 间隔7天
    }

}
