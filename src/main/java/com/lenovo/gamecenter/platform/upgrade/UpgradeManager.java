/*
 * Process-wide singleton that runs the upgrade flow between the SUS SDK wrapper and a pluggable
 * UpgradeModel. The constructor registers five listener objects on SUSUpgradeImpl and creates an
 * UpgradeHandler. The model, supplied later through setUpgradeModel and given that handler,
 * decides at each step (local file check, start, confirm, download, install) whether to continue.
 * Steps that consult the model do nothing while it is null. The raw upgrade JSON kept by
 * UpgradeUtil is re-resolved into a NewInfo on confirm and when SUS is already running.
 */
package com.lenovo.gamecenter.platform.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface.NewInfo;
import com.lenovo.gamecenter.platform.upgrade.UpgradeInterface.UInfo;
import com.lenovo.gamecenter.platform.upgrade.model.UpgradeModel;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lps.sus.SUS;

public class UpgradeManager {
	String TAG = "upgrade_m";
	
	/**
	 * Bundle keys of the install-result message that UpgradeUtil.sendMsgForQuiteInstall builds.
	 */
	public static final String KEY_SUS_PATH = "path";
	public static final String KEY_SUS_QUITE_RESULT = "result";
	
	private static final int MSG_QUERY_NEW_VERSION = 1000;
	private static final int MSG_DOWNLOAD_NEW_VERSION = 1001;
	private static final int MSG_INSTALL_NEW_VERSION = 1002;
	/**
	 * Public because UpgradeUtil posts it to this manager's handler.
	 */
	public static final int MSG_QUITE_INSTALL_RESULT = 1003;
	
	private static UpgradeManager mInstance;
	/**
	 * The monitor is the class object itself, so getInstacne shares its lock with any static
	 * synchronized method of this class.
	 */
	private static Object clockObj = UpgradeManager.class;
	
	UpgradeModel mUpgradeModel;
	
	private SUSUpgradeImpl mSUSUpgradeImpl;
	private Model mModel;
	Context mContext;
	
	/**
	 * Static guard so startUpgarde acts once; cleared by requestUpgradeInfo (when the model
	 * accepts) and by finishUpgrade.
	 */
	static boolean isStartVersionUpdateFlag = false;
	Handler mHandler;
	
	private UpgradeManager(Context context){
		this.mContext = context;
		Log.d(TAG, "UpgradeManager >> Looper.myLooper() " + Looper.myLooper());
		initSUSUpgrade(context);
		mHandler = new UpgradeHandler(this);
		Log.d(TAG, "init UpgradeManager >> HandlerThread  endd..... ");
	}
	
	final void queryNewVersion(){
		UInfo uInfo = mSUSUpgradeImpl.initUInfo();
		mSUSUpgradeImpl.queryNewVersion(uInfo);
	}
	
	/**
	 * info is the SDK's version JSON; the model may return a different NewInfo, and a download
	 * starts only when the returned object has a file.
	 */
	final void downloadNewVesion(String info){
		if(mUpgradeModel != null){
			NewInfo minfo = mSUSUpgradeImpl.resolveNewVersion(info);
			NewInfo rInfo = mUpgradeModel.processDownloadUpgradeFile(mContext, info, minfo);
			if(rInfo != null && rInfo.file != null){
				mSUSUpgradeImpl.donwloadNewVersion(rInfo);
			}
		}
	}
	
	final void installNewVersion(String filePath, boolean showMsgOnInstallFailed){
		if(mUpgradeModel != null){
			mUpgradeModel.processInstallUpgradeVersion(mContext);
		}
	}
	
	/**
	 * Example: result false, path "/x.apk", model not QUITE, so the failed install falls back to
	 * SUS.installApp on that path. The result is saved to preferences first in every case.
	 */
	final void processInstallResult(boolean result, String filePath){
		Log.d(TAG, "processInstallResult : " + result + " ; path : " + filePath + " ; getModel : " + getModel());
		UpgradeUtil.saveQuiteResult(result);
		a_2.a().a("GameMngr", "UpgradeFinish", "direct", 0);
		if(!result && !TextUtils.isEmpty(filePath) && !getModel().equals(Model.QUITE)){
			SUS.installApp(mContext, filePath);
		}
	}
	
