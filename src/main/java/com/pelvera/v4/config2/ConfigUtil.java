package com.pelvera.v4.config2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelvera.util.PBLog;
import com.pelvera.v4.database.InterceptRecord;
import com.pelvera.v4.database.LocalInfoDao;
import com.pelvera.v4.http.HttpManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUtil {
  public static final boolean isNetworkConnected(Context paramContext) {
    try {
      if (paramContext == null) {
        return false;
      }
      ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
      if (localConnectivityManager != null) {
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        if (localNetworkInfo == null) {
          return false;
        }
        if ((localNetworkInfo.isConnected()) && (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {
          return true;
        }
        return false;
      }
    }
    catch (Exception localException) {
    }
    return false;
  }

  static List<NameValuePair> buildParams(Context paramContext)
  {
    String imei = "";

    try {
      if (paramContext.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
        TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
        if (localTelephonyManager != null)
          imei = localTelephonyManager.getDeviceId();
      }
    } catch (Exception localException) {
      imei = "";
    }

    String packageName = "";
    int versionCode = 0;
    try {
      packageName = paramContext.getPackageName();
      PackageInfo packageInfo = paramContext.getPackageManager().getPackageInfo(packageName, 0);
      versionCode = packageInfo.versionCode;
    } catch (Exception e) {
    }

    List<NameValuePair> localArrayList = new ArrayList<NameValuePair>();
    localArrayList.add(new BasicNameValuePair("imei", imei));
    localArrayList.add(new BasicNameValuePair("sdkVersion", "0.9"));
    localArrayList.add(new BasicNameValuePair("packageName", packageName));
    localArrayList.add(new BasicNameValuePair("versionCode", String.valueOf(versionCode)));
    String osVersion = readOsVersion();
    localArrayList.add(new BasicNameValuePair("osVersion", osVersion));
    return localArrayList;
  }

  // Reads the framework version from /etc/version.conf, falling back to the Android release
  private static String readOsVersion() {
    try {
      BufferedReader localBufferedReader = new BufferedReader(new FileReader("/etc/version.conf"), 1024);
      try {
        String str1;
        while ((str1 = localBufferedReader.readLine()) != null)
          if (str1.indexOf("framework") != -1) {
            String str2 = str1.substring(1 + str1.indexOf(','), str1.length());
            String osValue = new StringBuilder(str2+" ").toString();
            return osValue;
          }
      }
      finally {
        localBufferedReader.close();
      }
    }
    catch (Exception localException)
    {
      Log.i("TestLog", " get a error:" + localException.toString());
    }
    return Build.VERSION.RELEASE;
  }

  static void applyConfigData(JSONObject result, List<InterceptRecord> configList) {
    JSONArray data = result.optJSONArray("data");
    if (data != null && data.length() > 0) {
      int len = data.length();
      long current_time = System.currentTimeMillis();
      LocalInfoDao localInfoDao = new LocalInfoDao();
      Log.i("TestLog", " parse Data current:" + current_time);
      for (int i = 0; i < len; i++) {
        JSONObject obj = data.optJSONObject(i);
        InterceptRecord record = new InterceptRecord();
        boolean old = false;

        if (record.fromJson(obj)) {//解析成功
          int size = configList.size();
          for (int k = 0; k < size; k++) {
            InterceptRecord tmp = configList.get(k);
            // 说明已有,则覆盖，否则就插入到队列的后面
            if (tmp.packageName.equals(record.packageName)) {
              old = true;
              configList.remove(k);
              if (current_time < record.taskEndTime) {//只保留有效数据
                if(record.status>0){
                  configList.add(record);
                }
              }
              break;
            }
          }

          if(old){
            String where = (new StringBuilder("pkg_name='")).append(record.packageName.replace("'", "''")).append("'").toString();
            localInfoDao.updateWhere(LocalInfoDao.toContentValues(record), where);
          }else{
            if (current_time < record.taskEndTime) {
              if(record.status>0){
                localInfoDao.addRecord(record);
                configList.add(record);
              }
            }
          }
        }
      }
    }
  }

  public static final class ConfigRequestThread extends Thread
  {
    private final Context context;
    private final List configs;
    private final Handler handler;

    public ConfigRequestThread(Context paramContext, List paramList, Handler paramHandler)
    {
      this.context = paramContext;
      this.configs = paramList;
      this.handler = paramHandler;
    }

    @Override
    public final void run()
    {
      List localArrayList = ConfigUtil.buildParams(context);
      String str1;
      if ((configs != null) && (configs.size() > 0)) {
        int j = configs.size();
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; ; i++) {
          if (i >= j) {
            str1 = localStringBuilder.toString();
            break;
          }

          localStringBuilder.append(((InterceptRecord)configs.get(i)).flag);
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
          if (str2 != null) {
            JSONObject localJSONObject = new JSONObject(str2);
            if (localJSONObject.has("status"))
              PrefsStore.putInt("status", localJSONObject.getInt("status"));
            if (localJSONObject.has("data")) {
              ConfigUtil.applyConfigData(localJSONObject, configs);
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
}
