/*
 * Lets the floating toolbar button be dragged inside the screen, treats a near-still tap as a
 * request to show the toolbar, and on release after a drag snaps the button to whichever edge of
 * its container is closest.
 */
package com.pelvera.v4.splash2;

import android.view.MotionEvent;
import android.view.View;

/* package */final class DragTouchListener implements View.OnTouchListener {
	/* package */final AdBrowserView browser;

	/* package */int startX, startY, downX, downY, screenWidth, screenHeight;

	/* package */DragTouchListener(final AdBrowserView browser) {
		super();

		this.browser = browser;
		// Screen size is read once here; the clamp and the right edge snap below use these fixed values.
		screenWidth = browser.getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = browser.getContext().getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// Every action returns true, so the whole gesture, including a tap, is handled here.
		boolean flag = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = (int) event.getRawX();
			startY = (int) event.getRawY();
			downX = startX;
			downY = startY;
			break;

		case MotionEvent.ACTION_MOVE:// 位置移动
			// Moves by the change since the last event, not since the press, because startX and
			// startY are reset after each move.
			int offsetX = ((int) event.getRawX() - startX);
			int offsetY = ((int) event.getRawY() - startY);

			int left = v.getLeft() + offsetX;
			int top = v.getTop() + offsetY;
			int right = v.getRight() + offsetX;
			int bottom = v.getBottom() + offsetY;

			// Clamps each axis while keeping the button's size, so it cannot leave the screen.
			if (left < 0) {
				left = 0;
				right = left + v.getWidth();
			}

			if (right > screenWidth) {
				right = screenWidth;
				left = right - v.getWidth();
			}

			if (top < 0) {
				top = 0;
				bottom = top + v.getHeight();
			}

			if (bottom > screenHeight) {
				bottom = screenHeight;
				top = bottom - v.getHeight();
			}

			v.layout(left, top, right, bottom);

			startX = (int) event.getRawX();
			startY = (int) event.getRawY();
			break;

		case MotionEvent.ACTION_UP:
			int upX = (int) event.getRawX();
			int upY = (int) event.getRawY();

			// A release less than 10 px from the press point on both axes counts as a tap; for
			// example a 6 px, 8 px drift is a tap and a 12 px drift is not.
			boolean isClick = (Math.abs(downX - upX) < 10)
					&& (Math.abs(downY - upY) < 10);
			if (isClick) {
				// 展开工具条
				browser.toolbar.setVisibility(View.VISIBLE);
				browser.openButton.setVisibility(View.INVISIBLE);
				// Back and forward are enabled from the web view's current history whenever the
				// toolbar is shown.
				if (browser.browser.canGoBack()) {
					browser.toolbar.getBackButton().setEnabled(true);
				} else {
					browser.toolbar.getBackButton().setEnabled(false);
				}
				if (browser.browser.canGoForward()) {
					browser.toolbar.getForwardButton().setEnabled(true);
				} else {
					browser.toolbar.getForwardButton().setEnabled(false);
				}
				break;
			}

			int dis_left = v.getLeft();
			int dis_top = v.getTop();
			int dis_right = screenWidth - v.getRight();
			// The bottom edge is the parent's, which lies below the top bar, not the screen's.
			int parentHeight = ((View) v.getParent()).getHeight();
			int dis_bottom = parentHeight - v.getBottom();
			int direction = 1;// 1:left; 2:top; 3:right; 4:bottom
			// Picks the smallest of the four gaps, keeping the earlier side on ties; dis_left ends
			// up as that minimum.
			if (dis_top < dis_left) {
				dis_left = dis_top;
				direction = 2;
			}
			if (dis_right < dis_left) {
				dis_left = dis_right;
				direction = 3;
			}
			if (dis_bottom < dis_left) {
				dis_left = dis_bottom;
				direction = 4;
			}

			switch (direction) {
			// For example, with a 1080 px screen and a 120 px button at left 900, top 400, in a
			// 1500 px tall parent, the gaps are 900, 400, 60 and 980, so it snaps right to left
			// 960.
			case 1:
				v.layout(0, dis_top, v.getWidth(), v.getBottom());
				break;
			case 2:
				v.layout(v.getLeft(), 0, v.getRight(), v.getHeight());
				break;
			case 3:
				v.layout(screenWidth - v.getWidth(), dis_top, screenWidth,
						v.getBottom());
				break;
			case 4:
				v.layout(v.getLeft(), parentHeight - v.getHeight(),
						v.getRight(), parentHeight);
				break;

			}
			break;
		}
		return flag;
	}
}
