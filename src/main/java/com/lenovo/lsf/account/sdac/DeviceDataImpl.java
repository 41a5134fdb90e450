package com.lenovo.lsf.account.sdac;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers read from the phone; null where the phone does not tell them.
 */
public class DeviceDataImpl {
	private static final DeviceDataImpl INSTANCE = new DeviceDataImpl();

	public static DeviceDataImpl getInstance() {
		return INSTANCE;
	}

	/** The IMEI of SIM slot slot, or null. */
	public String getIMEI(Context context, int slot) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getImei(slot);
			return imei == null || imei.length() == 0 ? null : imei;
		} catch (Exception e) {
			return null;
		}
	}
}
