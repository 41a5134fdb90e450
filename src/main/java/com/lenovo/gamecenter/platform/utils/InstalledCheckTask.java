package com.lenovo.gamecenter.platform.utils;

import android.util.Log;

/**
 * Waits in the background for a su process to end, so it is reaped once its command has run.
 */
class InstalledCheckTask implements Runnable {
    final SuRootCommandRunner runner;
    final Process process;

    InstalledCheckTask(SuRootCommandRunner runner, Process process) {
        this.runner = runner;
        this.process = process;
    }

    @Override
    public void run() {
        try {
            int code = process.waitFor();
            Log.d("RootUtils", "su exited with " + code);
        } catch (InterruptedException e) {
            process.destroy();
        }
    }
}
