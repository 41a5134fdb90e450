/*
 * Exposes Java methods to the JavaScript of a game sales page shown in a WebView, and turns the
 * page's calls into download, install, launch, detail-page and tracking actions. The page first
 * registers each package's position on the page through addGameToPackageIndexMapping. Later
 * download and install calls look up that index and push a status string such as "prepare",
 * "installing" or "download" back to the page through the WebView's updateGameStatus.
 * getGameStatus and getProgress read the shared DataCache to report state. Many methods cast the
 * context to HTMLContentActivity, so the bridge must be built with that activity. Several methods
 * only log and return fixed values.
 */
package com.lenovo.gamecenter.phone.htmlcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.htmlcontent.sales.GameCenterSalesWebView;
import com.lenovo.gamecenter.phone.utils.DownloadTaskInfo;
import com.lenovo.gamecenter.phone.utils.GameHolder;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * GameWorld API for Javascript
 */
public class GameCenterAPIforJS implements GameCenterAPIforJSInterface {

	// Javascript执行上下文环境名称，可供查找日志
	private static final String JS_TAG = "JAVASCRIPT";

	/**
	 * Tag for this class's own diagnostics; page-originated messages go to JS_TAG instead.
	 */
	private static final String tag = "GameCenterAPIforJS";

	/** 我的上下文Context */
	private Context myContext;

	/** WebView */
	private GameCenterSalesWebView contentWebView;
	
	/** 下载管理器 */
	private final DownloadManager mDownloadManager;
	 
	/**
	 * Shared UiUtils instance; startDownload and continueDownload hand their work to it.
	 */
	private final UiUtils uiUtils;

	/**
	 * The context must be an HTMLContentActivity, because many bridge methods cast it to that
	 * type. The WebView must hold the package-to-index map used for every status push-back.
	 */
	public GameCenterAPIforJS(Context context, GameCenterSalesWebView webview) {
		this.myContext = context;
		this.contentWebView = webview;
		mDownloadManager = DownloadManager.getInstance(myContext.getApplicationContext());
		uiUtils = UiUtils.getInstance();
		Log.d(tag, "GameWorldAPIforJS construct function");
	}

	/**
	 * 接口:addGameToPackageIndexMapping 
	 * 功能描述:传入游戏的包名和index的映射关系 
	 * 参数：packageName:游戏包名；
	 * 		index int型，游戏或者应用在HTML页面中的index 
	 * 返回值：无
	 */
	@Override
	@JavascriptInterface
	public void addGameToPackageIndexMapping(String packageName, int index) {
		// Later calls look up this index by package name to tell the page which item to redraw. A
		// package that was never registered falls back to index 0 in those calls.
		contentWebView.getPackageNameToIndexMapping().put(packageName, new Integer(index));
	}

