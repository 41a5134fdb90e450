/*
 * Turns the sound switch into the music stream volume: checking it saves the current volume and
 * mutes the stream, unchecking restores the saved volume, and both record a SoundClose event, y
 * when checked and n when unchecked.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.CompoundButton;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

class SoundsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	final SoundsSettingsActivity activity;
	SoundsCheckedChangeListener(SoundsSettingsActivity activity){
		this.activity = activity;
	}		
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = activity.preferences.edit();
		editor.putBoolean("key_sounds_mode", isChecked);
		editor.commit();
		AudioManager mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		if(isChecked){
			ReaperTracker tracker = ReaperTracker.getInstance();
			tracker.setParam(1,"SoundClose", "y");
			tracker.trackEvent("GameMngr", "SoundClose", null, (int) AppUtil.getCurrentMills());
			// The volume is saved before muting, since muting first would store 0; e.g. at volume
			// 9, checking saves 9 and sets 0, and unchecking sets 9 again.
			editor.putInt("key_sounds_current", mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			editor.commit();
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
		}else{
			ReaperTracker tracker = ReaperTracker.getInstance();
			tracker.setParam(1,"SoundClose", "n");
			tracker.trackEvent("GameMngr", "SoundClose", null, (int) AppUtil.getCurrentMills());
			// When no volume was ever saved, 5 is used.
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.preferences.getInt("key_sounds_current", 5), 
					AudioManager.FLAG_PLAY_SOUND);
		}	
	};

}
