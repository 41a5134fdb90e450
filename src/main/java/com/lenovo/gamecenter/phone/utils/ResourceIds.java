package com.lenovo.gamecenter.phone.utils;

import com.lenovo.gameworldphone.R;

public final class ResourceIds {
  /**
   * String resources for the titles of the four fun pages (crack, online, one-key download, new), kept in this order.
   */
  public static final int[] iconIds = {
      R.string.menu_statistics,
      R.string.menu_uninstall,
      R.string.menu_apk_share,
      R.string.menu_delete
  };
}
