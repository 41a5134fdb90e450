/*
 * Runnable posted by InstallStatusTask. Unless the text view is null, it sets the view's color
 * from the given resource, using the common grey when the id is -1. It always quits the thread.
 */
package com.lenovo.gamecenter.phone.utils;

import com.lenovo.gameworldphone.R;

class TextColorTask implements Runnable {
    final InstallStatusTask task;
    
    TextColorTask(InstallStatusTask task){
      this.task = task;
    }
    @Override
    public void run() {
      if(task.textView!=null){
        if(task.colorResId == -1){
          task.textView.setTextColor(task.context.getResources().getColorStateList(R.color.common_grey_text));
        }else{
            task.textView.setTextColor(task.context.getResources().getColorStateList(task.colorResId));
        }
      }
      task.thread.quit();
    }
}
