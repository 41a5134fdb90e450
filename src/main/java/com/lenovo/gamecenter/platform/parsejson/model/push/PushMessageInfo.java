/*
 * Carries two lists, one of NotificationListInfo and one of SettingListInfo, each starting empty.
 * The getters hand out the stored lists themselves rather than copies, and the setters replace
 * them by reference, so after setNotificationList(null) getNotificationList returns null.
 */
package com.lenovo.gamecenter.platform.parsejson.model.push;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class PushMessageInfo extends BaseInfo
{
  private List<NotificationListInfo> notificationlistinfo = new ArrayList();
  private List<SettingListInfo> settinglistinfo = new ArrayList();

  public List<NotificationListInfo> getNotificationList()
  {
    return this.notificationlistinfo;
  }

  public List<SettingListInfo> getSettingList()
  {
    return this.settinglistinfo;
  }

  public void setNotificationList(List<NotificationListInfo> notificationlistinfo)
  {
    this.notificationlistinfo = notificationlistinfo;
  }

  public void setSettingList(List<SettingListInfo> settinglistinfo)
  {
    this.settinglistinfo = settinglistinfo;
  }
}
