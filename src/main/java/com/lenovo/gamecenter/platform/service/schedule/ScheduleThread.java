/*
 * Runs one scheduling pass off the caller's thread, reschedules the alarm if any task ran, then
 * clears the owner's thread reference under its lock.
 */
package com.lenovo.gamecenter.platform.service.schedule;

class ScheduleThread extends Thread {

	final GCScheduleService service;

	public ScheduleThread(GCScheduleService service) {
		this.service = service;
		setName("GCScheduleThread");
	}
	
	@Override
	public void run() {
		try {
			if (service.executeTask()) {
				service.setNextAlarm(false);
			}
		} finally {
			synchronized (service) {
				service.mScheduleThread = null;
			}
		}
	}
}
