package com.lenovo.gamecenter.platform.widgets;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * Extends OnPageChangeListener so an implementation can be registered on the ViewPager itself and
 * pass each event on to one outer listener.
 */
public interface PageIndicator extends OnPageChangeListener {

	public void setViewPager(ViewPager view);
	
    /**
     * Bind the indicator to a ViewPager and select the given page.
     */
    public void setViewPager(ViewPager view, int initialPosition);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     */
    public void setCurrentItem(int item);
    
    /**
     * Call after the pager adapter's pages change, so the tabs are rebuilt from the adapter.
     */
    public void notifyDataSetChanged();

    /**
     *   Set a page change listener which will receive forwarded events.        
     */
    public void setOnPageChangeListener(OnPageChangeListener listener);

    
}
