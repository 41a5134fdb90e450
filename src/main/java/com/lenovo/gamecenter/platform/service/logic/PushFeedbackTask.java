/*
 * Sends a feedback record for a push message to the game world server. It reads the message id and
 * account name from the intent, builds a form-style body with app, device and network details, and
 * posts it. If the reply is valid JSON, it logs the status flag. Nothing is stored or retried, and
 * the reply only reaches the log.
 */
package com.lenovo.gamecenter.platform.service.logic;

import android.content.Intent;
import android.util.Log;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.Device;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PushFeedbackTask implements Runnable {
    
    final PushLogic logic;
    final Intent intent;

    PushFeedbackTask(PushLogic pushLogic, Intent in) {
        logic = pushLogic;
        intent = in;
    }

    @Override
    public void run() {
        final String msgidStr = intent.getStringExtra("msgid");
        // Falls back to 1 when msgid is missing or not a number. Long.valueOf throws in both cases
        // and the catch keeps the default.
        long id = 1;
        try {
            id = Long.valueOf(msgidStr);
        } catch (Exception e) {
        }
        String idName = intent.getStringExtra("lenovoid");

        String webtest = Settings.GW_SERVER;
        Log.d("gw",
                "PREF_PUSH_FEED_BACK >> doInBackground : "
                        + webtest);

        // The twelve placeholders match the twelve values in order. String.format with %s writes a
        // null lenovoid as the text "null".
        String content = String
                .format("msgId=%s&lenovoIdName=%s&channelId=%s&local=%s&perf=%s&dev=%s&pn=%s&vc=%s&vn=%s&os=%s&dm=%s&nw=%s",
                        new Object[] {id, idName,
                                GameWorld.getApplication().getChannel(),
                                GameWorld.getApplication().getLocale(),
                                GameWorld.getApplication().getPerformance(),
                                Constants.Server.DEV,
                                AppUtil.getOwnPkgname(logic.mContext),
                                AppUtil.getVersionCode(logic.mContext),
                                AppUtil.getVersionName(logic.mContext),
                                Device.getAndroidVersionCode(),
                                Device.getDeviceInfo(),
                                NetworkUtil.getNetworkStatus(logic.mContext)});
        // result[0] is compared as the status code text and result[1] is used as the body. The
        // reply is parsed only for "200" with a body that passes ensureJson.
        String[] result = AppUtil.getPostJson(webtest + "/message!saveMsgRecord.action",
                content);
        if (result[0].equals("200") && AppUtil.ensureJson(result[1])) {
            try {
                JSONObject jo = new JSONObject(result[1]);
                // optBoolean yields false when status is absent or not a boolean.
                boolean mBoolean = jo.optBoolean("status");
                Log.i("push", "=====status===" + mBoolean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
