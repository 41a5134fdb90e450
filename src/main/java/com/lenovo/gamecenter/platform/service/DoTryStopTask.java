/*
 * Runnable that, when run, calls doTryStop on the service passed to its constructor.
 */
package com.lenovo.gamecenter.platform.service;

class DoTryStopTask implements Runnable {

	final GCService service;

	DoTryStopTask(GCService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.doTryStop();
	}
}
