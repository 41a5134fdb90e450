/*
 * Runnable that acts only when the tag is "home" and posts one follow-up to the handler. Statuses
 * 3, 4 and 5 post a task that just quits the thread. Any other status posts a task that recolors
 * the text view and then quits the thread. The follow-ups read this object's fields, so it is
 * passed to them whole.
 */
package com.lenovo.gamecenter.phone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

class InstallStatusTask implements Runnable {
  final UiUtils owner;
  final String tag;
  final int status;
  final Handler handler;
  final HandlerThread thread;
  final TextView textView;
  final int colorResId;
  final Context context;
  InstallStatusTask(UiUtils owner,String tag,int status,Handler handler,HandlerThread thread,
                    TextView textView,int colorResId,Context context){
    this.owner = owner;
    this.tag = tag;
    this.status  = status;
    this.handler = handler;
    this.thread = thread;
    this.textView = textView;
    this.colorResId = colorResId;
    this.context = context;
  }
                
  @Override
  public void run() {
    if(TextUtils.isEmpty(tag)
        || !tag.equals("home")){
      return;
    }
    Log.d(UiUtils.logTag, "checkIsInstalled >> status : " + status);
    // Example: status 4 posts only ThreadQuitTask, while status 1 posts TextColorTask.
    if (status == 5 || status == 3
        || status == 4) {
      handler.post(new ThreadQuitTask(this));
    } else {
      handler.post(new TextColorTask(this));
      
    }
  }
}
