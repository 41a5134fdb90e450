/*
 * Holds three public strings, image, pns and url, each with a plain setter; IndexHome keeps a list
 * of these as its activities.
 */
package com.lenovo.gamecenter.platform.parsejson.model.index5;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class ArtilesInfo extends BaseInfo
{
  public String image;
  public String pns;
  public String url;

  public void setImage(String image)
  {
    this.image = image;
  }

  public void setPns(String pns)
  {
    this.pns = pns;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }
}
