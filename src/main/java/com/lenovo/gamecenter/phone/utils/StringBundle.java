/*
 * Plain holder for name, size, version, URL and icon URL strings.
 */
package com.lenovo.gamecenter.phone.utils;

public  class StringBundle {
  public String name;
  public String size;
  public String version;
  public String url;
  public String iconUrl;
}
