/*
 * Saves the extra card (location 2) as the download location when its row is tapped, calls stats.a
 * with the row's label text and with SdCardSelect arguments, then closes the dialog through
 * dismissDialog.
 */
package com.lenovo.gamecenter.phone.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

class SelectSdcardExtraListener implements
View.OnClickListener {
	final SelectSdcardDialogActivity activity;
	final a_2 stats;
	final TextView label;
	SelectSdcardExtraListener(SelectSdcardDialogActivity activity, a_2 stats, TextView label)  {
		this.activity = activity;
		this.stats = stats;
		this.label = label;
	}
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor mEditor = activity.preferences.edit();
        mEditor.putInt("key_download_location", 2);
        // commit completes before dismissDialog, so the storage check run by finish sees location
        // 2 rather than the earlier default.
        mEditor.commit();
		
        // 记录每次选择的内/外/扩展sd卡的信息
        stats.a(1, "sd_card_name", label.getText().toString());
        stats.a("SdCardSelect","sdcard_select", null, (int)AppUtil.getCurrentMills());
        activity.dismissDialog();
	}
}
