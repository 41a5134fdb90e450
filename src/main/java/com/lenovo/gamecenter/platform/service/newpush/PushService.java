/*
 * GCService sub-service that drives push SDK registration and keeps the server's copy of the push
 * ticket matched to the signed-in account. onCreate subscribes it to the actions sent by
 * PushReceiver, LenovoIDLogMonitor and the two delayed tasks, then attempts registration.
 * onReceiveAction dispatches on each action. Registration is gated by preference switches and
 * re-posts itself every minute through PushWaitAcceptTask or PushRetryTask. Ticket uploads go
 * through the gamecenter_api sub-service with a PushUpdateCallback, and failures are recorded by
 * analyticsErrorMessage. The registration flag, the retry counter and the preferences holding
 * ticket, expiry and account name are shared between calls.
 */
package com.lenovo.gamecenter.platform.service.newpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.service.IGCService;
import com.lenovo.gamecenter.platform.service.impl.GCApiService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.SimCard;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.PsAuthenServiceL;
import com.lenovo.lsf.push.c_2;

public class PushService  implements IGCService {
	public static final String PUSH_ACIONT_EFFECT_MESSAGE = "push_effect_message";
	public static final String ACTION_PUSH_REGISTER_SETTINGS_REGISTER = "setting_reg";
	public static final String ACTION_PUSH_REGISTER_SETTINGS_UNRIGISTER = "setting_unreg";
	public static final String INTENT_EXTRA_PUSH_ALLOWED = "push_allowed";
	/**
	 * Set to true by the first ticket or not-updated action and never cleared, so later retry
	 * actions are ignored.
	 */
	private boolean isRegisterSuccess = false;
	/**
	 * Counts retry-triggered registrations; only four are allowed.
	 */
	private int retryCount = 0;
	private static final String ACTION_PUSH_REGISTER_RETY = "push_retry_register";
	private static final String ACTION_PUSH_REGISTER_WAIT_ACCEPT = "wait_accept";
	public static final String ACTION_PUSH_REGISTER = "push_register";
	public static final String LENOVO_ID_NAME = "lenovo_id_name";

	/**
	 * Created in onCreate, so registerPushSdk must not run before onCreate, because it posts
	 * delayed tasks on this handler.
	 */
	private Handler mHandler;
	public static final String TAG = "PushService";
	
	public static String[] getDepends()
	{
		return new String[]{ null };
	}
	
	@Override
	public long needKeepService() {
		return 0;
	}

