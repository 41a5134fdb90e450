package com.lenovo.gamecenter.platform.service.schedule;

import com.lenovo.gamecenter.platform.service.GCService;

public interface IScheduleTask {

	public static final long MIN_INTERVAL = 1000 * 60 * 30;
	public static final long DEFAULT_INTERVAL = 1000 * 60 * 60 * 24;
	/**
	 * 30 days is 2,592,000,000 ms, above int range, so 1000L keeps the product in long.
	 */
	public static final long MAX_INTERVAL = 1000L * 60 * 60 * 24 * 30;

	/**
	 * Run the task.
	 * 
	 * @return true if the taske has been execute.
	 */
	public boolean execute(GCService service);

	public long getIntervalByMillis();
}
