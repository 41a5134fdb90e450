/*
 * Background task that works out whether the current strategy guide is a favorite, fetches a forum
 * account token, then loads the guide page into the activity's web view. onPreExecute shows the
 * loading placeholder, and doInBackground queries the guide table and the token. onPostExecute
 * sets the favorite icon and picks the URL, while onCancelled hides both placeholder and error
 * views. Results go straight into the activity's fields (favorited, placeholderLayout,
 * errorLayout), which StrategyWebViewClient also reads and changes.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.R;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lsf.account.PsAuthenServiceL;

public final class StrategyLoadTask extends AsyncTask<Void, Void, Boolean> {
    final DetailStrategyWebViewActivity activity;
    private final Context context;
    private final String guideTitle;
    private final String packageName;
    /**
     * Filled in the background step and read in showResult; when it stays null, showResult loads
     * the chosen URL unchanged.
     */
    private String token = null;

    public StrategyLoadTask(DetailStrategyWebViewActivity activity, Context context, String packageName, String guideTitle) {
        this.activity = activity;
        this.context = context;
        this.packageName = packageName;
        this.guideTitle = guideTitle;
    }

    /**
     * Runs on the worker thread through doInBackground and returns true. favorited becomes true
     * only when a guide row matches both package name and title, and false when either key is null
     * or the query finds no row.
     */
    public Boolean queryInBackground(Void... params) {
        Cursor cursor = null;
        ContentResolver resolver = this.context.getContentResolver();
        if (this.packageName != null && this.guideTitle != null) {
            Log.i("test_guide", "mGuideTitle : " + this.guideTitle + "\nmPackageName :" + this.packageName);
            if (resolver != null) {
                // Both values are bound as selection arguments, so a row counts only when
                // package_name and guide_title both match.
                cursor = resolver.query(Tables.Guide.CONTENT_URI, Tables.Guide.COLUMNS, "package_name=? and guide_title=?", new String[]{this.packageName, this.guideTitle}, null);
                if (cursor == null || cursor.getCount() <= 0) {
                    this.activity.favorited = false;
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    if (cursor.moveToNext()) {
                        this.activity.favorited = true;
                    }
                    cursor.close();
                }
            }
        } else {
            this.activity.favorited = false;
        }
        ReaperTracker tracker = ReaperTracker.getInstance();
        tracker.setParam(5, "source", this.activity.viewSource);
        tracker.trackEvent("Webview", "WebviewGetTokenOnline", this.activity.logTag, (int) AppUtil.getCurrentMills());
        // The token is requested with the flag true directly, with no prior attempt using false.
        this.token = PsAuthenServiceL.getStData(this.activity, "forum.example", true);
        return true;
    }

    /**
     * Runs on the UI thread from onPostExecute; a null result skips everything, including the page
     * load.
     */
    public void showResult(Boolean result) {
        String mUrl;
        if (result != null) {
            // The icon is shown first and then hidden again for warm-up games, so warmUpGame
            // decides last.
            this.activity.favoriteIcon.setVisibility(View.VISIBLE);
            if (this.activity.warmUpGame) {
                this.activity.favoriteIcon.setVisibility(View.GONE);
            }
            if (result.booleanValue() && this.activity.favoriteIcon != null && this.activity.getResources() != null) {
                if (this.activity.favorited) {
                    this.activity.favoriteIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_favorite_selected));
                } else {
                    this.activity.favoriteIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_action_favorite));
                }
            }
            // The URL comes from the guide's mGuideUrl and falls back to the class's baseUrl when
            // there is no strategy or the URL is null or empty.
            if (this.activity.strategy != null) {
                mUrl = this.activity.strategy.mGuideUrl;
            } else {
                mUrl = "";
            }
            if (mUrl == null || mUrl.length() < 1) {
                mUrl = DetailStrategyWebViewActivity.baseUrl;
            }
            Log.i("bug", "token is:" + (this.token != null ? "***" : null) + "=url=" + mUrl + "==mwebview=" + this.activity.webView);
            if (this.token != null) {
                Log.i("test_ym", "mGuide.mGuideUrl is:" + (this.activity.strategy != null ? this.activity.strategy.mGuideUrl : null));
                // With a token, only forum URLs containing tid= are rewritten into the login form.
                // Example: a URL ending in tid=123&x=1 gives touristUrl "123&x=1", cut at & to
                // "123", and the loaded URL becomes the login address with
                // lpsust=<token>&tid=123&from=gameworld.
                if (mUrl.indexOf("http://forum.example") != -1 && mUrl.indexOf("tid=") != -1) {
                    String touristUrl = mUrl.substring(mUrl.indexOf("tid=") + 4, mUrl.length());
                    if (touristUrl != null && touristUrl.indexOf("&") != -1) {
                        touristUrl = touristUrl.substring(0, touristUrl.indexOf("&"));
                    }
                    mUrl = "https://forum.example/portal.php?mod=third_partner_login&lpsust=" + this.token + "&tid=" + touristUrl + "&from=gameworld";
                    if (this.activity.webView != null) {
                        this.activity.webView.loadUrl(mUrl);
                    }
                    // The token is replaced by *** before logging.
                    Log.i("bug", "tid is not null and url is ----: " + mUrl.replace(this.token, "***") + "=mWebView=" + this.activity.webView);
                } else if (this.activity.webView != null) {
                    this.activity.webView.loadUrl(mUrl);
                }
            } else if (this.activity.webView != null) {
                this.activity.webView.loadUrl(mUrl);
            }
            ReaperTracker tracker = ReaperTracker.getInstance();
            tracker.setParam(5, "source", this.activity.viewSource);
            // Tracked with the URL actually chosen, after any rewrite.
            tracker.trackEvent("Detail", "StrategyEnterUrl", mUrl, (int) AppUtil.getCurrentMills());
        }
    }

    @Override // android.os.AsyncTask
    protected Boolean doInBackground(Void[] voidArr) {
        return queryInBackground(voidArr);
    }

    @Override // android.os.AsyncTask
    protected void onCancelled() {
        super.onCancelled();
        if (this.activity.placeholderLayout != null && this.activity.placeholderLayout.getVisibility() != View.GONE) {
            this.activity.placeholderLayout.setVisibility(View.GONE);
            this.activity.placeholderLayout = null;
        }
        if (this.activity.errorLayout != null) {
            this.activity.errorLayout.setVisibility(View.GONE);
        } else if (this.activity.errorStub != null) {
            this.activity.errorLayout = (LinearLayout) this.activity.errorStub.inflate();
            this.activity.errorLayout.setVisibility(View.GONE);
        }
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Boolean result) {
        showResult(result);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        // Shows the existing placeholder or inflates it from loadingStub when none is held. Any
        // exception here is ignored, so a failing inflate never stops the task.
        super.onPreExecute();
        try {
            if (this.activity.placeholderLayout != null) {
                if (this.activity.placeholderLayout.getVisibility() != View.VISIBLE) {
                    this.activity.placeholderLayout.setVisibility(View.VISIBLE);
                }
            } else if (this.activity.loadingStub != null) {
                this.activity.placeholderLayout = (LinearLayout) this.activity.loadingStub.inflate();
                this.activity.placeholderLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
