/*
 * Shows the page whose address arrives in the "url" intent extra inside a WebView under a custom
 * title bar, switching between the progress, page and error layouts as loading advances. The
 * WebViewClient keeps every navigation inside the app: psengine links have their t_u_ch token
 * saved through PsGuard.setCookie, and other http(s) links load in place. Page script talks back
 * through the LenovoID bridge, which closes the activity and passes authorization results to the
 * static callBack.
 */
package com.lenovo.lsf.account;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;

public class WebViewActivity extends Activity implements OnClickListener {

	private ImageButton mTitleBack;
	private TextView mTitleText;
	private static final String TAG = "WebViewActivity";
	WebView mWebView;
	LinearLayout mProgressLayout;
	LinearLayout mErrorLayout;
	ProgressBar mProgressBar;
	private TextView mErrorRefresh;
	private String url;
	/**
	 * Static and shared by every instance; setCallBack must be called before a page calls
	 * getUSTbyUserAuthorize.
	 */
	static OldPsAuthenServiceL.OnAuthenListener callBack;

	private void initViews() {

		// View ids are looked up by resource name at run time, so the layouts must define these
		// names.
		mTitleBack = (ImageButton) findViewById(PsLoginActivity.getIdentifier(
				WebViewActivity.this, "id", "title_back"));
		mTitleBack.setOnClickListener(this);
		mTitleText = (TextView) findViewById(PsLoginActivity.getIdentifier(
				WebViewActivity.this, "id", "title_text"));
		mTitleText.setOnClickListener(this);
		mProgressLayout = (LinearLayout)findViewById(PsLoginActivity.getIdentifier(WebViewActivity.this,"id","progressBar_layout"));
		mErrorLayout = (LinearLayout)findViewById(PsLoginActivity.getIdentifier(WebViewActivity.this,"id","error_layout"));
		mProgressBar = (ProgressBar)findViewById(PsLoginActivity.getIdentifier(WebViewActivity.this,"id","progressBar"));
		mErrorRefresh = (TextView) findViewById(PsLoginActivity.getIdentifier(
				WebViewActivity.this, "id", "error_refresh"));
		mErrorRefresh.setOnClickListener(this);
		
		mWebView = (WebView) findViewById(PsLoginActivity.getIdentifier(
				WebViewActivity.this, "id", "webview"));

		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(webChromeClient);
		WebSettings webSetting = mWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		// loadUrl comes last, so both script bridges are in place before the page runs.
		mWebView.addJavascriptInterface(new JsProcessClass(), "JsMethodForAndroid");
		mWebView.addJavascriptInterface(new LenovoID(WebViewActivity.this), "LenovoID");
		mWebView.loadUrl(url);
	}

