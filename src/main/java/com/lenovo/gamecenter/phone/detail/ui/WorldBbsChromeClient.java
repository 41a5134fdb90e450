/*
 * Web chrome client for the BBS web view that answers page file-upload requests by opening the
 * activity's image picker. The activity's filePathCallback holds the single pending request, and
 * new requests are ignored while it is set. If starting the picker throws, the callback is cleared
 * and answered with null, but only when it is the one just stored.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

class WorldBbsChromeClient extends WebChromeClient {
    final GameWorldBbsActivity activity;

    WorldBbsChromeClient(GameWorldBbsActivity ref) {
        this.activity = ref;
    }

    public void launchFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        Log.i("bug", "==> 3.0");
        try {
            if (this.activity.filePathCallback == null) {
                this.activity.filePathCallback = uploadFile;
                this.activity.startActivityForResult(this.activity.createImagePickerIntent(), this.activity.defaultState);
            }
        } catch (Exception e) {
            if (uploadFile != null && this.activity.filePathCallback == uploadFile) {
                this.activity.filePathCallback = null;
                uploadFile.onReceiveValue(null);
            }
        }
    }

    /**
     * acceptType and capture are ignored; every request goes through launchFileChooser with an
     * empty accept type.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        Log.i("bug", "==>4.1");
        launchFileChooser(uploadFile, "");
    }
}
