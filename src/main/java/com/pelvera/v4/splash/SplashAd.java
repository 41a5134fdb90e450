/*
 * Loads, shows and tracks one splash ad inside a container supplied by the caller, and relays its
 * events to a ChanceSplashAdListener. The constructor initializes the SDK, binds the stats
 * reporter, registers once with the ServiceClient engine and starts the load through AdLoader;
 * getUrl and getParams describe the request, and onSuccess or onFailure take its result. onSuccess
 * parses the reply and fills the container with a fading image, a countdown badge and an ad label.
 * When the image arrives, the load is reported, the countdown starts and the impression is
 * reported. A timeout or badge tap ends in onDismissScreen, and an image tap reports the click and
 * opens its target.
 */
package com.pelvera.v4.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelvera.ad.ChanceSplashAdListener;
import com.pelvera.engine.ServiceClient;
import com.pelvera.exception.PBException;
import com.pelvera.response.SplashAdResponse;
import com.pelvera.util.AppUtils;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：开屏广告加载的类
 */
public final class SplashAd implements ChanceSplashAdListener, AdListener, AdRequest {
	
	
	
	/**
     * 统计报告类
     */
    MonitorStore statsReporter;

    /**
     * 剩余倒计时
     */
    CountdownView countdownView;

    /**
     * Created on the constructing thread; it turns message 10009 from SplashTimeoutListener into
     * onDismissScreen. Instance initializers like this one run before the constructor body, so
     * registerEngine can already pass it on.
     */
    protected Handler handler = new SplashMessageHandler(this);

    private String placeId;

    /**
     * Set in onPresentScreen; a click reports the milliseconds that have passed since then.
     */
    long presentTime;

    /**
     * Set by loadAd; the image callback reports the load time as now minus this value.
     */
    long requestTime;

	/**
	 * 广告加载失败时的上报类
	 */
	private ErrorReporter layoutHelper;
	

    private ViewGroup container;
	
	
	public ChanceSplashAdListener adListener;
	Activity activity;
	
	/**
	 * SdkBootstrap.init runs first, using the application context. activity and container are
	 * assigned before registerEngine and loadAd read them, and loadAd runs last, once every field
	 * is set.
	 */
	public SplashAd(Activity activity, ViewGroup container, String appid,
			String placeId, String serectKey,
			ChanceSplashAdListener listener) {
		SdkBootstrap.init(activity.getApplicationContext(), appid, serectKey);

        statsReporter = MonitorStore.getInstance(activity.getApplicationContext());
        statsReporter.bindPlace(appid, placeId);
		

        this.activity = activity;
        this.container = container;
        this.adListener = listener;

        // An empty appid is only logged; loading still goes ahead.
        if (TextUtils.isEmpty(appid)) {
			PBLog.e("SplashAd", "wrong appid!!!");
		}

        this.placeId = placeId;
        registerEngine();
        layoutHelper = new ErrorReporter(this.activity.getApplicationContext());
        loadAd();

		
	}
	
	
	protected RequestParams requestParams = new RequestParams();

	int adType = 4;

    SplashAdResponse adResponse = null;

    /**
     * 引擎
     */
    public ServiceClient engine = null;



	
	/**
	 * Gets the engine at most once per instance, and only when an activity is set. Because
	 * shownAdHashes is static, engine.register runs at most once per distinct hashCode across all
	 * SplashAd objects in the process.
	 */
	private synchronized void registerEngine() {
		if (engine != null) {

        } else if (activity!=null)
        {
            engine = ServiceClient.getInstance(activity, handler);

            // The list is public and static, so it is recreated here if something has set it to
            // null.
            if (shownAdHashes == null) {
                shownAdHashes = new ArrayList<Integer>();
            }

            if (!shownAdHashes.contains(hashCode())) {
                shownAdHashes.add(hashCode());
                engine.register(this);
            }
        }

	}
	
	public final void loadAd() {
        requestTime = System.currentTimeMillis();
		AdLoader adLoader = new AdLoader(this, this);
		adLoader.load();			
	}

    @Override
    public final void onFailure( String errorCode) {

        // errorCode must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException before the listener hears of the failure.
        onFailedToReceiveAd(new PBException(Integer.parseInt(errorCode),  "广告下载失败"));

    }

