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
  public static final boolean isNetworkConnected(Context context) {
    try {
      if (context == null) {
        return false;
      }
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
      if (connectivityManager != null) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
          return false;
        }
        if ((networkInfo.isConnected()) && (networkInfo.getState() == NetworkInfo.State.CONNECTED)) {
          return true;
        }
        return false;
      }
    }
    catch (Exception e) {
    }
    return false;
  }

  static List<NameValuePair> buildParams(Context context)
  {
    String imei = "";

    try {
      if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        if (telephonyManager != null)
          imei = telephonyManager.getDeviceId();
      }
    } catch (Exception e) {
      imei = "";
    }

    String packageName = "";
    int versionCode = 0;
    try {
      packageName = context.getPackageName();
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      versionCode = packageInfo.versionCode;
    } catch (Exception e) {
    }

    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("imei", imei));
    params.add(new BasicNameValuePair("sdkVersion", "0.9"));
    params.add(new BasicNameValuePair("packageName", packageName));
    params.add(new BasicNameValuePair("versionCode", String.valueOf(versionCode)));
    String osVersion = readOsVersion();
    params.add(new BasicNameValuePair("osVersion", osVersion));
    return params;
  }

  // Reads the framework version from /etc/version.conf, falling back to the Android release
  private static String readOsVersion() {
    try {
      BufferedReader bufferedReader = new BufferedReader(new FileReader("/etc/version.conf"), 1024);
      try {
        String line;
        while ((line = bufferedReader.readLine()) != null)
          if (line.indexOf("framework") != -1) {
            String version = line.substring(1 + line.indexOf(','), line.length());
            String osValue = new StringBuilder(version+" ").toString();
            return osValue;
          }
      }
      finally {
        bufferedReader.close();
      }
    }
    catch (Exception e)
    {
      Log.i("TestLog", " get a error:" + e.toString());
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

    public ConfigRequestThread(Context context, List configs, Handler handler)
    {
      this.context = context;
      this.configs = configs;
      this.handler = handler;
    }

    @Override
    public final void run()
    {
      List params = ConfigUtil.buildParams(context);
      String flagList;
      if ((configs != null) && (configs.size() > 0)) {
        int j = configs.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; ; i++) {
          if (i >= j) {
            flagList = builder.toString();
            break;
          }

          builder.append(((InterceptRecord)configs.get(i)).flag);
          if (i < j - 1) {
            builder.append(":");
          }
        }
      } else {
        flagList = null;
      }

      if (flagList != null) {
        params.add(new BasicNameValuePair("flagList", flagList));
      }

      try
      {
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
        String response = HttpManager.getInstance(context).request(String.class, "http://api.example/business/splash_intercept!detail.action", "POST", entity);
        try {
          if (response != null) {
            JSONObject json = new JSONObject(response);
            if (json.has("status"))
              PrefsStore.putInt("status", json.getInt("status"));
            if (json.has("data")) {
              ConfigUtil.applyConfigData(json, configs);
            }
          }
        }
        catch (JSONException e) {
          Log.i("TestLog", " JSONException" + e.toString());
        }
      }
      catch (Exception e)
      {
        String message = " get Config exception e:" + e.toString();
        PBLog.i(message);
      }
      handler.sendEmptyMessage(2001);
    }
  }
}
