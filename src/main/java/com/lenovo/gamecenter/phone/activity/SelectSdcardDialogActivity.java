/*
 * Shows a dialog listing internal, external and extra storage with usage bars and free space, and
 * stores the chosen download location as key_download_location (0 internal, 1 external, 2 extra)
 * in the default shared preferences. onCreate reads the intent extras and builds the views. The
 * three selection listeners save a choice and call dismissDialog. Every exit passes through the
 * overridden finish: for downloadType 1 it sets the result from a free-space check against
 * requestSize, and otherwise it adds a download task built from the extras.
 */
package com.lenovo.gamecenter.phone.activity;

import com.lenovo.gameworldphone.R;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.service.DownloadManager;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

public class SelectSdcardDialogActivity extends Activity {
    private Intent intent;

    private TextView titleView;

    private Boolean externalStorageShown = false;
    private Boolean extraStorageShown = false;

    /**
     * Free space per area, set by initStorageViews as total minus used and read by
     * hasEnoughStorage; an area that is never measured keeps 0.
     */
    private long externalFreeSize = 0;
    private long extraFreeSize = 0;
    private long internalFreeSize = 0;

    private Bundle extras;
    private int downloadType = 0; // 0: add a download task on finish, 1: check free space and return a result
    /**
     * Default shared preferences, set in onCreate; the listener classes write the chosen location
     * through this package-visible field.
     */
    SharedPreferences preferences;

