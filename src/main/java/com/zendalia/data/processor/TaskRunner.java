package com.zendalia.data.processor;

import com.zendalia.network.NetTask;

class TaskRunner implements Runnable {
    final RequestProcessor processor;
    final NetTask task;

    TaskRunner(RequestProcessor processor, NetTask task) {
        this.processor = processor;
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
