/*
 * Saves internal storage (location 0) when its row is tapped, calls stats.a with the internal
 * label resource and with SdCardSelect arguments, then closes the dialog through dismissDialog.
 */
package com.lenovo.gamecenter.phone.activity;

import com.lenovo.gameworldphone.R;
import android.content.SharedPreferences;
import android.view.View;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class SelectSdcardInternalListener implements
View.OnClickListener {
	final SelectSdcardDialogActivity activity;
	final a_2 stats;
	SelectSdcardInternalListener(SelectSdcardDialogActivity activity, a_2 stats)  {
		this.activity = activity;
		this.stats = stats;
	}
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor mEditor = activity.preferences.edit();
		mEditor.putInt("key_download_location", 0);
		// The value must be committed before dismissDialog, since finish reads it back to choose
		// which free size to check.
		mEditor.commit();
		
		// 记录每次选择的内/外/扩展sd卡的信息
		stats.a(1, "sd_card_name", activity.getResources().getString(R.string.select_sdcard_internal_label));
		stats.a("SdCardSelect","sdcard_select", null, (int)AppUtil.getCurrentMills());
		activity.dismissDialog();
	}
}
