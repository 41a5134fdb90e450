/*
 * Holds binMd5, binSize and version as public fields, each with a setter. Both ints read 0 and
 * binMd5 reads null until they are set.
 */
package com.lenovo.gamecenter.platform.parsejson.model.platform;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class GameLibVersion extends BaseInfo
{
  public String binMd5;
  public int binSize;
  public int version;

  public void setBinSize(int binSize)
  {
    this.binSize = binSize;
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public void setbinMd5(String binMd5)
  {
    this.binMd5 = binMd5;
  }
}
