/*
 * Downloads the profile photo off the main thread through AccountBindingActivity.getImage, then
 * sets it on the activity's mPhoto view on the main thread; a null result leaves the view
 * unchanged.
 */
package com.lenovo.lsf.account;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

class GetPhotoTask extends AsyncTask<String, Void, Bitmap> {
	final AccountBindingActivity activity;

	GetPhotoTask(AccountBindingActivity a) {
		this.activity = a;
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		Log.d("AccountBindingActivity", "doInBackground");
		return AccountBindingActivity.getImage(paths[0]);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		Log.d("AccountBindingActivity", "onPostExecute : result === " + result);
		if (result != null)
			activity.mPhoto.setImageBitmap(result);
	}

}
