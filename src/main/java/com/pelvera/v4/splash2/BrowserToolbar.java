/*
 * Builds a semi-transparent horizontal bar of five equal-width image buttons (back, forward,
 * refresh, share, close). Their icons and backgrounds are loaded from app assets through
 * AppUtils.loadAssetDrawable and wrapped in StateListDrawables. The constructor first writes
 * density-specific asset names and an icon size into static fields, then creates each button, and
 * the drawable builders read those fields as it runs. Every pixel size comes from dpToPx using the
 * view's display metrics, and scaleDrawable resizes each icon to a square of that size.
 */
package com.pelvera.v4.splash2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.pelvera.util.AppUtils;

public final class BrowserToolbar extends android.widget.LinearLayout
{
	/**
	 * Bar height in dp; at density 2.0 dpToPx turns 50 into 100 px.
	 */
	private static int controllerHeightDp = 50;

	/**
	 * Icon edge in dp, set by the constructor to 42 below 320 dpi and 60 otherwise; being static,
	 * every instance reads whatever the latest constructor wrote.
	 */
	private static int buttonSizeDp = 42;

	/**
	 * Icon asset names are static and reassigned by each constructor; the state-list builders read
	 * them, so the density switch has to run before any button is made.
	 */
	private static String backSelectedImage = "punchbox_browser_back_selected.png";

	private static String backDisabledImage = "punchbox_browser_back_disable.png";

	private static String forwardSelectedImage = "punchbox_browser_forward_selected.png";

	private static String forwardDisabledImage = "punchbox_browser_forward_disable.png";

	private static String refreshImage = "punchbox_browser_refresh_selected.png";

	private static String shareImage = "punchbox_browser_share_selected.png";

	/**
	 * Button background assets are the same at every density and are never reassigned.
	 */
	private static String buttonBackgroundSelectedImage = "punchbox_browser_button_background_selected.png";

	private static String buttonBackgroundUnselectedImage = "punchbox_browser_button_background_unselected.png";

	/**
	 * Each button is created once in the constructor and never replaced, so its getter returns the
	 * same instance for the view's life.
	 */
	private ImageButton backButton = null;

	private ImageButton forwardButton = null;

	private ImageButton refreshButton = null;

	private ImageButton shareButton = null;

	private ImageButton closeButton = null;

	/**
	 * Assigned first in the constructor; dpToPx dereferences it, so no size can be computed before
	 * that assignment.
	 */
	private DisplayMetrics displayMetrics = null;

	public BrowserToolbar(Context context)
	{
		super(context);
		displayMetrics = getResources().getDisplayMetrics();
		// Below 320 dpi the plain assets with 42 dp icons are used, at 320 and above the _h assets
		// with 60 dp icons; both branches assign every field, so values from an earlier instance
		// never carry over.
		if (displayMetrics.densityDpi < 320)
		{
			backSelectedImage = "punchbox_browser_back_selected.png";
			backDisabledImage = "punchbox_browser_back_disable.png";
			forwardSelectedImage = "punchbox_browser_forward_selected.png";
			forwardDisabledImage = "punchbox_browser_forward_disable.png";
			refreshImage = "punchbox_browser_refresh_selected.png";
			shareImage = "punchbox_browser_share_selected.png";
			buttonSizeDp = 42;
		} else
		{
			backSelectedImage = "punchbox_browser_back_selected_h.png";
			backDisabledImage = "punchbox_browser_back_disable_h.png";
			forwardSelectedImage = "punchbox_browser_forward_selected_h.png";
			forwardDisabledImage = "punchbox_browser_forward_disable_h.png";
			refreshImage = "punchbox_browser_refresh_selected_h.png";
			shareImage = "punchbox_browser_share_selected_h.png";
			buttonSizeDp = 60;
		}
		setVisibility(View.VISIBLE);
		// Alpha 200 of 255 leaves the black bar about 78% opaque.
		setBackgroundColor(Color.argb(200, 0, 0, 0));
		int controllerViewHeight = getControllerViewHeight();
		// Bar height is 50 dp converted to px, for example 100 px at density 2.0, and its width
		// fills the parent.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, controllerViewHeight);
		setLayoutParams(layoutParams);

		// Each button gets its own background from a fresh getBackgroundDrawable call, since one
		// drawable instance keeps a single state set and cannot track several views.
		backButton = new ImageButton(context);
		backButton.setId(301);
		backButton.setPadding(0, 0, 0, 0);
		backButton.setBackgroundDrawable(getBackgroundDrawable());
		backButton.setImageDrawable(getBackDrawable());
		// Not focusable, so keyboard focus does not drive the focused entries of the state lists.
		backButton.setFocusable(false);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, controllerViewHeight);
		// Every button has FILL_PARENT width and weight 1, so in this horizontal layout the five
		// equal weights split the width evenly, for example 720 px into 144 px each.
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
		addView(backButton, layoutParams);
		// Back starts disabled and shows its disabled-state icon; forward is disabled the same way
		// below, while refresh, share and close stay enabled.
		backButton.setEnabled(false);

