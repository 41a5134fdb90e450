/*
 * Groups two GameItem lists, recentList and similerList, with a remindString. Both lists start
 * empty and the setters replace them by reference; remindString stays null until set. All three
 * fields are public, so callers may also write them directly.
 */
package com.lenovo.gamecenter.platform.parsejson.model.push;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;

public class PushReminderData extends BaseInfo
{
  public ArrayList<GameItem> recentList = new ArrayList();
  public String remindString;
  public ArrayList<GameItem> similerList = new ArrayList();

  public void setRecentList(ArrayList<GameItem> recentList)
  {
    this.recentList = recentList;
  }

  public void setRemindString(String remindString)
  {
    this.remindString = remindString;
  }

  public void setSimilerList(ArrayList<GameItem> similerList)
  {
    this.similerList = similerList;
  }
}
