/*
 * Dialog activity asking how a game download should go ahead, with a mobile-network button and a
 * WLAN button. onCreate reads the launch extras, the download type and the first-download
 * preference, then attaches a listener to each button. The package-visible helpers each take a
 * net_flag and pass it on unchanged: startDownload adds a new task, resumeDownload resumes an
 * existing one, and openSdCardSelection forwards a first download to storage selection.
 */
package com.lenovo.gamecenter.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.a_2;

public class DownloadBy3GDialogActivity extends Activity {

    private TextView messageView;

    private Intent intent;

    private Bundle extras;

    private boolean firstDownload;

    private SharedPreferences prefs;

    int downloadType = 0;

    private int requestCode = -1;

    /**
     * Reads every task field from extras, so it needs onCreate to have found a non-null extras
     * bundle; a missing key comes back as null or 0. The fixed 0 argument is passed to addTask as
     * written.
     */
    final void startDownload(int net_flag) {
        String packageName = extras.getString("packageName");
        String gameName = extras.getString("gameName");
        int versionCode = extras.getInt("versionCode");
        int isSmart = extras.getInt("isSmart");
        String lmd5 = extras.getString("lmd5");
        String tmd5 = extras.getString("tmd5");
        int type = extras.getInt("type");
        String source = extras.getString("source");
        int position = extras.getInt("position");

        DownloadManager downloadManager = DownloadManager.getInstance(this);
        downloadManager.addTask(packageName, gameName, versionCode, isSmart, lmd5, tmd5, type, 0,
                source, position, net_flag);
    }

    final void resumeDownload(int net_flag) {
        // Only downloadType 2 resumes anything; any other value, including the 0 left when extras
        // are absent, does nothing.
        if (downloadType == 2) {
            int versionCode;
            String packageName;
            packageName = extras.getString("packageName");
            versionCode = extras.getInt("versionCode");
            DownloadManager downloadManager = DownloadManager.getInstance(this);
            if (downloadManager != null) {
                downloadManager.resumeTask(packageName, versionCode, net_flag);
            }
        }
    }

    final boolean openSdCardSelection(int net_flag) {
        // Opens selection only on a first download, when external storage reports a size above
        // zero and is not emulated. Example: a first download with a non-emulated 16 GB card
        // starts selection and returns true; in any other case the method returns false and
        // changes nothing.
        if (firstDownload && AppUtil.getTotalExternalMemorySize() > 0
                && !AppUtil.IsEmulateExternal(this)) {
            Intent selectSdCard = new Intent();
            selectSdCard.setPackage(getPackageName());
            selectSdCard.putExtras(extras);
            selectSdCard.setAction("com.lenovo.gamecenter.action.SELECTSDCARDACTIVITY");
            // downloadType is set to 0 for the selection screen, whatever value this activity
            // received.
            selectSdCard.putExtra("downloadType", 0);
            selectSdCard.putExtra("net_flag", net_flag);
            // A failed launch is ignored: the preference below is still cleared and true is
            // returned, so selection is not offered again.
            try {
                startActivity(selectSdCard);
            } catch (Exception e) {
            }
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean("key_first_download_game", false);
            ed.commit();
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_by_3g_activity);
        intent = getIntent();
        extras = intent.getExtras();
        prefs = AppUtil.getDefaultSharedPreferences(this);
        // Defaults to true, so a device with no saved value counts as a first download.
        firstDownload = prefs.getBoolean("key_first_download_game", true);
        if (extras != null) {
            downloadType = extras.getInt("downloadType");
            requestCode = extras.getInt("requestCode");
        }
        messageView = (TextView) findViewById(R.id.message);
        if (messageView != null) {
            messageView.setText(R.string.alert_no_network_info);
        }
        a_2 reaperTracker = a_2.a();
        Button mobileButton = (Button) findViewById(R.id.mobilebutton);
        mobileButton.setText(R.string.network_mobile);
        mobileButton.setOnClickListener(new DownloadBy3GMobileListener(this, reaperTracker));

        Button wlanButton = (Button) findViewById(R.id.wlanbutton);
        wlanButton.setText(R.string.network_wlan);
        wlanButton.setOnClickListener(new DownloadBy3GWlanListener(this, reaperTracker));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReaperTracker.getInstance().trackResume(this);
    }

}
