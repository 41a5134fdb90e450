/*
 * Shows a splash advertisement in an overlay. The constructor sets up the SDK and stats, registers
 * with the shared ServiceClient, and starts an AdLoader that reads getUrl and getParams and then
 * calls onSuccess or onFailure. onSuccess parses the response, attaches the overlay, adds the
 * image, countdown and label, and fetches the image; the image callback reports the load, starts
 * the countdown and calls onPresentScreen. Each close path posts message 10009 to the handler,
 * which runs onDismissScreen to remove the overlay and notify the caller's listener.
 */
package com.pelvera.v4.splash2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelvera.ad.ChanceSplashAdListener;
import com.pelvera.engine.ServiceClient;
import com.pelvera.exception.PBException;
import com.pelvera.response.SplashAdResponse;
import com.pelvera.util.DeviceInfo;
import com.pelvera.util.MonitorStore;
import com.pelvera.util.PBLog;
import com.pelvera.util.VolleyHolder;
import com.pelvera.v4.adload.AdListener;
import com.pelvera.v4.adload.AdLoader;
import com.pelvera.v4.ads.AdRequest;
import com.pelvera.v4.ads.RequestParams;
import com.pelvera.v4.market.ClickUrlChecker;
import com.pelvera.v4.adevent.ErrorReporter;
import com.pelvera.v4.splash.CountdownView;
import com.pelvera.v4.splash.SdkBootstrap;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashAd implements ChanceSplashAdListener, AdListener, AdRequest {
    /**
     * Set in onPresentScreen; the click report sends the milliseconds since this moment.
     */
    long presentTime;
    private RelativeLayout.LayoutParams layoutParams = null;
    /**
     * Attached in onSuccess only after a successful parse, and removed in onDismissScreen.
     */
    private OverlayLayout container = null;
    private ChanceSplashAdListener listener;
    CountdownView countdownView;
    protected RequestParams requestParams = new RequestParams();
    private String placeId;
    Context context;

    MonitorStore statsReporter;
    private ErrorReporter errorReporter;
    /**
     * Set in the constructor just before loading starts; reportLoaded sends the time elapsed since
     * then.
     */
    long loadStartTime;

    /**
     * Sent as the adtype request parameter, in the download tracking string and in every report.
     */
    int adType = 4;
    /**
     * Built without a Looper, so it binds to the thread that constructs the SplashAd. Message
     * 10009 is the single close signal, posted by the failure, timeout and click paths.
     */
    protected Handler handler = new Handler() {

        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 10009:
                    SplashAd.this.onDismissScreen();
                    break;
            }
        }
    };


    /**
     * Null until onSuccess parses a response; the click listener and onPresentScreen read
     * datas[0], so they need a parsed response with at least one entry.
     */
    SplashAdResponse adResponse = null;
    /**
     * Caller-given floor for the auto-close time; zero or less disables it.
     */
    private int minDisplayTime = 0;

    ServiceClient adEngine = null;
    /**
     * Static list of hash codes for instances registered with an engine, so attachEngine registers
     * each instance once; SplashAdHolder.release removes entries.
     */
    static ArrayList<Integer> activeAdHashes = new ArrayList<>();

    @Override
    public final void onFailure(String msg) {
        // Network failure becomes code 2001 and joins the common failure path.
        onFailedToReceiveAd(new PBException(2001, "广告下载失败"));
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // A null body is reported as code 2002.
        if (response == null) {
            onFailedToReceiveAd(new PBException(2002, "广告下载失败"));
            return;
        } else {
            //解析
            adResponse = new SplashAdResponse();
            try {
                adResponse.parse(response);
                PBLog.e("parseData mResponse:" + adResponse.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                // Returning here, before the overlay is attached, means a parse failure never
                // shows anything on screen.
                onFailedToReceiveAd(new PBException(2002, "解析数据错误"));
                return;
            }
        }
        container.attach();
        // 设置淡入动画
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        // The 120 ms fade runs on each child of adContainer through the layout animation.
        alpha.setDuration(120);
        LayoutAnimationController lac = new LayoutAnimationController(alpha);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);

        FrameLayout adContainer = new FrameLayout(context.getApplicationContext());
        adContainer.setLayoutAnimation(lac);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.addView(adContainer, params);

        NetworkImageView adImage = new NetworkImageView(context.getApplicationContext());
        // FIT_XY stretches the image to fill the screen without keeping its aspect ratio.
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError ex) {
                PBLog.e("ImageListener onErrorResponse:" + ex);
                onFailedToReceiveAd(new PBException(2001, "广告下载失败"));
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader first answers with a null bitmap when the image is not
                // cached, then again once it loads, so only the second call goes on.
                if (response.getBitmap() == null) {
                    return;
                }

                //请求成功上报一次
                statsReporter.reportLoaded(adResponse.datas[0].adId, System.currentTimeMillis() - loadStartTime, adType);
                // The countdown starts only once the image is ready, so the display time counts
                // from when the ad is visible.
                countdownView.startTimer();
                onPresentScreen();
            }

        };
        adImage.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View p1) {
                onClickedAd();

                // Click tracking sends the dwell time since presentation and the query part of the
                // click URL.
                statsReporter.reportUrl(adResponse.datas[0].clickTrackUrl);
                statsReporter.reportClick(System.currentTimeMillis() - presentTime, Uri.parse(adResponse.datas[0].clickUrl).getQuery(), adResponse.datas[0].adId);

                String clickUrl = adResponse.datas[0].clickUrl;
                // When this returns false, the splash closes after 200 ms; the countdown is
                // stopped and dropped so its timeout cannot post a second close.
                if (!ClickUrlChecker.openLeappUrl(clickUrl, context)) {
                    handler.sendEmptyMessageDelayed(10009, 200);
                    if (countdownView != null) {
                        countdownView.stopTimer();
                        countdownView = null;
                    }
                } else {

                    String path = Uri.parse(clickUrl).getLastPathSegment();
                    // A last path segment ending in apk, such as one named app.apk, starts a
                    // download instead of opening a page.
                    if (!(TextUtils.isEmpty(path)) && path.endsWith("apk")) {
                        String urlTag = "";
                        try {
                            // If the package lookup fails, the version stays the empty string.
                            urlTag = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Built as the ad ID followed by pid, appv and adtype pairs, e.g. ad ID x
                        // with adType 4 gives x&pid=…&appv=…&adtype=4.
                        String trackingUrl = adResponse.datas[0].adId;
                        trackingUrl += "&pid=" + SdkBootstrap.appId;
                        trackingUrl += "&appv=" + urlTag;
                        trackingUrl += "&adtype=" + adType;
                        adEngine.requestDownload(clickUrl, trackingUrl);
                    } else {
                        // The browser's listener only logs failures; its other callbacks do
                        // nothing.
                        final AdBrowserView browserView = new AdBrowserView(context, Uri.decode(clickUrl));
                        browserView.setAdListener(new ChanceSplashAdListener() {

                            public final void onPresentScreen() {

                            }

                            public final void onFailedToReceiveAd(PBException e) {
                                Log.i("TestLog", " h5viewwe listener failed:" + e.getErrorMsg());
                            }

                            public final void onDismissScreen() {

                            }

                            public final void onClickedAd() {

                            }
                        });
                        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
                        // A toast-type window at the top-left corner, sized below to the full
                        // display.
                        wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

                        wmParams.format = PixelFormat.RGBA_8888;
                        wmParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        // SDK 4.4及以上支持透明状态栏
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            wmParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                        }

                        DisplayMetrics metrics = new DisplayMetrics();
                        browserView.windowManager.getDefaultDisplay().getMetrics(metrics);
                        wmParams.width = metrics.widthPixels;
                        wmParams.height = metrics.heightPixels;
                        wmParams.x = 0;
                        wmParams.y = 0;

                        browserView.windowManager.addView(browserView, wmParams);
                        // The listener was set just above, so onPresentScreen runs with an empty
                        // body.
                        if (browserView.adListener != null) {
                            browserView.adListener.onPresentScreen();
                        }

                        // The splash closes at once once the browser window is up.
                        handler.sendEmptyMessage(10009);
                        if (countdownView != null) {
                            countdownView.stopTimer();
                            countdownView = null;
                        }
                    }
                }
            }
        });
        adContainer.addView(adImage, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        String imageUrl = null;
        // An orientation value of 1 selects the portrait image; any other value selects the
        // landscape one.
        if (DeviceInfo.getInstance().getOrientation() == 1) {
            imageUrl = adResponse.datas[0].portraitImageUrl;
        } else {
            imageUrl = adResponse.datas[0].landscapeImageUrl;
        }
        adImage.setImageUrl(imageUrl, VolleyHolder.getImageLoader(context.getApplicationContext()));
        PBLog.e("ImageListener setImageUrl:" + imageUrl);

        // Auto-close time: if it is shorter than the minimum show time it becomes show time plus
        // 2, then it is raised to minDisplayTime when that is set; e.g. 3 and 5 give 7, and
        // minDisplayTime 10 gives 10.
        int minAutoCloseDuration = adResponse.minAutoCloseDuration;

        int minShowDuration = adResponse.minShowDuration;
        countdownView = new CountdownView(context.getApplicationContext(), (byte) 0);

        if (minAutoCloseDuration >= minShowDuration) {
            ;
        } else {
            minAutoCloseDuration = minShowDuration + 2;
        }

        if (minDisplayTime > 0 && minAutoCloseDuration < minDisplayTime) {
            minAutoCloseDuration = minDisplayTime;
        }

        countdownView.setAutoCloseTime(minAutoCloseDuration);
        countdownView.setShowDurTime(minShowDuration);
        // On timeout the splash closes and the countdown is stopped and dropped.
        countdownView.setOnTimeoutListener(new CountdownView.CountdownTimeoutListener() {
            @Override
            public final void onTimeout() {
                handler.sendEmptyMessage(10009);
                countdownView.stopTimer();
                countdownView = null;
            }
        });

        params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        // Keeps the countdown 50 px below the top edge in the top-right corner.
        params.setMargins(0, 50, 0, 5);
        adContainer.addView(countdownView, params);
        // the listener hears when the image has arrived, at once when it is cached, so the countdown exists first
        VolleyHolder.getImageLoader(context.getApplicationContext()).get(imageUrl, imageListener);

        // Ad label in the bottom-left corner, white text on half-transparent grey.
        TextView advertising = new TextView(context.getApplicationContext());
        advertising.setText("广告");
        advertising.setTextColor(Color.WHITE);
        advertising.setTextSize(13);
        advertising.setPadding(10, 7, 10, 7);
        advertising.setGravity(Gravity.CENTER);
        advertising.setBackgroundColor(Color.argb(0x7f, 0x4f, 0x4f, 0x4f));

        params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        adContainer.addView(advertising, params);
    }

    @SuppressWarnings("deprecation")
    public SplashAd(Context context, String appid, String placeid, String appkey, int minDisplayTime, ChanceSplashAdListener listener) {
        // The order matters: stats, context, engine and errorReporter all exist before load
        // starts, because failure and success callbacks use them.
        SdkBootstrap.init(context.getApplicationContext(), appid, appkey);

        statsReporter = MonitorStore.getInstance(context.getApplicationContext());
        statsReporter.bindPlace(appid, placeid);

        this.context = context;
        this.listener = listener;

        this.minDisplayTime = minDisplayTime;

        container = new OverlayLayout(context);
        // An empty app ID is only logged; loading still goes ahead.
        if (TextUtils.isEmpty(appid)) {
            PBLog.e("SplashAd", "wrong appid!!!");
        }
        this.placeId = placeid;
        // Must follow the context assignment, since attachEngine does nothing while context is
        // null.
        attachEngine();

        errorReporter = new ErrorReporter(context.getApplicationContext());

        loadStartTime = System.currentTimeMillis();

        // This object serves as both the request (URL, params) and the listener for the loader.
        new AdLoader(this, this).load();
    }

    /**
     * Synchronized so that two calls cannot both miss the hash check and register the same
     * instance twice.
     */
    private synchronized void attachEngine() {
        if (this.adEngine == null) {
            if (this.context != null) {
                this.adEngine = ServiceClient.getInstance(this.context, this.handler);
                if (activeAdHashes == null) {
                    activeAdHashes = new ArrayList<>();
                }
                boolean exists = activeAdHashes.contains(this.hashCode());
                if (!exists) {
                    activeAdHashes.add(this.hashCode());
                    this.adEngine.register(this);
                }
            }
        }
    }

    @Override
    public String getUrl() {
        return "http://ads.example/core/url";
    }

    @Override
    public RequestParams getParams() {
        // Sets the same four keys on each call, with placeid taken from the constructor.
        requestParams.put("adtype", String.valueOf(adType));
        requestParams.put("evt", "1");
        requestParams.put("placeid", placeId);
        requestParams.put("fmt", "json");
        return requestParams;
    }

    @Override
    public void onClickedAd() {
        if (listener != null) {
            listener.onClickedAd();
        }
    }

    @Override
    public void onDismissScreen() {
        // Removes the overlay from its window manager; on 4.4 and later it checks
        // isAttachedToWindow, below that it checks for a parent and ignores any removal exception.
        if (this.container != null) {
            OverlayLayout container = this.container;
            if (container.windowManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (container.isAttachedToWindow()) {
                        container.windowManager.removeViewImmediate(container);
                    }
                } else {
                    try {
                        if (container.getParent() != null) {
                            container.windowManager.removeViewImmediate(container);
                        }
                    } catch (Exception e) {
                        // 移除失败时忽略
                    }
                }
            }
        }
        // The caller's listener is told even when no overlay was removed, as on a failure before
        // attachment.
        if (listener != null) {
            listener.onDismissScreen();
        }
    }

    @Override
    public void onFailedToReceiveAd(PBException e) {
        // Close is posted rather than run directly, so the listener gets onFailedToReceiveAd first
        // and onDismissScreen later.
        handler.sendEmptyMessage(10009);
        if (listener != null) {
            listener.onFailedToReceiveAd(e);
        }
        errorReporter.reportError(adType, e.getErrorCode(), e.getErrorMsg());
    }

    @Override
    public void onPresentScreen() {
        // Sends the impression URL and the show report, then starts the dwell timer used by click
        // reports.
        statsReporter.reportUrl(adResponse.datas[0].impressUrl);
        statsReporter.reportShow(adType, adResponse.datas[0].adId, placeId);
        presentTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onPresentScreen();
        }
    }
}
