/*
 * Handles test-service commands on the thread that creates it. what 1 adds a download task for the
 * package name in obj, what 2 logs and uninstalls that package, and other codes are ignored.
 */
package com.lenovo.gamecenter.platform.download;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.PackageManagement;

class TestServiceMessageHandler extends Handler {

	final MagicDownloadTestService service;

	TestServiceMessageHandler(MagicDownloadTestService aService) {

		super();
		service = aService;
	}

	@Override
	public void handleMessage(Message aMessage) {

		super.handleMessage(aMessage);

		switch (aMessage.what) {

		case 1:
			// Apart from the package name, every argument is null, 0 or -1.
			service.addTask((String) aMessage.obj, null, -1, 0,
					null, null, 0, 0, null, 0);
			break;

		case 2:
			service.mLogWrite
					.write("MagicDownloadTestService",
							"handleMessage uninstall packageName="
									+ (String) aMessage.obj);
			PackageManagement.uninstall(service.mContext,
					(String) aMessage.obj);
			break;

		default:
			break;
		}
	}

}
