package com.pelvera.v4.config2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore
{
  static SharedPreferences prefs;

  public static int getInt(String key)
  {
    if ((prefs != null) && (prefs.contains(key)))
      return prefs.getInt(key, 0);
    return 0;
  }

  public static void init(Context context)
  {
    if (prefs == null)
      prefs = context.getSharedPreferences(PrefsStore.class.getName(), Context.MODE_PRIVATE);
  }

  public static void putInt(String key, int value)
  {
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(key, value);
      editor.commit();
    }
  }
}
