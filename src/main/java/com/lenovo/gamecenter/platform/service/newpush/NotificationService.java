/*
 * Started Service that turns a JSON push body from the "notification" extra into Msg objects and
 * passes them to Msg.effectMsg. PushService starts it through its doNotification and passes the
 * raw body. Setting messages are built first, then notification messages are appended to the same
 * list. A flag from PushUtils, telling whether the current hour lies in the configured window,
 * goes along with the list. Binding is not supported.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.parsejson.BaseUtils;
import com.lenovo.gamecenter.platform.parsejson.model.push.PushMessageInfo;
import com.lenovo.gamecenter.platform.parsejson.model.push.SettingListInfo;
import com.lenovo.gamecenter.platform.service.push.Msg;
import com.lenovo.gamecenter.platform.service.push.NotificationMsg;
import com.lenovo.gamecenter.platform.service.push.SettingMsg;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.util.ArrayList;
import java.util.List;

public class NotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Log.d("NotificationService", "onStartCommand " + intent.toString());
			String msg = intent.getStringExtra("notification");
			// A missing or empty extra is ignored, so a restart with a null intent does no work.
			if (!TextUtils.isEmpty(msg)) {
				doNotification(msg);
			}
		}
		Log.d("NotificationService", "onStartCommand ");
		// This lets the system restart the service without
		// redelivering the intent, which is why a null intent is expected above.
		return Service.START_STICKY_COMPATIBILITY;
	}

	private void doNotification(String msg) {
		// The effect event is recorded before parsing, so every body that reaches this method is
		// counted even if it yields no messages.
		a_2.a().a("Lpush", "push_effect_message", null,
				(int) AppUtil.getCurrentMills());
		// The cast assumes the parser returns a PushMessageInfo for this call.
		PushMessageInfo push = (PushMessageInfo) BaseUtils
				.parajsondata(this, 6, msg);
		List mNotificationListInfos = push
				.getNotificationList();
		List<SettingListInfo> mSettingListInfos = push.getSettingList();

		Log.i("push", "==onSuccess===mNotificationListInfos===" + mNotificationListInfos.size());
		ArrayList<Msg> msgs = SettingMsg.createFromSettingListInfos(this,
				mSettingListInfos);

		msgs.addAll(NotificationMsg.createFromNotificationListInfos(this,
				mNotificationListInfos));
		Log.i("push", "==onSuccess===msgs===" + msgs.size());
		// When neither list yields a message, effectMsg is not called.
		if (msgs.size() > 0)
			Msg.effectMsg(this, msgs, PushUtils.checkTimeAvalibleForShow(AppUtil.getDefaultSharedPreferences(this)));
		Log.d("NotificationService", "push message is " + msg);
	}
}
