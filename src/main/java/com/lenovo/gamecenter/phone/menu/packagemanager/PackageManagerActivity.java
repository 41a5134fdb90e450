/*
 * Screen that lists downloaded APK archives and lets the user install or delete them. Each
 * onResume cancels any running ApkScanTask and starts a new one, which fills items and
 * indexByPackage; the adapter renders items. Row buttons post messages to MainHandler, which opens
 * the confirmation dialog or calls removeItem. items and indexByPackage must stay in step: each
 * change to items here is followed by rebuilding the map from positions, notifyDataSetChanged and
 * an update of the empty-state layout. A receiver for package added and removed broadcasts is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.custom.CustomAlertDialog;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.database.DataCache;
import com.lenovo.gamecenter.platform.imageloader.utils.StorageUtils;
import com.lenovo.gamecenter.platform.model.Download;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PackageManagerActivity extends BaseFragmentActivity implements
        TextWatcher, View.OnClickListener, View.OnLongClickListener, AdapterView.OnItemSelectedListener {
    public static final String className = PackageManagerActivity.class.getCanonicalName();

    /**
     * Wraps messageHandler and is created in onCreate.
     */
    protected Messenger messenger;

    private Messenger serviceMessenger = null;
    /**
     * Receives the messages that onMessageReceive forwards; created in onCreate.
     */
    private PackageManagerHandler messageHandler;

    private ImageButton backButton;

    private CheckBox deleteApkCheckBox;

    private ListView listView;
    PackageListAdapter adapter;
    /**
     * Inflated by ApkScanTask on its first run; the resulting layout is kept in loadingView and
     * shown or hidden on later runs.
     */
    ViewStub loadingStub;
    LinearLayout loadingView;
    RelativeLayout emptyLayout;
    LayoutInflater inflater;
    private ApkScanTask scanTask;
    /**
     * Current confirmation dialog; a new one is built only when none is showing, and both dialog
     * listeners dismiss it.
     */
    CustomAlertDialog dialog;
    /**
     * Default shared preferences, holding the "key_delete_apk" checkbox state.
     */
    SharedPreferences preferences;

    /**
     * Maps each package name to its position in items. It is rebuilt in full after each change to
     * items, and on duplicate names the later position wins.
     */
    final HashMap<String, Integer> indexByPackage = new HashMap<String, Integer>();
    /**
     * Shared by reference with the adapter; ApkScanTask replaces its contents wholesale and
     * removeItem edits it.
     */
    final ArrayList<PackageItem> items = new ArrayList<PackageItem>();
    private PackageAddedReceiver packageReceiver;
    /**
     * Created while the activity is constructed, so it runs on the main thread; the adapter and
     * DeleteDialogListener post to it.
     */
    Handler handler = new MainHandler(this);
    private final IntentFilter filter = new IntentFilter();

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    /**
     * Builds the confirmation text from the item's label and shows the dialog. position is an
     * index into items as they stand when the message is handled, and isInstall is passed through
     * to DeleteDialogListener.
     */
    void showDeleteConfirm(int position, boolean isInstall) {
        // the view of the delete confirmation dialog
        View complaintView = LayoutInflater.from(PackageManagerActivity.this)
                .inflate(R.layout.confirm_delete, null);
        TextView tipTv = (TextView) complaintView.findViewById(R.id.tip);

        PackageItem item = items.get(position);
        ApplicationInfo aInfo = item.appInfo;
        Resources res = getResources();
        Resources apkRes = null;
        CharSequence label = null;

        AssetManager assetPath = new AssetManager();
        assetPath.addAssetPath(item.apkPath);
        apkRes = new Resources(assetPath, res.getDisplayMetrics(),
                res.getConfiguration());

        // The label comes from the PackageManager when labelRes is 0, otherwise from the archive's
        // text, and finally from ApplicationInfo.name.
        if (aInfo != null && aInfo.labelRes == 0) {
            label = getPackageManager().getApplicationLabel(aInfo);
        } else if (apkRes != null && aInfo != null) {
            try {
                label = apkRes.getText(aInfo.labelRes);
            } catch (Resources.NotFoundException e) {
            } catch (Exception e) {
            }
        }
        if (label == null && aInfo != null) {
            label = aInfo.name;
        }
        // Closed once the label is read; only the text is needed after this point.
        assetPath.close();

        // del_tip is a format string that receives the label as its one argument.
        tipTv.setText(String.format(res.getString(R.string.del_tip), label));

        // show the delete confirmation dialog
        if (dialog == null || !dialog.isShowing()) {
            // If a dialog is already showing, nothing new is built, so the item already on screen
            // stays the one offered for deletion.
            dialog = new CustomAlertDialog(PackageManagerActivity.this, true);
            dialog.setDialogTitle(R.string.app_name);
            dialog.setCustomView(complaintView);
            dialog.setPositiveButton(getText(R.string.sure), new DeleteDialogListener(this, item, isInstall));
            dialog.setNegativeButton(getText(R.string.cancel), new CancelDialogListener(this));
            dialog.show();
        }

    }

    /**
     * Recursively deletes <external storage>/Android/data/<package> and /Android/obb/<package>,
     * but only when storage is mounted and the app has the external storage permission. For
     * com.example.game, the two paths end in Android/data/com.example.game and
     * Android/obb/com.example.game. It runs on DeleteDataThread, off the UI thread.
     */
    final void deleteExternalData(String packageName) {
        final StringBuffer fName = new StringBuffer();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && StorageUtils.hasExternalStoragePermission(this)) {
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (rootPath != null) {
                fName.append(rootPath).append("/Android/data/").append(packageName);
                File file = new File(fName.toString());
                if (file != null && file.exists()) {
                    deleteDir(file);
                }
                //delete obb file
                fName.setLength(0);
                // The buffer was emptied above and is reused for the obb path.
                fName.append(rootPath).append("/Android/obb/").append(packageName);
                File obbFile = new File(fName.toString());
                if (obbFile != null && obbFile.exists()) {
                    deleteDir(obbFile);
                }
            }
        }
    }

    /**
     * Deletes children depth-first, so each directory is empty before its own delete. listFiles
     * returns null for a plain file or an unreadable directory, which ends the recursion. Only the
     * top file's delete result is returned.
     */
    private static boolean deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }

    /**
     * If the package is in indexByPackage, its row is dropped when shift is true or its APK file
     * is gone; otherwise the list is only refreshed. If the package is not listed, the download
     * cache is asked for a download with status 3 or 5 whose APK exists in a download directory,
     * and that download is appended as a new row. Either way the map is rebuilt and the empty
     * layout updated; a RuntimeException is printed and swallowed.
     */
    public void removeItem(String packageName, boolean shift) {
        if (packageName != null) {
            try {
                if (indexByPackage.containsKey(packageName)) {
                    final int index = indexByPackage.get(packageName);
                    boolean isExist = true;
                    // If the stored index is past the end, isExist stays true, so with shift false
                    // only the list is refreshed.
                    if (index < items.size()) {
                        String apkPath = items.get(index).apkPath;
                        File file = new File(apkPath);
                        isExist = file.exists();
                    }
                    // Example: shift false with the file present only refreshes; shift true
                    // removes the row even though the file still exists.
                    if (isExist && !shift) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (index < items.size()) {
                            items.remove(index);
                        }
                        // Items after the removed one move down by one, so the whole map is
                        // rebuilt; removing index 1 of 3 moves the item at 2 to position 1.
                        indexByPackage.clear();
                        for (int i = 0, size = items.size(); i < size; i++) {
                            indexByPackage.put(items.get(i).packageName, i);
                        }
                        adapter.notifyDataSetChanged();
                        // show default image when no item
                        if (items.size() == 0) {
                            // The empty-state view replaces any earlier one on the switch to visible.
                            if (null != emptyLayout
                                    && emptyLayout.getVisibility() != View.VISIBLE) {
                                emptyLayout.removeAllViews();
                                emptyLayout.addView(UiUtils.createEmptyStateView(inflater,
                                        R.drawable.empty_default, R.string.empty_state_default_1,
                                        R.string.empty_state_goto_store), LayoutParams.FILL_PARENT,
                                        LayoutParams.FILL_PARENT);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (null != emptyLayout && emptyLayout.getVisibility() != View.GONE) {
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    Download download = DataCache.getInstance(this).getDownload(packageName);
                    if (download != null) {
                        // Install state is refreshed from the system before the cached record is
                        // used.
                        download.mIsInstalled = AppUtil.isPackageInstall(this, download.mPackageName);
                        if (download.mIsInstalled) {
                            download.mInstalled = DataCache.getInstance(this).getInstalled(
                                    download.mPackageName);
                        }
                        // An empty path means neither download directory holds the file, and no
                        // row is added.
                        String apkPath = "";
                        if ((download.mStatus == 3 || download.mStatus == 5)) {
                            // The phone download directory is checked before the SD card
                            // directory, the same order DeleteDialogListener uses.
                            File file = new File(AppUtil.getPoneDownloadPath(this),
                                    download.mApkFileName);
                            File file2 = new File(AppUtil.getSdcardDownloadPath(this),
                                    download.mApkFileName);
                            if (file.exists()) {
                                apkPath = file.getAbsolutePath();
                            } else if (file2.exists()) {
                                apkPath = file2.getAbsolutePath();
                            }
                            if (!TextUtils.isEmpty(apkPath)) {
                                final PackageManager pm = getPackageManager();
                                final PackageInfo pi = pm.getPackageArchiveInfo(apkPath,
                                        PackageManager.GET_ACTIVITIES);
                                // Unlike ApkScanTask, the row is added even when the archive
                                // cannot be parsed, leaving appInfo and icon null, and the size
                                // comes from the download record rather than from the file.
                                PackageItem item = new PackageItem();
                                item.packageName = download.mPackageName;
                                if (pi != null) {
                                    item.appInfo = pi.applicationInfo;
                                    item.appInfo.sourceDir = apkPath;
                                    item.appInfo.publicSourceDir = apkPath;
                                    try {
                                        item.icon = pi.applicationInfo.loadIcon(pm);
                                    } catch (NullPointerException e) {
                                        item.icon = null;
                                    } catch (RuntimeException e) {
                                        item.icon = null;
                                    } catch (Exception e) {
                                        item.icon = null;
                                    }
                                }
                                item.apkPath = apkPath;
                                item.fileSize = download.mFileSize;
                                items.add(item);
                            }
                        }
                    }
                    // Rebuilt whether or not a row was appended, so positions always match items
                    // after this branch.
                    indexByPackage.clear();
                    for (int i = 0, size = items.size(); i < size; i++) {
                        indexByPackage.put(items.get(i).packageName, i);
                    }
                    adapter.notifyDataSetChanged();
                    if (items.size() == 0) {
                        if (null != emptyLayout && emptyLayout.getVisibility() != View.VISIBLE) {
                            emptyLayout.removeAllViews();
                            emptyLayout.addView(UiUtils.createEmptyStateView(inflater,
                                    R.drawable.empty_default, R.string.empty_state_default_1,
                                    R.string.empty_state_goto_store), LayoutParams.FILL_PARENT,
                                    LayoutParams.FILL_PARENT);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (null != emptyLayout && emptyLayout.getVisibility() != View.GONE) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_manager);

        preferences = AppUtil.getDefaultSharedPreferences(this);

        messageHandler = new PackageManagerHandler(this);
        messenger = new Messenger(messageHandler);

        ReaperTracker.getInstance().trackEvent("GameMngr", "PackageCleanEnter", null,
                (int) AppUtil.getCurrentMills());
        // The back button finishes the activity through onClick.
        backButton = (ImageButton) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        deleteApkCheckBox = (CheckBox) findViewById(R.id.delCheckBox);
        // With nothing saved yet, the checkbox starts checked.
        deleteApkCheckBox.setChecked(preferences.getBoolean("key_delete_apk", true));
        deleteApkCheckBox.setOnCheckedChangeListener(new DeleteCheckListener(this));
        inflater = getLayoutInflater();
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        // The empty-state view is added up front; later passes replace it only when the layout is
        // switched to visible.
        emptyLayout.addView(UiUtils.createEmptyStateView(inflater, R.drawable.empty_default,
                R.string.empty_state_default_1, R.string.empty_state_goto_store),
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        loadingStub = (ViewStub) findViewById(R.id.pm_loading_content);

        listView = (ListView) findViewById(R.id.ams_list);
        // The adapter shares items and posts to the main-thread handler.
        adapter = new PackageListAdapter(this, items, handler);
        listView.setAdapter(adapter);

        packageReceiver = new PackageAddedReceiver(this, this);
        // The "package" data scheme is needed for these broadcasts to match, since they carry
        // package: URIs.
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with true may interrupt the worker; onCancelled then hides the loading view
        // instead of populating the list.
        if (scanTask != null && !scanTask.isCancelled()) {
            scanTask.cancel(true);
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(packageReceiver);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int postion, long id) {

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed after the toast is shown.
        UiUtils.showToastNearView(PackageManagerActivity.this, v);
        return false;
    }

    @Override
    public void onMessageReceive(int messageWhat, Bundle extras) {
        // Forwards the message code and extras to messageHandler, which processes them later on
        // its thread.
        Message msg = messageHandler.obtainMessage(messageWhat);
        msg.setData(extras);
        msg.sendToTarget();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rescans. A running task is cancelled, so its results are dropped, and a new
        // instance is created because an AsyncTask can be executed only once.
        if (scanTask != null && !scanTask.isCancelled()) {
            scanTask.cancel(true);
        }
        scanTask = new ApkScanTask(this, this);
        scanTask.execute();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {

    }
}