		forwardButton = new ImageButton(context);
		forwardButton.setId(302);
		forwardButton.setPadding(0, 0, 0, 0);
		forwardButton.setBackgroundDrawable(getBackgroundDrawable());
		forwardButton.setImageDrawable(getForwardDrawble());
		forwardButton.setFocusable(false);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, controllerViewHeight);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
		addView(forwardButton, layoutParams);
		forwardButton.setEnabled(false);

		refreshButton = new ImageButton(context);
		refreshButton.setId(303);
		refreshButton.setPadding(0, 0, 0, 0);
		refreshButton.setBackgroundDrawable(getBackgroundDrawable());
		refreshButton.setImageDrawable(getRefreshDrawable());
		refreshButton.setFocusable(false);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, controllerViewHeight);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
		addView(refreshButton, layoutParams);

		shareButton = new ImageButton(context);
		shareButton.setId(304);
		shareButton.setPadding(0, 0, 0, 0);
		shareButton.setBackgroundDrawable(getBackgroundDrawable());
		shareButton.setImageDrawable(getShareDrawable());
		shareButton.setFocusable(false);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, controllerViewHeight);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
		addView(shareButton, layoutParams);

		closeButton = new ImageButton(context);
		closeButton.setId(305);
		closeButton.setPadding(0, 0, 0, 0);
		closeButton.setBackgroundDrawable(getBackgroundDrawable());
		closeButton.setImageDrawable(getCloseDrawable());
		closeButton.setFocusable(false);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, controllerViewHeight);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
		addView(closeButton, layoutParams);
	}

	/**
	 * applyDimension multiplies by the density and the cast truncates: 42 dp at density 1.5 gives
	 * 63 px, and at 1.33125 gives 55.9, truncated to 55.
	 */
	private int dpToPx(int dpSize)
	{
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize, displayMetrics);
	}

	/**
	 * Draws the drawable into a bitmap at its intrinsic size, in ARGB_8888 unless it reports
	 * OPAQUE (then RGB_565, with no alpha), and then copies that bitmap through a filtered scale
	 * matrix to width by height. A 28 px source scaled to 63 px uses a factor of 2.25 on each
	 * axis. A drawable with no intrinsic size reports -1, which makes createBitmap throw.
	 */
	private static Drawable scaleDrawable(Drawable input, int width, int height)
	{
		int w = input.getIntrinsicWidth();
		int h = input.getIntrinsicHeight();
		w = input.getIntrinsicWidth();
		h = input.getIntrinsicHeight();
		Bitmap map = Bitmap.createBitmap(w, h, input.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(map);
		// Bounds must be set before draw, because a drawable's default bounds are empty and
		// nothing would be painted.
		input.setBounds(0, 0, w, h);
		input.draw(canvas);
		Matrix matrix = new Matrix();
		float scaleW = (float) width / w;
		float scaleH = (float) height / h;
		matrix.postScale(scaleW, scaleH);
		Bitmap map2 = Bitmap.createBitmap(map, 0, 0, w, h, matrix, true);
		Drawable output = new BitmapDrawable(map2);
		return output;
	}

	private Drawable getBackDrawable()
	{
		// StateListDrawable uses the first added state set that matches, so the empty catch-all
		// set must stay last. Only the disabled entry uses the disabled asset; every other state
		// shows the selected one. Each entry loads and scales its asset anew.
		StateListDrawable backStates = new StateListDrawable();
		backStates.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_window_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), backSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		backStates.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), backSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		backStates.addState(new int[] { android.R.attr.state_selected },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), backSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		backStates.addState(new int[] { android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), backSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		backStates.addState(new int[] { -android.R.attr.state_enabled },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), backDisabledImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		backStates.addState(new int[] {}, scaleDrawable(AppUtils.loadAssetDrawable(getContext(), backSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		return backStates;
	}

	private Drawable getCloseDrawable()
	{
		// Close uses one fixed asset for all six states, and that asset does not change with
		// density.
		StateListDrawable closeStates = new StateListDrawable();
		closeStates.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_window_focused }, scaleDrawable(
				AppUtils.loadAssetDrawable(getContext(), "punchbox_browser_close_selected.png"), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		closeStates.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused }, scaleDrawable(
				AppUtils.loadAssetDrawable(getContext(), "punchbox_browser_close_selected.png"), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		closeStates.addState(new int[] { android.R.attr.state_selected }, scaleDrawable(
				AppUtils.loadAssetDrawable(getContext(), "punchbox_browser_close_selected.png"), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		closeStates.addState(new int[] { android.R.attr.state_focused }, scaleDrawable(
				AppUtils.loadAssetDrawable(getContext(), "punchbox_browser_close_selected.png"), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		closeStates.addState(new int[] { -android.R.attr.state_enabled }, scaleDrawable(
				AppUtils.loadAssetDrawable(getContext(), "punchbox_browser_close_selected.png"), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		closeStates.addState(new int[] {}, scaleDrawable(
				AppUtils.loadAssetDrawable(getContext(), "punchbox_browser_close_selected.png"), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		return closeStates;
	}

	private Drawable getForwardDrawble()
	{
		// Same state order and asset choice as the back icon, using the forward asset names.
		StateListDrawable forwardStates = new StateListDrawable();
		forwardStates.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_window_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), forwardSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		forwardStates.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), forwardSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		forwardStates.addState(new int[] { android.R.attr.state_selected },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), forwardSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		forwardStates.addState(new int[] { android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), forwardSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		forwardStates.addState(new int[] { -android.R.attr.state_enabled },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), forwardDisabledImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		forwardStates.addState(new int[] {}, scaleDrawable(AppUtils.loadAssetDrawable(getContext(), forwardSelectedImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		return forwardStates;
	}

	private Drawable getRefreshDrawable()
	{
		// Refresh has one asset, so every state, disabled included, looks the same.
		StateListDrawable refreshStates = new StateListDrawable();
		refreshStates.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_window_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), refreshImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		refreshStates.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), refreshImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		refreshStates.addState(new int[] { android.R.attr.state_selected },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), refreshImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		refreshStates.addState(new int[] { android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), refreshImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		refreshStates.addState(new int[] { -android.R.attr.state_enabled },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), refreshImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		refreshStates.addState(new int[] {}, scaleDrawable(AppUtils.loadAssetDrawable(getContext(), refreshImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		return refreshStates;
	}

	private Drawable getShareDrawable()
	{
		// Like refresh, share shows one asset in all six states.
		StateListDrawable shareStates = new StateListDrawable();
		shareStates.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_window_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), shareImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		shareStates.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), shareImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		shareStates.addState(new int[] { android.R.attr.state_selected },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), shareImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		shareStates.addState(new int[] { android.R.attr.state_focused },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), shareImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		shareStates.addState(new int[] { -android.R.attr.state_enabled },
				scaleDrawable(AppUtils.loadAssetDrawable(getContext(), shareImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		shareStates.addState(new int[] {}, scaleDrawable(AppUtils.loadAssetDrawable(getContext(), shareImage), dpToPx(buttonSizeDp), dpToPx(buttonSizeDp)));
		return shareStates;
	}

	public final ImageButton getBackButton()
	{
		return backButton;
	}

	public final Drawable getBackgroundDrawable()
	{
		// Shows the selected background when pressed or selected and the unselected one when
		// focused, disabled or in any other state; first match wins, so the entry order matters.
		// These images are not rescaled and stretch to the button's bounds.
		StateListDrawable buttonBackgroundDrawable = new StateListDrawable();
		buttonBackgroundDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_window_focused }, AppUtils.loadAssetDrawable(
				getContext(), buttonBackgroundSelectedImage));
		buttonBackgroundDrawable.addState(new int[] { android.R.attr.state_pressed, -android.R.attr.state_focused },
				AppUtils.loadAssetDrawable(getContext(), buttonBackgroundSelectedImage));
		buttonBackgroundDrawable.addState(new int[] { android.R.attr.state_selected },
				AppUtils.loadAssetDrawable(getContext(), buttonBackgroundSelectedImage));
		buttonBackgroundDrawable.addState(new int[] { android.R.attr.state_focused },
				AppUtils.loadAssetDrawable(getContext(), buttonBackgroundUnselectedImage));
		buttonBackgroundDrawable.addState(new int[] { -android.R.attr.state_enabled },
				AppUtils.loadAssetDrawable(getContext(), buttonBackgroundUnselectedImage));
		buttonBackgroundDrawable.addState(new int[] {}, AppUtils.loadAssetDrawable(getContext(), buttonBackgroundUnselectedImage));
		return buttonBackgroundDrawable;
	}

	public final ImageButton getCloseButton()
	{
		return closeButton;
	}

	public final int getControllerViewHeight()
	{
		// Converts the fixed 50 dp bar height; the constructor uses it for the bar and for every
		// button.
		return dpToPx(controllerHeightDp);
	}

	public final ImageButton getForwardButton()
	{
		return forwardButton;
	}

	public final ImageButton getRefreshButton()
	{
		return refreshButton;
	}

	public final ImageButton getShareButton()
	{
		return shareButton;
	}
}
