/*
 * Runnable posted by InstallStatusTask that only quits its handler thread.
 */
package com.lenovo.gamecenter.phone.utils;

class ThreadQuitTask implements Runnable {
  final InstallStatusTask task;
  
  ThreadQuitTask(InstallStatusTask task){
    this.task = task;
  }

  @Override
  public void run() {
    task.thread.quit();
  }
}
