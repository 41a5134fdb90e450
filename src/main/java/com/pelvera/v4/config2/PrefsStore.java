package com.pelvera.v4.config2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore
{
  static SharedPreferences prefs;

  public static int getInt(String paramString)
  {
    if ((prefs != null) && (prefs.contains(paramString)))
      return prefs.getInt(paramString, 0);
    return 0;
  }

  public static void init(Context paramContext)
  {
    if (prefs == null)
      prefs = paramContext.getSharedPreferences(PrefsStore.class.getName(), Context.MODE_PRIVATE);
  }

  public static void putInt(String paramString, int paramInt)
  {
    if (prefs != null) {
      SharedPreferences.Editor localEditor = prefs.edit();
      localEditor.putInt(paramString, paramInt);
      localEditor.commit();
    }
  }
}
