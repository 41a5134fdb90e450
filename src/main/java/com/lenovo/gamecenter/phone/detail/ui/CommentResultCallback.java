/*
 * Relays the result of a comment API call to DetailCommentAddreviewActivity's handler, as message
 * 163 when the result reports success and 169 otherwise, attaching the server message as the obj
 * when it is non-empty. The activity is held weakly, so a callback that arrives after the activity
 * is gone posts nothing.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.lang.ref.WeakReference;

class CommentResultCallback extends IApiCallback.Stub
{
  /**
   * Weak so that a pending callback does not keep the activity in memory.
   */
  private WeakReference<DetailCommentAddreviewActivity> activityRef;

  public CommentResultCallback(DetailCommentAddreviewActivity activity)
  {
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onFailure(Result result)
  {
    DetailCommentAddreviewActivity activity = this.activityRef.get();
    if (activity != null)
    {
      CommentResult commentResult = (CommentResult)result.getResult();
      // A null or empty server message sends 169 with no obj.
      if ((commentResult.message != null) && (!"".equals(commentResult.message)))
        activity.handler.obtainMessage(169, commentResult.message).sendToTarget();
      else
        activity.handler.obtainMessage(169).sendToTarget();
    }
  }

  @Override
  public void onSuccess(Result result)
  {
    DetailCommentAddreviewActivity activity = this.activityRef.get();
    if (activity != null)
    {
      CommentResult commentResult = (CommentResult)result.getResult();
      // A successful call whose result has success false is handled exactly like onFailure, with
      // or without the message.
      if (commentResult.success)
        activity.handler.obtainMessage(163).sendToTarget();
      else if ((commentResult.message != null) && (!"".equals(commentResult.message)))
        activity.handler.obtainMessage(169, commentResult.message).sendToTarget();
      else
        activity.handler.obtainMessage(169).sendToTarget();
    }
  }
}
