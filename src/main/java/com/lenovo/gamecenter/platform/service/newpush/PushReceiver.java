/*
 * Receives push SDK callbacks and relays them to GCService as actions that PushService handles. A
 * message body is forwarded for display and counted in analytics. A push ticket result is compared
 * with the ticket stored in preferences and with a stored flag saying whether a ticket already
 * reached the server. Then either the new ticket and its expiry are sent for upload, or a
 * not-updated action is sent. Nothing here writes those preferences; PushService stores the ticket
 * when the upload action arrives.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.push.PushMessageReceiver;

public class PushReceiver extends PushMessageReceiver {

	public static final String TAG = "PUSH";
	public static final String PUSH_CATEGORY = "Lpush";
	public static final String PUSH_ACTION_REGISTER_SERVER = "RegisterToServer";
	public static final String PUSH_ACTION_REGISTER_SERVER_FAILED = "RegisterToServer_Failed";
	public static final String PUSH_ACTION_REGISTER = "Register";
	public static final String PUSH_DETAIL = "Detail";
	public static final String PUSH_ACTION_REGISTER_UPDATE_PT = "UpdatePT";
	public static final String PUSH_ACTION_REGISTER_UPDATE_ID = "UpdateLID";

	public static final String SHARE_PER_KEY_PT = "push_ticket";
	public static final String SHARE_PER_KEY_EXPIRE = "pushExpireDate";
	/**
	 * Carries the PUSH_TYPE ordinal as an int extra on the intent sent to GCService.
	 */
	public static final String INTENT_EXTRA_KEY_STATUS = "update_status";

	public static final String ACIONT_PUSH_PT_NOT_UPDAT = "com.lenovo.gameworld.push_not_update_action";

	public static final String PUSH_ACIONT_RECEIVE_MESSAGE = "push_recevie_message";
	
	public static final String INTENT_EXTRA_KEY_PUSH_PT_MESSAGE = "push_message_pt";
	public static final String INTENT_EXTRA_KEY_PUSH_PT_EXPIRYDATE = "push_message_pt_expiryDate";
	public static final String INTENT_EXTRA_KEY_PUSH_BODY_MESSAGE = "push_message_body";
	public static final String ACTON_PSUH_PT_MESSAGE = "com.lenovo.gameworld.push.pt.action";
	public static final String ACITON_PUSH_BODY_MESSAGE = "com.lenovo.gameworld.push.body.action";
	/**
	 * Same string as INTENT_EXTRA_KEY_STATUS, but onReceivePT reads it as a boolean preference
	 * saying whether a ticket was already pushed to the server.
	 */
	public static final String INTENT_EXTRA_KEY_PUSH_PT_PUSH_TO_SERVER = "update_status";
	/**
	 * Ordinals travel as ints, so FIRST is 0, UPDATE_PT is 1 and UPDATE_ID is 2. PushService
	 * compares them by ordinal, so reordering these constants changes their meaning.
	 */
	public enum PUSH_TYPE {
		FIRST, UPDATE_PT, UPDATE_ID
	}

	@Override
	public void onReceiveMsg(Context context, Intent intent) {

		String body = intent.getStringExtra("body");
		Log.i("PUSH", "body=" + body);

		// A null body is dropped without starting the service or counting the message.
		if (null != body) {
			Intent servieceIntent = new Intent(context, GCService.class);
			servieceIntent.setAction(ACITON_PUSH_BODY_MESSAGE);
			servieceIntent.putExtra(INTENT_EXTRA_KEY_PUSH_BODY_MESSAGE, body);
			context.startService(servieceIntent);
			a_2.a().a(PUSH_CATEGORY,
					PUSH_ACIONT_RECEIVE_MESSAGE, null,
					(int) AppUtil.getCurrentMills());
		}
	}

	@Override
	public void onReceivePT(Context context, Intent intent) {
		String result = intent.getStringExtra("result");
		Log.i("PUSH", "intent  is " + intent.toString());
		String pushticket = intent.getStringExtra("push_ticket");
		String pushExpireDate = intent.getStringExtra("expired");
		Log.i("PUSH", "pushticket : " + pushticket);
		Log.i("PUSH", "pushExpireDate : " + pushExpireDate);

		// Only the result "success" is handled; any other result, including a null one, does
		// nothing.
		if (null != result) {
			if (result.equals("success")) {

				SharedPreferences shares = AppUtil.getSharedPreferences(
						"share_preference_gameworld", context);
				String oldPushTicket = shares
						.getString(SHARE_PER_KEY_PT, "");
				Intent servieceIntent = new Intent(context, GCService.class);
				PUSH_TYPE push_type;
				// No stored ticket means this is the first registration, and it is counted as a
				// Register event.
				if (TextUtils.isEmpty(oldPushTicket)) {
					push_type = PUSH_TYPE.FIRST;
					servieceIntent.putExtra(INTENT_EXTRA_KEY_STATUS,
							push_type.ordinal());
					a_2.a().a(PUSH_CATEGORY,
							PUSH_ACTION_REGISTER, null,
							(int) AppUtil.getCurrentMills());

				} else {
					// With a stored ticket, a changed or resent ticket is sent as an update, so
					// PushService records failure analytics for it.
					push_type = PUSH_TYPE.UPDATE_PT;
					servieceIntent.putExtra(INTENT_EXTRA_KEY_STATUS,
							push_type.ordinal());
				}

				// The upload is skipped only when the new ticket is non-empty and equal to the
				// stored one. For example, stored "abc" with new "abc" gives false, while a new
				// empty ticket keeps the value true.
				boolean pushUpdateToServer = true;
				Log.d(TAG, " pushticket  " + pushticket + "   oldPT      " + oldPushTicket);
				if (!TextUtils.isEmpty(pushticket)) {
					if (pushticket.equals(oldPushTicket)) {
						pushUpdateToServer = false;
					}
				}

				boolean push_to_server = shares
						.getBoolean(INTENT_EXTRA_KEY_PUSH_PT_PUSH_TO_SERVER,
								false);

				Log.d(TAG, " pushticket to server is   " + push_to_server);
				// If no ticket was ever confirmed on the server, the flag is false or absent and
				// the upload is forced even for an unchanged ticket.
				if (!push_to_server)
					pushUpdateToServer = true;

				Log.d(TAG, "PT need update  " + pushUpdateToServer);

				// The push type extra set above travels with either action.
				if (pushUpdateToServer) {
					servieceIntent.setAction(ACTON_PSUH_PT_MESSAGE);
					servieceIntent.putExtra(INTENT_EXTRA_KEY_PUSH_PT_MESSAGE,
							pushticket);
					servieceIntent
							.putExtra(INTENT_EXTRA_KEY_PUSH_PT_EXPIRYDATE,
									pushExpireDate);
					context.startService(servieceIntent);
				} else {
					// This action carries no ticket; PushService reads the stored one if it needs
					// it.
					servieceIntent.setAction(ACIONT_PUSH_PT_NOT_UPDAT);
					context.startService(servieceIntent);
				}
			}
		}
	}

}