    @Override
    public final void onSuccess(JSONObject response) {


        // A null body counts as failure 2002. A parse error below is also 2002, but with a
        // different message.
        if (response == null) {
            onFailedToReceiveAd(new PBException(2002, "广告下载失败"));
            return;
        } else  {
            adResponse = new SplashAdResponse();
            try {
                adResponse.parse(response);
                PBLog.e("parseData mResponse:" + adResponse.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                onFailedToReceiveAd(new PBException(2002, "解析数据错误"));
                return;
            }

        }

        //广告添加到父View
        if (container != null && container.getVisibility() == View.VISIBLE && container.getWindowVisibility() == View.VISIBLE) {

            // Reached only when the container and its window are both VISIBLE; otherwise the ad is
            // dropped with a log line and the listener gets no callback. Old children are cleared
            // first.
            container.removeAllViews();

            AlphaAnimation animation = new AlphaAnimation(0.0f,1.0f);
            animation.setDuration(500);
            // Each child added to adContainer fades in, in order, from transparent to opaque over
            // 500 ms.
            LayoutAnimationController controller = new LayoutAnimationController(animation);
            controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
            FrameLayout adContainer = new FrameLayout(activity);
            adContainer.setLayoutAnimation(controller);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            container.addView(adContainer, params1);
            NetworkImageView imageView = new NetworkImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageListener imageListener = new ImageListener(this);
            imageView.setOnClickListener(new AdClickListener(this) );
            FrameLayout.LayoutParams params12 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            adContainer.addView(imageView, params12);

            // Only the first entry of datas is used, so the reply must hold at least one. Any
            // orientation other than portrait, including undefined, picks the landscape image.
            String strUrl = adResponse.datas[0].portraitImageUrl;
            if (DeviceInfo.getInstance().getOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                strUrl = adResponse.datas[0].landscapeImageUrl;
            }

            // This call draws the image; the separate get further down is only there to get the
            // callbacks.
            imageView.setImageUrl(strUrl, VolleyHolder.getImageLoader(activity.getApplicationContext()));
            PBLog.e("ImageListener setImageUrl:" + strUrl);

            int autoCloseTime = adResponse.minAutoCloseDuration;
            int showDurTime = adResponse.minShowDuration;

            countdownView = new CountdownView(activity);

            // Keeps the auto-close time no shorter than the minimum show time: with 3 and 5 it
            // becomes 7, and equal values stay as they are.
            if (autoCloseTime < showDurTime) {
                autoCloseTime = showDurTime + 2;
            }

            countdownView.setAutoCloseTime(autoCloseTime);
            countdownView.setShowDurTime(showDurTime);
            countdownView.setOnTimeoutListener( new SplashTimeoutListener(this) );
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The badge sits top-right, over the image.
            params2.gravity = Gravity.TOP| Gravity.RIGHT;
            params2.setMargins(0, 3, 0, 5);
            container.addView(countdownView, params2);
            // the listener hears when the image has arrived, at once when it is cached, so the countdown exists first
            VolleyHolder.getImageLoader(activity.getApplicationContext()).get(strUrl, imageListener);

            // A fixed ad label, anchored bottom-left.
            TextView textView = new TextView( activity );
            textView.setText("广告");
            textView.setTextColor(0xffffffff);
            textView.setTextSize(15);
            textView.setPadding(10, 7, 10, 7);
            textView.setGravity(Gravity.CENTER);

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params3.gravity = Gravity.BOTTOM| Gravity.LEFT;

            container.addView(textView, params3);
        } else {
            // There is no failure callback or error report on this path.
            PBLog.e("splash container should be visible");
        }
    }

    /**
     * ImageView的Listener
     */
    static final class ImageListener implements ImageLoader.ImageListener {

        final SplashAd owner;

        ImageListener(SplashAd ad)
        {
            owner = ad;
        }

        @Override
        public final void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            // Volley's ImageLoader first calls back with a null bitmap when the image is not
            // cached; only the call that carries a bitmap counts as loaded.
            if (response.getBitmap() == null) {
                return;
            }

            owner.statsReporter.reportLoaded (owner.adResponse.datas[0].adId, (System.currentTimeMillis() - owner.requestTime),
                    owner.adType );

            // The countdown starts only once the image is there, so the show time counts from its
            // arrival.
            owner.countdownView.startTimer();

            // Sends impression tracking and sets presentTime.
            owner.onPresentScreen();



        }

        @Override
        public final void onErrorResponse(VolleyError error) {
            PBLog.e("ImageListener onErrorResponse:" + error);
            // Image failures are reported as 2001, apart from the 2002 code used for problems with
            // the reply.
            owner.onFailedToReceiveAd(new PBException(2001, "广告下载失败"));


        }

    }

    static final class AdClickListener implements View.OnClickListener {

        final SplashAd owner;

        AdClickListener(SplashAd splashAd)
        {
            owner = splashAd;
        }


