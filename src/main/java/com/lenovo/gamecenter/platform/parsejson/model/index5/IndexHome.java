/*
 * Holds one home index as a set of lists: banners, activities, albums, boutique apps, categories,
 * hot words, large apps, news and user essentials, plus a showTime and a splash string. Every list
 * field starts as an empty ArrayList, and each setter swaps in the caller's list reference, null
 * included. dataHasFlaw is the completeness check: it reports whether any of the nine lists is
 * missing or empty.
 */
package com.lenovo.gamecenter.platform.parsejson.model.index5;

import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;

import java.util.ArrayList;

public class IndexHome extends BaseInfo
{
  /**
   * Because these lists start empty, a freshly built object reports a flaw until all nine lists
   * have been set to non-empty lists.
   */
  public ArrayList<Banner> banner = new ArrayList();
  public ArrayList<ArtilesInfo> activities = new ArrayList();
  public ArrayList<AlbumsInfo> albums = new ArrayList();
  public ArrayList<UserEssentialsInfo> boutiqueApps = new ArrayList();
  public ArrayList<CategoriesInfo> categories = new ArrayList();
  public ArrayList<HomeHotWord> hotWords = new ArrayList();
  public ArrayList<GameItem> largeApps = new ArrayList();
  public ArrayList<NewsInfo> news = new ArrayList();
  public Long showTime;
  public String splash;
  public ArrayList<GameItem> useressentials = new ArrayList();

  public void SetAlbums(ArrayList<AlbumsInfo> albums)
  {
    this.albums = albums;
  }

  public void SetBanner(ArrayList<Banner> banner)
  {
    this.banner = banner;
  }

  public void SetCategories(ArrayList<CategoriesInfo> categories)
  {
    this.categories = categories;
  }

  public void SetNews(ArrayList<NewsInfo> news)
  {
    this.news = news;
  }

  public void SetShowTime(Long showTime)
  {
    this.showTime = showTime;
  }

  public void SetSplash(String splash)
  {
    this.splash = splash;
  }

  public void SetUserEssentials(ArrayList<GameItem> useressentials)
  {
    this.useressentials = useressentials;
  }

  /**
   * The null checks all come first, so isEmpty is never called on a null list. showTime and splash
   * are not checked. Example: eight filled lists and an empty hotWords give true.
   */
  public boolean dataHasFlaw()
  {
    return (this.banner == null) || (this.news == null) || (this.activities == null) || (this.albums == null) || (this.useressentials == null) || (this.boutiqueApps == null) || (this.categories == null) || (this.largeApps == null) || (this.hotWords == null) || (this.banner.isEmpty()) || (this.news.isEmpty()) || (this.activities.isEmpty()) || (this.albums.isEmpty()) || (this.useressentials.isEmpty()) || (this.boutiqueApps.isEmpty()) || (this.categories.isEmpty()) || (this.largeApps.isEmpty()) || (this.hotWords.isEmpty());
  }

  public void setActivities(ArrayList<ArtilesInfo> activities)
  {
    this.activities = activities;
  }

  public void setBoutiqueApps(ArrayList<UserEssentialsInfo> boutiqueApps)
  {
    this.boutiqueApps = boutiqueApps;
  }

  public void setHotWords(ArrayList<HomeHotWord> hotWords)
  {
    this.hotWords = hotWords;
  }

  public void setLargeApps(ArrayList<GameItem> largeApps)
  {
    this.largeApps = largeApps;
  }
}
