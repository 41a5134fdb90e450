/*
 * A WebView for the sales page that exposes a Java bridge to its scripts and pushes game state
 * back into the page. Each update method builds a Message with a WHAT_ code, plus a JsCallMessage
 * for per-game updates, and sends it to JsCallHandler, which turns it into a javascript: URL. The
 * package-name-to-index table maps a package to the position the page uses. The overloads without
 * an index drop updates for packages the table lacks. GameCenterSalesWebViewClient calls
 * loadGameList after each page load that finishes without an error.
 */
package com.lenovo.gamecenter.phone.htmlcontent.sales;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lenovo.gamecenter.phone.htmlcontent.GameCenterAPIforJS;

import java.util.Hashtable;

public class GameCenterSalesWebView extends WebView implements WebViewJSOperation {
	private static final String tag = "GameCenterSalesWebView";
	/**
	 * Message codes that JsCallHandler matches to pick the page function to call.
	 */
	public static final int WHAT_UPDATE_GAME_STATUS = 2;
	public static final int WHAT_UPDATE_DOWNLOAD_PROGRESS = 1;
	public static final int WHAT_UPDATE_INSTALL_PROGRESS = 3;
	public static final int WHAT_GET_GAMELIST = 4;	
	public static final int WHAT_REFRESH_GAMESTATUS = 5;
	/**
	 * Created at the end of the constructor and bound to the constructing thread's looper; every
	 * script call goes through it.
	 */
	private Handler myHandler;
    /**
     * Keys are package names and values are Integer page indexes; it starts empty and the setter
     * can replace it, even with null.
     */
    private Hashtable packageNameToIndexMapping = new Hashtable();


	public GameCenterSalesWebView(Context context, Activity containerActivity) {
		super(context);

		WebSettings webSetting = getSettings();
		webSetting.setBuiltInZoomControls(false);// 不使用内置缩放控件
		webSetting.setJavaScriptEnabled(true);//启用js
		webSetting.setSupportMultipleWindows(false);
		webSetting.setSupportZoom(false);//不支持内置放大或缩小
		 // LOAD_NO_CACHE makes every load go to the network instead of the cache.
		 webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//LOAD_NO_CACHE,LOAD_CACHE_ELSE_NETWORK,LOAD_CACHE_ONLY,LOAD_CACHE_NORMAL,LOAD_NORMAL
		 webSetting.setTextSize(WebSettings.TextSize.NORMAL);
		 // Together with overview mode, this lays the page out on a wide viewport and zooms out to
		 // fit its width.
		 webSetting.setUseWideViewPort(true);//一般来说为了让html页面全部显示出来，我们都会使用这两个方法：
		 webSetting.setLoadWithOverviewMode(true);
		 this.setHorizontalScrollbarOverlay(true);//滚动条叠加
		 this.setVerticalScrollbarOverlay(true);//滚动条叠加
		 this.setHorizontalScrollBarEnabled(false);//不显示横向滚动条
		 this.setVerticalScrollBarEnabled(false);//不显示纵向滚动条
		 this.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);//0：滚动条不占用空间，显示在内容区内，在网页正文（body）上显示；
		 // The client casts containerActivity to HTMLContentActivity in its load callbacks, so it
		 // must be one.
		 this.setWebViewClient(new GameCenterSalesWebViewClient(containerActivity));//加以控制webview浏览不跳转客户端浏览
		 this.setWebChromeClient(new SalesChromeClient(containerActivity));
		 
		 // Page scripts see this object as window.GameCenterAPIforJS; it receives this view so
		 // bridge calls can push updates back.
		 addJavascriptInterface(new GameCenterAPIforJS(context, this), "GameCenterAPIforJS");
		 myHandler = new JsCallHandler(this);
	}

    /**
     * When the table is null, this asks the page for its list but still returns null this time; an
     * empty table is only logged.
     */
    public Hashtable getPackageNameToIndexMapping() {
        if(packageNameToIndexMapping == null){
        	Log.d(tag, "packageNameToIndexMapping is null");
        	loadGameList();
        }else{
        	if(packageNameToIndexMapping.size() <= 0){
        		Log.d(tag, "packageNameToIndexMapping.size() is " + packageNameToIndexMapping.size());
        	}
        }
        
        return packageNameToIndexMapping;
    }	
    
    @Override
    public void loadGameList(){
        Message msg = new Message();
        msg.what = WHAT_GET_GAMELIST;
		this.myHandler.sendMessage(msg);    	
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		Log.d(tag, "Back key pushed.");
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
    public void refreshGameStatus(){
		Message msg = new Message();
	    msg.what = WHAT_REFRESH_GAMESTATUS;
		this.myHandler.sendMessage(msg);
    }	
    

    public void setPackageNameToIndexMapping(Hashtable mapping) {
        this.packageNameToIndexMapping = mapping;
    }
    
    @Override
    public void updateDownloadProgress(int index, String packageName, String progress) {
		Message msg = new Message();
	    msg.what = WHAT_UPDATE_DOWNLOAD_PROGRESS;
	    msg.obj = new JsCallMessage(this, index,packageName, progress);
		this.myHandler.sendMessage(msg);
	}
    
    /** The page's index for packageName, or null (logged) for a game the page does not show. */
    private Integer indexOf(String packageName) {
    	// A null table is treated the same as a missing key.
    	Integer index = this.packageNameToIndexMapping == null ? null : (Integer) this.packageNameToIndexMapping.get(packageName);
    	if (index == null) {
    		Log.d(tag, "no index for packageName = " + packageName);
    	}
    	return index;
    }

    /**
     * Example: with the table {"com.a"=3}, ("com.a","50") sends index 3 with "50"; an unlisted
     * package is logged and dropped.
     */
    public void updateDownloadProgress(String packageName, String progress) {
    	Integer index = indexOf(packageName);
    	if (index == null) {
    		return;
    	}
    	Log.d(tag, "更新下载进度：" + "index = " + index + ";packageName = " + packageName + "; progress = " + progress);
		updateDownloadProgress(index, packageName, progress);
    }    
    
    @Override
	public void updateGameStatus(int index, String packageName, String status){
    	Message msg = new Message();
	    msg.what = WHAT_UPDATE_GAME_STATUS;
	    msg.obj = new JsCallMessage(this, index,packageName, status);
		this.myHandler.sendMessage(msg);
	}   
    
    public void updateGameStatus(String packageName, String status) {
    	Integer index = indexOf(packageName);
    	if (index == null) {
    		return;
    	}
    	
    	Log.d(tag, "更新游戏状态："+ "index = " + index + "; packageName = " + packageName + "; status = " + status);
		updateGameStatus(index, packageName, status);
    }
	@Override
	public void updateInstallProgress(int index, String packageName, String progress) {
		Message msg = new Message();
	    msg.what = WHAT_UPDATE_INSTALL_PROGRESS;	    
	    msg.obj = new JsCallMessage(this, index,packageName, progress);
		this.myHandler.sendMessage(msg);		
	}
	

}