        @Override
        public final void onClick(View v) {
            	/*
				 * 回调
				 */
            owner.onClickedAd();
            // Click tracking comes before any navigation. The click report carries the time since
            // presentTime and the query part of clickUrl.
            owner.statsReporter.reportUrl(owner.adResponse.datas[0].clickTrackUrl);
            owner.statsReporter.reportClick(System.currentTimeMillis()-owner.presentTime,
                    Uri.parse(owner.adResponse.datas[0].clickUrl).getQuery(),
                    owner.adResponse.datas[0].adId);
            String clickUrl = owner.adResponse.datas[0].clickUrl;
            String referrer = "";
            // Navigation happens only when ClickUrlChecker.openLeappUrl returns true; otherwise
            // the click is only reported.
            boolean result = ClickUrlChecker.openLeappUrl(clickUrl, owner.activity);
            //只有当发现广告主协议正确时才执行跳转操作

            if (result) {
                Uri url = Uri.parse(clickUrl);
                String filename = url.getLastPathSegment();

                // A last path segment ending in apk is treated as a download and handed to the
                // engine; any other URL is opened in a browser.
                if (!TextUtils.isEmpty(filename) && filename.endsWith("apk")) {
                    String version = "";
                    try {
                        PackageInfo pi = owner.activity.getPackageManager().getPackageInfo(owner.activity.getPackageName(), 0);
                        version = pi.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // With adId 7, appId a1 and adType 4, the referrer reads 7&pid=a1&appv=<host
                    // versionName>&adtype=4. The version part stays empty if the package lookup
                    // fails.
                    referrer = owner.adResponse.datas[0].adId + "&pid=" + SdkBootstrap.appId;
                    referrer += "&appv="+version;

                    referrer += "&adtype=" + owner.adType;
                    owner.engine.requestDownload( clickUrl, referrer);
                } else {
                    Context context = owner.activity;

                    String LenovoBroCls = null;
                    boolean isLenovoBroExist = AppUtils.isPackageInstalled(context, "com.lenovo.browser");
                    boolean isZUIBroExist = AppUtils.isPackageInstalled(context, "com.zui.browser");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse( clickUrl ));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("android.intent.category.DEFAULT");
                    boolean isVaildBroPackage = false;
                    // Two specific browser packages are checked. When both are installed, the
                    // second check wins, because it overwrites the package name.
                    if (isLenovoBroExist) {
                        LenovoBroCls = "com.lenovo.browser";
                        isVaildBroPackage = true;
                    }
                    if (isZUIBroExist) {
                        LenovoBroCls = "com.zui.browser";
                        isVaildBroPackage = true;
                    }

                    if (isVaildBroPackage) {
                        intent.setPackage(LenovoBroCls);
                        context.startActivity(intent);

                    } else {
                        // The fallback chain tries the stock browser activity, then a second named
                        // browser activity, then any app that handles VIEW. A failure at the last
                        // step is ignored.
                        try {
                            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");//打开系统自带的浏览器
                            context.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");//打开chrome
                                context.startActivity(intent);
                            }catch (Exception e2) {
                                try {
                                    // A new Intent is built because the earlier setClassName calls
                                    // would still pin the component.
                                    intent = new Intent("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(clickUrl));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    context.startActivity(intent);

                                } catch (Exception e3) {

                                }

                            }

                        }

                    }
                }


            }
        }
    }

    static final class SplashMessageHandler  extends Handler {

        final SplashAd owner;

        SplashMessageHandler(SplashAd owner)
        {
            this.owner = owner;
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only 10009 is handled; any other message is ignored.
            switch (msg.what) {
                case 10009:
                {
                    owner.onDismissScreen();
                    break;
                }
            }

        }
    }



    /**
     * 计时器超时的Listener
     */
    static final class SplashTimeoutListener implements CountdownView.CountdownTimeoutListener {

        final SplashAd owner;

        SplashTimeoutListener(SplashAd adr)
        {
            owner = adr;
        }

        @Override
        public final void onTimeout() {

            // Dismissal goes through the handler queue rather than being called directly.
            // stopTimer also clears the badge's listener, so this runs once per countdown.
            owner.handler.sendEmptyMessage(10009);
            owner.countdownView.stopTimer();
            owner.countdownView = null;
        }
    }



	


	
	@Override
	public final String getUrl() {
		// Fixed request endpoint.
		return "http://adapi.example/core/url";
	}


	@Override
	public final RequestParams getParams() {
		// Writes adtype, evt 1, placeid and fmt json into the one shared requestParams on every
		// call.
		requestParams.put("adtype", String.valueOf(adType));
        requestParams.put("evt", String.valueOf(1));

        requestParams.put("placeid", placeId);
        requestParams.put("fmt", "json");
		return requestParams;
	}



    @Override
    public final void onClickedAd() {
        if (adListener != null) {
            adListener.onClickedAd();
        }


    }

    @Override
    public final void onDismissScreen() {
        if (adListener != null) {
            adListener.onDismissScreen();
        }

    }

    @Override
    public final void onFailedToReceiveAd(PBException error) {
        if (adListener != null) {
            adListener.onFailedToReceiveAd(error);
        }

        // The error goes to ErrorReporter whether or not a listener is set.
        layoutHelper.reportError(adType, error.getErrorCode(), error.getErrorMsg());

    }

    @Override
    public final void onPresentScreen() {


        // Impression tracking and the show report come before presentTime is set, and the listener
        // is told last.
        statsReporter.reportUrl(adResponse.datas[0].impressUrl);
        statsReporter.reportShow(adType, adResponse.datas[0].adId, placeId);

        presentTime = System.currentTimeMillis();


        if (adListener != null) {
            adListener.onPresentScreen();
        }
        
    }


    /**
     * Static and public, so it is shared by all instances: it holds the hashCodes already
     * registered with the engine for the life of the process.
     */
    public static ArrayList<Integer> shownAdHashes = new ArrayList<Integer>();
}