	public static void setCallBack(OldPsAuthenServiceL.OnAuthenListener callBack){
		WebViewActivity.callBack = callBack;
	}
	@Override
	public void onBackPressed() {
		// Back first walks the WebView's history and only leaves the activity when there is none.
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == PsLoginActivity.getIdentifier(WebViewActivity.this,
				"id", "error_refresh")) {
			mWebView.reload();
		}else if(v.getId()==PsLoginActivity.getIdentifier(WebViewActivity.this, "id", "title_back") || v.getId() ==PsLoginActivity.getIdentifier(WebViewActivity.this, "id", "title_text")){
			onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// The custom title feature must be requested before setContentView, which is why it comes
		// first.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(PsLoginActivity.getIdentifier(WebViewActivity.this, "layout", "webview"));
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, PsLoginActivity.getIdentifier(WebViewActivity.this, "layout", "title"));
		// url must be read before initViews, which loads it.
		url = getIntent().getStringExtra("url");
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 0, PsLoginActivity.getIdentifier(WebViewActivity.this,
				"string", "webview_refresh"));
		return true;
	}

	@Override
	protected void onDestroy() {
		mWebView.destroy();
		mWebView = null;
		super.onDestroy();
	}

	/**
	 * Set by onReceivedError and read by both page callbacks; onProgressChanged clears it once it
	 * shows the error layout.
	 */
	boolean onReceivedError = false;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		mWebView.reload();
		return super.onOptionsItemSelected(item);
	}

	private WebViewClient webViewClient = new WebViewClient() {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.d(TAG, "HHHHHHHHHHH onPageStarted : url : "+url);
			// Reaching the redeem page closes the activity, but the layout reset below still runs.
			if(url.equals("https://id.example/redeem.jsp")){
				finish();
			}
			mProgressBar.setProgress(0);
			mWebView.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.GONE);
			mProgressLayout.setVisibility(View.VISIBLE);
		}

		public void onPageFinished(WebView arg0, String url) {
			Log.d(TAG, "HHHHHHHHHHH onPageFinished : url : "+url);
			if (url.contains("id.example:443/lx/psengine?c=register")
					|| url.contains("id.example:443/lx/psengine#buyservice")
					|| url.contains("id.example:443/lx/psengine?c=gpRenew")
					|| url.contains("id.example:443/lx/psengine?c=gpUpgradeGuide")) {
				// On the register, buy-service, renewal and upgrade pages, the injected script
				// hides every menu element.
				mWebView.loadUrl("javascript: (function() { var obj = document.getElementsByTagName('menu');for(var i=0;i<obj.length;++i){obj[i].style.display = 'none';}})()");
			}
			Log.d(TAG, "HHHHHHHHHHH onPageFinished : onReceivedError = "+onReceivedError);
			// The page is shown only if no error occurred and progress reached 100; otherwise the
			// layout set earlier stays.
			if(!onReceivedError){
				int progress = mProgressBar.getProgress();
				Log.d(TAG, "HHHHHHHHHHH onPageFinished : progress = "+progress);
				if(progress==100){
					mWebView.setVisibility(View.VISIBLE);
					mProgressLayout.setVisibility(View.GONE);
					mErrorLayout.setVisibility(View.GONE);
				}
			}
			super.onPageFinished(arg0, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {

			// stopLoading does not end the method: the URL still goes through the checks below and
			// is loaded in place if it is an http(s) address.
			if (url.contains("command=updateCookie")) {
				view.stopLoading();

				String token = "";
				token = getTokenFromUrl(url);
				if (token != null && !token.equals("")) {
					PsGuard.setCookie(WebViewActivity.this, token);
				}

			}

			// Every branch returns true, so the WebView never navigates by itself. Schemes other
			// than http(s) go to an ACTION_VIEW intent and are dropped if no app handles them.
			if (url != null
					&& url.contains("id.example:443/lx/psengine")) {

				
				String token = "";
				token = getTokenFromUrl(url);
				if (token != null && !token.equals("")) {
					PsGuard.setCookie(WebViewActivity.this, token);
				}

					view.loadUrl(url);
					return true;
				} else if (isHttpUrl(url)) {
				view.loadUrl(url);
				return true;
			} else {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					WebViewActivity.this.startActivity(intent);
				} catch (ActivityNotFoundException e) {

				}
			}

			return true;
		}

		// Reads the value of the t_u_ch query parameter.
		private String getTokenFromUrl(String url) {
			String token = null;

			// Takes the text after "t_u_ch=" up to the next '&', or to the end when indexOf
			// returns -1. Both "a=1&t_u_ch=XYZ&b=2" and "a=1&t_u_ch=XYZ" give "XYZ"; null is
			// returned when the parameter is absent.
			if (url.contains("t_u_ch")) {
				String start = "t_u_ch=";
				int i = 0;
				int j = 0;
				i = url.indexOf(start);
				Log.d(TAG, "i="+i);

				j = url.indexOf('&', i);
				if (j < i) {
					j = url.length();
				}
				token = url.substring(i + start.length(),j);
			}
			return token;
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			// Marks the load as failed, so the later progress and finish callbacks show the error
			// layout instead of the page.
			onReceivedError = true;
			mWebView.setVisibility(View.GONE);
			mProgressLayout.setVisibility(View.GONE);
			mErrorLayout.setVisibility(View.VISIBLE);
		}

	};

	private boolean isHttpUrl(String url) {
		boolean result = false;

		// Case-insensitive scheme check: "HTTPS:..." counts, "tel:" does not.
		if (url.toLowerCase().startsWith("http:")
				|| url.toLowerCase().startsWith("https:")) {
			result = true;
		}
		return result;
	}

	private WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			Log.d(TAG, "HHHHHHHHHHH onProgressChanged : newProgress : "+newProgress);
			mProgressBar.setProgress(newProgress);
			// Past 60 percent, the page or error layout is shown before onPageFinished; showing
			// the error also resets the flag for the next load.
			if(newProgress>60){
				Log.d(TAG, "HHHHHHHHHHH onProgressChanged : onReceivedError = "+onReceivedError);
				if(onReceivedError){
					onReceivedError = false;
					mWebView.setVisibility(View.GONE);
					mErrorLayout.setVisibility(View.VISIBLE);
				}else{
					mWebView.setVisibility(View.VISIBLE);
					mErrorLayout.setVisibility(View.GONE);
				}
			}
			view.requestFocus();
		}

	};

	// JavaScript bridge exposed to the page as "LenovoID".
	static class LenovoID{
		final WebViewActivity activity;
		LenovoID(WebViewActivity activity){
			this.activity = activity;
		}

		/**
		 * Page script passes flag "1" with ST data in XML on success, or any other flag with a
		 * fault XML. The parsed result goes to callBack, and the activity closes either way.
		 */
		public void getUSTbyUserAuthorize(String flag,String permissionRes){
			Log.i("LenovoID:", "授权页面：：：");
			StringReader strRd = new StringReader(permissionRes);
			if("1".equalsIgnoreCase(flag)){
				String res = PsXmlDataToolkit.parseSTData(strRd);
				Log.i("LenovoID:", "permissionRes:"+(res != null));
				callBack.onFinished(true, res);
				activity.finish();
			}else{
				String res = PsXmlDataToolkit.parseFault(activity, strRd);
				callBack.onFinished(false, res);
				Log.i("LenovoID:", "permissionRes:"+res);
				activity.finish();
			}

		}

		/**
		 * Shows the page's result as a toast, then closes the activity.
		 */
		public void finishChangePwd(String result) {
			Log.d(TAG, "HHHHHHHHHHH finishChangePwd: password==="+result);
			Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
			activity.finish();
		}

		public void finishChangeUn(String result) {			
			Log.d(TAG, "HHHHHHHHHHH finishChangeUn: username==="+result);
			Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
			activity.finish();
		}
		
		public void finishActivity() {
			activity.finish();
		}

		public void finishAndRefreshTgt() {
			activity.finish();
		}
		
		public void clearHistory(){
			Log.i("111", "clear!!!!");
			// After this, canGoBack is false, so the next back press leaves the activity.
			activity.mWebView.clearHistory();
		}
	}
	
	/**
	 * Exposed to the page as JsMethodForAndroid; calls to its methods do nothing.
	 */
	public class JsProcessClass {

		public void showSource(String src) {

		}

		public void setImageHW(String s1, String sh, String sw) {

		}

	}
}
