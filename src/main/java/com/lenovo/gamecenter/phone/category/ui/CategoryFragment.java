/*
 * Hosts the category screen's layout, which holds a title fragment in the categroy_title container
 * and a content fragment in the categroy_conent container. On pause it removes both inner
 * fragments from the activity's fragment manager and runs each removal at once. On resume it
 * refreshes the ConetFragment that is now in the content container, or creates an instance on the
 * first resume. Analytics pause and resume tracking brackets each visible period.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.ui.fragment.BaseFragment;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

/**
 * 分类界面
 * 
 */
public class CategoryFragment extends BaseFragment {

	/**
	 * Null until the first onResume, which creates an instance; later resumes replace it with the
	 * ConetFragment found in the content container, when one is there.
	 */
	ConetFragment conetFragment;


	@Override
	public View initContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Retaining the instance keeps conetFragment across configuration changes, so onResume
		// takes the refresh branch instead of creating another instance.
		setRetainInstance(true);
		return inflater.inflate(R.layout.category_customize, container, false);
	}

	/**
	 * 当fragmen不可见的时候会调用该方法
	 */
	@Override
	public void onPause() {
		super.onPause();
		FragmentManager ma = getFragmentManager();
		Fragment f1 = ma.findFragmentById(R.id.categroy_title);
		// 如果里面的fragment存在的时候手动删除
		if (f1 != null) {
			FragmentTransaction ft = ma.beginTransaction();
			if (ft != null) {
				// Any exception from the removal is swallowed, so onPause still reaches the second
				// container and the tracker call.
				try {
					ft.remove(f1);
					// commitAllowingStateLoss lets the removal go through even after state was
					// saved; executePendingTransactions applies it now rather than on a later loop
					// pass.
					ft.commitAllowingStateLoss();
					ma.executePendingTransactions();
				} catch (Exception e) {
				}
			}
		}
		ma.findFragmentById(R.id.categroy_title);
		Fragment f2 = ma.findFragmentById(R.id.categroy_conent);
		if (f2 != null) {
			FragmentTransaction ft1 = ma.beginTransaction();
			if (ft1 != null) {
				try {
					ft1.remove(f2);
					ft1.commitAllowingStateLoss();
					ma.executePendingTransactions();
				} catch (Exception e) {
				}
			}
		}
		ma.findFragmentById(R.id.categroy_conent);
		// support-v4 r7 has no child fragment managers: the two were removed from the activity's
		// manager, so the next onCreateView inflates the layout (and its <fragment> tags) anew
		// instead of reusing the view that still holds their old views.
		mContentView = null;
		ReaperTracker.getInstance().trackPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		if (conetFragment != null) {
			// The cast happens only when the container holds a ConetFragment; otherwise
			// conetFragment keeps its old reference and nothing is refreshed.
			Fragment shown = getFragmentManager().findFragmentById(R.id.categroy_conent);
			if (shown instanceof ConetFragment) {
				conetFragment = (ConetFragment) shown;
				conetFragment.notifyDataChanged();
			}
		} else {
			conetFragment = new ConetFragment();
		}
		ReaperTracker.getInstance().trackResume(getActivity());
	}
}
