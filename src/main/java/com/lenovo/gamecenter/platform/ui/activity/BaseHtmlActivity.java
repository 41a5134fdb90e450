/*
 * Hosts a web view supplied by a subclass inside a container and overlays loading and
 * network-error layouts that are inflated on first use. The public show and hide methods never
 * touch views directly: they post message codes to an HtmlActivityHandler, which later calls the
 * package-private handler methods on the looper of the thread that ran onCreate. BaseWebViewClient
 * drives those methods from page events, and the error layout's EmptyViewRetryListener clears the
 * client's error flag and calls back into the subclass.
 */
package com.lenovo.gamecenter.platform.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;

public abstract class BaseHtmlActivity extends BaseFragmentActivity
		implements View.OnClickListener {
	private String TAG = BaseHtmlActivity.class.getSimpleName();
	private WebView mWebView;
	private TextView mBackView;
	private TextView mCloseView;

	protected View mBrowserViewGap;

	/**
	 * Clicking this button passes url to ViaH5, which opens it with an ACTION_VIEW intent outside
	 * this activity.
	 */
	protected TextView mBrowserView;

	/**
	 * These codes match the cases HtmlActivityHandler switches on, so the two must change
	 * together.
	 */
	private static final int MSG_SHOW_LOADING_UI = 100;
	private static final int MSG_HIDE_LOADING_UI = 101;
	private static final int MSG_HIDE_RETRY_UI = 102;
	private static final int MSG_SHOW_RETRY_UI = 103;
	/**
	 * Each stub is inflated once and the inflated layout is cached in the matching field; later
	 * calls only change that layout's visibility.
	 */
	private ViewStub mLoadingViewStub;
	private LinearLayout mLoadingView;
	private ViewStub mEmptyViewStub;
	private LinearLayout mEmptyView;

	private FrameLayout mWebViewContainerFrameLayout;
	private OnClickEmptyViewListener mOnClickEmptyViewListener;

	private Handler mHandler;

	/**
	 * Read when the browser button is clicked; a null or empty value makes that click do nothing.
	 */
	protected String url;

	public BaseHtmlActivity() {
		super();
	}

	private void ViaH5(Context ctx, String uri) {
		if (!TextUtils.isEmpty(uri)) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			ctx.startActivity(i);
		}
	}

	final void handlerHideLoadingView() {
		if (mLoadingView != null) {
			int visibility = mLoadingView.getVisibility();
			if (visibility != View.GONE) {
				mLoadingView.setVisibility(View.GONE);
			}
		} else {
			if (mLoadingViewStub != null) {
				mLoadingView = (LinearLayout) mLoadingViewStub.inflate();
			}
		}
	}

	final void handlerHideReTryView() {
		if (mEmptyView != null) {
			int visibility = mEmptyView.getVisibility();
			if (visibility != View.GONE) {
				mEmptyView.setVisibility(View.GONE);
			}
		}
	}

	final void handlerShowLoadingView() {
		if (mLoadingView != null) {
			int visibility = mLoadingView.getVisibility();
			if (visibility != View.VISIBLE) {
				mLoadingView.setVisibility(View.VISIBLE);
			}
		} else {
			if (mLoadingViewStub != null) {
				mLoadingView = (LinearLayout) mLoadingViewStub.inflate();
			}
		}
	}

	/**
	 * Must run before any show or hide method, because they all post through mHandler; onCreate
	 * calls it just before showLoadingView.
	 */
	private void initHandler() {
		mHandler = new HtmlActivityHandler(this);
	}

	public void forceHideLoadingView() {
		hideLoadingView();
	}

	public void forceShowReTryView() {
		showLoadingView();
	}

	protected abstract void handlerEmptViewClick(boolean isShowLodingView);

	/**
	 * Hides the loading layout, shows the error layout (inflating it the first time), sets its
	 * network-error state, and installs a new retry listener bound to the given client, replacing
	 * any earlier listener.
	 */
	public void handlerShowAllEmptyView(BaseWebViewClient webViewclient) {
		if (mLoadingView != null) {
			int visibility = mLoadingView.getVisibility();
			if (visibility != View.GONE) {
				mLoadingView.setVisibility(View.GONE);
			}
		}

		Log.d(TAG, "handlerShowAllEmptyView >> webViewclient : "
				+ webViewclient + " ; mEmptyView : " + mEmptyView
				+ " ; mEmptyViewStub : " + mEmptyViewStub);

		if (mEmptyView != null) {
			int visibility = mEmptyView.getVisibility();
			if (visibility != View.VISIBLE) {
				mEmptyView.setVisibility(View.VISIBLE);
			}
		} else {
			if (mEmptyViewStub != null) {
				mEmptyView = (LinearLayout) mEmptyViewStub.inflate();

				mEmptyView.setVisibility(View.VISIBLE);
			}
		}

		UiUtils.updateEmptyState(mEmptyView, Constants.EmptySate.NetError, -1);

		if (mEmptyView != null) {
			mEmptyView
					.setOnClickListener(new EmptyViewRetryListener(this,
							webViewclient));
		}
	}

	/**
	 * These requests are asynchronous: the view changes only when the handler processes the
	 * message, after the current callback has returned.
	 */
	public void hideLoadingView() {
		mHandler.obtainMessage(MSG_HIDE_LOADING_UI).sendToTarget();
	}

	public void hideReTryView() {
		mHandler.obtainMessage(MSG_HIDE_RETRY_UI).sendToTarget();
	}

	/**
	 * The returned web view is added to the container; if null is returned, the container stays
	 * empty and back navigation falls through to finishing.
	 */
	protected abstract BaseWebView initWebViewFrameLayout();

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		switch (vId) {
		case R.id.tv_back:
			if (mWebView != null && mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.tv_close:
			finish();
			break;
		case R.id.btn_browser:

			ViaH5(this, url);

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html);

		NotificationBarUtil.getInstance().setDarkStatus(getWindow(),true);
		mLoadingViewStub = (ViewStub) findViewById(R.id.vs_layout_loading);
		mEmptyViewStub = (ViewStub) findViewById(R.id.vs_layout_empty);
		mWebViewContainerFrameLayout = (FrameLayout) findViewById(R.id.fl_container);
		mBackView = (TextView) findViewById(R.id.tv_back);
		mCloseView = (TextView) findViewById(R.id.tv_close);
		mBrowserView = (TextView) findViewById(R.id.btn_browser);
		mBrowserViewGap = findViewById(R.id.view_gap);
		mBackView.setOnClickListener(this);
		mCloseView.setOnClickListener(this);
		mBrowserView.setOnClickListener(this);
		initHandler();
		// The loading message is only queued, so the loading layout appears after onCreate
		// returns, by which time the web view is already attached.
		showLoadingView();

		mWebView = initWebViewFrameLayout();

		Log.d(TAG, "onCreate >> webView : " + mWebView);

		if (mWebView != null) {
			mWebViewContainerFrameLayout.addView(mWebView);
		}

	}

	@Override
	protected void onDestroy() {
		// The client is detached before destroy so page callbacks stop reaching this activity, and
		// the field is cleared so onClick and onKeyDown skip the web view.
		if (mWebView != null) {
			mWebView.stopLoading();
			mWebView.clearCache(false);
			mWebView.setWebViewClient(null);
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The back key is consumed only when the web view has history; any other key, and back
		// with no history, goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null
				&& mWebView.canGoBack()) {
			mWebView.goBack();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	public void setOnClickEmptyViewListener(
			OnClickEmptyViewListener onClickEmptyViewListener) {
		mOnClickEmptyViewListener = onClickEmptyViewListener;
	}

	public void showAllEmptyView(BaseWebViewClient webViewclient) {
		Message message = mHandler.obtainMessage(MSG_SHOW_RETRY_UI);
		message.obj = webViewclient;
		message.sendToTarget();
	}

	public void showLoadingView() {
		mHandler.obtainMessage(MSG_SHOW_LOADING_UI).sendToTarget();
	}

	public void showReTryView() {
	}

	/**
	 * BaseWebViewClient calls this after a page finishes without an error; it is empty here, so
	 * subclasses can override it.
	 */
	public void trackSelfEnter() {
	}

	public interface OnClickEmptyViewListener {
		public void onClick();
	}

}
