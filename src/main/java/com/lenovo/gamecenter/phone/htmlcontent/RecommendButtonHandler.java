/*
 * Applies the activity's button and title messages to its views: 0 makes the history-list button
 * invisible but keeps its space, 1 shows it, and 2 sets the title from message.obj.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class RecommendButtonHandler extends Handler
{
  final HTMLContentActivity activity;

  RecommendButtonHandler(HTMLContentActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Other codes change nothing, and every message is still passed to the base handler.
   */
  public void handleMessage(Message message)
  {
    if (message.what == 0)
    {
      Log.d("HTMLContentActivity", "隐藏'往期推荐'按钮");
      this.activity.mRecommendListButton.setVisibility(View.INVISIBLE);
    }
    else if (message.what == 1)
    {
      Log.d("HTMLContentActivity", "显示'往期推荐'按钮");
      this.activity.mRecommendListButton.setVisibility(View.VISIBLE);
    }
    else if (message.what == 2)
    {
      String str = (String)message.obj;
      Log.d("HTMLContentActivity", "设置Activity Title=" + str);
      this.activity.title.setText(str);
    }
    super.handleMessage(message);
  }
}
