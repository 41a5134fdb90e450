/*
 * Holds one GameItem plus a list of affiliated GameItem entries; IndexHome keeps these in
 * boutiqueApps. The list starts empty, and SetAffiliateApps replaces it by reference.
 */
package com.lenovo.gamecenter.platform.parsejson.model.index5;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;
import java.util.List;

public class UserEssentialsInfo extends BaseInfo
{
  public List<GameItem> affiliateApps = new ArrayList();
  public GameItem app;

  public void SetAffiliateApps(List<GameItem> affiliateApps)
  {
    this.affiliateApps = affiliateApps;
  }

  public void SetApp(GameItem app)
  {
    this.app = app;
  }
}
