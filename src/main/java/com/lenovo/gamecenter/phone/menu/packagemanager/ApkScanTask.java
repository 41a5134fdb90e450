/*
 * Scans the APK archives listed by AppUtil.getDownloadListFiles on a background thread, then
 * pushes the result into the owning PackageManagerActivity's list. onPreExecute shows or inflates
 * the loading view. doInBackground builds PackageItem objects in a private list. onPostExecute
 * hands that list to populateList, which replaces the activity's items, rebuilds its
 * indexByPackage map and switches the empty-state layout. The activity's shared collections are
 * therefore changed only in populateList, which runs on the main thread. After a cancel,
 * onCancelled only hides the loading view and the list stays as it was.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * scan all APK files.
 */
public final class ApkScanTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * The activity whose loading view, item list, index map, adapter and empty layout this task
     * reads and writes directly.
     */
    final PackageManagerActivity activity;
    /**
     * Results built by the worker thread, kept apart from activity.items so the visible list is
     * not altered off the main thread.
     */
    private final ArrayList<PackageItem> items = new ArrayList<PackageItem>();
    /**
     * Context passed to the AppUtil lookups for the download list and this application's own
     * package name.
     */
    private final Context context;

    public ApkScanTask(PackageManagerActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    /**
     * Scans APK file.
     */
    protected final Boolean scanApkFiles(Void... arg0) {
        // scans local APK files
        List<String> files = AppUtil.getDownloadListFiles(context, "apk");
        // getPackageArchiveInfo parses each archive without installing it; GET_ACTIVITIES also
        // fills in the activities of the returned PackageInfo.
        PackageManager pm = activity.getPackageManager();
        for (String file : files) {
            // Empty paths are skipped before any parsing is attempted.
            if (!TextUtils.isEmpty(file) && !file.equals(AppUtil.getOwnPkgname(context))) {
                // The result is null when the file cannot be parsed as a package.
                final PackageInfo pi = pm.getPackageArchiveInfo(file, PackageManager.GET_ACTIVITIES);
                // Archives that fail to parse are left out entirely, and so is this application's own.
                if (pi != null && !AppUtil.getOwnPkgname(context).equals(pi.packageName)) {
                    PackageItem item = new PackageItem();
                    item.appInfo = pi.applicationInfo;
                    // Pointing both source paths at the archive lets loadIcon below read resources
                    // from a package that is not installed.
                    item.appInfo.sourceDir = file;
                    item.appInfo.publicSourceDir = file;
                    item.packageName = item.appInfo.packageName;
                    // Any failure while loading the icon leaves it null, and PackageListAdapter
                    // then uses its other icon sources.
                    try {
                        item.icon = pi.applicationInfo.loadIcon(pm);
                    } catch (NullPointerException e) {
                        item.icon = null;
                    } catch (RuntimeException e) {
                        item.icon = null;
                    } catch (Exception e) {
                        item.icon = null;
                    }
                    item.apkPath = file;
                    // The size shown in the row comes from the file on disk.
                    item.fileSize = AppUtil.getFileSizes(new File(file));
                    items.add(item);
                }
            }
        }
        // Always true, so whenever the scan is not cancelled, populateList replaces the list.
        return true;
    }

    /**
     * Populates APK information to list.
     */
    protected final void populateList(Boolean success) {
        // close the progress bar
        if (activity.loadingView != null) {
            // The loading view is hidden on every completion, including an empty result.
            if (activity.loadingView.getVisibility() != View.GONE) {
                activity.loadingView.setVisibility(View.GONE);
            }
        }
        // refreshes list, UI
        if (success) {
            // The whole list is replaced, then the package-to-position map is rebuilt in the same
            // order, because removeItem looks positions up in indexByPackage. If two archives
            // share a package name, the map keeps the later position.
            activity.items.clear();
            activity.items.addAll(items);
            activity.indexByPackage.clear();
            for (int i = 0, size = activity.items.size(); i < size; i++) {
                activity.indexByPackage.put(activity.items.get(i).packageName, i);
            }
            // The adapter is guarded because it is created in onCreate, not here.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            // show default image when no item
            if (activity.items.size() == 0) {
                // The empty-state view is rebuilt only when the layout is not already visible, so
                // repeated empty scans do not stack views.
                if (null != activity.emptyLayout
                        && activity.emptyLayout.getVisibility() != View.VISIBLE) {
                    activity.emptyLayout.removeAllViews();
                    activity.emptyLayout.addView(UiUtils.createEmptyStateView(activity.inflater,
                            R.drawable.empty_default, R.string.empty_state_default_1,
                            R.string.empty_state_goto_store), LayoutParams.FILL_PARENT,
                            LayoutParams.FILL_PARENT);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-empty result hides the empty-state layout so it does not cover the list.
                if (null != activity.emptyLayout
                        && activity.emptyLayout.getVisibility() != View.GONE) {
                    activity.emptyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Runs on the worker thread; populateList gets this result later on the main thread.
        return scanApkFiles(params);
    }

    /**
     * onCancelled to close this progress bar.
     */
    @Override
    protected void onCancelled() {
        // Runs instead of onPostExecute when onResume or onDestroy cancels a running scan, so only
        // the loading view is hidden and the list is left untouched.
        super.onCancelled();
        // close the progress bar
        if (activity.loadingView != null) {
            if (activity.loadingView.getVisibility() != View.GONE) {
                activity.loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the main thread, so populateList may modify the activity's list and views.
        populateList(result);
    }

    /**
     * Shows the progress bar.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // On the first run loadingView is null, so the stub is inflated and the resulting layout
        // is stored in the activity for later runs to show or hide.
        if (activity.loadingView != null) {
            if (activity.loadingView.getVisibility() != View.VISIBLE) {
                activity.loadingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.loadingStub != null) {
                activity.loadingView = (LinearLayout) activity.loadingStub.inflate();
            }
        }
    }
}
