package com.zendalia.network;

import android.content.Context;

import com.zendalia.data.request.cleaner.DataCleaner;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs submitted tasks one after another on its own thread. A task that ended without a response
 * is kept (and counted for the start-time report) and sent again by requeueFinished(), which the
 * connectivity receiver calls when the network comes back.
 */
public class NetTaskManager {
	private final Context context;
	private final LinkedList<NetTask> waiting = new LinkedList<NetTask>();
	private final List<NetTask> failed = new ArrayList<NetTask>();
	private Thread worker = null;
	private boolean stopped = false;

	public NetTaskManager(Context context) {
		this.context = context;
	}

	public synchronized void submit(NetTask task) {
		if (stopped || task == null) {
			return;
		}
		if (task.getLaunchMode() == LaunchMode.updateold) {
			for (int i = waiting.size() - 1; i >= 0; i--) {
				if (waiting.get(i).getName().equals(task.getName())) {
					waiting.remove(i);
				}
			}
		}
		waiting.add(task);
		if (worker == null) {
			worker = new Thread(new Runnable() {
				@Override
				public void run() {
					work();
				}
			}, "NetTaskManager");
			worker.setDaemon(true);
			worker.start();
		}
		notifyAll();
	}

	public synchronized void requeueFinished() {
		List<NetTask> again = new ArrayList<NetTask>(failed);
		failed.clear();
		for (NetTask task : again) {
			submit(task);
		}
	}

	public synchronized void stop() {
		stopped = true;
		waiting.clear();
		failed.clear();
		notifyAll();
	}

	private void work() {
		while (true) {
			NetTask task;
			synchronized (this) {
				while (waiting.isEmpty() && !stopped) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				if (stopped) {
					return;
				}
				task = waiting.removeFirst();
			}
			try {
				task.execute();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			synchronized (this) {
				if (task.isNetworkFailed() && !stopped) {
					failed.add(task);
					new DataCleaner(context).recordFailure();
				}
			}
		}
	}
}
