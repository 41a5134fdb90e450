/*
 * Handler on GCService's looper that routes three message codes back into the service. Code 21000
 * dispatches the bundled intent to the target sub-service held in obj, 21001 dispatches the intent
 * in obj as an action, and 21002 calls writeMacToFile.
 */
package com.lenovo.gamecenter.platform.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {

	final GCService service;

	public ServiceHandler(GCService service) {
		super(GCService.getLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 21000: {
			IGCService target = (IGCService) msg.obj;
			Bundle bundle = msg.getData();
			Intent intent = bundle
					.getParcelable("GCService.INTENT");
			// An event message that has no bundled intent is dropped.
			if (intent != null) {
				service.dispatchEvent(target, intent);
			}
			break;
		}
		case 21001: {
			Intent intent = (Intent) msg.obj;
			service.dispatchAction(intent);
			break;
		}

		case 21002:
			service.writeMacToFile();
			break;
		default:
			super.handleMessage(msg);
		}

	}
}
