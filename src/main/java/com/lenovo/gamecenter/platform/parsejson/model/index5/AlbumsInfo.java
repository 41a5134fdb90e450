/*
 * Holds sixteen string fields describing one entry. IndexHome keeps a list of them and
 * CategoriesInfo uses one as its category. Each field is public and also has a setter that stores
 * the given reference as is, so null is accepted and nothing is validated.
 */
package com.lenovo.gamecenter.platform.parsejson.model.index5;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

public class AlbumsInfo extends BaseInfo
{
  /**
   * All values stay strings, including ones such as appNumber, showDate and bgColor, so any
   * number, date or colour parsing is left to the code that reads them.
   */
  public String appImgPath;
  public String appNumber;
  public String banner;
  public String bgColor;
  public String code;
  public String displayBanner;
  public String displayIcon;
  public String icon;
  public String id;
  public String name;
  public String oneKeyDownload;
  public String parentId;
  public String remark;
  public String rootId;
  public String showDate;
  public String uuid;

  /**
   * A setter call and a direct write to the public field have the same effect; neither one changes
   * any other field.
   */
  public void setAppImgPath(String appImgPath)
  {
    this.appImgPath = appImgPath;
  }

  public void setAppNumber(String appNumber)
  {
    this.appNumber = appNumber;
  }

  public void setBanner(String banner)
  {
    this.banner = banner;
  }

  public void setBgColor(String bgColor)
  {
    this.bgColor = bgColor;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public void setDisplayBanner(String displayBanner)
  {
    this.displayBanner = displayBanner;
  }

  public void setDisplayIcon(String displayIcon)
  {
    this.displayIcon = displayIcon;
  }

  public void setIcon(String icon)
  {
    this.icon = icon;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setOneKeyDownload(String oneKeyDownload)
  {
    this.oneKeyDownload = oneKeyDownload;
  }

  public void setParentId(String parentId)
  {
    this.parentId = parentId;
  }

  public void setRemark(String remark)
  {
    this.remark = remark;
  }

  public void setRootId(String rootId)
  {
    this.rootId = rootId;
  }

  public void setShowDate(String showDate)
  {
    this.showDate = showDate;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }
}
