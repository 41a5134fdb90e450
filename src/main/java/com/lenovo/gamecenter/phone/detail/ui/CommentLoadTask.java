/*
 * Issues one page request for comments from a background thread and reports early failures back to
 * the detail page. The constructor sets paging state on the shared activity before execution: the
 * first-page flag, scroll-to-top mode, page size and retry counter. requestComments resolves
 * client credentials and calls callAfterReady with code 42. The comment data arrives later through
 * CommentListCallback. Only result 113 reaches the UI, as MESSAGE_LOAD_ERROR_2; 101 only means the
 * request was dispatched.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Comment;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;

import java.util.ArrayList;

public final class CommentLoadTask extends AsyncTask<Void, Integer, Integer> {

	final GameDetailActivity activity;
	private final Context context;
	private final String packageName;
	private final int versionCode;
	private boolean pending = false;
	private final ArrayList<Comment> comments = new ArrayList<Comment>();

	public CommentLoadTask(GameDetailActivity activity, Context context,
			String packageName, int versionCode,
			boolean isFirstLoad, boolean scrollToTop) {
		this.activity = activity;
		this.context = context;
		this.packageName = packageName;
		this.versionCode = versionCode;
		activity.isFirstPage = isFirstLoad;
		activity.scrollToTop = scrollToTop;
		activity.commentPageSize = 10;
		// Resetting here gives CommentListCallback a fresh retry budget for each load.
		activity.commentCounter.set(0);
		
		if (activity.scrollToTop) {
			activity.pageNumber = 1;
			activity.limitToastShown = false;
			// Reload as many comments as are already shown, at most 30
			int totalComments = activity.countParentComments() - 1;
			// With 5 parent comments shown, totalComments is 4, so the page size becomes 9 and 10
			// are requested. With 25 shown, 24 gives a request for 25. With 40 shown, 39 is
			// clamped to 30 and 31 are requested.
			if (totalComments < activity.commentPageSize) {
				activity.commentPageSize = 9;
			} else {
				activity.commentPageSize = totalComments;
			}
			if (activity.commentPageSize > 30) {
				activity.commentPageSize = 30;
			}
		}
	}

	protected Integer requestComments(Void... args) {
		int res = 0;
		
		// While limitToastShown is set, no page is requested. Only a scroll-to-top load clears it,
		// in the constructor.
		if (activity.limitToastShown) {
			res = 113;

		} else {
			if (NetworkUtil.checkNetwork(context)) {
				// Stored preferences are used first; registration info is consulted only when
				// either key is missing.
				SharedPreferences sp = AppUtil.getDefaultSharedPreferences(context);
				String clientId = sp.getString("key_clientid", null);

				String pa = sp.getString("key_pa", null);

				if (clientId == null || pa == null) {
					String[] infos = SynchronousRegister.getInstance().getRegisterInfo();
					// Without complete registration info, registerGame is started and this load
					// ends as a failure.
					if (infos == null) {
						activity.registerGame(context);
						res = 113;
						return res;
					} else {
						if (infos[0] == null || infos[1] == null) {
							activity.registerGame(context);
							res = 113;
							return res;
						}
						clientId = infos[0];
						pa = infos[1];
					}
				}

				activity.callAfterReady(42, clientId, GameWorld.getApplication().getLocale(), String.valueOf(activity.pageNumber),
						activity.scrollToTop ? String.valueOf(activity.commentPageSize + 1) : String.valueOf(10), packageName, versionCode == -1 ? "" : String.valueOf(
								versionCode), pa);

				res = 101;
			} else {
				res = 113;
			}
		}

		return res;
	}

	protected void onResult(Integer result) {
		final int res = result.intValue();
		if (113 == res) {
			activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
		}
	}

	@Override
	protected Integer doInBackground(Void... args) {
		return requestComments(args);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// The loading view is hidden on cancel only for a first-page load.
		if (activity.isFirstPage) {
			activity.toggleLoadingView(false);
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		onResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The loading view is shown for a first-page load or a reload from the top. Exceptions
		// from toggling it are ignored.
		if (activity.isFirstPage || activity.scrollToTop) {
			try{
				activity.toggleLoadingView(true);
			}catch(Exception e){
			}
		}
		
		if( activity.mEmptyLayout != null && activity.mEmptyLayout.getVisibility() != View.GONE){
			activity.mEmptyLayout.setVisibility(View.GONE);
		}
}
}
