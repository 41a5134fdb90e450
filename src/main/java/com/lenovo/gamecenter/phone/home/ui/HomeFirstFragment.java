/*
 * Builds the home screen's first page: a ViewPager of sub-pages with a tab indicator, one tab per
 * entry in the static titles list. initContentView copies each Title's name into a string array
 * and hands it to a TitlePagerAdapter. It then binds the indicator to the pager, registers this
 * fragment as the page listener and starts on page 0. The titles list is static, so the value set
 * by the one-argument constructor is what TitlePagerAdapter later reads by position. Each page
 * selection stores the position, enables the host HomeActivity's sliding menu only on page 0, and
 * reports the selected title's id and name.
 */
package com.lenovo.gamecenter.phone.home.ui;

import com.lenovo.gameworldphone.R;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.gamecenter.platform.parsejson.model.home.Title;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.TabPageIndicator;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;

public class HomeFirstFragment extends BaseFragment implements
		OnPageChangeListener {
	/**
	 * Shared by every instance and read directly by TitlePagerAdapter.getItem; the no-argument
	 * constructor leaves whatever the last one-argument construction stored.
	 */
	static ArrayList<Title> titles;

	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;

	/**
	 * Last page reported by onPageSelected; read when the pager does not exist yet and reapplied
	 * in onResume.
	 */
	private int currentPosition;

	private Resources resources;

	public HomeFirstFragment() {
	}

	public HomeFirstFragment(ArrayList<Title> data) {
		titles = data;
	}

	/**
	 * The sliding menu is enabled only on page 0, so position 2 disables it; the host activity
	 * must be a HomeActivity for the cast to succeed.
	 */
	private void updateHomeActivity(int position) {
		boolean isEnabled = false;
		if (position == 0) {
			isEnabled = true;
		} else {
			isEnabled = false;
		}
		((HomeActivity) getActivity()).setMenuSlidingEnabled(isEnabled);
	}

	/**
	 * Prefers the live pager position and falls back to the stored one before the view has been
	 * built.
	 */
	public int getCurrentPosition() {
		return viewPager == null ? currentPosition : viewPager
				.getCurrentItem();
	}

	@Override
	public View initContentView(LayoutInflater arg0, ViewGroup arg1,
			Bundle arg2) {

		resources = getActivity().getResources();

		String[] titleName = null;

		View rootView = arg0.inflate(R.layout.first_page, null);
		// With no titles, the inflated layout is returned with no adapter, indicator binding or
		// listener.
		if (titles != null) {
			titleName = new String[titles.size()];
			for (int i = 0; i < titles.size(); i++) {
				titleName[i] = titles.get(i).getName();
			}
			Log.i("HomeFirstFragment", "title size=" + titleName.length);
			TitlePagerAdapter tabPagerAdapter = new TitlePagerAdapter(this,
					this, getFragmentManager(), "", titleName);

			viewPager = (ViewPager) rootView.findViewById(R.id.pager);
			if (viewPager != null) {
				viewPager.setAdapter(tabPagerAdapter);
				viewPager.setOffscreenPageLimit(1);
			}

			// Bind the title indicator to the adapter

			tabIndicator = (TabPageIndicator) rootView
					.findViewById(R.id.indicator);

			if (tabIndicator != null) {
				// The listener goes on the indicator after it is bound to the pager, so page
				// changes reach onPageSelected through the indicator.
				tabIndicator.setViewPager(viewPager);
				tabIndicator
						.setOnPageChangeListener(this);
			}

			if (viewPager != null) {
				viewPager.setCurrentItem(0);
			}
			
			//统计
			a_2 tracker = a_2.a();
			// Reports the first title on creation; a null entry falls back to empty strings for id
			// and name.
			Title title = titles.get(0);
            String titleId = title != null ? title.getId() : "";
            String titleName_ = title != null ? title.getName() : "";
            tracker.a(1, "subpage_id", titleId);
            tracker.a(2, "subpage_name", titleName_);
			tracker.a("FirstPage", "SubPageEnter", null, (int)AppUtil.getCurrentMills());
		}
		
		/*
		 * Set as the content view for the Fragment.
		 */

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Marks the fragment as visible before the base class handles activity creation.
		setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		Log.d("TEST", "onPageSelected" + position);
		// Stored so that onResume reapplies the sliding-menu state for the same page.
		currentPosition = position;
		updateHomeActivity(currentPosition);
		
        //统计
        Title title = titles.get(currentPosition);
        a_2 tracker = a_2.a();
        String titleId = title != null ? title.getId() : "";
        String titleName = title != null ? title.getName() : "";
        tracker.a(1, "subpage_id", titleId);
        tracker.a(2, "subpage_name", titleName);
        tracker.a("FirstPage", "SubPageEnter", null, (int)AppUtil.getCurrentMills());
	}

	@Override
	public void onPause() {
		// Pause tracking runs before the base onPause, while onResume calls the base first and
		// tracks afterwards.
		trackerPauseFragment(HomeFirstFragment.class.getSimpleName());
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		updateHomeActivity(currentPosition);
		trackerResumeFragment(HomeFirstFragment.class.getSimpleName());
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
