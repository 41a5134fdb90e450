/*
 * Decides at launch whether to show the first-run introduction. When the first_boot preference is
 * already false, it forwards the launch source and tab index to the guide activity action and
 * finishes. Otherwise it builds ActivityCounters pages in a ViewPager through IntroPagerAdapter:
 * one auto-playing page for launcher starts and three pages otherwise. finishIntro marks the
 * service as allowed and first boot as done and queues two service calls. It then opens the
 * one-key download screen on Wi-Fi that is not a hotspot, or the main activity otherwise.
 */
package com.lenovo.game.phone.introduce;

import com.lenovo.gameworldphone.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IntroduceActivtiy extends  FragmentActivity implements View.OnClickListener{

	private IntroPagerAdapter adapter; 
	
	private String lenovoId;
	
	private String msgId;
	
	private String source; 
	
	/**
	 * Parallel to pageImages by index; only the last page carries a button drawable, and the
	 * others hold -1.
	 */
	private int pageIndexes[] = {-1,-1,R.drawable.introduce_btn};
	private int pageImages[] = {R.drawable.ic_first_page, R.drawable.ic_second_page, R.drawable.ic_last_page};
	
	private ViewPager pager;

	private Context context;
	
	/**
	 * Two stores: settings holds key_service_allowed, and prefs holds the first_boot flag read in
	 * onCreate.
	 */
	private SharedPreferences settings;
	private SharedPreferences prefs;
	
	
	/**
	 * Builds the agreement page address from the locale. Chinese adds the upper-cased country, so
	 * zh with CN gives index_zh_CN.html, while en gives index_en.html. The view intent is launched
	 * when the language is non-null, and a launch failure is ignored.
	 */
	final void openAgreement(){
		Locale local = context.getResources().getConfiguration().locale;
		if(local != null){
			String language = local.getLanguage();
			String country = local.getCountry();
			Log.i("IntroduceActivtiy", "getLocal language=" + language + " country=" + country);
			if((language != null || country != null)){
				String url = null;
				if(language != null){
					String tmp = language.toLowerCase();
					if(language.equalsIgnoreCase("zh")){
						if(country != null){
							url = "http://www.game-portal.example/agreement/index_" + tmp + "_" + country.toUpperCase() + ".html";
						}
					} else {
						url = "http://www.game-portal.example/agreement/index_" + tmp + ".html";
					}
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try{
						startActivity(intent);
					} catch(Exception ex){
						
					}
				}
			}
		}
	}
	
	/**
	 * Both preference writes use commit, so they are stored before the next screen starts;
	 * clearing first_boot makes later launches go straight to the guide from onCreate. Service
	 * calls 1 and 2 are queued, then the activity finishes after starting its successor.
	 */
	public void finishIntro(){
		Log.d("a", "callback");
		ReaperTracker.getInstance().initialize(this);
		ReaperTracker.getInstance().trackEvent("Introduce", "IntroduceEnter", null, (int)AppUtil.getCurrentMills());

		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("key_service_allowed", true);
		editor.commit();
		
		prefs.edit().putBoolean("first_boot", false).commit();
		
		callAfterReady(1);
		
		callAfterReady(2, "0");
	    
        Intent intent = null;
       
		// The one-key download screen opens only on Wi-Fi that is not a hotspot; otherwise the
		// main activity opens with first set to true.
		if (NetworkUtil.isWifi(context.getApplicationContext()) && !AppUtil.isWifiHotspot(context.getApplicationContext())) {
			
			intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction("com.lenovo.gamecenter.action.ONEKEYDOWNLOADACTIVITY");
            intent.setPackage(AppUtil.getOwnPkgname(context));

            context.startActivity(intent);
			
		} 
		else {
			
			 	intent = new Intent(Intent.ACTION_VIEW);
	            intent.setAction("com.lenovo.gamecenter.phone.action.MAINACTIVITY");
	            intent.putExtra("first", true);
	            intent.setPackage(AppUtil.getOwnPkgname(context));
	            context.startActivity(intent);
	        
		}
        
        
		finish();
	}
	
 /**
  * Same pattern as the guide screen: the request is dropped when the application has no service
  * manager.
  */
 protected void callAfterReady(final int code, final Object... objects) {
    ServiceManager serviceManager = ((GameWorld) this.getApplication()).getServiceManager();
    if (null != serviceManager) {
      serviceManager.callAfterReady(new IntroServiceCallback(IntroduceActivtiy.this, code, objects));
    }
  }
 
  @Override
  public void onClick(View v) {
    // Only main_guide_bar is handled; other ids do nothing.
    switch (v.getId()) {
    case R.id.main_guide_bar:
      finish();
      break;
    }
  }
  
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.context = this;
		
		settings = AppUtil.getDefaultSharedPreferences(context);
		prefs = getSharedPreferences("share_preference_gameworld", MODE_PRIVATE);
		
		// Defaults to true, so a fresh install shows the introduction.
		boolean first = prefs.getBoolean("first_boot", true);
		Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra("key_view_source1");
        }
        
		if(!first){
			Settings.ONLY_ONCE = true;
			
			Intent intent_ = new Intent(Intent.ACTION_VIEW);
			intent_.addCategory(Intent.CATEGORY_DEFAULT); 
			// Only two sources are forwarded: any source containing Push becomes Push, and
			// source_launcher is passed through and recorded as the launcher tracker parameter.
			if(!TextUtils.isEmpty(source)){
				if (source != null && source.contains("Push")) {
					intent_.putExtra("key_view_source1", "Push");
				}
				else if (source != null && source.equals("source_launcher")) {
                    intent_.putExtra("key_view_source1", "source_launcher");
                    ReaperTracker.getInstance().setParam(5, "source", "launcher");
                }
			}
			intent_.setAction("com.lenovo.game.phone.action.GUIDEACTIVITY");
			intent_.setPackage(AppUtil.getOwnPkgname(context));
			// The tab index defaults to -1 when it is absent.
			intent_.putExtra("index_tab_id", intent != null ? intent.getIntExtra("index_tab_id", -1) : -1);
			context.startActivity(intent_);
			finish();	
		}else{
			setContentView(R.layout.activity_introduce);
			
			List fragments = new ArrayList(); 
			
			pager = (ViewPager) findViewById(R.id.pager);
			
			// A launcher start shows one page, using the second page's index and image at position
			// 0.
			if(!TextUtils.isEmpty(source) && source.equals("source_launcher")){
			    ActivityCounters fragment = new ActivityCounters(this);
			    fragment.position = 0;
			    fragment.pageIndex = pageIndexes[1];
			    fragment.pageImage = pageImages[1];
			    fragments.add(fragment);
			}else{
			    // Both branches set the same three fields; position i pairs with pageIndexes[i]
			    // and pageImages[i].
			    for (int i = 0; i < 3; i++) {
			        ActivityCounters fragment = new ActivityCounters(this);
			        if (i != 2) {
			            fragment.position = i;
			            fragment.pageIndex = pageIndexes[i];
			            fragment.pageImage = pageImages[i];
			        } else {
			            fragment.position = i;
			            fragment.pageIndex = pageIndexes[i];
			            fragment.pageImage = pageImages[i];
			        }
			        fragments.add(fragment);
			    }
			}
			adapter = new IntroPagerAdapter(this, this,fragments, pager);
			pager.setAdapter(adapter);
			pager.setCurrentItem(0);
			// With three pages, a limit of 2 keeps every page alive while swiping.
			pager.setOffscreenPageLimit(2);
			
			// Push starts read two id extras and track IntroducePageEnter under FirstPage;
			// launcher starts turn on auto-play and set the first_launcher source.
			if (null != source) {
				if(source.contains("Push")){
					lenovoId = intent.getStringExtra("lenovoid");
					msgId = intent.getStringExtra("msgid");

					ReaperTracker tracker = ReaperTracker.getInstance();
					tracker.setParam(5, "source", source);
					tracker.trackEvent("FirstPage", 
							"IntroducePageEnter", null, (int)AppUtil.getCurrentMills());
				}else if(source.equals("source_launcher")){
				    adapter.setAutoPlay(true);
				    ReaperTracker.getInstance().setParam(5, "source", "first_launcher");
				}
			}
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
