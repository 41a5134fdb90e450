package com.pelvera.v4.config2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.pelvera.util.PBLog;
import com.pelvera.v4.database.InterceptRecord;
import com.pelvera.v4.http.HttpManager;

import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUtil$1 extends Thread
{
  private final Context context;
  private final List configs;
  private final Handler handler;

  public ConfigUtil$1(Context paramContext, List paramList, Handler paramHandler)
  {
    this.context = paramContext;
    this.configs = paramList;
    this.handler = paramHandler;
  }

  @Override
  public final void run()
  {
    Context context = this.context;
    List configs = this.configs;
    List paramList = configs;
    List localArrayList = ConfigUtil.buildParams(context);
    String str1;
    if ((paramList != null) && (paramList.size() > 0)) {
      int j = paramList.size();
      StringBuilder localStringBuilder = new StringBuilder();
      for (int i = 0; ; i++) {
        if (i >= j) {
          str1 = localStringBuilder.toString();
          break;
        }

        localStringBuilder.append(((InterceptRecord)paramList.get(i)).flag);
        if (i < j - 1) {
          localStringBuilder.append(":");
        }
      }
    } else {
      str1 = null;
    }

    if (str1 != null) {
      localArrayList.add(new BasicNameValuePair("flagList", str1));
    }

    try
    {
      UrlEncodedFormEntity localUrlEncodedFormEntity = new UrlEncodedFormEntity(localArrayList);
      String str2 = HttpManager.getInstance(context).request(String.class, "http://api.example/business/splash_intercept!detail.action", "POST", localUrlEncodedFormEntity);
      try {
        List configsCopy = configs;
        if (str2 != null) {
          JSONObject localJSONObject = new JSONObject(str2);
          if (localJSONObject.has("status"))
            PrefsStore.putInt("status", localJSONObject.getInt("status"));
          if (localJSONObject.has("data")) {
            ConfigUtil.applyConfigData(localJSONObject, configsCopy);
          }
        }
      }
      catch (JSONException e) {
        Log.i("TestLog", " JSONException" + e.toString());
      }
    }
    catch (Exception e)
    {
      String str2 = " get Config exception e:" + e.toString();
      PBLog.i(str2);
    }
    handler.sendEmptyMessage(2001);
  }
}
