package com.lenovo.gamecenter.platform.parsejson.model.index5;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

/**
 * One news entry of a home news card; url is the page a click opens, publishDate is in ms.
 */
public class NewsInfo extends BaseInfo
{
  public String id;
  public String title;
  public String description;
  public String content;
  public String icon;
  public String url;
  public long publishDate;

  public void setId(String id)
  {
    this.id = id;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setIcon(String icon)
  {
    this.icon = icon;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public void setPublishDate(long publishDate)
  {
    this.publishDate = publishDate;
  }
}
