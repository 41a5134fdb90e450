/*
 * Handles the reply to a per-package request. Each reply, success or failure, consumes the head of
 * the fragment's pendingPackages list, so replies must arrive in the order the packages were
 * queued. On success the JSON result is parsed into the installedList entry whose package name
 * matches that head. Either way, message 2147482628 is then sent to mainHandler.
 */
package com.lenovo.gamecenter.phone.mygame.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.mygame.GameManageInfo;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import org.json.JSONException;
import org.json.JSONObject;

class CheckAssistantInfoCallback extends IApiCallback.Stub {
    final MyInstalledFragment fragment;

    CheckAssistantInfoCallback(MyInstalledFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(Result callback) {
        Log.i("InstalledCenterFragment", " CheckAsstantInfoApiCallback onSuccess");
        try {
            // The head entry is removed before parsing, so a JSON error still advances the queue.
            // Only the first installedList entry with a matching name is updated.
            String str = fragment.pendingPackages.get(0);
            fragment.pendingPackages.remove(0);
            JSONObject jsonObject = new JSONObject((String) callback.getResult());
            for (int i = 0; i < fragment.installedList.size(); i++) {
                GameManageInfo gameManageInfo = fragment.installedList.get(i);
                if (str.equals(gameManageInfo.getGamePackageName())) {
                    gameManageInfo.parseManageInfo(fragment.activity, jsonObject);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.mainHandler.sendEmptyMessage(2147482628);
    }

    public void onFailure(Result autoResult) {
        Log.i("InstalledCenterFragment", " check game assistane info failed pkg=" + fragment.pendingPackages.get(0));
        fragment.pendingPackages.remove(0);
        fragment.mainHandler.sendEmptyMessage(2147482628);
    }
}
