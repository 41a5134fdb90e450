/*
 * Saves the choice made in the settings dialog: the checked radio button gives a value (internal
 * 0, extra 1, extra sdcard 2), and the activity's dialogType picks the preference key that value
 * is written to. The listener then shows a toast or sets a result and closes the dialog. Types 0
 * to 2 end with a toast, while any other type, including 3, reports RESULT_OK on confirm, and type
 * 3 reports RESULT_CANCELED on cancel to whoever started the activity.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.Settings;

class DownloadSettingsClickListener implements View.OnClickListener{
	final SettingsDialogActivity activity;
	DownloadSettingsClickListener(SettingsDialogActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(v.equals(activity.okButton)){
			// If no button is checked this is -1, no case matches and nothing is stored, but the
			// steps after the switch still run.
			int which = activity.storageRadioGroup.getCheckedRadioButtonId();
			SharedPreferences.Editor editor = activity.preferences.edit();
			switch (which) {
			case R.id.radio_internal:
				if(activity.dialogType == 0){// max download game
					editor.putInt("key_max_download", 0);
					editor.commit();
				}else if(activity.dialogType == 1){// game download location
					editor.putInt("key_download_location", 0);
					editor.commit();
				}else if(activity.dialogType == 2){ // image mode
                    // Image mode is written to the static Settings.IMAGE_MODE as well as to the
                    // preference, so both hold the same value.
                    Settings.IMAGE_MODE = 0;
					editor.putInt("key_image_mode", 0);
					editor.commit();
				}else if(activity.dialogType == 3){ // big game download location
					editor.putInt("key_download_biggame_location", 0);
					editor.commit();
				}
				break;
			case R.id.radio_extra:
				if(activity.dialogType == 0){// max download game
					editor.putInt("key_max_download", 1);
					editor.commit();
				}else if(activity.dialogType == 1){// game download location
					editor.putInt("key_download_location", 1);
					editor.commit();
				}else if(activity.dialogType == 2){// image mode
                    Settings.IMAGE_MODE = 1;
					editor.putInt("key_image_mode", 1);
					editor.commit();
				}else if(activity.dialogType == 3){ // big game download location
					editor.putInt("key_download_biggame_location", 1);
					editor.commit();
				}
				break;
			case R.id.radio_extra_sdcard:
				if(activity.dialogType == 0){// max download game
					editor.putInt("key_max_download", 2);
					editor.commit();
				}else if(activity.dialogType == 1){// game download location
					editor.putInt("key_download_location", 2);
					editor.commit();
				}else if(activity.dialogType == 2){// image mode
                    Settings.IMAGE_MODE = 2;
					editor.putInt("key_image_mode", 2);
					editor.commit();
				}else if(activity.dialogType == 3){ // big game download location
					// Example: dialogType 3 with the extra sdcard button checked writes 2 under
					// key_download_biggame_location, skips the toast and sets RESULT_OK.
					editor.putInt("key_download_biggame_location", 2);
					editor.commit();
				}
				break;
			}
			// A confirmed download location choice clears the first-download flag, even when no
			// button was checked.
			if(activity.dialogType == 1){// set first download to false.
				editor.putBoolean("key_first_download_game", false);
				editor.commit();
			}
			if(activity.dialogType == 0){
				Toast.makeText(activity, R.string.max_download_game_setting_success, Toast.LENGTH_SHORT).show();
			}else if(activity.dialogType == 1 || 
					activity.dialogType == 2 ){
				Toast.makeText(activity, R.string.setting_success, Toast.LENGTH_SHORT).show();
			}else{
				// Reached for every dialogType other than 0, 1 and 2.
				activity.setResult(Activity.RESULT_OK, null);
			}
			activity.finish();
		}else if(v.equals(activity.cancelButton)){
			
			// Only type 3 reports cancellation as a result; the other types just close.
			if(activity.dialogType == 3){
				activity.setResult(Activity.RESULT_CANCELED, null);
			}
		activity.finish();	
		}
	}
	
}
