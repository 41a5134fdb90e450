package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

/**
 * As an AIDL stub this callback can run on a binder thread, so anything that touches the UI is
 * posted to fragment.handler.
 */
class HomeApiCallback extends IApiCallback.Stub
{
  final HomeCommonFragment fragment;

  HomeApiCallback(HomeCommonFragment paramHomeCommonFragment)
  {
    this.fragment = paramHomeCommonFragment;
  }

  /**
   * paramResult can be null, because onSuccess passes null when the result has no data.
   */
  public void onFailure(Result paramResult)
  {
    Log.d(this.fragment.logTag, "ApiCallback >> onFailure : " + paramResult + " ; hasLocalHomeData : " + this.fragment.hasHomeData);
    this.fragment.handler.sendEmptyMessage(1006);
    this.fragment.handler.post(new HomeLoadFailedRunnable(this));
  }

  /**
   * A null result is treated as a failure. Otherwise the data is saved, and message 1008 reads it
   * back 60 ms later.
   */
  public void onSuccess(Result paramResult)
  {
    HomeData localHomeData = (HomeData)paramResult.getSerializableResult();
    Log.d(this.fragment.logTag, " onSuccess >> mhomepage : " + localHomeData);
    if (localHomeData != null)
    {
      Log.d(this.fragment.logTag, " onSuccess >> showTime : " + localHomeData.showTime);
      String str1 = JSON.toJSONString(localHomeData);
      Log.d(this.fragment.logTag, " onSuccess >> homeData : " + str1);
      HomeActivity localHomeActivity = (HomeActivity)this.fragment.getActivity();
      if (this.fragment.title != null)
      {
        Log.d("time" + this.fragment.title.getId(), " jason to indexhomedata end>> : " + System.currentTimeMillis());
        Log.d("time" + this.fragment.title.getId(), " SharedPreferences save start>>  : " + System.currentTimeMillis());
      }
      String str2 = JSON.toJSONString(localHomeData.getTitle());
      // Saving needs both the hosting activity and a title. The title id names the preferences
      // file, so each tab keeps its own data, check time and tab list.
      if ((localHomeActivity != null) && (this.fragment.title != null))
      {
        SharedPreferences.Editor localEditor = this.fragment.getActivity().getSharedPreferences("key_home_data_shareprefs_" + this.fragment.title.getId(), Context.MODE_PRIVATE).edit();
        localEditor.putString("key_home", str1);
        localEditor.putLong("key_home_check_time", System.currentTimeMillis());
        localEditor.putString("key_home_tabs", str2);
        // commit() writes synchronously, so the data is stored before the delayed 1008 reads it.
        localEditor.commit();
        this.fragment.handler.sendEmptyMessage(1006);
        Log.d("time" + this.fragment.title.getId(), " SharedPreferences save end>>  : " + System.currentTimeMillis());
        this.fragment.handler.sendEmptyMessageDelayed(1008, 60L);
      }
    }
    else
    {
      onFailure(null);
    }
  }
}
