/*
 * Stores an int pa and a performance string behind getters and setters. pa reads 0 and performance
 * reads null until the matching setter is called.
 */
package com.lenovo.gamecenter.platform.parsejson.model.platform;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class DeviceAdaptionInfo extends BaseInfo
{
  private int pa;
  private String performance;

  public int getPa()
  {
    return this.pa;
  }

  public String getPerformance()
  {
    return this.performance;
  }

  public void setPa(int pa)
  {
    this.pa = pa;
  }

  public void setPerformance(String performance)
  {
    this.performance = performance;
  }
}