    /**
     * Measures each storage area, shows or hides its row, and preselects a default location that
     * it also commits to preferences. The internal row is hidden when its total is -1, and also
     * whenever the external row is shown, so those two rows never appear together. Closes the
     * dialog at once when the extra card is not shown.
     */
    private void initStorageViews() {
        a_2 stats = a_2.a();
        titleView = ((TextView) findViewById(R.id.dialog_title));
            if (titleView != null) {
                titleView.setText(R.string.select_sdcard_dialog_text1);
            }

        LinearLayout internalRoot = (LinearLayout) findViewById(R.id.intenal_memory_layout);
        ProgressBar internalBar = (ProgressBar) internalRoot
                .findViewById(R.id.select_sdcard_progress_bar);
        long used = AppUtil.getUsedInternalMemorySize();
        long total = AppUtil.getTotalInternalMemorySize();
        TextView freeSizeText = (TextView) internalRoot
                .findViewById(R.id.select_sdcard_internal_free_size);

        ImageView internalSelectImage = (ImageView) internalRoot
                .findViewById(R.id.select_sdcard_select_internal);
        internalSelectImage.setOnClickListener(new SelectSdcardInternalListener(this, stats));
        if (total == -1) {
            internalRoot.setVisibility(View.GONE);
        } else {
            // Percent used is computed in double before the int cast: 3 GB used of 12 GB gives
            // 0.25 * 100 = 25.
            internalBar.setProgress((int) ((double) used / (double) total * 100));
            internalFreeSize = total - used;
            freeSizeText.setText(String.format(this.getString(R.string.select_sdcard_free_size),
                    AppUtil.formatSize(internalFreeSize)));
            Log.d("user123", "AppUtil.formatSize(total)=" + AppUtil.formatSize(total));
        }

        used = AppUtil.getUsedExternalMemorySize();
        total = AppUtil.getTotalExternalMemorySize();
        boolean externalShown = false;
        boolean isEmulated = AppUtil.IsEmulateExternal(this);

        // Dispaly external sdcard if it exists
        LinearLayout externalRoot = (LinearLayout) findViewById(R.id.external_sdcard_layout);
        ProgressBar externalBar = (ProgressBar) externalRoot
                .findViewById(R.id.select_sdcard_external_progress_bar);
        ImageView externalSelectImage = (ImageView) externalRoot
                .findViewById(R.id.select_sdcard_select_external);
        TextView externalSDCardLabel = (TextView) externalRoot
                .findViewById(R.id.select_sdcard_label);

        externalSelectImage.setOnClickListener(new SelectSdcardExternalListener(this, stats,
                externalSDCardLabel));


        freeSizeText = (TextView) externalRoot.findViewById(R.id.select_sdcard_free_size);

        // The external row is hidden only when its total is -1 and the storage is emulated; in
        // every other case the row is filled in and marked as shown.
        if ((total == -1) && isEmulated) {
            // internal sdcard
            externalRoot.setVisibility(View.GONE);
        } else {
            externalBar.setProgress((int) ((double) used / (double) total * 100));
            externalFreeSize = (total - used);
            freeSizeText.setText(String.format(this.getString(R.string.select_sdcard_free_size),
                    AppUtil.formatSize(externalFreeSize)));
            // The label set here is the text SelectSdcardExternalListener reads when this row is
            // picked.
            if (AppUtil.IsRemoveExternal(this)) {
                externalSDCardLabel.setText(this.getString(R.string.select_sdcard_remove_label));
            } else {
                externalSDCardLabel.setText(this.getString(R.string.select_sdcard_external_label));
            }
            internalRoot.setVisibility(View.GONE);
            externalShown = true;
        }


        LinearLayout extraRoot = (LinearLayout) findViewById(R.id.extra_sdcard_layout);

        ProgressBar extraBar = (ProgressBar) extraRoot
                .findViewById(R.id.select_sdcard_extra_progress_bar);
        TextView freeExtraText = (TextView) extraRoot.findViewById(R.id.select_sdcard_extra_free_size);
        boolean bFileOnly = AppUtil.IsEmulateExtraSdcard(this);
        ImageView extraSelectImage = (ImageView) extraRoot
                .findViewById(R.id.select_sdcard_select_extra);
        TextView extraSdcardLabel = (TextView) extraRoot.findViewById(R.id.select_sdcard_extra_sdcard_label);

        extraSelectImage.setOnClickListener(new SelectSdcardExtraListener(this, stats,
                extraSdcardLabel));

        boolean extraShown;
        // Extra card figures are computed whenever the card exists and is not emulated, even if
        // the row is then hidden because its total is not positive or SHOW_EXTRA_SCARD is off;
        // extraShown stays true in those cases.
        if (AppUtil.isExtaSdcardExist(this) && !bFileOnly) {
            extraRoot.setVisibility(View.VISIBLE);
            used = AppUtil.getUsedExtraMemorySize(this);
            total = AppUtil.getTotalExtraMemorySize(this);
            if (total > 0) {
                if (!Constants.SHOW_EXTRA_SCARD) {
                    extraRoot.setVisibility(View.GONE);
                }
            } else {
                extraRoot.setVisibility(View.GONE);
            }

            extraBar.setProgress((int) ((double) used / (double) total * 100));
            extraFreeSize = total - used;
            freeExtraText.setText(String.format(this.getString(R.string.select_sdcard_free_size),
                    AppUtil.formatSize(extraFreeSize)));
            if (AppUtil.IsRemoveExtraSdcard(this)) {
                extraSdcardLabel.setText(this.getString(R.string.select_sdcard_remove_label));
            } else {
                extraSdcardLabel.setText(this.getString(R.string.select_sdcard_external_label));
            }
            extraShown = true;

        } else {
            extraRoot.setVisibility(View.GONE);
            extraShown = false;
        }

        // With both cards shown, the card with more free space becomes the default. On a tie the
        // extra card wins, unless from API 19 on the extra card cannot be written to.
        if (extraShown && externalShown) {
            // For example, 8 GB free on the external card against 2 GB on a writable extra card
            // selects external and stores 1.
            if (externalFreeSize > extraFreeSize
                    || (Build.VERSION.SDK_INT >= 19 && !(AppUtil.IsWriteExtraSdcard(this)))) {
                externalSelectImage.setSelected(true);
                SharedPreferences.Editor mEditor = preferences.edit();
                mEditor.putInt("key_download_location", 1);
                mEditor.commit();
            } else {
                extraSelectImage.setSelected(true);
                SharedPreferences.Editor mEditor = preferences.edit();
                mEditor.putInt("key_download_location", 2);
                mEditor.commit();
            }
        } else {
            // With at most one card shown, a shown external card stores 1; otherwise internal
            // location 0 is stored.
            if (externalShown) {
                externalSelectImage.setSelected(true);
                SharedPreferences.Editor mEditor = preferences.edit();
                mEditor.putInt("key_download_location", 1);
                mEditor.commit();
            } else {
                externalSelectImage.setSelected(true);
                // set internal storage as default
                SharedPreferences.Editor mEditor = preferences.edit();
                mEditor.putInt("key_download_location", 0);
                mEditor.commit();
            }
        }

        if (!extraShown && externalShown) {
            extraSelectImage.setSelected(true);
        }

        // From API 19 on, hide the extra sdcard when it cannot be written to
        if (Build.VERSION.SDK_INT >= 19 && !(AppUtil.IsWriteExtraSdcard(this))) {
            extraRoot.setVisibility(View.GONE);
        }
        // The dialog stays open only when the extra card counts as shown; otherwise finish runs
        // immediately with the default just saved, which for downloadType 0 adds the task.
        if ((!extraShown)) {
            dismissDialog();
        } else {
            this.externalStorageShown = externalShown;
            this.extraStorageShown = extraShown;
        }
    }

