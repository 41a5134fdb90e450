/*
 * Pairs one AlbumsInfo with a list of GameItem entries. appList starts empty rather than null, but
 * SetAppList stores whatever reference it is given, including null.
 */
package com.lenovo.gamecenter.platform.parsejson.model.index5;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;

public class CategoriesInfo extends BaseInfo
{
  public AlbumsInfo category;
  public ArrayList<GameItem> appList = new ArrayList();

  public void SetAppList(ArrayList<GameItem> appList)
  {
    this.appList = appList;
  }

  public void SetCategory(AlbumsInfo category)
  {
    this.category = category;
  }
}
