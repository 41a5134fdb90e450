/*
 * Wraps a list of strings, suggests. Unlike the other list holders here, suggests starts null, so
 * getSuggests returns null until setSuggests runs.
 */
package com.lenovo.gamecenter.platform.parsejson.model.search;

import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;

import java.util.ArrayList;

public class Assaction extends BaseInfo
{
  private ArrayList<String> suggests;

  public ArrayList<String> getSuggests()
  {
    return this.suggests;
  }

  public void setSuggests(ArrayList<String> suggests)
  {
    this.suggests = suggests;
  }
}
