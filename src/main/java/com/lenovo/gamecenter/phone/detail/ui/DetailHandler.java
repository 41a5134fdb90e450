/*
 * Routes result messages from the detail page's tasks, API callbacks and worker runnables to the
 * activity's UI methods on the handler's thread. ArticleStatusTask and GameDetailCallback deliver
 * detail data. CommentListCallback and CommentLoadTask deliver comments. PostCommentCallback and
 * TokenFetchRunnable drive comment posting. For install and state messages, a package name read
 * from the message Bundle decides whether the change belongs to the game on screen. In the posting
 * flow, MESSAGE_REPLY_COMMENT_FINISH carries a token into postRemark, and outcomes arrive as
 * MESSAGE_POST_COMMENT_SUCCESS, 168 or MESSAGE_POST_COMMENT_FINISH.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;
import com.lenovo.gamecenter.platform.utils.NetworkUtil;
import com.lenovo.gameworldphone.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Main-thread dispatcher for all detail page results. Messages are dropped once activityRef is
 * cleared. Every case uses the weakly held activity.
 */
final class DetailHandler extends Handler {

	final static int MESSAGE_LOAD_FINISH = 0;
	final static int MESSAGE_LOAD_ERROR = 1;
	final static int MESSAGE_LOAD_COMMENT = 2;
	final static int MESSAGE_LOAD_ERROR_2 = 3;
	final static int MESSAGE_UPDATE_FAVORITECOUNT = 4;
	final static int MESSAGE_UPDATE_FEATURE_PIC = 5;

	final static int MESSAGE_ARTICLE_ENABLED = 50;
	final static int MESSAGE_LOAD_ARTICLE = 52;
	final static int MESSAGE_UPDATE_STATE = 109;
	final static int MESSAGE_SHOW_FAILED_VIEW = 113;
	final static int MESSAGE_POST_COMMENT_SUCCESS = 163;
	final static int MESSAGE_POST_COMMENT_FINISH = 169;
	final static int MESSAGE_REPLY_COMMENT_FINISH = 170;

	final static int MESSAGE_FT_INSTALL_START = 500;
	final static int MESSAGE_FT_INSTALL_FAILED1 = 501;
	final static int MESSAGE_FT_INSTALL_FAILED2 = 502;

	final WeakReference<GameDetailActivity> activityRef;
	
	/**
	 * Only gameDetailActivity is kept, weakly; the first argument is not stored.
	 */
	public DetailHandler(GameDetailActivity activity, GameDetailActivity gameDetailActivity) {
		activityRef = new WeakReference<GameDetailActivity>(gameDetailActivity);
	}

