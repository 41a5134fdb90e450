/*
 * A Runnable that calls execute on the NetTask in the thread BaseRequest starts; run never touches
 * owner.
 */
package com.zendalia.data.content.raw.base;

import com.zendalia.network.NetTask;

/**
 * 执行请求的任务
 */
class RequestTask implements Runnable {
	final BaseRequest owner;
	final NetTask request;

	RequestTask(BaseRequest owner, NetTask request) {
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void run() {
		request.execute();
	}
}