    /**
     * Adds a task only when the intent's downloadType is 0; package, name, version, md5 and type
     * come from the intent extras, while source, position and net_flag come from the extras field.
     * Without an extras bundle it adds nothing.
     */
    private void startDownloadTask() {
        Bundle be = intent.getExtras();
        if (be != null) {
            int downType = be.getInt("downloadType");
            if (downType == 0) {
                String pkgName = be.getString("packageName");
                String gameName = be.getString("gameName");
                int versionCode = be.getInt("versionCode");
                int isSmart = be.getInt("isSmart");
                String lmd5 = be.getString("lmd5");
                String tmd5 = be.getString("tmd5");
                int type = be.getInt("type");
                String vname = extras.getString("source");
                int fromid = extras.getInt("position");
                int net_flag = extras.getInt("net_flag");

                DownloadManager downMgr = DownloadManager.getInstance(this);
                // A net_flag of 1 or 2 is passed through; any other value, including 0 when the
                // key is absent, is sent as 2.
                if (net_flag == 2 || net_flag == 1) {
                    downMgr.addTask(pkgName, gameName, versionCode, isSmart, lmd5, tmd5, type,
                            0, vname, fromid,
                            net_flag);
                } else {
                    downMgr.addTask(pkgName, gameName, versionCode, isSmart, lmd5, tmd5, type,
                            0, vname, fromid,
                            2);
                }
            }
        }
    }

    /**
     * Package-visible exit used by the selection listeners; it goes through the overridden finish,
     * so the result or download task is still handled.
     */
    final void dismissDialog() {
        this.finish();
    }

    /**
     * Compares the free space recorded for the saved location with the requestSize extra: location
     * 0 uses internal, 1 external, and any other value extra. A tie fails, so 500 MB free for a
     * 500 MB request shows the toast and returns false.
     */
    private boolean hasEnoughStorage() {
        final long requestSize = extras.getLong("requestSize");
        long freeSize = 0;
        final int downloadLocation = preferences.getInt("key_download_location", 0);
        if (downloadLocation == 0) {
            freeSize = internalFreeSize;
        } else if (downloadLocation == 1) {
            freeSize = externalFreeSize;
        } else {
            freeSize = extraFreeSize;
        }

        Log.i("SelectSdcardDialogActivity", " storage=" + freeSize + " requeseSize=" + requestSize);
        if (freeSize <= requestSize) {
            Toast.makeText(this, R.string.storage_not_enough, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Every exit path passes here, including the early exit in onCreate: type 1 replaces the
     * result with RESULT_OK or RESULT_CANCELED from the storage check, and any other type tries to
     * add the download task before closing.
     */
    @Override
    public void finish() {
        Log.i("SelectSdcardDialogActivity", "finish()");
        if (downloadType == 1) {
            if (hasEnoughStorage()) {
                setResult(RESULT_OK, null);
            } else {
                setResult(RESULT_CANCELED, null);
            }
        } else {
            startDownloadTask();
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.select_sdcard_dialog_layout);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        intent = this.getIntent();
        extras = intent.getExtras();
        // Without extras, finish runs while downloadType is still 0, and startDownloadTask then
        // finds no extras and adds nothing.
        if (extras == null) {
            // Nothing to show without extras
            finish();
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            downloadType = extras.getInt("downloadType");
            // Type 1 starts with RESULT_OK, and finish later replaces it with the outcome of the
            // storage check.
            if (downloadType == 1) {
                setResult(RESULT_OK, null);
            }
            // Views are built only after downloadType is read, because initStorageViews may call
            // finish, which branches on it.
            initStorageViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        a_2.a().d(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_2.a().c(this);
    }
}
