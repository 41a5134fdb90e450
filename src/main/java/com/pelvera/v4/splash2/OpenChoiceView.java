/*
 * Popup content with two 50 dp rows, "open in browser" (id 12347) and "cancel" (id 12348), both
 * styled with the toolbar's background and both sending clicks to the owner's onClick.
 */
package com.pelvera.v4.splash2;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/* package */final class OpenChoiceView extends LinearLayout {
	/* package */final AdBrowserView owner;

	public OpenChoiceView(final AdBrowserView owner, final Context context) {
		super(context);

		this.owner = owner;
		setOrientation(LinearLayout.VERTICAL);

		TextView openBrowserView = new TextView(context);
		openBrowserView.setId(12347);
		openBrowserView.setBackgroundDrawable(owner.toolbar.getBackgroundDrawable());
		openBrowserView.setHeight(owner.dipToPx(50));
		openBrowserView.setText("在浏览器中打开");
		openBrowserView.setTextSize(20);
		openBrowserView.setGravity(Gravity.CENTER);
		openBrowserView.setOnClickListener(owner);

		TextView cancel = new TextView(context);
		cancel.setId(12348);
		cancel.setBackgroundDrawable(owner.toolbar.getBackgroundDrawable());
		cancel.setHeight(owner.dipToPx(50));
		cancel.setText("取消");
		cancel.setTextSize(20);
		cancel.setGravity(Gravity.CENTER);
		cancel.setOnClickListener(owner);

		addView(openBrowserView);
		addView(cancel);
	}
}
