/*
 * Settings screen in which each control mirrors a key in the default SharedPreferences. onCreate
 * looks up the views, attaches listeners, restores each control from its stored value and starts
 * CacheSizeTask to fill in the cache size. onResume redraws the max-download and location texts,
 * because those values are chosen in a separate dialog activity, which onClick opens with a "type"
 * extra of 0, 1 or 2. Checkbox changes go through onCheckedChanged, which commits the value and
 * carries out its side effect. These side effects include download network types, cancelling
 * notifications, push registration through GCService and muting the music stream. Clicks on icon
 * rows go through onClick, which flips the stored boolean and its on/off image, or starts
 * ClearCacheTask. Both tasks are cancelled in onDestroy.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.service.GCService;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NotificationBarUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.File;

public class SettingsActivity extends Activity implements OnClickListener, OnCheckedChangeListener {

    /**
     * Local file caching for settings
     */
    private SharedPreferences preferences;
    
    private ImageButton backButton;
    private CheckBox downloadModeBox;
    private CheckBox wifiOnlyBox;
    private RelativeLayout magicDownloadLayout;
    private ImageView magicDownloadIcon;
    private LinearLayout downloadDialogLayout;
    private TextView maxDownloadText;
    private LinearLayout locationDialogLayout;
    private TextView locationText;
    
    private RelativeLayout silentInstallLayout;
    private ImageView silentInstallIcon;
    private RelativeLayout deleteApkLayout;
    private ImageView deleteApkIcon;
    TextView clearCacheText;
    private CheckBox upgradeBox;
    private CheckBox pushBox;
    private CheckBox soundsBox;
    
    //Async tasks;
    private CacheSizeTask cacheSizeTask;
    /**
     * Only one ClearCacheTask is kept at a time. A new click cancels the previous one before
     * starting another.
     */
    private ClearCacheTask clearCacheTask;    
    
    private TextView extraLocationText;

    private void restoreUpgradeCheck() {
        // Defaults to true, so upgrade notices are on until turned off.
        boolean upgradeCheck = preferences.getBoolean(
                "key_notice_version_upgrade", true);
        
        upgradeBox.setChecked(upgradeCheck);
    }

    private void restorePushSetting(){
        boolean pushCheck = preferences.getBoolean(
                "key_push_service_allowed", true);
        
        pushBox.setChecked(pushCheck);
    }
    
    private void restoreReserved() {
    }

    private void restoreDeleteApk() {
        // Shown only through the on/off image, with no checkbox. It defaults to on.
        boolean deleteApk = preferences.getBoolean(
                                  "key_delete_apk", true);
        if(deleteApk)
            deleteApkIcon.setImageResource(R.drawable.control_on);
        else
            deleteApkIcon.setImageResource(R.drawable.control_off);
    }
    
    private void restoreDownloadSettings() {
        //Download mode
         int downloadMode = preferences.getInt("key_download_mode", 1);
         
          // A stored 0 unchecks the box and any other value checks it. The default of 1 means
          // checked.
          if (downloadMode == 0) {
              downloadModeBox.setChecked(false);
          } else {
              downloadModeBox.setChecked(true);
          }
          
       //   wifi only
          Boolean useSpeedup = preferences.getBoolean("key_use_wifi_only", false);
          if (useSpeedup) {
              wifiOnlyBox.setChecked(true);
          }else {
              wifiOnlyBox.setChecked(false);
          }
          
        //   Magic download
          Boolean magicDownload = preferences.getBoolean("magic_download_enable", false);
          if (magicDownload) {
              magicDownloadIcon.setImageResource(R.drawable.control_on);
          }else {
              magicDownloadIcon.setImageResource(R.drawable.control_off);
          }
    }    
    
    private void restoreSilentInstall() {
        boolean silentInstall = preferences.getBoolean("key_silent_install", true);
        // The row is enabled only on a rooted device. Otherwise it is disabled and always shows
        // off, but the stored value is left as it is. A disabled view does not deliver clicks, so
        // onClick cannot toggle it there.
        if (GameWorld.getApplication().isRooted()) {
            if (!silentInstallLayout.isEnabled()) {
                silentInstallLayout.setEnabled(true);
            }
            if (silentInstall) {
                silentInstallIcon.setImageResource(R.drawable.control_on);
            } else {
                silentInstallIcon.setImageResource(R.drawable.control_off);
            }
        } else {
            if (silentInstallLayout.isEnabled()) {
                silentInstallLayout.setEnabled(false);
            }
            silentInstallIcon.setImageResource(R.drawable.control_off);
        }
    }

    private void updateMaxDownloadText() {
        // Stored values 0, 1 and 2 map to the one, two and three strings. The default of 2 shows
        // three, and any other value leaves the text unchanged.
        int max = preferences.getInt("key_max_download", 2);
        switch (max) {
            case 1:
                maxDownloadText.setText(R.string.menu_max_download_two);
                break;
            case 2:
                maxDownloadText.setText(R.string.menu_max_download_three);
                break;
            case 0:
                maxDownloadText.setText(R.string.menu_max_download_one);
                break;
            default:
                break;
        }
    }

    // Locations: 0 internal memory, 1 external storage, 2 extra sdcard
    private void updateLocationText() {
        // The location defaults to 2. The checks below change only what is displayed, never the
        // stored value.
        int location = preferences.getInt("key_download_location", 2);
        AppUtil.IsEmulateExternal(this);
        // If the extra card is emulated, extraTotalSize stays 0, and a stored location of 2 then
        // falls back below.
        boolean inerEmulated = AppUtil.IsEmulateExtraSdcard(this);
        File extraFile = AppUtil.getExtraSdcardFile(this);
        long extraTotalSize = 0;
        
        if (AppUtil.isExtaSdcardExist(this) && !inerEmulated){
            extraTotalSize = AppUtil.getTotalExtraMemorySize(this);
        }
        
        if (location == 2) {
            // On API 19 and above, when the extra card cannot be written, the display falls back
            // to internal storage (0) or external storage (1).
            if (Build.VERSION.SDK_INT >= 19&& !AppUtil.IsWriteExtraSdcard(this)) {
                boolean emulated = AppUtil.IsEmulateExternal(this);
                long totalSize = AppUtil.getTotalExternalMemorySize();
                if (totalSize == -1 && emulated) {
                    location = 0;
                } else {
                    location = 1;
                }
            }
            
            // Location 2 is kept only if the extra card file exists, reports a positive size and
            // SHOW_EXTRA_SCARD is set. For example, a card reporting 0 bytes falls back to 1, or
            // to 0 when external storage reports a total of -1 and is emulated.
            if (extraFile == null || !extraFile.exists() || extraTotalSize <= 0 || !Constants.SHOW_EXTRA_SCARD) {
                boolean emulated = AppUtil.IsEmulateExternal(this);
                long totalSize = AppUtil.getTotalExternalMemorySize();
                if (totalSize == -1 && emulated) {
                    location = 0;
                } else {
                    location = 1;
                }
            }
        } else if (location == 1) {
            // A stored external location is shown as internal storage when external storage
            // reports a total of -1 and is emulated.
            boolean emulated = AppUtil.IsEmulateExternal(this);
            long totalSize = AppUtil.getTotalExternalMemorySize();
            if (totalSize == -1 && emulated) {
                location = 0;
            }
        }
        

        // Each case shows free space as total minus used, after a label. For external and extra
        // storage the label depends on IsRemoveExternal or IsRemoveExtraSdcard.
        switch (location) {
            case 1:
                long externalUsed = AppUtil.getUsedExternalMemorySize();
                long externalTotal = AppUtil.getTotalExternalMemorySize();
                long externalAvailable = externalTotal - externalUsed;
                String ex = String.format(this.getString(R.string.setting_location_spare_size), AppUtil.formatSize(externalAvailable));
                StringBuilder exsb = new StringBuilder(AppUtil.IsRemoveExternal(this)?this.getString(R.string.download_external): this.getString(R.string.download_external1));
                exsb.append(ex);
                locationText.setText(exsb.toString());
                break;
            case 2:
                long inerNUsed = AppUtil.getUsedExtraMemorySize(this);
                long extraTotal = AppUtil.getTotalExtraMemorySize(this);
                long inerNdAvailable = extraTotal - inerNUsed;
                String nd = String.format(this.getString(R.string.setting_location_spare_size), AppUtil.formatSize(inerNdAvailable));
                StringBuilder extraBuilder = new StringBuilder(AppUtil.IsRemoveExtraSdcard(this)?this.getString(R.string.download_external): this.getString(R.string.download_external1));
                extraBuilder.append(nd);
                locationText.setText(extraBuilder.toString());
                break;
            case 0:
                long internalUsed = AppUtil.getUsedInternalMemorySize();
                long internalTotal = AppUtil.getTotalInternalMemorySize();
                long internalAvailable = internalTotal - internalUsed;
                String in = String.format(getString(R.string.setting_location_spare_size), AppUtil.formatSize(internalAvailable));
                StringBuilder insb = new StringBuilder(this.getString(R.string.download_internal));
                insb.append(in);
                locationText.setText(insb.toString());
                break;
            default:
                break;
        }
    }
    
    private void startCacheSizeTask() {
        // A previous size task is interrupted before a new one starts, so two tasks never run at
        // once from here.
        if (cacheSizeTask != null && !cacheSizeTask.isCancelled()) {
            cacheSizeTask.cancel(true);
        }
        cacheSizeTask = new CacheSizeTask(this, this);
        cacheSizeTask.execute();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One editor is shared by every case, and each case commits synchronously.
        Editor edit = preferences.edit();
        ReaperTracker tracker = ReaperTracker.getInstance();
        
        switch (buttonView.getId()) {
            case R.id.check_download_mode:
                // Checked stores 1 and reports "2" to the tracker. Unchecked stores 0 and reports
                // "1".
                if (isChecked) {
                    edit.putInt("key_download_mode", 1);
                    edit.commit();
                    
                    ReaperTracker tracker1 = ReaperTracker.getInstance();
                    tracker1.setParam(1, "QuitDownPause", "2");
                    tracker1.trackEvent("Settings", "QuitDownPause", null, (int)AppUtil.getCurrentMills());
                } else {
                    edit.putInt("key_download_mode", 0);
                    edit.commit();
                    
                    ReaperTracker tracker1 = ReaperTracker.getInstance();
                    tracker1.setParam(1, "QuitDownPause", "1");
                    tracker1.trackEvent("Settings", "QuitDownPause", null, (int)AppUtil.getCurrentMills());
                }
                break;

            case R.id.check_wifi_only:
                edit.putBoolean("key_use_wifi_only", isChecked);
                edit.commit();
                
                // Runs after the commit, so the new Wi-Fi-only value is already stored when the
                // allowed network types are changed.
                DownloadManager.getInstance(this).changeAllowedNetworkTypes();
                
                break;
            case R.id.check_notice_upgrade:
                edit.putBoolean("key_notice_version_upgrade", isChecked);
                edit.commit();
                // Turning upgrade notices off also cancels any notification shown under id 8910.
                if (!isChecked) {
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(8910);

                }
                
                tracker.setParam(1, "UpdateOpen", isChecked ? "y" : "n");
                tracker.trackEvent("Settings", "UpdateOpen", null, (int)AppUtil.getCurrentMills());

                break;
            case R.id.check_push_service:
                // Sends GCService the setting_reg or setting_unreg action before the preference is
                // saved.
                if (isChecked) {
                    Intent service = new Intent(SettingsActivity.this, GCService.class);
                    service.setAction("setting_reg");
                    startService(service);
                } else {
                    Intent service = new Intent(SettingsActivity.this, GCService.class);
                    service.setAction("setting_unreg");
                    startService(service);
                }

                edit.putBoolean("key_push_service_allowed", isChecked);
                edit.commit();
                if (!isChecked) {
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Turning push off also cancels any notification shown under id 8911.
                    manager.cancel(8911);
                }
                
                tracker.setParam(1, "GiftOpen", isChecked ? "y" : "n");
                tracker.trackEvent("Settings", "GiftOpen", null, (int)AppUtil.getCurrentMills());
                break;   
                
            case R.id.check_sounds_mode:
                edit.putBoolean("key_sounds_mode", isChecked);
                edit.commit();
                
                AudioManager mgr= (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                // Checked means muted. The current music volume is saved to key_sounds_current and
                // the stream is then set to 0. For example, a volume of 7 is saved, and unchecking
                // later sets the stream back to 7.
                if (isChecked){
                    
                    tracker.setParam(1, "SoundClose", "y");
                    tracker.trackEvent("GameMngr", "SoundClose", null, (int)AppUtil.getCurrentMills());
                    
                    int current = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                    
                    edit.putInt("key_sounds_current", current);
                    edit.commit();
                    
                    mgr.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
                }else{
                    tracker.setParam(1, "SoundClose", "n");
                    tracker.trackEvent("GameMngr", "SoundClose", null, (int)AppUtil.getCurrentMills());
                    
                    // If no volume was ever saved, unmuting sets the music stream to 5.
                    int oldVolume = preferences.getInt("key_sounds_current", 5);
                    
                    mgr.setStreamVolume(AudioManager.STREAM_MUSIC, oldVolume, AudioManager.FLAG_PLAY_SOUND);
                }
                    
                break;                
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // One editor serves every toggle row, and each toggle commits before returning.
        Editor edit = preferences.edit();
        Intent intent;
        switch (id) {
            case R.id.settings_action_back:
                finish();
                break;
            case R.id.magic_download_layout:
                // Flips the stored magic-download flag and keeps its image matched to the new
                // value.
                if (Boolean.valueOf(preferences.getBoolean("magic_download_enable", false))) {
                    edit.putBoolean("magic_download_enable", false);
                    edit.commit();
                    magicDownloadIcon.setImageResource(R.drawable.control_off);
                }else {
                    edit.putBoolean("magic_download_enable", true);
                    edit.commit();
                    magicDownloadIcon.setImageResource(R.drawable.control_on);
                }
                break;

            case R.id.download_dialog_layout:
                
                // Opens the settings dialog activity in this package with type 0, the
                // maximum-download choice. On return, onResume redraws the text.
                intent = new Intent("com.lenovo.gamecenter.phone.action.SETTINGSDIALOGACTIVITY");
                intent.setPackage(getPackageName());
                intent.putExtra("type", 0);
                this.startActivity(intent);
                break;
                
            case R.id.download_location_dialog_layout:
                
                // Type 1 opens the download location choice. On return, onResume refreshes the
                // location text.
                intent = new Intent("com.lenovo.gamecenter.phone.action.SETTINGSDIALOGACTIVITY");
                intent.setPackage(getPackageName());
                intent.putExtra("type", 1);
                this.startActivity(intent);
                break;

            case R.id.silent_install_layout:
                
                // Defaults to true, so the first click turns silent install off.
                if (preferences.getBoolean("key_silent_install",true)) {
                    silentInstallIcon.setImageResource(R.drawable.control_off);
                    edit.putBoolean("key_silent_install", false);
                    edit.commit();
                } else {
                    silentInstallIcon.setImageResource(R.drawable.control_on);
                    edit.putBoolean("key_silent_install", true);
                    edit.commit();
                }
                break;

            case R.id.delete_apk_layout:
                // Defaults to true, so the first click stores false and shows the off image.
                if (!preferences.getBoolean("key_delete_apk",true)) {//default=true
                   
                    deleteApkIcon.setImageResource(R.drawable.control_on);
                    edit.putBoolean("key_delete_apk", true);
                    edit.commit();
                } else {
                    deleteApkIcon.setImageResource(R.drawable.control_off);
                    edit.putBoolean("key_delete_apk", false);
                    edit.commit();
                }
                break;
                
            case R.id.cache_text:
                // Restarts cache clearing on each click instead of running two clearing tasks at
                // once.
                if (clearCacheTask != null && !clearCacheTask.isCancelled()) {
                    clearCacheTask.cancel(true);
                }
                clearCacheTask = new ClearCacheTask(this, this);
                clearCacheTask.execute();
                break;
                
                
            case R.id.locatin_extra_dialog_layout:
                intent = new Intent("com.lenovo.gamecenter.phone.action.SETTINGSDIALOGACTIVITY");
                intent.setPackage(getPackageName());
                // Type 2 opens the same dialog activity for the extra storage location.
                intent.putExtra("type", 2);
                this.startActivity(intent);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        
        NotificationBarUtil.getInstance().applyIntegration(this,R.drawable.ic_setting_statusbar);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        backButton = (ImageButton) findViewById(R.id.settings_action_back);
        backButton.setOnClickListener(this);

        //Download settings
        downloadModeBox = (CheckBox) findViewById(R.id.check_download_mode);
        // Each checkbox shares onCheckedChanged, which uses the view id to choose its case.
        downloadModeBox.setOnCheckedChangeListener(this);
        
        wifiOnlyBox = (CheckBox) findViewById(R.id.check_wifi_only);
        wifiOnlyBox.setOnCheckedChangeListener(this);
        
        magicDownloadLayout = (RelativeLayout) findViewById(R.id.magic_download_layout);
        magicDownloadLayout.setOnClickListener(this);
        magicDownloadIcon = (ImageView) findViewById(R.id.magic_download_icon);
        
        
        downloadDialogLayout = (LinearLayout) findViewById(R.id.download_dialog_layout);
        downloadDialogLayout.setOnClickListener(this);
        maxDownloadText = (TextView) findViewById(R.id.max_download_text);
        
        locationDialogLayout = (LinearLayout) findViewById(R.id.download_location_dialog_layout);
        locationDialogLayout.setOnClickListener(this);
        locationText = (TextView) findViewById(R.id.download_location_text);
        
        silentInstallLayout = (RelativeLayout) findViewById(R.id.silent_install_layout);
        silentInstallLayout.setOnClickListener(this);
        silentInstallIcon = (ImageView) findViewById(R.id.silent_install_icon);
        
        deleteApkLayout = (RelativeLayout) findViewById(R.id.delete_apk_layout);
        deleteApkLayout.setOnClickListener(this);
        deleteApkIcon = (ImageView) findViewById(R.id.delete_apk_icon);
        
        clearCacheText = (TextView) findViewById(R.id.cache_text);
        clearCacheText.setOnClickListener(this);
        
         //Setting
        upgradeBox = (CheckBox) findViewById(R.id.check_notice_upgrade);
        upgradeBox.setOnCheckedChangeListener(this);

        pushBox = (CheckBox) findViewById(R.id.check_push_service);
        pushBox.setOnCheckedChangeListener(this);

        // Loaded before its listener is attached, so opening Settings does not move the volume.
        soundsBox = (CheckBox) findViewById(R.id.check_sounds_mode);
        soundsBox.setChecked(preferences.getBoolean("key_sounds_mode", false));
        soundsBox.setOnCheckedChangeListener(this);
         
        extraLocationText = (TextView)findViewById(R.id.locatin_extra_dialog_layout);
        extraLocationText.setOnClickListener(this);
        
        // These restores run after the listeners are attached, so setChecked on a box whose stored
        // state differs from its layout state fires onCheckedChanged. That call rewrites the value
        // and repeats its side effects, such as the tracker event or the GCService start.
        restoreDownloadSettings();
        restoreSilentInstall();
        restoreDeleteApk();
        // Starts the cache-size task at once, so the size shown by clearCacheText is filled in
        // when the task completes.
        startCacheSizeTask();
        
        restoreUpgradeCheck();
        restorePushSetting();
        restoreReserved();
    }

    @Override
    public void onDestroy() {
        //cancel async tasks
        if (cacheSizeTask != null && !cacheSizeTask.isCancelled()) {
            cacheSizeTask.cancel(true);
        }
        
        if (clearCacheTask != null && !clearCacheTask.isCancelled()) {
            clearCacheTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Paired with trackResume in onResume, so the tracker sees each visible period of this
        // screen.
        ReaperTracker.getInstance().trackPause(this);
        
        super.onPause();
    }

    @Override
    protected void onResume() {
        ReaperTracker.getInstance().trackResume(this);
        
        // Runs on every resume, including the return from the settings dialog activity, so changes
        // made there show at once.
        updateMaxDownloadText();
        updateLocationText();

        super.onResume();
    }
}
