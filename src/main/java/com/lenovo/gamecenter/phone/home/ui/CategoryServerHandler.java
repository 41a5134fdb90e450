/*
 * Routes messages for the category-server screen through a weak reference, so nothing runs once
 * the activity is gone. MAX_VALUE, sent by RefreshClickListener2, clears loadCount, pageCount and
 * startIndex and reloads. CategoryCallback2 sends MAX_VALUE - 1 on success and MAX_VALUE - 2 on
 * failure. Several numeric codes refresh the view for the package named in the bundle, and code
 * 128 is ignored.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CategoryServerHandler extends Handler {

    final WeakReference<CategoryServerActivity> activityRef;

    /**
     * The weak reference is built from the second argument only.
     */
    public CategoryServerHandler(CategoryServerActivity activity, CategoryServerActivity mActivity) {
        activityRef = new WeakReference<CategoryServerActivity>(mActivity);
    }

    @Override
    public void handleMessage(Message msgWeakRef) {
        CategoryServerActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        switch (msgWeakRef.what) {

            // All three counters are zeroed first so loadData(true) begins a fresh listing rather
            // than appending to the old position.
            case Integer.MAX_VALUE:
                activity.loadCount = 0;
                activity.pageCount = 0;
                activity.startIndex = 0;
                activity.loadData(true);
                break;
            case Integer.MAX_VALUE - 2:
                activity.onDataLoadFailed();
                break;
            case Integer.MAX_VALUE - 1:
                activity.onDataLoaded();
                break;
            // The bundle key must be "key_package_name". A message without data yields an empty
            // bundle, so updateView receives null.
            case 152:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 156:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 157:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 158:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 159:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 129:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            // Code 128 is absorbed here and never reaches super.handleMessage.
            case 128:
                break;
            case 125:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 160:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            case 161:
                activity.updateView(msgWeakRef.getData().getString("key_package_name"));
                break;
            // Any other code falls through to Handler's default, which does nothing.
            default:
                super.handleMessage(msgWeakRef);
        }
    }

}
