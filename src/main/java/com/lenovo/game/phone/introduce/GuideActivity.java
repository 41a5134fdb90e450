/*
 * Runs the startup splash. On creation it checks whether a home data refresh is due and queues
 * service calls through callAfterReady. It also loads the global server addresses from preferences
 * and requests a lead advertisement through AdLoader, with AdResultHandler as the callback. When
 * an ad is set, showAd displays it, reports its show URLs and queues ActivityHandler messages,
 * while updateCountdown ticks the on-screen label and re-posts message 10010 each second. A click
 * reports the click URLs, and openAdTarget leaves through goHome, which starts HomeActivity and
 * finishes this activity. If HomeActivity already heads a task of this package, onCreate skips the
 * splash layout entirely.
 */
package com.lenovo.game.phone.introduce;

import com.lenovo.gameworldphone.R;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.game.phone.introduce.lead.AdLoader;
import com.lenovo.game.phone.introduce.lead.Ads;
import com.lenovo.gamecenter.phone.home.ui.HomeActivity;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.List;

public class GuideActivity extends BaseFragmentActivity {
	
	private String TAG = "GuideActivity";

	/**
	 * Seconds shown on the skip label; updateCountdown decrements it per tick and showAd uses it
	 * to time message 10003.
	 */
	private int countdown = 4;
	
	private String packageName;

	/**
	 * Image options for the ad picture: cached on disc, downsampled by powers of two and faded in
	 * over 200 ms.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()

	.cacheOnDisc(true)

	.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)

	.displayer(new FadeInBitmapDisplayer(200))

	.build();
	
	ActivityHandler handler ;
	


	SharedPreferences prefs;
	/**
	 * Static, so the launch source read in onCreate outlives this instance, and it is what goHome
	 * checks for a Push origin.
	 */
	private static String sourceFrom;
	/**
	 * Type 0 reports the ad's show URLs and type 1 its click URLs; any other type, a null ad or an
	 * empty list sends nothing. Each URL is put as the url extra on the same Intent and GCService
	 * is started once per URL, so three URLs give three service starts.
	 */
	private void reportAdUrls(int type){
		if(ad != null){
			AdLoader loader = AdLoader.getInstance(this);
			List<String> urls = null;
			if(type == 0){
				urls = ad.getShowUrl();
			}else if(type == 1){
				urls = ad.getClickUrl();
			}
			int size = 0;
			if(urls != null && (size = urls.size()) > 0){
				Intent intent = new Intent(this, GCService.class);
				intent.setAction("com.lenovo.gameworld.report.monitor");
				for(int i = 0; i < size; i++){
					intent.putExtra("url", urls.get(i));
					startService(intent);
				}
			}
		}
	}
	/**
	 * The AdID attribute is added only when adId is non-null; the event is tracked under the
	 * Introduce category.
	 */
	final void reportEvent(String event, String adId){
		com.lenovo.lps.reaper.sdk.params.EventParams attrs = new com.lenovo.lps.reaper.sdk.params.EventParams();
		if(adId != null){
			attrs.put(1, "AdID", adId);
		}
		ReaperTracker.getInstance().trackEvent("Introduce", event, null, (int)AppUtil.getCurrentMills(), attrs);
	}
	
