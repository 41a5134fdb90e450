/*
 * Dispatches ConetFragment messages on the thread whose looper it was built on: the request
 * result, showing the loading indicator, a full refresh, and several codes that refresh one list
 * item by the package name stored under key_package_name. It holds the fragment weakly, so a
 * message that is still queued after the fragment is collected is dropped.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.os.Handler;
import android.os.Message;

import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.lang.ref.WeakReference;

/**
 * 一个处理信息的Handler
 *
 */
final class ConetHandler extends Handler {

	final WeakReference<ConetFragment> fragmentRef;

	public ConetHandler(ConetFragment fragment ,ConetFragment conetFragment) {
		super();
		// Only the second argument is referenced; the first is not stored.
		this.fragmentRef = new WeakReference<ConetFragment>(conetFragment);
	}

	@Override
	public void handleMessage(final Message msg) {
		final ConetFragment categoryFragment = fragmentRef.get();

		if (categoryFragment == null) {
			return;
		}

		switch (msg.what) {
		// 处理请求返回的结果
		case 1048576:
			// obj is null when ConetApiCallback reports failure, so handleResult must accept null.
			Result result = (Result) msg.obj;
			categoryFragment.handleResult(result);
			break;

		case 1048577:
			categoryFragment.setLoadingVisible(true);
			break;

		case 2147483646:
			// 全面刷新
			categoryFragment.refreshGames();
			break;

		case 125: {
			String installedName = msg.getData().getString(
					"key_package_name");
			categoryFragment.updateItem(installedName);
			break;
		}
		case 129: {
			String name = msg.getData().getString("key_package_name");
			categoryFragment.updateItem(name);
			break;
		}
		case 152:
		case 156:
		case 157:
		case 158:
		case 159:
		case 160:
		case 161: {
			String updatedName = msg.getData().getString(
					"key_package_name");
			categoryFragment.updateItem(updatedName);
			break;
		}
		default:
			// Codes not listed here go to the default Handler handling.
			super.handleMessage(msg);
		}

	}

}
