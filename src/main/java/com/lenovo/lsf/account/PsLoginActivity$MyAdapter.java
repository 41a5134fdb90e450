package com.lenovo.lsf.account;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager over a fixed list of pages. Each page view also serves as its own key.
 */
class PsLoginActivity$MyAdapter extends PagerAdapter
{
  final PsLoginActivity activity;
  ArrayList<View> list;

  public PsLoginActivity$MyAdapter(PsLoginActivity activity, ArrayList list)
  {
    this.activity = activity;
    this.list = list;
  }

  public void destroyItem(View view, int position, Object object)
  {
  }

  /**
   * Removes the page's view from the container. The list keeps it, so it can be added again later.
   */
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)this.list.get(position));
  }

  public void finishUpdate(View view)
  {
  }

  public int getCount()
  {
    return this.list.size();
  }

  public Object instantiateItem(View view, int position)
  {
    ((ViewPager)view).addView((View)this.list.get(position));
    return this.list.get(position);
  }

  /**
   * Returns the view itself, so isViewFromObject can match it with equals.
   */
  public Object instantiateItem(ViewGroup container, int position)
  {
    View page = (View)this.list.get(position);
    ((ViewPager)container).addView(page);
    return page;
  }

  public boolean isViewFromObject(View view, Object object)
  {
    return view.equals(object);
  }

  public void restoreState(Parcelable state, ClassLoader loader)
  {
  }

  /**
   * Returning null means the pager saves no adapter state.
   */
  public Parcelable saveState()
  {
    return null;
  }

  public void setPrimaryItem(View view, int position, Object object)
  {
  }

  public void startUpdate(View view)
  {
  }
}
