/*
 * Builds the full-screen ad landing page: a grey top bar with a close icon, a horizontal progress
 * bar, a weighted centre area holding the web view and a draggable floating button, and a hidden
 * bottom toolbar. Clicks from the close icon, the toolbar buttons and the popup's two choices all
 * go through onClick, which switches on the view id. The helper listeners and clients in this
 * package reach back into this object's package-private fields (browser, toolbar, openButton,
 * progressBar, width, height). dismiss removes the view through windowManager when it has a parent
 * and then notifies the ad listener.
 */
package com.pelvera.v4.splash2;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.pelvera.ad.ChanceSplashAdListener;
import com.pelvera.util.PBLog;

import java.io.IOException;
import java.io.InputStream;

/**
 *广告落地页
 */
public class AdBrowserView extends LinearLayout implements
		android.view.View.OnClickListener, View.OnTouchListener {

	private static final String TAG = AdBrowserView.class.getName();
	BrowserWebView browser = null;
	BrowserToolbar toolbar = null;
	/**
	 * 关闭按钮
	 */
	ImageView closeButton = null;
	/**
	 * 显示工具栏的浮动按钮
	 */
	ImageView openButton = null;
	/**
	 * 进度条
	 */
	ProgressBar progressBar = null;

	private PopupWindow popupWindow = null;

	WindowManager windowManager = null;

	/**
	 * The link given to the constructor is stored here once and never updated as the user
	 * navigates, so "open in browser" always opens this first address.
	 */
	private String url = null;
	private Context context = null;

	/**
	 * Added to the top bar height and used as the close icon's top padding, so the icon sits below
	 * the status bar area.
	 */
	private int statusBarHeight = 0;

	// 关闭按钮的尺寸，测量前使用默认值
	int width = 50, height = 50;

	private Shape background = new RoundBackgroundShape(this);

	private LinearLayout topBar;

	public AdBrowserView(Context context, String link) {
		super(context);
		// With a null context nothing is built and every view field stays null.
		if (context != null) {
			this.context = context;
			this.url = link;
            setOrientation(LinearLayout.VERTICAL);
			// Base bar height in pixels: 50, or 90 when densityDpi is above 320.
			int tempHeight = 50;
			if (this.context.getResources().getDisplayMetrics().densityDpi > 320) {
                tempHeight = 90;
            }

			statusBarHeight = getStatusBarHeight(this.context) ;

			//top bar
			topBar = new LinearLayout(this.context);
			LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// For example, at densityDpi 420 with a 63 px status bar the bar is 90 + 63 = 153 px
			// tall.
			barParams.height = tempHeight + statusBarHeight;
			topBar.setLayoutParams(barParams);
			topBar.setBackgroundColor(Color.GRAY);
			addView(topBar);

			// 添加关闭按钮
			closeButton = new ImageView(context);
			closeButton.setId(12345);
			// MeasureListener copies the close icon's measured size into width and height before
			// each draw, replacing the 50 x 50 defaults.
			closeButton.getViewTreeObserver().addOnPreDrawListener(
					new MeasureListener(this));
			closeButton.setImageBitmap(loadCloseButton(context));
			closeButton.setOnClickListener(this);
			FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			closeParams.gravity = Gravity.TOP | Gravity.LEFT;
			closeParams.leftMargin = dipToPx(5);
			closeButton.setPadding(0, statusBarHeight, 0, 0);
			topBar.addView(closeButton, closeParams);

			// 进度条
			progressBar = new ProgressBar(context, null,
					android.R.attr.progressBarStyleHorizontal);
			progressBar.setBackgroundColor(Color.LTGRAY);
			progressBar.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			progressBar.setMax(100);


			//center view
			LinearLayout centerLayout = new LinearLayout(context);
			FrameLayout browserLayout = new FrameLayout(context);
			browserLayout.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			centerLayout.addView(browserLayout);
			LinearLayout.LayoutParams browserParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			browser = new BrowserWebView(this, context);
			browser.setOnTouchListener(this);
			browser.setOnKeyListener(new WebBackKeyListener(this));
			browser.requestFocus();
			browser.setLayoutParams(browserParams);
			browserLayout.addView(browser);
			LayoutParams centerParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Weight 1 gives the centre area all height left over after the top bar, the progress
			// bar and the toolbar.
			centerParams.weight = 1;
			centerLayout.setLayoutParams(centerParams);

			openButton = new ImageView(context);
			openButton.setId(12346);
			openButton.setImageBitmap(loadOpenButton(context));
			openButton.setOnClickListener(this);
			FrameLayout.LayoutParams openParams = new FrameLayout.LayoutParams(dipToPx(40),
					dipToPx(40));
			openParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			openParams.rightMargin = dipToPx(15);
			openParams.bottomMargin = dipToPx(15);
			browserLayout.addView(openButton, openParams);
			// The drag listener handles both moving this button and a tap on it, which shows the
			// toolbar.
			openButton.setOnTouchListener(new DragTouchListener(this));

			// Adding order sets the vertical stacking: top bar, progress bar, centre area, then
			// toolbar.
			addView(progressBar);
			addView(centerLayout);

			// 添加工具栏
			toolbar = new BrowserToolbar(context);
			addView(toolbar);

			windowManager = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			browser.loadUrl(url);

			toolbar.getBackButton().setOnClickListener(this);
			toolbar.getForwardButton().setOnClickListener(this);
			toolbar.getRefreshButton().setOnClickListener(this);
			toolbar.getShareButton().setOnClickListener(this);
			toolbar.getCloseButton().setOnClickListener(this);
			// The toolbar starts hidden; a tap on the floating button shows it, and the toolbar's
			// close button (case 305) hides it again.
			toolbar.setVisibility(View.GONE);
		}
	}

	/**
	 * The cast truncates: 5 dp at density 2.625 gives 13.125, so 13 px.
	 */
	int dipToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	private static Bitmap loadCloseButton(Context context) {
		Bitmap bitmap = null;

		final AssetManager assets = context.getAssets();
		InputStream inputStream = null;

		// The thresholds are the standard density buckets; for example densityDpi 280 is above 240
		// and at most 320, so the "_xh" asset is opened.
		final int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		try {
			if (densityDpi <= 120) {
				inputStream = assets.open("punchbox_close_btn_l.png");
			} else if (densityDpi <= 160) {
				inputStream = assets.open("punchbox_close_btn_m.png");
			} else if (densityDpi <= 240) {
				inputStream = assets.open("punchbox_close_btn_h.png");
			} else if (densityDpi <= 320) {
				inputStream = assets.open("punchbox_close_btn_xh.png");
			} else {
				inputStream = assets.open("punchbox_close_btn_xxh.png");
			}

		} catch (IOException ioe) {
			PBLog.d(TAG, "get close button failed.");
		}

		// If the asset could not be opened the method returns null and the image view shows
		// nothing.
		if (inputStream != null) {
			bitmap = BitmapFactory.decodeStream(inputStream);
			try {
				inputStream.close();
			} catch (IOException err) {
				PBLog.d(TAG, "close button inputstream error");
			}
		}

		return bitmap;
	}

	/**
	 * 加载显示工具栏的浮动按钮图片
	 */
	private static Bitmap loadOpenButton(Context context) {
		Bitmap bitmap = null;

		final AssetManager assets = context.getAssets();
		InputStream inputStream = null;

		try {
			inputStream = assets.open("punchbox_browser_show_controller.png");

		} catch (IOException ioe) {
			PBLog.d(TAG, "get close button failed.");
		}

		if (inputStream != null) {
			bitmap = BitmapFactory.decodeStream(inputStream);
			try {
				inputStream.close();
			} catch (IOException err) {
				PBLog.d(TAG, "close button inputstream error");
			}
		}

		return bitmap;
	}

	/**
	 * Clears the field after dismissing, so a repeated call, such as from both key events of one
	 * back press, does nothing.
	 */
	final void dismissPopup() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}

	}

	private static int getStatusBarHeight(Context context) {
		int result = 0;
		try {
			int id = 0;
			// Reads the status bar dimension id from the platform's internal resource class by
			// reflection; any failure falls through to the public lookup below.
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimen = dimenClass.newInstance();
			id = Integer.parseInt(dimenClass.getField("status_bar_height")
					.get(dimen).toString());
			result = context.getResources().getDimensionPixelSize(id);
		} catch (Exception e) {
			PBLog.i(" getStatusHeight error:" + e.toString());
			int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			// If neither lookup finds the resource, the height is 0 and the bar is only the base
			// height tall.
			result = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
		}
		return result;
	}

	/**
	 * Removal happens only while the view has a parent, but the listener is told on every call, so
	 * a second call repeats onDismissScreen.
	 */
	public final void dismiss() {
		if (getParent() != null) {
			windowManager.removeView(this);
		}
		if (adListener != null) {
			adListener.onDismissScreen();
		}
	}

	@Override
	public void onClick(View v) {

		// Cases 301 to 305 are the toolbar buttons (back, forward, refresh, share, close), 12345
		// is the top-bar close icon, and 12347 and 12348 are the popup's two choices.
		switch (v.getId()) {
		case 303:
			browser.reload();
			break;
		case 301:
			// Going back makes forward possible, so forward is enabled; when there is no history,
			// back is disabled instead.
			if (browser.canGoBack()) {
				browser.goBack();
				toolbar.getForwardButton().setEnabled(true);
			} else {
				toolbar.getBackButton().setEnabled(false);
			}
			break;
		case 302:
			if (browser.canGoForward()) {
				browser.goForward();
				toolbar.getBackButton().setEnabled(true);
			} else {
				toolbar.getForwardButton().setEnabled(false);
			}
			break;
		case 304:
			// Shows the open-in-browser / cancel choices in a focusable popup at the bottom of the
			// screen; nothing happens when url is null or empty.
			if (!TextUtils.isEmpty(url)) {
				OpenChoiceView view = new OpenChoiceView(this, this.getContext());
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				popupWindow = new PopupWindow(view,
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				popupWindow.setBackgroundDrawable(toolbar
						.getBackgroundDrawable());
				// The back key on the popup only closes the popup and leaves the page open.
				view.setOnKeyListener(new BackKeyListener(this));

				popupWindow.showAtLocation(this.getRootView(),
						Gravity.BOTTOM, 0, 0);
			}
			break;
		case 305:
			toolbar.setVisibility(View.GONE);
			openButton.setVisibility(View.VISIBLE);
			break;

		case 12345:
			dismiss();
			break;
		case 12347:
			dismissPopup();
			// FLAG_ACTIVITY_NEW_TASK allows starting the activity from a context that is not an
			// activity; any launch failure is ignored and the page is dismissed anyway.
			try {
				Intent i = new Intent("android.intent.action.VIEW",
						Uri.parse(url));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addCategory(Intent.CATEGORY_DEFAULT);
				getContext().startActivity(i);
			} catch (Exception e) {
			}
			dismiss();
			break;

		case 12348:
			dismissPopup();
			break;
		 default: break;
		}
		// Focus returns to the web view after every click so it keeps getting key events,
		// including back.
		browser.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves every touch to the web view's own handling.
		return false;
	}

	/**
	 * Notified by dismiss; it may be null, which dismiss checks for.
	 */
	ChanceSplashAdListener adListener;

	public void setAdListener(ChanceSplashAdListener adListener) {
		this.adListener = adListener;
	}
}
