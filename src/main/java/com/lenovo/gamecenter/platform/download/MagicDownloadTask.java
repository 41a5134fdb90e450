package com.lenovo.gamecenter.platform.download;

import android.os.AsyncTask;

/**
 * The magic (automatic) download job that MagicDownloadService cancels when magic download is
 * closed.
 */
abstract class MagicDownloadTask extends AsyncTask<Void, Void, Void> {
}