	private void initSUSUpgrade(Context context){
		if(mSUSUpgradeImpl == null ){
			mSUSUpgradeImpl = new SUSUpgradeImpl(context);
		}
		mSUSUpgradeImpl.setDownloadStartListener(new DownloadStartListenerImpl(this));
		mSUSUpgradeImpl.setDownloadFinishListener(new DownloadFinishListenerImpl(this));
		mSUSUpgradeImpl.setFindNewVersionListener(new FindNewVersionListenerImpl(this));
		mSUSUpgradeImpl.setTestServerSuccessListener(new TestServerSuccessListenerImpl(this));
		mSUSUpgradeImpl.setUpgradeFailedListener(new UpgradeFailedListenerImpl(this));
	}
	
	/**
	 * Only the first caller's context is kept; contexts passed on later calls are ignored.
	 */
	public static UpgradeManager getInstacne(Context context){
		synchronized (clockObj) {
			if(mInstance == null){
				mInstance = new UpgradeManager(context);
			}
			return mInstance;
		}
	}
	
	public void requestUpgradeInfo(){
		int localVersionCode = GameWorld.getApplication().getVersionCode();
		int upgradeVersionCode = UpgradeUtil.getUpgradeVersionCode();
		Log.d(TAG, "requestUpgradeInfo >>localVersionCode :  " + localVersionCode +  " ; upgradeVersionCode : " + upgradeVersionCode);
		// Example: nothing saved gives -1, which is at most any real local code such as 57, so
		// stale data is cleared. The file is deleted before the preferences because clearing
		// removes the stored path.
		if(upgradeVersionCode <= localVersionCode){
			UpgradeUtil.clearUpgradeFile(UpgradeUtil.getDownloadPath());
			UpgradeUtil.clearUpgradeInfo();
		}
		if(mUpgradeModel != null){
			boolean processed = mUpgradeModel.processLocalFile(mContext);
			if(processed){
				// Resetting the guard first lets each accepted request reach startUpgarde even
				// after an earlier start.
				isStartVersionUpdateFlag = false;
				startUpgarde();
			}
		}
	}
	
	private void startUpgarde(){
		Log.d(TAG, "startUpgarde >> isStartVersionUpdateFlag : " + isStartVersionUpdateFlag);
		if(!isStartVersionUpdateFlag){
			// If SUS already runs, it is not restarted; the saved JSON is handed to the model so
			// it can resume.
			boolean isStarted = SUS.isVersionUpdateStarted();
			Log.d(TAG, "startUpgarde >> isStarted : " + isStarted);
			if(!isStarted){
				mSUSUpgradeImpl.startUpgrade();
			}else{
				if(mUpgradeModel != null){
					final String currentSUSUpgradeJson = UpgradeUtil.getSUSUpgradeJson();
					final NewInfo newInfo = mSUSUpgradeImpl.resolveNewVersion(currentSUSUpgradeJson);
					mUpgradeModel.processUpgradeing(mContext, newInfo);
				}
			}
			// Set in both branches, so a repeated call does nothing until the flag is reset.
			isStartVersionUpdateFlag = true;
		}
	}
	
	/**
	 * Nothing happens when no upgrade JSON has been stored; the model may replace the NewInfo, and
	 * a download starts only if the result has a file.
	 */
	public void confirmUpgrade(boolean userConfirm){
		if(mUpgradeModel != null){
			final String currentSUSUpgradeJson = UpgradeUtil.getSUSUpgradeJson();
			if(!TextUtils.isEmpty(currentSUSUpgradeJson)){
				final NewInfo newInfo = mSUSUpgradeImpl.resolveNewVersion(currentSUSUpgradeJson);
				final NewInfo newInfoTemp = mUpgradeModel.processConfirmUpgrade(mContext, userConfirm, newInfo);//有可能更新newInfo对象
				if(newInfoTemp != null && newInfoTemp.file != null){
					mSUSUpgradeImpl.donwloadNewVersion(newInfoTemp);
				}
			}
		}
	}
	
	
	/**
	 * Resets the start guard so a later requestUpgradeInfo can start again.
	 */
	public void finishUpgrade(){
		isStartVersionUpdateFlag = false;
		mSUSUpgradeImpl.finishUpgrade();
	}
	
	public void setUpgradeModel(UpgradeModel upgradeModel){
		this.mUpgradeModel = upgradeModel;
		if(mUpgradeModel != null){
			// The model gets the handler here, so it can post messages only after being attached.
			mUpgradeModel.setHandler(mHandler);
		}
	}

	public Model getModel() {
		return mModel;
	}

	public void setModel(Model model) {
		this.mModel = model;
	}
	
	
}
