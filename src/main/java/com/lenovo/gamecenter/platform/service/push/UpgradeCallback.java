/*
 * Receives the upgrade check result for installed apps. If upgrade notifications are not allowed
 * now, the data is only saved. Otherwise it is turned into messages and posted with code 8, saving
 * the upgrade last time under 8910, or posted with code 9 if there are no messages. A success
 * resets the manager's shared retry counter. On failure, error 308 triggers re-registration and a
 * repeat of the request.
 */
package com.lenovo.gamecenter.platform.service.push;

import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Installed;
import com.lenovo.gamecenter.platform.parsejson.model.Installeds;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Upgrade notification
 * 
 */
class UpgradeCallback extends IApiCallback.Stub {

	final PushManager manager;
	private ArrayList<String> packageNames;
	private ArrayList<String> versionCodes;
	private ArrayList<String> installedIds;
    private JSONArray postParams;

	public UpgradeCallback(PushManager manager, ArrayList packageNames,
			ArrayList versionCode, ArrayList installedIds, JSONArray postParams) {
		this.manager = manager;
		// The constructor copies the lists, so later changes by the caller do not affect this
		// callback.
		this.packageNames = new ArrayList<String>(packageNames);
		this.versionCodes = new ArrayList<String>(versionCode);
		this.installedIds = new ArrayList<String>(installedIds);
        this.postParams = postParams;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Result result) {
		Installeds data = (Installeds) result.getResult();
		List<Installed> infos = data.getDataList();

		boolean isShowDialog = PushManager
				.allowShowUpgradeNotification(manager.mContext);
		if (!isShowDialog) {
			// The data is stored instead of shown. The last time is not saved and nothing is
			// posted in this branch.
			NotificationMsg.saveUpgradeInfo(manager.mContext, infos, packageNames, versionCodes, installedIds);
		} else {
			ArrayList<Msg> msgs = NotificationMsg.createFromInstalleds(manager.mContext, infos, packageNames, versionCodes, installedIds);
			Log.v("push", "upgrade size:"+msgs.size());	
			if (msgs.size() > 0) {
				manager.onpost(8, msgs);
				manager.saveLastTime(8910, manager.mContext);
			} else
				manager.onpost(9, null);
		}
        // The shared counter is reset after any success, so retries start again from zero.
        manager.mRetTryCount.set(0);
	}

	@Override
	public void onFailure(Result result) {
        Log.d("push","onFailure  result.getErrorCode()="+result.getErrorCode());
        // The counter is incremented before the check, so the first and second failures go on and
        // the third returns early. For example, counts 1 and 2 proceed and count 3 returns without
        // posting.
        int count = manager.mRetTryCount.addAndGet(1);
        if(count > 2){ //Retry at most twice
            return;
        }
        // Error 308 reuses the stored registration info: index 0 is the client id and index 1 is
        // the second value, which are passed back into the request.
        if( result.getErrorCode() == 308){ //Client id is out of date, register again
            Log.d("push", "the client id is out of date, do register");
            String[] paSt = SynchronousRegister.getInstance().getRegisterInfo();
            // If the registration info, package names or post params are missing, nothing is
            // posted and the callback ends silently.
            if (paSt != null && paSt[0] != null && paSt[1] != null) {
                Log.d("push", "do register clientId=" + paSt[0] + "   pa=" + paSt[1]);
                if( packageNames != null){
                    try {
                        String pa = paSt[1];
                        String ci = paSt[0];
                        if (postParams != null && postParams.length() != 0) {
                            // The request is resent with the same post params, so a further
                            // failure comes back to this callback and counts against the retry
                            // limit.
                            manager.afterServiceReady(4,
                                    ci, GameWorld.getApplication().getLocale(),
                                    "xd3", pa,
                                    postParams, "application/x-www-form-urlencoded");
                        }
                    } catch (Exception e) {
                        Log.i("push", "==Exception==e="+e);
                        manager.onpost(9, null);
                    }
                }

            }
        }else{
            // Any other error code is posted as code 9 with no messages.
            manager.onpost(9, null);
        }

	}
}
