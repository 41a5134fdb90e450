/*
 * Handles code 111 from TitleApiCallback by refreshing the title adapter and selecting the entry
 * at the shared currentIndex, passing its code and name together. It holds the fragment weakly and
 * skips the work when the fragment is gone or either list is empty.
 */
package com.lenovo.gamecenter.phone.category.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 用于控制分类标题信息handler类
 * 
 */
final class TitleHandler extends Handler {
	private final WeakReference<TitleFragment> fragmentRef;

	/**
	 * 创建一个弱引用
	 */
	public TitleHandler(TitleFragment fragment) {
		super();
		this.fragmentRef = new WeakReference<TitleFragment>(fragment);
	}

	@Override
	public void handleMessage(final Message msg) {
		// 使用弱引用，获得弱引用
		final TitleFragment fragment = fragmentRef.get();

		super.handleMessage(msg);
		switch (msg.what) {
			// 分类列表获取成功
			case 111: {
				if (fragment != null && fragment.categoryNames != null
						&& fragment.categoryNames.size() > 0
						&& fragment.categoryCodes != null
						&& fragment.categoryCodes.size() > 0) {
					fragment.categoryAdapter.notifyDataSetChanged();
					// currentIndex must be below both list sizes; the checks above only exclude
					// empty lists, so index 3 with 2 entries throws.
					fragment.selectCategory(
							fragment.categoryCodes.get(TitleFragment.currentIndex),
							fragment.categoryNames.get(TitleFragment.currentIndex));
				}
				break;
			}
			default:
				break;
		}
	}
}
