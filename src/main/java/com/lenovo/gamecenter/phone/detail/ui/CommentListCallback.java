/*
 * Receives the comment-list reply from the API service, flattens each top-level comment and its
 * replies into one list, and posts it to DetailHandler as MESSAGE_LOAD_COMMENT. The activity is
 * held weakly, so replies arriving after it has been collected do nothing. On error 308, when
 * registration data is available, it repeats the request with code 42 and counts attempts in the
 * activity's commentCounter, which CommentLoadTask resets to 0. Every other failure path posts
 * MESSAGE_LOAD_ERROR_2.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfoBag;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfos;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;
import com.lenovo.gamecenter.platform.task.SynchronousRegister;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class CommentListCallback extends IApiCallback.Stub {

	private WeakReference<GameDetailActivity> activityRef;
	
	public CommentListCallback(final GameDetailActivity activity) {
		activityRef = new WeakReference<GameDetailActivity>(activity);
	}
	@Override
	public void onFailure(Result result) {
		 GameDetailActivity activity = activityRef.get();
		 if(activity != null){
			int errorCode = result.getErrorCode();
			if (errorCode == 308) {
				String[] infos=SynchronousRegister.getInstance().getRegisterInfo();
				 if (infos != null && infos[0] != null && infos[1] != null) {
					 // Retries run while the counter is 0 or 1. From a reset of 0, two retries
					 // happen (the counter becomes 1, then 2), and a third 308 posts the error.
					 if(activity.commentCounter.get() > 1){
						 activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
					 }else{
						activity.commentCounter .addAndGet(1);
						try{
							 String clientId=infos[0];
							 String pa=infos[1];
						     // The page-size argument matches CommentLoadTask's request:
						     // commentPageSize + 1 when scrolling to top, otherwise 10.
						     activity.callAfterReady(42, clientId, GameWorld.getApplication().getLocale(), String.valueOf(activity.pageNumber),activity.scrollToTop ? String.valueOf(activity.commentPageSize + 1) : String.valueOf(10), activity.packageName, activity.versionCode == -1 ? "" : String.valueOf(activity.versionCode), pa);
						}catch(Exception e){
							 activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
						}
					 }
				 }else{
			         activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
			     }
			}else{
		         activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
			}
		}

	}

	@Override
	public void onSuccess(Result result) {
		GameDetailActivity activity = activityRef.get();
		if (activity != null) {
			try {
				CommentInfos commentinfos = (CommentInfos) result.getResult();
				ArrayList<CommentInfoBag> parents = (ArrayList<CommentInfoBag>) commentinfos.getData().getDatalist();
				Object p;
				ArrayList<CommentInfo> children;
				CommentInfo r;
				ArrayList<Object> comments = new ArrayList<Object>();
				// Each parent is followed by its replies. A parent with two replies yields:
				// parent, reply marked isChild and isFirstChild, then reply marked isChild.
				for (int i = 0; i < parents.size(); i++) {
					p = parents.get(i).getComment();
					comments.add(p);
					// Replies are added only when the reply counter is positive, even if a reply
					// list is present.
					if (parents.get(i).getReplyCounter() > 0) {
						children = (ArrayList<CommentInfo>) parents.get(i).getReplys();
						if (children != null) {
							int len = children.size();
							for (int j = 0; j < len; j++) {
								r = children.get(j);
								r.isChild = true;
								if (j == 0) {
									r.isFirstChild = true;
								}
								comments.add(r);
							}
						}
					}
				}

				// A failed cast or a null anywhere above skips these updates and reaches the
				// catch, which posts MESSAGE_LOAD_ERROR_2.
				activity.totalComments = commentinfos.getData().mTotalCount;
				activity.commentLoadCount++;
				activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_COMMENT, comments).sendToTarget();
			} catch (Exception e) {
				Log.e("gw", "can not parse category: " + e.getMessage());
				activity.uiHandler.obtainMessage(DetailHandler.MESSAGE_LOAD_ERROR_2).sendToTarget();
			}
		}
	}

}
