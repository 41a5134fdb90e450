/*
 * Wraps a list of ServerConfigItem entries, which starts empty. getServerConfig returns the stored
 * list itself rather than a copy, so a caller that changes it changes this object.
 */
package com.lenovo.gamecenter.platform.parsejson.model.platform;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigInfo extends BaseInfo
{
  private List<ServerConfigItem> serverconfigitem = new ArrayList();

  public List<ServerConfigItem> getServerConfig()
  {
    return this.serverconfigitem;
  }

  public void setServerConfig(List<ServerConfigItem> serverconfigitem)
  {
    this.serverconfigitem = serverconfigitem;
  }
}