	@Override
	public void handleMessage(Message m) {
		GameDetailActivity gda = activityRef.get();
		if (gda == null)
			return;
		if (m == null) {
			return;
		}
		Log.i("GameDetailActivity", "==msg=="+m.what);
		Bundle data =m.getData();
		final String pkg;
		if(data == null){
		    pkg = "";
		}else{
			pkg = data.getString("key_package_name");
		}
		Log.i("GameDetailActivity", "==msg=data="+pkg);
		switch (m.what) {
		case MESSAGE_SHOW_FAILED_VIEW:
			gda.reportEvent("DetailEnter");
			gda.toggleErrorView(true);
			break;
		case MESSAGE_LOAD_COMMENT:
			/**
			 * add report mein page
			 */
			gda.reportEvent("RemarkEnter");
			
			// A scroll-to-top reload replaces the list, and any other load appends the new page to
			// it.
			if (m.obj != null && m.obj instanceof ArrayList) {
				try {
				    if (gda.scrollToTop && null != gda.commentList) {
				        gda.commentList.clear();
				    }
				    if (null != gda.commentList) {
						gda.commentList.addAll((ArrayList) m.obj);
				    }
				} catch (Exception e) {

				}
			}
			if (null != gda.commentList) {
			    // pageNumber becomes the number of top-level comments now in the list, and the
			    // next CommentLoadTask sends it as its page argument.
			    gda.pageNumber = gda.countParentComments();
			}
			gda.refreshCommentList();
			break;
		case MESSAGE_LOAD_ERROR_2:
			/**
			 * add report mein page
			 */
			gda.reportEvent("RemarkEnter");
			
			// On a comment failure, the list is refreshed unchanged, so the comments already shown
			// stay.
			gda.refreshCommentList();
			break;
		case MESSAGE_ARTICLE_ENABLED:
			 // loadCount comes from articleStatus in ArticleStatusTask; only a value of 1 loads
			 // the strategy list.
			 if (gda.loadCount == 1) {
				 gda.loadStrategyList();
			 }
			 break;
		case MESSAGE_LOAD_FINISH:
			/**
			 * add report mein page
			 */
			gda.reportEvent("DetailEnter");

			if (m.obj != null && m.obj instanceof GameDetailData) {
				// A message without GameDetailData keeps the current detailData.
				// ArticleStatusTask's fresh-cache path posts that same object.
				gda.detailData = (GameDetailData) m.obj;
			}
			
			gda.toggleDetailLoadingView(false);
			if(gda.detailData!=null&&gda.detailData.game!=null){
			    // versionCode is copied from the loaded game, so later comment requests use the
			    // server's value.
			    gda.versionCode = gda.detailData.game.mVersionCode;
			    gda.initMainView(gda.detailData);
			}
			break;
		case MESSAGE_LOAD_ERROR:
			/**
			 * add report mein page
			 */
			gda.reportEvent("DetailEnter");

			// showLoadingOrError receives the current connectivity so it can choose what to show.
			gda.showLoadingOrError(true, NetworkUtil.checkNetwork(gda));
			break;

		case MESSAGE_LOAD_ARTICLE:
			gda.addStrategyAfterDescription();
			break;
		case MESSAGE_UPDATE_STATE:
			gda.reportEvent("DetailEnter");
			gda.initMainView(gda.detailData);
			// A matching package refreshes the action views; any other package, including an empty
			// one, goes to playGameStatAction.
			if(!TextUtils.isEmpty(pkg) && pkg.equals(gda.packageName)){
				 gda.refreshActionViews();
			}else{
				gda.playGameStatAction(pkg);
			}
			break;
		// These codes follow the same package rule as MESSAGE_UPDATE_STATE. They also show the
		// install prompt when key_exception is 1006; Bundle.getInt returns 0 when that key is
		// absent.
		case MESSAGE_FT_INSTALL_START:
		case MESSAGE_FT_INSTALL_FAILED1:
		case 125:
		case 128:
		case 129:
		case 156:
		case 157:
		case 158:
		case 159:
		case 160:
		case 161:
		case 164:
			if(!TextUtils.isEmpty(pkg) && pkg.equals(gda.packageName)){
				 gda.refreshActionViews();
			}else{
				gda.playGameStatAction(pkg);
			}
			
			if(data != null){
				int errCode = data.getInt("key_exception");
				if(errCode == 1006){
					UiUtils.showInstallPrompt(gda);
				}
			}
			break;
		case MESSAGE_FT_INSTALL_FAILED2:
			if(data != null){
				int errCode = data.getInt("key_exception");
				if(errCode == 1006){
					UiUtils.showInstallPrompt(gda);
				}
			}
			break;
		case MESSAGE_UPDATE_FEATURE_PIC:
			if (m.obj != null && m.obj instanceof ArrayList) {
				try {
					gda.updateGiftWidget((ArrayList) m.obj);
				} catch (Exception e) {

				}
			}
			 break;
		case MESSAGE_UPDATE_FAVORITECOUNT:
			if (m.obj != null && m.obj instanceof Integer) {
				try {
					gda.setFavoriteCount(((Integer) m.obj).intValue());
				} catch (Exception e) {

				}
			}
			
			break;
		case MESSAGE_POST_COMMENT_SUCCESS:
			gda.onRemarkResult(MESSAGE_POST_COMMENT_SUCCESS);
			Toast.makeText(gda, R.string.comment_success, Toast.LENGTH_SHORT).show();
			break;
		case 168:
			gda.onRemarkResult(168);
			break;
		case MESSAGE_POST_COMMENT_FINISH:
			// onRemarkResult gets the success code here as well, so only the toast differs from
			// the success case.
			gda.onRemarkResult(MESSAGE_POST_COMMENT_SUCCESS);
			// a server message is shown as is, otherwise the generic failure text
			if(m.obj != null){
				try{
					Toast.makeText(gda, (String) m.obj, Toast.LENGTH_SHORT).show();
				}catch(Exception e){
				}
				break;
			}
			Toast.makeText(gda, R.string.comment_failed, Toast.LENGTH_SHORT).show();
			break;
		case MESSAGE_REPLY_COMMENT_FINISH:
			try{
				Bundle configData = m.getData();
				String token = configData.getString("token");
				
				String comment = configData.getString("comment");
				// The grade defaults to 4 when it is absent. A null token is passed through to
				// postRemark as null.
				int grade = configData.getInt("grade", 4);
				if(token != null){
				    gda.postRemark(token, comment, grade);
				}else
					gda.postRemark(null, comment, grade);
			}catch(Exception e){
				// Any exception from reading the Bundle or from postRemark ends in the generic
				// failure toast.
				gda.onRemarkResult(MESSAGE_POST_COMMENT_SUCCESS);
				Toast.makeText(gda, R.string.comment_failed, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			super.handleMessage(m);
			break;
		}
	}
}
