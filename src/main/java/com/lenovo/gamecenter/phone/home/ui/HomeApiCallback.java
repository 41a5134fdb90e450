/*
 * Binder callback for a HomeCommonFragment's home-data request. On success, the HomeData is
 * serialised with fastjson and stored in the tab's shared preferences, together with the check
 * time and the tab titles. The fragment's handler then gets 1006, which ends pull-to-refresh, and
 * 60 ms later 1008, which reads the stored JSON back and parses it. On failure or empty data, the
 * handler gets 1006 and a HomeLoadFailedRunnable. Views are never touched here directly; all UI
 * work goes through the fragment's handler.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

class HomeApiCallback extends IApiCallback.Stub
{
  final HomeCommonFragment fragment;

  HomeApiCallback(HomeCommonFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * result can be null, because onSuccess passes null when the result has no data.
   */
  public void onFailure(Result result)
  {
    Log.d(this.fragment.logTag, "ApiCallback >> onFailure : " + result + " ; hasLocalHomeData : " + this.fragment.hasHomeData);
    this.fragment.handler.sendEmptyMessage(1006);
    // The runnable decides on the handler's thread whether the error view is needed, using
    // hasHomeData at that moment.
    this.fragment.handler.post(new HomeLoadFailedRunnable(this));
  }

  public void onSuccess(Result result)
  {
    HomeData homeData = (HomeData)result.getSerializableResult();
    Log.d(this.fragment.logTag, " onSuccess >> mhomepage : " + homeData);
    if (homeData != null)
    {
      Log.d(this.fragment.logTag, " onSuccess >> showTime : " + homeData.showTime);
      String homeJson = JSON.toJSONString(homeData);
      Log.d(this.fragment.logTag, " onSuccess >> homeData : " + homeJson);
      HomeActivity activity = (HomeActivity)this.fragment.getActivity();
      if (this.fragment.title != null)
      {
        Log.d("time" + this.fragment.title.getId(), " jason to indexhomedata end>> : " + System.currentTimeMillis());
        Log.d("time" + this.fragment.title.getId(), " SharedPreferences save start>>  : " + System.currentTimeMillis());
      }
      String tabsJson = JSON.toJSONString(homeData.getTitle());
      // With no attached activity or no title there is nowhere to store the data, so nothing is
      // saved and no message is sent to the handler.
      if ((activity != null) && (this.fragment.title != null))
      {
        // The file name ends in the title id, so each home tab keeps its own cached JSON, check
        // time and tab list.
        SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences("key_home_data_shareprefs_" + this.fragment.title.getId(), Context.MODE_PRIVATE).edit();
        editor.putString("key_home", homeJson);
        editor.putLong("key_home_check_time", System.currentTimeMillis());
        editor.putString("key_home_tabs", tabsJson);
        // commit writes synchronously, so the JSON is already stored when message 1008 makes the
        // fragment read it back.
        editor.commit();
        this.fragment.handler.sendEmptyMessage(1006);
        Log.d("time" + this.fragment.title.getId(), " SharedPreferences save end>>  : " + System.currentTimeMillis());
        // The screen is rebuilt from the stored JSON, not from the in-memory HomeData, so network
        // and cached loads take the same parsing path.
        this.fragment.handler.sendEmptyMessageDelayed(1008, 60L);
      }
    }
    else
    {
      onFailure(null);
    }
  }
}
