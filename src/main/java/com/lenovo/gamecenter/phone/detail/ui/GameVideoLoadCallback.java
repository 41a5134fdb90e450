/*
 * Turns the video-list API result for GameVideoActivity into message 6 with the videos when the
 * list is non-empty, or 7 on failure, on an empty list or on any parsing exception. On success it
 * also loads the favorite state the first time.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.model.Videos;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;

class GameVideoLoadCallback extends IApiCallback.Stub
{
  final GameVideoActivity activity;

  GameVideoLoadCallback(GameVideoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onFailure(Result result)
  {
    this.activity.handler.obtainMessage(7).sendToTarget();
  }

  @Override
  public void onSuccess(Result result)
  {
    try
    {
      Log.i("test_video", "new JSONArray:" + result.getResult());
      // A result that is not a Videos throws here and ends in the catch, which posts 7.
      ArrayList<Video> videos = (ArrayList)((Videos)result.getResult()).getDatalist();
      // -1 marks a state not yet loaded; it is filled before any message is posted.
      if (this.activity.favoriteState == -1)
        this.activity.favoriteState = this.activity.getFavoriteState();
      if (videos.size() > 0)
        this.activity.handler.obtainMessage(6, videos).sendToTarget();
      else
        this.activity.handler.obtainMessage(7).sendToTarget();
    }
    catch (Exception e)
    {
      Log.i("test_video", "MSG_FETCH_VIDEO_FAILED");
      Log.e("gw", "can not parse category: " + e.getMessage());
      this.activity.handler.obtainMessage(7).sendToTarget();
    }
  }
}