	/**
	 * 方法介绍：继续下载
	 * 参数的含义：packageName:游戏包名；versionCode：游戏的版本号
	 */
	@Override
	@JavascriptInterface
	public void continueDownload(String packageName, String versionCode) {
		Log.d(tag, "继续下载:" + packageName + "|" + versionCode);
		
		try {
			// The cast assumes the map holds Integer values, which matches what
			// addGameToPackageIndexMapping stores.
			Integer mIndex = (Integer) contentWebView.getPackageNameToIndexMapping().get(packageName);
			int index = 0;
			if (mIndex != null) {
				index = mIndex.intValue();
			}
			// Integer.valueOf throws NumberFormatException for a non-numeric versionCode, such as
			// "1.2". That exception is caught below, so no status is pushed to the page in that
			// case.
			boolean result = uiUtils.resumeDownload(myContext, ((HTMLContentActivity)myContext).getTrackingSource(),
					packageName, Integer.valueOf(versionCode));
			// If the resume fails, the page item goes back to "download" so the user can start
			// over.
			if(!result){
				contentWebView.updateGameStatus(index, packageName, "download");
				Log.d(tag, "继续下载任务失败: packageName=" + packageName + ";versionCode=" + versionCode);
			}
		} catch (NumberFormatException e) {
			Log.e(tag, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 方法介绍：创建快捷方式
	 * 参数的含义：	name：名字；
	 * 				iconAddress：图标地址；
	 * 				url：链接地址
	 */
	@Override
	@JavascriptInterface
	public void createShortCut(String name, String iconAddress, String url) {
		// TODO 相关交互逻辑仍未实现
		Log.d(tag, "创建快捷方式:" + name + "|" + iconAddress + "|" + url);
	}

	/**
	 * 方法介绍：执行指定操作
	 * 参数的含义：	action:动作；
	 * 				parameters：参数
	 * 
	 * 字段说明： action 不同的值执行不同的操作。
	 * 				-1）打log；
	 * 				1）打开游戏详情页。
	 */
	@Override
	@JavascriptInterface
	public void execute(int action, String parameters) {
		Log.d(tag, "执行指定操作, action = " + action + ";\n\nParameters" + ":\n" + parameters);
		// Only action -1 (log the payload under JS_TAG) and action 1 (open the detail page) do
		// anything; every other value is ignored.
		switch (action) {
		// 打log。
		case -1:
			Log.d(JS_TAG, parameters);
			break;
		// 打开游戏详情页
		case 1:
			try {
				Game game;
				// The payload must be a JSON object with packageName, appname, iconAddr,
				// versioncode and index as keys. A missing key throws JSONException, which the
				// catch below logs. Because versioncode and index are read only after
				// startActivity, a payload lacking them still opens the page but skips tracking.
				JSONObject parametersJson = (JSONObject) new JSONTokener(parameters).nextValue();
				game = new Game();
				game.setPackageName(parametersJson.getString("packageName"));
				game.setName(parametersJson.getString("appname"));
				game.setIconAddr(parametersJson.getString("iconAddr"));

				Log.d(tag, "打开游戏详情页, packageName = " + game.getPackageName() + "; gameName = " + game.getName()
						+ "; iconAddress = " + game.getIconAddr());

				// The detail intent is built from just the three fields set above; the remaining
				// arguments are passed as null or 0.
				myContext.startActivity(GameDetailActivity.createDetailIntent(myContext, game, null, null, 0, null));
				// The tracking call below passes versioncode and index as raw strings straight
				// from the payload.
				Log.d(tag, "打点： packageName:" + game.getPackageName() + ";versionCode:"
						+ parametersJson.getString("versioncode") + ";index:" + parametersJson.getString("index"));
				((HTMLContentActivity)myContext).trackEnter(game.getPackageName(), parametersJson.getString("versioncode"), parametersJson.getString("index"));

			} catch (JSONException e) {
				Log.e(tag, e.getMessage());
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 方法介绍：获取屏幕亮度
	 */
	@Override
	@JavascriptInterface
	public int getBrightness() {
		Log.d(tag, "获取屏幕亮度");
		return 0;
	}

	/**
	 * 方法介绍： 获取频道ID
	 * 参数的含义：无
	 */
	@Override
	@JavascriptInterface
	public String getChannelId() {
		Log.d(tag, "获取频道ID");
		return null;
	}

	/**
	 * 方法介绍：获取客户端ID
	 */
	@Override
	@JavascriptInterface
	public String getClientId() {
		Log.d(tag, "获取客户端ID");
		return "return_客户端ID";
	}

	/**
	 * 方法介绍：获取当前页面名称
	 */
	@Override
	@JavascriptInterface
	public String getCurPageName() {
		Log.d(tag, "获取当前页面名称");
		return "return_当前页面名称";
	}

	/**
	 * 方法介绍：获取Current Referer
	 */
	@Override
	@JavascriptInterface
	public String getCurReferer() {
		Log.d(tag, "获取CurReferer");
		return "return_CurReferer";
	}

	/**
	 * 方法介绍：获取默认字体
	 */
	@Override
	@JavascriptInterface
	public String getDefaultFont() {
		Log.d(tag, "获取默认字体");
		return null;
	}

	/**
	 * 方法介绍：获取DPI
	 */
	@Override
	@JavascriptInterface
	public int getDpi() {
		Log.d(tag, "获取DPI");
		return 0;
	}

	/**
	 * 方法介绍：获取游戏应用状态
	 */
	@JavascriptInterface
	public String getGameStatus() {
		// Overload with no arguments that returns the fixed string "zz". It is the only
		// getGameStatus without @Override.
		return "zz";
	}

	/**
	 * Derives the page button state for a package, in order of precedence: the installed-app
	 * record, then the download record, then a package-manager check. Example: with no installed
	 * record and a download whose status is 1, the result is "pause". With neither record and the
	 * package not installed, the result is "download". The result stays an empty string when an
	 * exception is caught or when an installed-record status matches no case.
	 */
	@JavascriptInterface
	public String getGameStatus(String packageName, String iVersionCode) {
		Log.d(tag, "获取游戏应用状态.begin:packageName = " + packageName + ";versionCode = " + iVersionCode);
		
		String gameStatus = "";
		try {
			DataCache dataCache = DataCache.getInstance(myContext);
			if (dataCache != null) {
				Installed localApp = dataCache.getInstalled(packageName);
				// The download record, or its absence, is attached to the installed record before
				// that record's status is read below.
				if (localApp != null) { //本地应用列表中存在
					Download download = dataCache.getDownload(packageName);
					if (download != null) { //下载列表中存在
						localApp.mIsDownload = true;
						localApp.mDownload = download;
					} else { //下载列表中不存在
						localApp.mIsDownload = false;
					}
					
					// Statuses 2 and 21 map to "continue"; 3 and 8 through 12 map to "install"; 4
					// maps to "installing"; 5 maps to "run"; 6 and 7 map to "update". Any other
					// value leaves the status empty.
					switch (localApp.getStatus()) {
					case 2: // 下载暂停
						Log.d(tag, "获取游戏应用状态.下载暂停");
						gameStatus = "continue";
						break;
					case 3:
						Log.d(tag, "获取游戏应用状态.下载完成");
						gameStatus = "install";
						break;
					case 4:
						gameStatus = "installing";
						break;
					case 5:
						gameStatus = "run";
						break;
					case 6:
					case 7:
						gameStatus = "update";
						break;
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
						gameStatus = "install";
						break;
					case 21: // 下载暂停（用户主动暂停）
						Log.d(tag, "获取游戏应用状态.下载暂停（用户主动暂停）");
						gameStatus = "continue";
						break;
					default:
						break;
					}
				} else { //本地应用列表中不存在
					Download download = dataCache.getDownload(packageName);
					if (download != null) {
						// Unlike the installed branch, an unknown download status falls back to
						// "download" rather than leaving the result empty.
						switch (download.getStatus()) {
						case 0:
							gameStatus = "download";
							break;
						case 1:
							gameStatus = "pause";
							break;
						case 2: // 下载暂停
							Log.d(tag, "获取游戏应用状态.下载暂停");
							gameStatus = "continue";
							break;
						case 3:
							Log.d(tag, "获取游戏应用状态.下载完成");
							gameStatus = "install";
							break;
						case 4:
							Log.d(tag, "获取游戏应用状态.正在安装");
							gameStatus = "installing";
							break;
						case 21: // 下载暂停（用户主动暂停）
							Log.d(tag, "获取游戏应用状态.下载暂停（用户主动暂停）");
							gameStatus = "continue";
							break;
						default:
							gameStatus = "download";
							break;
						}
					} else {
						// With no cache record at all, the only remaining test is whether the
						// system reports the package as installed.
						if (AppUtil.isPackageInstall(myContext, packageName)) {
							gameStatus = "run";
						} else {
							gameStatus = "download";
						}
					}
				}
			} else {
				// A missing cache gives the same run/download decision as a package with no
				// records.
				if (AppUtil.isPackageInstall(myContext, packageName)) {
					gameStatus = "run";
				} else {
					gameStatus = "download";
				}
			}
			
			
			// The logged index is null for a package the page never registered.
			Log.d(tag, "获取游戏应用状态.end:index = " + contentWebView.getPackageNameToIndexMapping().get(packageName) + ";packageName = " + packageName + ";status = " + gameStatus);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(tag, "获取游戏应用状态:异常" + e.getMessage());
		}
		return gameStatus;
	}

	/**
	 * 方法介绍：获取IMEI
	 */
	@Override
	@JavascriptInterface
	public String getIMEI() {
		Log.d(tag, "获取IMEI");
		return "return_IMEI";
	}

	/**
	 * 方法介绍：获取IMSI
	 */
	@Override
	@JavascriptInterface
	public String getIMSI() {
		Log.d(tag, "获取IMSI");
		return null;
	}

	/**
	 * 方法介绍：获取图像模式ImageMode
	 */
	@Override
	@JavascriptInterface
	public int getImageMode() {
		Log.d(tag, "获取图像模式ImageMode");
		return 0;
	}

	/**
	 * 方法介绍：获取LpsUst
	 * 参数的含义：step(int)
	 */
	@Override
	@JavascriptInterface
	public String getLpsUst(int step) {
		Log.d(tag, "获取LpsUst:" + step);
		return "return_LpsUst";
	}

	/**
	 * 方法介绍：获取网络类型
	 */
	@Override
	@JavascriptInterface
	public String getNetworkType() {
		Log.d(tag, "获取网络类型");
		return null;
	}

	/**
	 * 方法介绍：获取屏幕方向
	 */
	@Override
	@JavascriptInterface
	public int getOrientation() {
		Log.d(tag, "获取屏幕方向");
		return 0;
	}

	/**
	 * 方法介绍：获取包名
	 */
	@Override
	@JavascriptInterface
	public String getPackageName() {
		Log.d(tag, "获取包名");
		return "return_包名";
	}

	/**
	 * 方法介绍：获取设备型号PhoneModel
	 */
	@Override
	@JavascriptInterface
	public String getPhoneModel() {
		Log.d(tag, "获取设备型号PhoneModel");
		return Build.MODEL;
	}

	/**
	 * 方法介绍：获取下载进度
	 * 参数的含义：	packageName:
	 * 				iVersionCode:
	 */
	@Override
	@JavascriptInterface
	public String getProgress(String packageName, String iVersionCode) {
		/**
		 * 返回格式为{"result":0, "error":errorstring} 或 {"result":1, "progress":0-100}
		 */
		int progress = 0;
		// Builds the JSON by string concatenation. Example: mPercentage 42 gives {"result":1,
		// "progress":42}. If the cache is null, the method still reports result 1 with progress 0.
		// iVersionCode is used only in the log.
		DataCache dataCache = DataCache.getInstance(myContext);
		if (dataCache != null) {
			Download downloadInfo = dataCache.getDownload(packageName);
			if (downloadInfo != null) {
				Log.d(tag, "获取下载进度.1:download.getStatus()=" + downloadInfo.getStatus());
				progress = downloadInfo.mPercentage;
			} else {
				Log.d(tag, "获取下载进度.download = null");
				// A package with no download record is the only case that returns result 0.
				return "{\"result\":0, \"error\":" + "\"download=null\"}";
			}
		}
		
		Log.d(tag, "获取下载进度: packageName = " + packageName + ";versionCode = " + iVersionCode + ";progress = " + progress);
		return "{\"result\":1, \"progress\":" + progress + "}";
	}

	/**
	 * 方法介绍：获取引用？（Referer）
	 */
	@Override
	@JavascriptInterface
	public String getReferer() {
		Log.d(tag, "获取引用？（Referer）//TODO");
		return null;
	}

	/**
	 * 方法介绍：获取屏幕宽度
	 */
	@Override
	@JavascriptInterface
	public int getScreenWidth() {
		Log.d(tag, "获取屏幕宽度");
		return 0;
	}

	/**
	 * 方法介绍：获取版本
	 */
	@Override
	@JavascriptInterface
	public String getVersion() {
		Log.d(tag, "获取版本");
		return "return_版本";
	}

	/**
	 * 方法介绍：获取版本码VersionCode
	 */
	@Override
	@JavascriptInterface
	public int getVersionCode() {
		Log.d(tag, "获取版本码VersionCode");
		return 0;
	}

	/**
	 * inst() 方法介绍：安装已下载的游戏
	 * 参数的含义：	packageName：
	 * 				versionCode：
	 */
	@Override
	@JavascriptInterface
	public void inst(String packageName, String versionCode) {
		// Installs from the APK file named in the package's download record. versionCode is only
		// logged.
		Log.d(tag, "安装inst:install() packageName=" + packageName + ",versionCode=" + versionCode);
		Download downloadInfo;
		DataCache dataCache = DataCache.getInstance(myContext);
		// The index is read before any branch, so each outcome below can redraw the right page
		// item.
		Integer mIndex = (Integer) contentWebView.getPackageNameToIndexMapping().get(packageName);
		int index = 0;
		if (mIndex != null) {
			index = mIndex.intValue();
		}
		if (dataCache != null) {
			downloadInfo = dataCache.getDownload(packageName);
			if (downloadInfo != null) {
				String apkFileName = downloadInfo.mApkFileName;
				Log.d(tag, "获取apk文件名：" + apkFileName);
				// A failed install leaves the item at "install" so the user can retry. A
				// successful start shows "installing".
				if (!AppUtil.installApk(myContext, apkFileName)) {
					Log.e(tag, "游戏安装失败：" + packageName + "; VC=" + versionCode);
					contentWebView.updateGameStatus(index, packageName, "install");
				} else {
					Log.e(tag, "游戏安装成功：" + packageName + "; VC=" + versionCode);
					contentWebView.updateGameStatus(index, packageName, "installing");
				}
			} else {
				Log.e(tag, "游戏安装失败, download对象为空");
				// With no download record there is nothing to install, so the page item is reset
				// to "download". The same happens when the cache itself is missing.
				contentWebView.updateGameStatus(index, packageName, "download");
			}
		} else {
			Log.e(tag, "游戏安装失败, dataCache对象为空");
			contentWebView.updateGameStatus(index, packageName, "download");
		}
	}

	/**
	 * log 方法介绍：打log
	 * 参数的含义：	msg:日志内容
	 */
	@JavascriptInterface
	public void log(String msg) {	
		// Writes page messages under JS_TAG, the same tag execute uses for action -1.
		Log.d(JS_TAG, msg);
	}

	/**
	 * login 方法介绍：登录
	 */
	@Override
	@JavascriptInterface
	public void login(Context activity) {
		// Only logs the argument; no login takes place here.
		Log.d(tag, "登录:" + activity);
	}

	/**
	 * openURL 方法介绍：打开外部链接
	 * 参数的含义：	 url: 外部链接的url
	 */
	@Override
	@JavascriptInterface
	public void openURL(String url) {
		Log.d(tag, "打开外部链接:url=" + url);
		// Opens the URL inside this app rather than an external browser. The intent is limited to
		// the app's own package by setPackage, and it carries the URL plus a key that selects the
		// sales HTML module.
		Intent intent = new Intent(); //通过intent打开游戏圈里面的html页面
		intent.setAction("com.lenovo.gamecenter.phone.action.GAMEWORLDBBSACTIVITY"); 
		intent.setPackage(AppUtil.getOwnPkgname(myContext));
		intent.putExtra("key_start_activity", "sales_html_module");
		intent.putExtra("key_url", url);
		// The click is tracked only after startActivity returns; if startActivity throws, the
		// click is not tracked.
		myContext.startActivity(intent);
		((HTMLContentActivity)myContext).trackUrlClick(url);
	}

	/**
	 * pauseDownload() 方法介绍：暂停下载
	 * 参数的含义：	packageName：游戏包名；
	 *             	versionCode： 游戏的版本号
	 */
	@Override
	@JavascriptInterface
	public void pauseDownload(String packageName, String versionCode) {
		Log.d(tag, "暂停下载: packageName=" + packageName + ";versionCode=" + versionCode);
		// A non-numeric versionCode throws NumberFormatException out of this method. Unlike the
		// other download calls, no status is pushed to the page here.
		mDownloadManager.pauseTask(packageName, Integer.valueOf(versionCode));
	}

	/**
	 * queryDownloadInfo 方法介绍：查询下载信息
	 * 参数的含义：	 packageName: 游戏的包名
	 */
	@Override
	@JavascriptInterface
	public void queryDownloadInfo(String packageName) {
		// TODO 相关交互逻辑仍未实现
		Log.d(tag, "查询下载信息: packageName=" + packageName);
	}

	/**
	 * queryInstalledApp 方法介绍：查询安装的app
	 * 参数的含义：	 packageName:游戏的包名
	 */
	@Override
	@JavascriptInterface
	public void queryInstalledApp(String packageName) {
		// TODO 相关交互逻辑仍未实现
		Log.d(tag, "查询安装的App: packageName=" + packageName);
	}

	/**
	 * refreshInst 方法介绍：刷新安装信息
	 * 参数的含义：packageName:游戏的包名; versionCode: 游戏的版本号
	 */
	@Override
	@JavascriptInterface
	public int refreshInst(String packageName, String versionCode) {
		Log.d(tag, "刷新安装信息: packageName=" + packageName + ";versionCode=" + versionCode);
		// Only logs; returns 0 for every input.
		return 0;
	}

	/**
	 * setDateOfRecommend 方法介绍：设置已推荐列表日期
	 * 参数的含义：date：日期
	 */
	@JavascriptInterface
	public void setDateOfRecommend(String date)	{
		((HTMLContentActivity)myContext).setDateOfRecommend(date);
	}
	
	/**
	 * setRecommendListButtonStatus 方法介绍：设置推荐按钮的状态
	 * 参数的含义：status：状态值，为1时设置为true，否则为false
	 */
	@JavascriptInterface
	public void setRecommendListButtonStatus(int status) { 
		// Only the value 1 enables the button; 0, 2 or any other number disables it.
		if (1 == status) {
			((HTMLContentActivity)myContext).setRecommendListButtonStatus(true);
		} else {
			((HTMLContentActivity)myContext).setRecommendListButtonStatus(false);
		}
	}
	
	/**
	 * 设置HTMLContentActivity的Title
	 * 参数的含义：title：title
	 */
	@JavascriptInterface
	public void setTitle(String title)
	{
		// The broad catch also covers a ClassCastException when the context is not an
		// HTMLContentActivity, so the title call then just logs.
		try {
			((HTMLContentActivity)myContext).setTitleText(title);
			Log.d(tag, "设置Activity的Title成功：" + title);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(tag, e.getMessage());
		}
	}
	
	/**
	 * registAppStatus 方法介绍：注册应用状态
	 * 参数的含义：	packageName:游戏包名; versionCode：游戏的版本号
	 */
	@Override
	@JavascriptInterface
	public void registAppStatus(String packageName, String versionCode) {
		// TODO 相关交互逻辑仍未实现
		Log.d(tag, "注册应用状态: packageName=" + packageName + ";versionCode=" + versionCode);
	}

	/**
	 * run 方法介绍：运行应用：
	 * 参数的含义：packageName：传入游戏的包名
	 */
	@Override
	@JavascriptInterface
	public void run(String packageName) {
		// Launching is left to AppUtil.playGame; nothing is reported back to the page.
		AppUtil.playGame(myContext, packageName);
		Log.d(tag, "运行应用: packageName=" + packageName);
	}

	/**
	 * run 方法介绍：运行
	 * 参数的含义：packageName  versionCode
	 */
	@Override
	@JavascriptInterface
	public void run(String packageName, String versionCode) {
		// Same as run(packageName); the version code is only logged.
		AppUtil.playGame(myContext, packageName);
		Log.d(tag, "运行:run() packageName=" + packageName + ",versionCode=" + versionCode);
	}

	/**
	 * sendNotification 方法介绍：发送提醒（sendNotification）
	 */
	@Override
	@JavascriptInterface
	public int sendNotification(int type, String title, String content, String pkg,
			String cls) {
		Log.d(tag, "发送提醒（sendNotification）//TODO");
		// Only logs; no notification is sent and 0 is returned.
		return 0;
	}

	/**
	 * sendNotificationByAction 方法介绍：根据动作发送提醒
	 */
	@Override
	@JavascriptInterface
	public int sendNotificationByAction(int type, String title, String content, String pkg,
			String action) {
		Log.d(tag, "根据动作发送提醒sendNotificationByAction //TODO");
		// Only logs and returns 0, like sendNotification.
		return 0;
	}

	/**
	 * share 方法介绍：分享应用
	 * 参数的含义：packageName: 传入游戏的包名
	 */
	@Override
	@JavascriptInterface
	public void share(String packageName) {
		// Only logs the package name; nothing is shared.
		Log.d(tag, "分享应用: packageName = " + packageName);
	}

	/**
	 * updateAppStatus 方法介绍：update应用状态（刷新列表状态）
	 * 参数的含义：packageName:应用的包名
	 */
	@Override
	@JavascriptInterface
	public void updateAppStatus(String packageName) {
		// Only logs; the page is not refreshed from here.
		Log.d(tag, "更新App状态: packageName = " + packageName);
	}

	/**
	 * 方法介绍：分享应用
	 */
	@Override
	@JavascriptInterface
	public void share(String title, String text, String content, String shareUrl) {
		// Only title is logged, labelled as the package name; text, content and shareUrl are
		// ignored.
		Log.d(tag, "分享应用 //TODO : packageName = " + title);
	}

	/**
	 * showLogin 方法介绍：显示登录
	 */
	@Override
	@JavascriptInterface
	public void showLogin() {
		Log.d(tag, "显示Login(showLogin)");
	}

	/**
	 * showToast 方法介绍：显示toast
	 * 参数的含义：msg:（String）
	 */
	@Override
	@JavascriptInterface
	public void showToast(String msg) {
		Log.d(tag, "显示Toast:" + msg);
		// Shows msg for Toast.LENGTH_LONG using the bridge's context.
		Toast.makeText(myContext, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * startActivity 方法介绍：启动Activity
	 */
	@Override
	@JavascriptInterface
	public int startActivity(String pkg, String cls) {
		Log.d(tag, "启动Activity : paramString1 = " + pkg + ";paramString2 = " + cls);
		// Only logs both arguments; no activity is started and 0 is returned.
		return 0;
	}

	/**
	 * startActivityByUri 方法介绍：根据URI启动Activity
	 */
	@Override
	@JavascriptInterface
	public int startActivityByUri(String pkg, String data) {
		Log.d(tag, "根据URI启动Activity : paramString1 = " + pkg + ";paramString2 = " + data);
		// Only logs; returns 0 without starting anything.
		return 0;
	}

	/**
	 * startDownload() 方法介绍：开始下载
	 * 参数的含义：	packageName：传入游戏的包名，String类型；
	 *              versionCode： packageName包对应的游戏的版本号，String类型；
	 *              downloadURL：需要下载游戏的下载地址，String类型参数；
	 *              appName：游戏名称，String类型参数；
	 *              iconAddress：游戏的ICON地址，String类型参数。
	 */
	@Override
	@JavascriptInterface
	public int startDownload(String packageName, String versionCode, String downloadUrl, String gameName,
			String iconAddress) {
		// Stays 0 when versionCode is not a number; the download is still attempted with version
		// code 0.
		int iVersionCode = 0;
		
		Game game;
		Log.d(tag, "开始下载: packageName=" + packageName + ";versionCode=" + versionCode + ";downloadURL="
				+ downloadUrl + ";appName=" + gameName + ";iconAddress=" + iconAddress);
		try {
			iVersionCode = Integer.valueOf(versionCode).intValue();
		} catch (NumberFormatException e1) {
			Log.e(tag, "下载指定游戏时versionCode格式不对:" + versionCode);
		}
		Integer mIndex = (Integer) contentWebView.getPackageNameToIndexMapping().get(packageName);
		int index = 0;
		// These values are copied from the installed record, when one exists, and only appear in
		// the success log.
		int isSmart = 0;
		String md5 = "";
		String bigMd5 = "";
		if (mIndex != null)
		{
			index = mIndex.intValue();
		}
		game = new Game();
		DataCache dataCache = DataCache.getInstance(myContext);
		if (dataCache != null) {
			Installed localApp = dataCache.getInstalled(packageName);
			if (localApp != null) {
				isSmart = localApp.mIsSmart;
				md5 = localApp.mLmd5;
				bigMd5 = localApp.mTmd5;
				// Attaching the installed record gives the download request the local app's
				// current state.
				game.mInstalled = localApp;
			}
		}
		game.mPackageName = packageName;
		game.mGameName = gameName;
		game.mVersionCode = iVersionCode;
		
		GameHolder gameHolder = new GameHolder();
		// The task info reuses its status field to carry the page index and its tag field to carry
		// the activity's tracking source.
		DownloadTaskInfo downloadInfoTag = new DownloadTaskInfo();
		downloadInfoTag.tag = ((HTMLContentActivity)myContext).getTrackingSource();
		downloadInfoTag.status = index;
		gameHolder.game = game;
		gameHolder.extras = downloadInfoTag;
		// The result decides the page item's state: "prepare" on success, "download" on failure.
		// Only success is tracked.
		boolean result = uiUtils.startGameDownload(myContext, gameHolder);
		if (result) {
			//InstLog
			((HTMLContentActivity)myContext).trackDownload(packageName, versionCode, String.valueOf(index));
			
			Log.d(tag, "新增下载任务成功: packageName=" + packageName + ";iVersionCode=" + iVersionCode 
					+ ";downloadURL=" + downloadUrl + ";appName=" + gameName 
					+ ";iconAddress=" + iconAddress
					+ "; isSmart=" + isSmart + ";lmd5=" + md5 + ";tmd5=" + bigMd5);
			contentWebView.updateGameStatus(index, packageName, "prepare");
		} else {
			contentWebView.updateGameStatus(index, packageName, "download");
			Log.d(tag, "新增下载任务失败: packageName=" + packageName + ";iVersionCode=" + iVersionCode 
					+ ";downloadURL=" + downloadUrl + ";appName=" + gameName 
					+ ";iconAddress=" + iconAddress);
		}
		
		// Returns 0 whether or not the task was added.
		return 0;
	}

	/**
	 * 方法介绍：测试
	 */
	@JavascriptInterface
	public String test() {
		// Returns a fixed string.
		return "String returned from Java library for Javascript  ";
	}

	/**
	 * 方法介绍：跟踪事件
	 * 参数的含义：	category：
	 * 				action：
	 * 				label：
	 */
	@Override
	@JavascriptInterface
	public void traceEvent(String category, String action, String label) {
		// Only logs; category, action and label are ignored.
		Log.d(tag, "跟踪事件 //TODO");
	}

	/**
	 * 方法介绍：暂停跟踪事件
	 * 参数的含义：name：
	 */
	@Override
	@JavascriptInterface
	public void tracePause(String name) {
		// Only logs; name is ignored.
		Log.d(tag, "暂停跟踪事件 //TODO");
	}

	/**
	 * 方法介绍：恢复跟踪事件
	 * 参数的含义：	name：
	 * 				referer：
	 */
	@Override
	@JavascriptInterface
	public void traceResume(String name, String referer) {
		// Only logs; both arguments are ignored.
		Log.d(tag, "恢复跟踪事件 //TODO");
	}

	/**
	 * 方法介绍：跟踪用户行为
	 * 参数的含义：		pageName：
	 * 					action：
	 * 					label：
	 */
	@Override
	@JavascriptInterface
	public void traceUserAction(String pageName, String action, String label) {
		// Only logs; none of the arguments are used.
		Log.d(tag, "跟踪用户行为 //TODO");
	}

	
	/**
	 * Maps a Chinese button label to its English status key by exact match. Example: "安装中" gives
	 * "installing", while "安装" gives "install". Calling equals on the constant makes a null label
	 * fall through to "unknown".
	 */
	@JavascriptInterface
	protected String translateStatus(String status) {

		Log.d(tag, "translateStatus(" + status + ")");

		String result = "unknown";

		if ("暂停" .equals(status)) {
			result = "pause";
		} else if ("继续" .equals(status)) {
			result = "continue";
		} else if ("安装" .equals(status)) {
			result = "install";
		} else if ("打开" .equals(status)) {
			result = "run";
		} else if ("下载" .equals(status)) {
			result = "download";
		} else if ("更新" .equals(status)) {
			result = "update";
		} else if ("安装中" .equals(status)) {
			result = "installing";
		} else if ("准备中" .equals(status)) {
			result = "prepare";
		} else if ("等待" .equals(status)) {
			result = "wait";
		} else if ("省流量更新" .equals(status)) {
			result = "bestUpdate";
		} else {
			// Any label not listed, including null, yields "unknown" and an error log.
			Log.e(tag, "Status is not exist! cnStatus = " + status);
		}

		return result;
	}
	
	

	/**
	 * 方法介绍：卸载应用
	 * 参数的含义： 
	 * 				packageName：包名
	 * 				flags：
	 */
	@Override
	@JavascriptInterface
	public void uninstall(String packageName, int flags) {
		// Only logs; nothing is uninstalled and flags is not used.
		Log.d(tag, "卸載应用: packageName=" + packageName + ";paramInt=" + flags);
	}
}