	@Override
	public void onCreate() {
		// Only the actions registered here reach onReceiveAction, so any new action must be added
		// to this list.
		mService.registerActionListener(PushReceiver.ACITON_PUSH_BODY_MESSAGE, this);
		mService.registerActionListener(PushReceiver.ACTON_PSUH_PT_MESSAGE, this);
		mService.registerActionListener(LenovoIDLogMonitor.ACTON_PSUH_ID_LOGIN, this);
		mService.registerActionListener(LenovoIDLogMonitor.ACTON_PSUH_ID_LOGOUT, this);
		mService.registerActionListener(ACTION_PUSH_REGISTER_RETY, this);
		mService.registerActionListener(PushReceiver.ACIONT_PUSH_PT_NOT_UPDAT, this);
		mService.registerActionListener(ACTION_PUSH_REGISTER, this);
		mService.registerActionListener(ACTION_PUSH_REGISTER_WAIT_ACCEPT, this);
		mService.registerActionListener(ACTION_PUSH_REGISTER_SETTINGS_REGISTER, this);
		mService.registerActionListener(ACTION_PUSH_REGISTER_SETTINGS_UNRIGISTER, this);
		// The handler binds to the looper of the thread running onCreate, and it must exist before
		// registerPushSdk can post a task.
		mHandler = new Handler();
		registerPushSdk();
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onEventSent(Intent intent) {
		
	}
	/**
	 * Host service, also read directly by PushRetryTask and PushWaitAcceptTask.
	 */
	GCService mService;

	public PushService(GCService gcservice)
	{
		mService = gcservice;
	}
	@Override
	public void onReceiveAction(Intent intent) {
        Log.d(TAG, "onReceiveAction   " + intent.toString());
		SharedPreferences shares = AppUtil.getSharedPreferences(
				"share_preference_gameworld", mService);
		// The stored name is read before any branch overwrites it, so comparisons are against the
		// name from the previous event.
		String oldName = shares.getString(LENOVO_ID_NAME, "");
		SharedPreferences.Editor edit = shares.edit();
		String action = intent.getAction();
		// The ticket and expiry are committed before the upload, so later not-updated or
		// account-change actions can re-upload them.
		if (PushReceiver.ACTON_PSUH_PT_MESSAGE.equals(action)) {
			isRegisterSuccess = true;
			String pushTicket = intent
					.getStringExtra(PushReceiver.INTENT_EXTRA_KEY_PUSH_PT_MESSAGE);
			String expiryDate = intent
					.getStringExtra(PushReceiver.INTENT_EXTRA_KEY_PUSH_PT_EXPIRYDATE);
			// Defaults to -1 when the extra is missing, a value analyticsErrorMessage ignores.
			int push_type = intent.getIntExtra(
					PushReceiver.INTENT_EXTRA_KEY_STATUS, -1);

			Context ctx = mService.getApplicationContext();
			SimCard simCard = SimCard.getInstance(ctx);
			String imei = simCard.getUID(ctx);

			SharedPreferences.Editor editor = shares.edit();
			editor.putString(PushReceiver.SHARE_PER_KEY_PT, pushTicket);
			editor.putString(PushReceiver.SHARE_PER_KEY_EXPIRE, expiryDate);
			editor.commit();
			Log.d(TAG, " pushticket   ddddddd  " + shares.getString(PushReceiver.SHARE_PER_KEY_PT, ""));
			updatePushInfo(pushTicket, expiryDate, imei, push_type);

		} else if (PushReceiver.ACIONT_PUSH_PT_NOT_UPDAT.equals(action)) {
			isRegisterSuccess = true;
			String lenovo_id_name = PsAuthenServiceL
					.getUserName(mService);

			// The current account name is stored first, so the next event compares against it.
			edit.putString(LENOVO_ID_NAME, lenovo_id_name).commit();
			Log.d(TAG, "push service  id oldName" + oldName);
			Log.d(TAG, "push service  id name" + lenovo_id_name);
			if (TextUtils.equals(oldName, lenovo_id_name)) {
				//kill process
				tryKillProcess();
			} else {
				// Catches a null and an empty name, which TextUtils.equals treats as different.
				// For example, a stored "" and a current null both count as empty here.
				if (TextUtils.isEmpty(oldName) && TextUtils.isEmpty(lenovo_id_name)) {
					tryKillProcess();
				} else {
					String old_push_ticket = shares.getString(
							PushReceiver.SHARE_PER_KEY_PT, "");
					// Without a stored ticket there is nothing to re-upload.
					if (TextUtils.isEmpty(old_push_ticket)) {
						//kill process 
						tryKillProcess();

					} else {
						String pushTicket = old_push_ticket;
						String expiryDate = shares.getString(
								PushReceiver.SHARE_PER_KEY_EXPIRE, "0");
						String imei = AppUtil.getDeviceId();
						// The stored ticket is re-sent as an account change, with expiry "0" if
						// none was stored.
						int push_type = PushReceiver.PUSH_TYPE.UPDATE_ID.ordinal();
						updatePushInfo(pushTicket, expiryDate, imei, push_type);
					}
				}
			}

		} else if (PushReceiver.ACITON_PUSH_BODY_MESSAGE.equals(action)) {
			// The body is handed to NotificationService for parsing and display.
			String body = intent
					.getStringExtra(PushReceiver.INTENT_EXTRA_KEY_PUSH_BODY_MESSAGE);
			doNotification(body);
		} else if (LenovoIDLogMonitor.ACTON_PSUH_ID_LOGIN.equals(action)
				|| LenovoIDLogMonitor.ACTON_PSUH_ID_LOGOUT.equals(action)) {

			// Same decision as the not-updated branch, except there is no both-empty check, so a
			// stored "" with a null name goes on to the ticket lookup.
			String lenovo_id_name = PsAuthenServiceL
					.getUserName(mService);
			edit.putString(LENOVO_ID_NAME, lenovo_id_name).commit();

			if (TextUtils.equals(oldName, lenovo_id_name)) {
				//kill process 
				tryKillProcess();
			} else {
				String old_push_ticket = shares.getString(
						PushReceiver.SHARE_PER_KEY_PT, "");
				if (TextUtils.isEmpty(old_push_ticket)) {
					//kill process
					tryKillProcess();
 
				} else {
					String pushTicket = old_push_ticket;
					String expiryDate = shares.getString(
							PushReceiver.SHARE_PER_KEY_EXPIRE, "0");
					Log.d(TAG, "push service  id name" + lenovo_id_name);

					String imei = AppUtil.getDeviceId();
					int push_type = PushReceiver.PUSH_TYPE.UPDATE_ID.ordinal();
					updatePushInfo(pushTicket, expiryDate, imei, push_type);
				}
			}
		} else if (ACTION_PUSH_REGISTER_RETY.equals(action)) {
			// Each retry re-registers, and that registration posts the next retry. Retries stop
			// once a ticket action arrives or after four, as retryCount runs from 0 to 3.
			if (!isRegisterSuccess && retryCount < 4) {
				registerPushSdk();
				retryCount++;
			}
		} else if (ACTION_PUSH_REGISTER_WAIT_ACCEPT.equals(action)) {
            Log.d(TAG, "push service  not allow");
			// Re-checks the switches; while the button is still not allowed, this posts another
			// wait, which makes a one-minute poll that does not count as a retry.
			registerPushSdk();
		} else if (ACTION_PUSH_REGISTER_SETTINGS_REGISTER.equals(action)) {
            Log.d(TAG, "push service  settings reg");
			// Forcing skips only the user push setting; the button check below still applies.
			registerPushSdk(true);
		} else if (ACTION_PUSH_REGISTER_SETTINGS_UNRIGISTER.equals(action)) {
            Log.d(TAG, "push service  settings unreg");
			unregisterPush();
		} else if (ACTION_PUSH_REGISTER.equals(action)) {
			registerPushSdk();
		}	

	}

	@Override
	public void onReceiveEvent(IGCService service, Intent event) {
		
	}

	@Override
	public void onStart() {
		
	}

    public void registerPushSdk() {
        registerPushSdk(false);
    }

    /**
     * Attempts registration with the push SDK once the preference gates pass. On success it posts
     * a retry check one minute later.
     */
    public void registerPushSdk(boolean force) {

        SharedPreferences shares = AppUtil.getSharedPreferences(
                "share_preference_gameworld", mService);
        boolean buttonAllowed = false;

        Log.d("test_push", "ignorePushSwitch   " + force);

        // The setting defaults to true. When it is off and the call is not forced, nothing is
        // scheduled, and registration waits for another action.
        if (!PreferenceManager.getDefaultSharedPreferences(mService).getBoolean(
                "key_push_service_allowed", true) && !force) {
            Log.d(PushReceiver.TAG, "settings not allowed rec push message");
            return;
        }

        buttonAllowed = AppUtil.getDefaultSharedPreferences(mService).getBoolean(
                "key_service_allowed", false);

        try {
            // first_boot defaults to true, so on first boot the button flag must actually be set;
            // after that it is treated as allowed.
            boolean firstLoad = shares.getBoolean("first_boot", true);
            Log.i("push", "===firstLoad==" + firstLoad);
            // once the first boot is over, registration no longer waits for the button
            if (!buttonAllowed && !firstLoad) {
                buttonAllowed = true;
            }
        } catch (Exception e1) {
        }

        // While the button is not allowed, a wait task re-enters this method one minute later.
        if (!buttonAllowed) {
            Log.d(PushReceiver.TAG, " button is not click");
            mHandler.postDelayed(new PushWaitAcceptTask(this), 1000 * 60L);
            return;
        }

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(
                mService.getApplicationContext(), PushReceiver.class);
        try {
            // The sid comes from this app's manifest meta-data for PushReceiver. Without a
            // non-empty sid, nothing is registered and no retry is posted.
            ActivityInfo info = mService.getApplicationContext()
                    .getPackageManager().getReceiverInfo(componentName, PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                String sid = info.metaData.getString("sid");
                if (!TextUtils.isEmpty(sid)) {
                    intent.putExtra("sid", sid);
                    intent.putExtra("receiver_name", PushReceiver.class.getName());
                    intent.putExtra("realtime_level", 0);
                    Log.d(PushReceiver.TAG, PushReceiver.class.getName()
                            + "   sid is " + sid);

                    c_2.a(mService, intent);

                    // A retry is posted after every attempt that reaches this point.
                    mHandler.postDelayed(new PushRetryTask(this), 1000 * 60L);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(PushReceiver.TAG, "NameNotFoundException " + e.getMessage());
        }
    }

	/**
	 * Uploads a ticket with its expiry, device id and current account name. The push type is
	 * passed through for failure reporting.
	 */
	private void updatePushInfo(String pushTicket, String pushExpireDate,
			String dedviceId, int push_type_to_server) {

		// With the screen off, no upload is made, and the failure is recorded as "screen off".
		boolean screenOn = AppUtil.getScreenOnStatus(mService);

		if (screenOn) {
			// The cast assumes the gamecenter_api sub-service is a GCApiService. A RemoteException
			// is only logged and not recorded in analytics.
			GCApiService gcApiService = (GCApiService) mService.getSubService("gamecenter_api");
			try {
				gcApiService.pushPTtoServer(pushTicket,
						pushExpireDate, dedviceId, PsAuthenServiceL
								.getUserName(mService),
						new PushUpdateCallback(this, push_type_to_server));

			} catch (RemoteException e) {
				Log.e("PushService", "push pt to server failed");
			}
		} else {
			analyticsErrorMessage(push_type_to_server, "screen off");
		}

	}

	/**
	 * First-registration failures are recorded under the Lpush category, and ticket or account
	 * update failures under Detail. Any other value, such as -1, records nothing.
	 */
	final void analyticsErrorMessage(int pushType, String errorMessage) {

		a_2 tracker = a_2.a();
		if (pushType == PushReceiver.PUSH_TYPE.FIRST.ordinal()) {
			tracker.a(1, "error_message",
					errorMessage);
			tracker.a(PushReceiver.PUSH_CATEGORY,
					PushReceiver.PUSH_ACTION_REGISTER_SERVER_FAILED, null,
					(int) AppUtil.getCurrentMills());
		} else if (pushType == PushReceiver.PUSH_TYPE.UPDATE_PT.ordinal()
				|| pushType == PushReceiver.PUSH_TYPE.UPDATE_ID.ordinal()) {
			tracker.a(1, "error_message",
					errorMessage);

			tracker.a(PushReceiver.PUSH_DETAIL,
					PushReceiver.PUSH_ACTION_REGISTER_SERVER_FAILED, null,
					(int) AppUtil.getCurrentMills());
		}

	}

	/**
	 * Unregisters using the same sid meta-data as registration. If the sid or receiver info is
	 * missing, nothing happens and the exception is swallowed. isRegisterSuccess is left
	 * unchanged.
	 */
	private void unregisterPush() {
		Intent intent = new Intent();
		intent.setClassName(mService.getPackageName(),
				PushReceiver.class.getName());
		intent = new Intent();
		ComponentName componentName = new ComponentName(
				mService.getApplicationContext(), PushReceiver.class);
		try {
			ActivityInfo info = mService.getApplicationContext()
					.getPackageManager()
					.getReceiverInfo(componentName, PackageManager.GET_META_DATA);
			if (info != null && info.metaData != null) {
				String sid = info.metaData.getString("sid");
				if (!TextUtils.isEmpty(sid)) {
					intent.putExtra("sid", sid);
					c_2.b(mService, intent);
					Log.d(TAG, "unregisterPush  push service  settings unreg");
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

	}
	
	/**
	 * A null body is put as a null extra, which NotificationService skips as empty.
	 */
	private void doNotification(String msg)
	{
		Intent noti = new Intent(mService, NotificationService.class);
		noti.putExtra("notification", msg);
		mService.startService(noti);
	}
	
	/**
	 * Every path that needs no upload ends here; what follows is up to GCService.checkUiIsReady.
	 */
	public void tryKillProcess() {
		if (mService != null) {

			mService.checkUiIsReady();
		}
	}
}
