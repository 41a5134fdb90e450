/*
 * Holds a single Assaction behind a getter and a setter; getAssaction returns null until
 * setAssaction is called.
 */
package com.lenovo.gamecenter.platform.parsejson.model.search;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class AsscationSpecial extends BaseInfo
{
  private Assaction assaction;

  public Assaction getAssaction()
  {
    return this.assaction;
  }

  public void setAssaction(Assaction assaction)
  {
    this.assaction = assaction;
  }
}
