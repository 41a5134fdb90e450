/*
 * Runs the test service's downloadAll on its own thread, and prints the stack trace if that call
 * throws an IOException.
 */
package com.lenovo.gamecenter.platform.download;

import java.io.IOException;

class DownloadAllThread extends Thread {

	final MagicDownloadTestService service;

	DownloadAllThread(MagicDownloadTestService aService) {

		super();
		service = aService;
	}

	@Override
	public void run() {

		try {

			service.downloadAll();
		} catch (IOException ex) {

			ex.printStackTrace();
		}
	}
}
