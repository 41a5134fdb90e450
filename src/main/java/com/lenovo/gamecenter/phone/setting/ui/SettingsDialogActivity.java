/*
 * Dialog-styled activity that lets the user pick one of three radio options for a setting chosen
 * by the intent extra "type". Type 0 reads key_max_download, type 2 reads key_image_mode, and
 * types 1 and 3 pick a download storage location through updateStorageInfo. updateStorageInfo
 * shows the remaining space for each storage and hides rows for storage that is absent. It also
 * checks the stored choice, falling back and rewriting the preference when that storage is gone.
 * Both buttons share one DownloadSettingsClickListener, and the activity finishes itself whenever
 * it is paused.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;

import java.io.File;

public class SettingsDialogActivity extends Activity {

    private RadioButton internalStorageRadio;
    private RadioButton externalStorageRadio;
    private RadioButton extraSdcardRadio;
    /**
     * Value of the "type" extra, set in onCreate; it is 0 until then.
     */
    int dialogType = 0;
    Button cancelButton;
    Button okButton;
    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout optionsLayout;

    RadioGroup storageRadioGroup;

    /**
     * Default shared preferences, assigned in onCreate before any option is read.
     */
    SharedPreferences preferences;

    /**
     * Created with this activity during construction and attached to both buttons in onCreate.
     */
    View.OnClickListener buttonClickListener = new DownloadSettingsClickListener(this);

    /**
     * 更新接口显示
     */
    private void updateStorageInfo(int type) {
        // A total of -1 means no external storage. Both external rows are hidden here, and the
        // external row stays hidden below in that case.
        if (AppUtil.getTotalExternalMemorySize() == -1L) {
            externalStorageRadio.setVisibility(View.GONE);
            extraSdcardRadio.setVisibility(View.GONE);
        }

        // The internal row text is the internal_memory label followed by the remaining space,
        // which is total minus used. For example, 16 GB total and 10 GB used passes the 6 GB
        // difference through formatSize into remain_space. The row may still be hidden below when
        // external storage exists.
        long internalSize = AppUtil.getUsedInternalMemorySize();
        long totalInternalSize = AppUtil.getTotalInternalMemorySize();
        long remainInternalSize = totalInternalSize - internalSize;
        String size = String.format(getString(R.string.remain_space),
                AppUtil.formatSize(remainInternalSize));
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.internal_memory)).append(size);
        internalStorageRadio.setText(builder.toString());

        /**
         * 当外置sdcard存在可用空间硬件硬件支持 的时候 可以 显示 成三个选项供用户选择
         */
        long externalSize = AppUtil.getUsedExternalMemorySize();
        long totalExternalSize = AppUtil.getTotalExternalMemorySize();
        // Remaining external space is computed here but used only for the external row's label
        // further down.
        long remainExternalSize = totalExternalSize - externalSize;

        // Type 1 reads and writes the normal download location key; every other type, 3 in
        // onCreate, uses the big-game key.
        String key = "key_download_location";
        if (type != 1) {
            key = "key_download_biggame_location";
        }

        // A missing preference counts as 2, so a first run selects the extra sdcard when it is
        // available.
        int writeStorage = preferences.getInt(key, 2);
        boolean isEumlateExternal = AppUtil.IsEmulateExternal(this);
        boolean isExternalAvailable = false;
        // The external row is hidden only when there is no external size.
        // Whenever external is shown, the internal row is hidden.
        if (AppUtil.getTotalExternalMemorySize() == -1L) {
            externalStorageRadio.setVisibility(View.GONE);
            externalStorageRadio.setClickable(false);
            externalStorageRadio.setTextColor(getResources().getColor(R.color.text_gray_color));
        } else {
            isExternalAvailable = true;
            externalStorageRadio.setVisibility(View.VISIBLE);
            internalStorageRadio.setVisibility(View.GONE);
            externalStorageRadio.setClickable(true);
            externalStorageRadio.setTextColor(getResources().getColor(
                    R.color.text_default_color));
        }

        boolean isEumlateExtraSdcard = AppUtil.IsEmulateExtraSdcard(this);
        boolean isExtraSdcardAvailable = false;
        // Sizes are measured only when the extra sdcard exists and is not emulated. Otherwise all
        // three stay 0, which also keeps the row hidden below through the extraTotalSize > 0 test.
        File extraSdcard = AppUtil.getExtraSdcardFile(this);
        long extraSize = 0;
        long extraTotalSize = 0;
        long extraRemainSize = 0;
        if (AppUtil.isExtaSdcardExist(this) && !isEumlateExtraSdcard) {
            extraTotalSize = AppUtil.getTotalExtraMemorySize(this);
            extraSize = AppUtil.getUsedExtraMemorySize(this);
            extraRemainSize = extraTotalSize - extraSize;
        }
        // The extra sdcard row is offered only when its file exists, it reports a positive total
        // and Constants.SHOW_EXTRA_SCARD is on. Its label prefix switches to remove_extel_sdcard
        // when AppUtil.IsRemoveExtraSdcard returns true.
        if (extraSdcard != null && extraSdcard.exists() && extraTotalSize > 0l
                && Constants.SHOW_EXTRA_SCARD) {
            String extraRemail = String.format(getString(R.string.remain_space),
                    AppUtil.formatSize(extraRemainSize));
            StringBuilder extraBuilder;
            if (AppUtil.IsRemoveExtraSdcard(this)) {
                extraBuilder = new StringBuilder(getString(R.string.remove_extel_sdcard));
            } else {
                extraBuilder = new StringBuilder(getString(R.string.extel_sdcard));
            }
            extraBuilder.append(extraRemail);
            extraSdcardRadio.setText(extraBuilder.toString());
            extraSdcardRadio.setVisibility(View.VISIBLE);
            extraSdcardRadio.setClickable(true);
            extraSdcardRadio.setTextColor(getResources().getColor(
                    R.color.text_default_color));
            isExtraSdcardAvailable = true;
        } else {
            extraSdcardRadio.setVisibility(View.GONE);
            extraSdcardRadio.setClickable(false);
            extraSdcardRadio.setTextColor(getResources().getColor(
                    R.color.text_gray_color));

        }

        // Both branches build the same external label, so the external row gets its
        // remaining-space text whenever external storage is available, with or without the extra
        // sdcard.
        if (isExtraSdcardAvailable) {
            if (isExternalAvailable) {
                String remairExternal = String.format(getString(R.string.remain_space), AppUtil.formatSize(remainExternalSize));
                StringBuilder externalBuilder;
                if (AppUtil.IsRemoveExternal(this)) {
                    externalBuilder = new StringBuilder(getString(R.string.remove_extel_sdcard));
                } else {
                    externalBuilder = new StringBuilder(getString(R.string.extel_sdcard));
                }
                externalBuilder.append(remairExternal);
                externalStorageRadio.setText(externalBuilder.toString());
            }

        } else {
            if (isExternalAvailable) {
                String remairExternal = String.format(getString(R.string.remain_space), AppUtil.formatSize(remainExternalSize));
                StringBuilder externalBuilder;
                if (AppUtil.IsRemoveExternal(this)) {
                    externalBuilder = new StringBuilder(getString(R.string.remove_extel_sdcard));
                } else {
                    externalBuilder = new StringBuilder(getString(R.string.extel_sdcard));
                }
                externalBuilder.append(remairExternal);
                externalStorageRadio.setText(externalBuilder.toString());
            }

        }

        // 0 = internal, 1 = external, 2 = extra sdcard
        if (writeStorage == 0) {
            // A stored 0 checks internal even when that row was hidden above because external
            // storage exists.
            internalStorageRadio.setChecked(true);
        } else if (writeStorage == 1) {
            // When the stored storage is missing, the choice falls back and the fallback is saved
            // with commit, so the preference changes for good. Here a stored 1 goes to the extra
            // sdcard, saving 2, or else to internal, saving 0.
            if (isExternalAvailable) {
                externalStorageRadio.setChecked(true);
            } else if (isExtraSdcardAvailable) {
                extraSdcardRadio.setChecked(true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(key, 2);
                editor.commit();
            } else {
                internalStorageRadio.setChecked(true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(key, 0);
                editor.commit();
            }

        } else if (writeStorage == 2) {
            // Example: a stored 2 with no usable extra sdcard but external present checks external
            // and saves 1. Values other than 0, 1 and 2 leave every row unchecked.
            if (isExtraSdcardAvailable) {
                extraSdcardRadio.setChecked(true);
            } else if (isExternalAvailable) {
                externalStorageRadio.setChecked(true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(key, 1);
                editor.commit();
            } else {
                internalStorageRadio.setChecked(true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(key, 0);
                editor.commit();
            }
        }

        /**
         * 4.4 禁止选择外置卡选项
         */
        if (extraSdcardRadio != null && Build.VERSION.SDK_INT >= 19) {
            // On API 19 and later, if AppUtil.IsWriteExtraSdcard returns false, the extra sdcard
            // row is hidden. If that row had been chosen, the choice moves to external, saving 1,
            // or else to internal, saving 0.
            if (!AppUtil.IsWriteExtraSdcard(this)) {
                extraSdcardRadio.setVisibility(View.GONE);
                if (extraSdcardRadio.isChecked()) {
                    internalStorageRadio.setChecked(true);
                    if (isExternalAvailable) {
                        externalStorageRadio.setChecked(true);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(key, 1);
                        editor.commit();
                    } else {
                        internalStorageRadio.setChecked(true);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt(key, 0);
                        editor.commit();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_dialog);

        // Preferences are loaded before the switch because updateStorageInfo and the other cases
        // read them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Intent i = getIntent();
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setText(getString(android.R.string.cancel));
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setText(getString(android.R.string.ok));
        titleView = (TextView) findViewById(R.id.tv_title);
        optionsLayout = (LinearLayout) findViewById(R.id.ll_options);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        // Type 3 and unknown types keep this title and description. Types 0, 1 and 2 hide the
        // description and options, and only type 0 sets its own title.
        descriptionView.setText(R.string.description_for_big_game);
        titleView.setText(R.string.select_optional_big_download_location);
        cancelButton.setOnClickListener(buttonClickListener);
        okButton.setOnClickListener(buttonClickListener);
        // A missing "type" extra gives 0, the max-download dialog.
        dialogType = i.getIntExtra("type", 0);
        // The three radios must be looked up before the switch, which checks them and, for types 1
        // and 3, passes them through updateStorageInfo.
        internalStorageRadio = (RadioButton) findViewById(R.id.radio_internal);
        externalStorageRadio = (RadioButton) findViewById(R.id.radio_extra);
        extraSdcardRadio = (RadioButton) findViewById(R.id.radio_extra_sdcard);
        storageRadioGroup = (RadioGroup) findViewById(R.id.radio_select);

        switch (dialogType) {
            case 0:
                // A missing key_max_download counts as 2, which checks the third option; other
                // values check nothing. The radio labels are then replaced with the three
                // max-download option texts.
                int checkId = preferences.getInt("key_max_download", 2);
                if (checkId == 0) {
                    internalStorageRadio.setChecked(true);
                } else if (checkId == 1) {
                    externalStorageRadio.setChecked(true);
                } else if (checkId == 2) {
                    extraSdcardRadio.setChecked(true);
                }
                internalStorageRadio.setText(R.string.max_download_option_1);
                externalStorageRadio.setText(R.string.max_download_option_2);
                extraSdcardRadio.setText(R.string.max_download_option_3);
                titleView.setText(R.string.download_setting_max_download);
                optionsLayout.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                break;
            case 1: // 普通应用下载栏
                updateStorageInfo(1);
                optionsLayout.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                break;
            case 3:// 大型游戏下载Dialog
                updateStorageInfo(3);
                break;
            case 2:// 图片缓存Dialog
                // A missing key_image_mode counts as 0, which checks the first option. The three
                // labels become the image mode texts.
                int imageMode = preferences.getInt("key_image_mode", 0);
                if (imageMode == 0) {
                    internalStorageRadio.setChecked(true);
                } else if (imageMode == 1) {
                    externalStorageRadio.setChecked(true);
                } else if (imageMode == 2) {
                    extraSdcardRadio.setChecked(true);
                }
                internalStorageRadio.setText(R.string.internal_storage_mode);
                externalStorageRadio.setText(R.string.extra_storage_mode);
                extraSdcardRadio.setText(R.string.cache);

                optionsLayout.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        a_2.a().d((Activity) this);
        // Finishing here means the dialog never outlives leaving the foreground. Reopening it goes
        // through onCreate again, which rereads storage and preferences.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_2.a().c((Activity) this);
    }
}
