/*
 * Binds the activity's shared PackageItem list to list rows. getView reuses row views through
 * ViewHolder and builds a temporary Resources over each APK file to read its icon and label. It
 * shows the install area only for packages that are not installed, and it attaches new install and
 * delete listeners on every bind. When a row's APK file no longer exists, getView posts message 1
 * so the activity removes the entry, and it leaves that row's views unchanged. The list is the
 * same object as PackageManagerActivity.items, so changes made there followed by
 * notifyDataSetChanged drive this adapter.
 */
package com.lenovo.gamecenter.phone.menu.packagemanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;

public class PackageListAdapter extends BaseAdapter {
    final Context mContext;
    final Handler handler;
    /**
     * The list instance passed in by the activity, not a copy, so the activity's edits show up
     * here.
     */
    private final ArrayList<PackageItem> items;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Log tag, also used by DeleteClickListener.
     */
    String tag = "GWpackageListAdapter";

    public PackageListAdapter(Context context, ArrayList<PackageItem> downloads, Handler handler) {
        mContext = context;
        items = downloads;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads rows straight from items.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PackageItem download = items.get(position);

        ViewHolder holder = null;

        // Child views are looked up once per newly inflated row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.package_item_layout, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.pm_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.pm_title);
            holder.sizeView = (TextView) convertView.findViewById(R.id.apkfilesize);
            holder.installLayout = (LinearLayout) convertView.findViewById(R.id.pm_install_layout);
            holder.deleteButton = (Button) convertView.findViewById(R.id.pm_delete_btn);
            holder.installButton = (Button) convertView.findViewById(R.id.pm_install_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Drawable icon = null;
        ApplicationInfo aInfo = null;
        Resources res = null;
        Resources apkRes = null;
        // A new AssetManager on each bind lets the archive's own resources be read; it is closed
        // at the end of every call.
        AssetManager assetPath = new AssetManager();

        Log.d(tag, "download.mApkFileName =" + download.apkPath);
        final File file = new File(download.apkPath);
        // The removal is handled later on the handler's thread, so a recycled row keeps showing
        // whatever it held before.
        if (!file.exists()) {
            // the APK is gone: ask the activity to drop this entry
            Bundle bundle = new Bundle();
            bundle.putString("key_package_name", download.packageName);

            Message msg = Message.obtain(handler, 1);
            msg.setData(bundle);
            handler.sendMessage(msg);
        } else {
            assetPath.addAssetPath(download.apkPath);
            res = mContext.getResources();
            // Resources over the archive, built with the app's display metrics and configuration
            // so that density and locale match the running app.
            apkRes = new Resources(assetPath, res.getDisplayMetrics(), res.getConfiguration());
            aInfo = download.appInfo;
            // icon
            try {
                // aInfo.icon is a resource id inside the archive; a failed lookup is only logged
                // and the fallbacks below apply.
                if (aInfo != null && apkRes != null) {
                    icon = apkRes.getDrawable(aInfo.icon);
                } else {
                    Log.d(tag, "aInfo==null||apkRes==null");
                }
            } catch (Exception e) {
                Log.d(tag, "exception =" + e);
            }
            // Icon order: the drawable from the archive, then the icon loaded during the scan,
            // then the image loader with a null URI.
            if (icon != null) {
                holder.iconView.setImageDrawable(icon);
                Log.d(tag, "icon!=null  holder.mGameIcon.setImageDrawable(icon)");
            } else {
                Log.d(tag, "icon==null");
                if (download.icon != null) {
                    Log.d(tag, "download.icon!=null");
                    holder.iconView.setImageDrawable(download.icon);
                } else {
                    Log.d(tag, "download.icon==null");
                    imageLoader.displayImage(null, holder.iconView);
                }
            }
            Log.d(tag, "icon=" + download.icon);
            CharSequence label2 = null;
            // A labelRes of 0 means the archive has no label resource, so the PackageManager
            // builds the label. Otherwise the text is read from the archive, and any lookup
            // failure leaves it null.
            if (aInfo != null && aInfo.labelRes == 0) {
                label2 = mContext.getPackageManager().getApplicationLabel(aInfo);
            } else {
                try {
                    if (apkRes != null && aInfo != null) {
                        label2 = apkRes.getText(aInfo.labelRes);
                    }
                } catch (Resources.NotFoundException e) {
                } catch (Exception e) {
                }
            }
            // The last fallback is ApplicationInfo.name; the label stays null only when aInfo is
            // null.
            if (label2 == null && aInfo != null) {
                label2 = aInfo.name;
            }

            Log.d(tag, "label=" + label2);
            // label
            holder.titleView.setText(label2);
            // The size comes from fileSize as stored in the item.
            holder.sizeView.setText(AppUtil.formatSize(download.fileSize));
            // Install state is checked on every bind, so the install area and the delete listener
            // follow the current system state rather than the scan time.
            Boolean isInstall = AppUtil.isPackageInstall(mContext, download.packageName);
            Log.d(tag, "download.packageName=" + download.packageName + " isInstall=" + isInstall);
            if (!isInstall) {
                holder.installLayout.setVisibility(View.VISIBLE);
            } else {
                holder.installLayout.setVisibility(View.GONE);
            }
            // New listeners on each bind hold this row's item and position, replacing those left
            // from a previous use of a recycled view.
            holder.installButton.setOnClickListener(new InstallClickListener(PackageListAdapter.this, download));

            holder.deleteButton.setOnClickListener(new DeleteClickListener(PackageListAdapter.this, isInstall, position));

        }
        // Closed on both branches, after the Resources built on it have finished reading the icon
        // and label.
        assetPath.close();

        return convertView;
    }

}