	/**
	 * A missing check time reads as 0, so the elapsed time is then the whole current clock value.
	 * Refresh call 1 is queued only when the interval has passed and a network is available, and
	 * this method stores no new check time. Any exception is logged and ignored so startup
	 * continues.
	 */
	private void checkHomeDataCache() {

		try {
			SharedPreferences checkTimeSp = getSharedPreferences("key_home_tabs_shareprefs", MODE_PRIVATE);

			long lastCheckTime = checkTimeSp.getLong("key_home_check_time", 0);

			long currentTime = AppUtil.getCurrentMills();

			boolean checkResult = (currentTime - lastCheckTime) > Settings.CHECK_INTERVAL;

			Log.d(TAG, "checkResult >> checkResult : " + checkResult);

			if (checkResult) {

				if (NetworkUtil.checkNetwork(GuideActivity.this)) {
					callAfterReady(1, "0");
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "check home data cache is out time error.", e);
		}
	}
	

	/**
	 * Queues service call 97 with argument false; it runs once the service manager is ready.
	 */
	private void requestAdvert(){
		callAfterReady(97, false);
		Log.i("advert", "callAfterReady+++++++");
	}
	
	/**
	 * First drops queued 10010 messages, which updateCountdown keeps posting. The Push marker is
	 * forwarded only when the stored source contains Push, and index_tab_id is passed through as
	 * -1 when absent. CLEAR_TOP clears the activities above an existing HomeActivity in the task
	 * so that instance is reused.
	 */
	final void goHome(){
		handler.removeMessages(10010);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		if(sourceFrom !=null && sourceFrom.length() > 0 && sourceFrom.contains("Push"))
		{
			intent.putExtra("key_view_source1", "Push");
		}
		intent.setClass(GuideActivity.this, HomeActivity.class);   
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("index_tab_id", getIntent().getIntExtra("index_tab_id", -1));
		startActivity(intent);
		finish();
	}
	
	/**
	 * The callback is set before the request so AdResultHandler receives the result; the screen
	 * size in pixels is sent with the fixed slot id.
	 */
	private void loadLeadAds(){
		AdLoader loader = AdLoader.getInstance(this);

		loader.setCallback(new AdResultHandler(this));
		DisplayMetrics dm = getResources().getDisplayMetrics();
		String slot = "1606010306731.app.ln";
		loader.requestAd(slot, 1, dm.widthPixels, dm.heightPixels, 5);
	}
	
	/**
	 * Stays null until assigned; while it is null, showAd does nothing and openAdTarget only goes
	 * home.
	 */
	Ads ad = null;

	boolean adShown = false;
	

	
	/**
	 * Does nothing without an ad. INVISIBLE hides the skip view but keeps its layout space. With
	 * countdown still at its initial 4, message 10003 is posted after 4000 ms, and 10010 is sent
	 * at once.
	 */
	final void showAd(){
		if(ad != null){
			adShown = true;
			adContainer.setVisibility(View.VISIBLE);
			skipView.setVisibility(View.INVISIBLE);
			String url = ad.getImgUrl();
			ImageLoader.getInstance().displayImage(url, adImage, displayOptions);
			reportAdUrls(0);
			handler.sendEmptyMessageDelayed(10003, countdown * 1000);
			handler.sendEmptyMessage(10010);
			reportEvent("AdShow", ad.getAdKey());
		}
	}
	
	
	
	/**
	 * The target is read before goHome finishes this activity, and NEW_TASK is set because the
	 * browser starts after that. If the first browser package fails, a second package is tried,
	 * then any default-category handler of the URL. A failure there is ignored, so a null target
	 * or a missing handler leaves the user at home.
	 */
	final void openAdTarget(){
		String targetUrl = null;
		if(ad != null){
			targetUrl = ad.getTargetUrl();
		}
		goHome();
		if(targetUrl != null){
			Intent intent = new Intent();
	    	intent.setAction(Intent.ACTION_VIEW)  ;
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	Uri data = Uri.parse(targetUrl);
			intent.setData(data);
			try{
				intent.setPackage("com.zui.Browser");
				startActivity(intent);
			} catch(Exception ex){
				try{
					Intent intent2 = new Intent();
					intent2.setAction(Intent.ACTION_VIEW);
					intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.setPackage("com.lenovo.browser");
					intent2.setData(data);
					startActivity(intent2);
				} catch(Exception ex2){
					Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));  
					intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			    	intent2.addCategory("android.intent.category.DEFAULT");
			    	try{
			    		startActivity(intent2);
			    	} catch(Exception ex3){
			    	}
				}
			}
		}
	}
	
	
	/**
	 * Removes the 10003 message queued by showAd before reporting the click URLs, then posts 10004
	 * after 100 ms; ad must be non-null here.
	 */
	final void onAdClicked(){
		handler.removeMessages(10003);
		reportAdUrls(1);
		handler.sendEmptyMessageDelayed(10004, 100);
		reportEvent("AdClick", ad.getAdKey());
	}
	
	/**
	 * Builds the label from the current value before decrementing: with countdown 4 it shows "4 s
	 * " plus the skip string and leaves 3. It re-posts 10010 after 1000 ms, and goHome removes
	 * those messages.
	 */
	final void updateCountdown(){
		if(countdownText != null){
			String countdownTmp = countdown + " s ";
			String skipTmp = getResources().getString(R.string.multi_content_skip);
			countdownTmp += skipTmp;
			countdownText.setText(countdownTmp);
		}
		countdown --;
		handler.sendEmptyMessageDelayed(10010, 1000);
	}
	
	
	TextView countdownText;

	private View adContainer;

	private View skipView;

	private ImageView adImage;

	/**
	 *释放图片和对应的监听器等资技
	 */
	public void releaseImage(){
		// The cached bitmap is evicted only when imageUrl is non-empty.
		MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
		if(!TextUtils.isEmpty(imageUrl)){
			MemoryCacheUtils.removeFromCache(imageUrl, memoryCache);
		}
		
		if (adImage != null) {
			Drawable drawable = adImage.getDrawable();
			if (drawable != null) {
				// Detaching the callback stops the drawable from holding a reference to the view.
				drawable.setCallback(null);
			}
			adImage.destroyDrawingCache();
			adImage.setBackgroundDrawable(null);
			adImage.setImageBitmap(null);
			adImage.setImageDrawable(null);
			// The bitmap is recycled only when IMAGE_MODE is neither 1 nor 2. Mode 2, or mode 1
			// off Wi-Fi, returns early and skips the field reset and gc below. Mode 1 on Wi-Fi
			// skips the recycling but falls through.
			if (Settings.IMAGE_MODE == 1) {
				if (!GameWorld.getApplication().isWifi()) {
					return;
				}
			} else {
				if(Settings.IMAGE_MODE == 2){
					return;
				}
				if (drawable != null && drawable instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
					// Checking isRecycled keeps a bitmap from being recycled twice.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}
		}
		
		adImage = null;
		System.gc();

	}

	
	private String imageUrl;
	    
    /**
     * Wraps the code and arguments in GuideServiceCallback and hands it to the service manager,
     * which runs it when ready; with no service manager the call is dropped.
     */
    @Override
    public void callAfterReady(final int code, final Object... objects) {
        ServiceManager serviceManager = ((GameWorld) getApplication()).getServiceManager();
        if (null != serviceManager) {
        	serviceManager.callAfterReady(new GuideServiceCallback(this, code, objects));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	// The home data check runs before the running-task check, so it happens even when the
    	// splash is skipped.
    	checkHomeDataCache();
    	ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    	List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
		DataCache.initDownlaod(this);
    	handler = new ActivityHandler(this);
    	packageName = getPackageName();
    	// Go straight home if this package's HomeActivity is already running
    	if ((runningTasks != null) && (!runningTasks.isEmpty())) {
    		for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
		        if (runningTaskInfo.baseActivity.getClassName().equals(HomeActivity.CLASS_NAME) 
		        		&& runningTaskInfo.baseActivity.getPackageName().equals(packageName)){
		        	// Returns before setContentView, so the view fields stay null on this path.
		        	// Here 1008 is sent at once, whereas the normal path queues it after 3000 ms.
		        	handler.sendEmptyMessage(1008);
		        	return;
		        }
    		}
    	}
		setContentView(R.layout.startup_splash_layout);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	TextView mainGuideBar = (TextView) findViewById(R.id.lead_skip);
    	
		adImage = (ImageView)findViewById(R.id.ad_image);
		adContainer = findViewById(R.id.ad_container);
		
		skipView = findViewById(R.id.lead_continue);
		countdownText = (TextView)findViewById(R.id.count_down);
        
        String gw_server_address = prefs.getString("gw_key_server_address",
                Constants.Server.LENOVO_BU_SERVER);
        // These are static Settings fields, so they change for the whole process; with address A
        // the business server becomes A/business and the icon title path A/gw/img/tag.
        Settings.GW_SERVER_ADDRESS = gw_server_address;
        Settings.GW_SERVER = Settings.GW_SERVER_ADDRESS + "/business";
        Settings.GW_SERVER_IMG = Settings.GW_SERVER_ADDRESS;
        Settings.GW_SERVER_IMG_ICON_TITLE = Settings.GW_SERVER_ADDRESS + "/gw/img/tag";
        Log.d("gw", "GuideActivity >> onCreate >> Settings.GW_SERVER_ADDRESS : " + Settings.GW_SERVER_ADDRESS);
        
        if(getIntent() != null){
        	sourceFrom = getIntent().getStringExtra("key_view_source1");
        }
        adContainer.setOnClickListener(new SkipClickListener(this));
        adImage.setOnClickListener(new ContinueClickListener(this));
        // Queued before the ad request, so this message is delivered after 3000 ms whether or not
        // an ad arrives.
        handler.sendEmptyMessageDelayed(1008, 3000);
        requestAdvert();
        loadLeadAds();
    }
    
    @Override
		protected void onDestroy() {
    	Log.i(TAG, "-----onDestroy----------");
    	// Clears the screen-on flag set in onCreate, then releases the views, the ad image and the
    	// ad loader before the superclass call.
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	UiUtils.recycleView(findViewById(R.id.parent));
		releaseImage();
		AdLoader.getInstance(this).release();
		super.onDestroy();
	}
    
}
