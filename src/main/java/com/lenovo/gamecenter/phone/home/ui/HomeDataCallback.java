/*
 * Handles the home page response from the API service. It serializes the HomeData to JSON with
 * fastjson and caches it, together with the tab list and hot words, in shared preferences. It then
 * asks the home activity's handler to refresh with message 1020 after 500 ms. A failure, or a
 * response without tabs or hot words, sends message 1022 with arg1 0 instead. A null HomeData
 * returns without sending any message.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.parsejson.model.index5.HomeHotWord;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.List;

class HomeDataCallback extends IApiCallback.Stub {
    final HomeActivity activity;

    HomeDataCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Result result) {
        // The home activity's handler receives 1022 with arg1 set to 0.
        Message msg = activity.handler.obtainMessage(1022);
        msg.arg1 = 0;
        activity.handler.sendMessage(msg);
        Log.d(activity.logTag, "ApiCallback >> onFailure : " + result + " ; hasLocalHomeData : " + activity.hasLocalHomeData);
    }

    @Override
    public void onSuccess(Result result) {
        HomeData mhomepage = (HomeData) result.getSerializableResult();
        Log.d(activity.logTag, " onSuccess >> mhomepage : " + mhomepage);
        if (mhomepage == null) {
            return;
        }

        // If serialization throws, the empty string is what gets cached under "key_home".
        String homeData = "";
        try {
            homeData = JSON.toJSONString(mhomepage);
            Log.d(activity.logTag, " onSuccess >> homeData : " + homeData);
        } catch (Exception e) {
            Log.i("test", "==e==" + e.toString());
        }
        Log.d("time", " jason to indexhomedata end>> : " + System.currentTimeMillis());

        Log.d("time", " SharedPreferences save start>>  : " + System.currentTimeMillis());

        //从服务器端请求数据成功的时候，才保存
        String tabs = mhomepage.getTitle().size() < 1 ? "" : JSON.toJSONString(mhomepage.getTitle());
        Log.d(activity.logTag, " onSuccess >> tabs : " + tabs);

        List<HomeHotWord> hotWords = mhomepage.hotWords;
        // An empty list becomes "", which the check below treats as missing.
        String sHotWords = hotWords.size() < 1 ? "" : JSON.toJSONString(hotWords);

        // Both lists must be non-empty, otherwise nothing is cached. For example, three tabs with
        // zero hot words still calls onFailure.
        if (TextUtils.isEmpty(sHotWords) || TextUtils.isEmpty(tabs))
        {
            onFailure(null);
            return;
        }

        // The home data file is named after the first tab's id, so each first tab gets its own
        // cache. For example, id 5 writes "key_home_data_shareprefs_5".
        SharedPreferences.Editor shareprefs = activity.getSharedPreferences("key_home_data_shareprefs_" + mhomepage.getTitle().get(0).getId(), Context.MODE_PRIVATE).edit();

        shareprefs.putString("key_home", homeData);
        //保存时间戳
        shareprefs.putLong("key_home_check_time", System.currentTimeMillis());
        shareprefs.commit();

        // Tabs and hot words share one file, which keeps its own check time separate from the
        // per-tab file.
        SharedPreferences.Editor prefs = activity.getSharedPreferences("key_home_tabs_shareprefs", Context.MODE_PRIVATE).edit();
        prefs.putString("key_home_tabs", tabs);
        prefs.putString("key_home_hotwords", sHotWords);
        //保存时间戳
        prefs.putLong("key_home_check_time", System.currentTimeMillis());
        prefs.commit();

        Log.d("time", " SharedPreferences save end>>  : " + System.currentTimeMillis());

        // Sent only after both commits have returned, so the handler can read the new data from
        // preferences.
        activity.handler.sendEmptyMessageDelayed(1020, 500);
    }
}
