/*
 * Base for single network requests. execute builds the parser first, then the NetTask, and
 * registers this object as the task's listener. It then hands the task to the queue when one is
 * set, or otherwise to a new thread named after the task.
 */
package com.zendalia.data.content.raw.base;

import com.zendalia.network.NetTask;
import com.zendalia.network.NetTaskManager;
import com.zendalia.network.TaskListener;

public abstract class BaseRequest<T> implements TaskListener {
	private NetTaskManager taskQueue = null;
	protected ResponseParser<T> parser = null;

	protected abstract NetTask createRequest();

	protected abstract ResponseParser<T> createParser();

	private void runInThread(NetTask task) {
		RequestTask requestTask = new RequestTask(this, task);
		new Thread(requestTask, task.getName()).start();
	}

	private void submitToQueue(NetTask task) {
		if (this.taskQueue != null) {
			this.taskQueue.submit(task);
		}
	}

	public void execute() {
		// The parser is created before the task starts, so it is already set when a listener
		// callback runs.
		this.parser = createParser();

		NetTask task = createRequest();
		task.setListenter(this);
		if (this.taskQueue == null) {
			runInThread(task);
		} else {
			submitToQueue(task);
		}
	}
}
