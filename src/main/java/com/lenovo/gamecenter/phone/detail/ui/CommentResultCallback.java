package com.lenovo.gamecenter.phone.detail.ui;

import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly. Results that arrive after it is collected are dropped.
 */
class CommentResultCallback extends IApiCallback.Stub
{
  private WeakReference<DetailCommentAddreviewActivity> activityRef;

  public CommentResultCallback(DetailCommentAddreviewActivity paramDetailCommentAddreviewActivity)
  {
    this.activityRef = new WeakReference<>(paramDetailCommentAddreviewActivity);
  }

  @Override
  public void onFailure(Result paramResult)
  {
    DetailCommentAddreviewActivity localDetailCommentAddreviewActivity = this.activityRef.get();
    if (localDetailCommentAddreviewActivity != null)
    {
      CommentResult localCommentResult = (CommentResult)paramResult.getResult();
      // A non-empty server message travels as obj of message 169. A null or empty message sends
      // 169 without obj.
      if ((localCommentResult.message != null) && (!"".equals(localCommentResult.message)))
        localDetailCommentAddreviewActivity.handler.obtainMessage(169, localCommentResult.message).sendToTarget();
      else
        localDetailCommentAddreviewActivity.handler.obtainMessage(169).sendToTarget();
    }
  }

  @Override
  public void onSuccess(Result paramResult)
  {
    DetailCommentAddreviewActivity localDetailCommentAddreviewActivity = this.activityRef.get();
    if (localDetailCommentAddreviewActivity != null)
    {
      CommentResult localCommentResult = (CommentResult)paramResult.getResult();
      // A result whose success flag is false is routed like a failure, to message 169.
      if (localCommentResult.success)
        localDetailCommentAddreviewActivity.handler.obtainMessage(163).sendToTarget();
      else if ((localCommentResult.message != null) && (!"".equals(localCommentResult.message)))
        localDetailCommentAddreviewActivity.handler.obtainMessage(169, localCommentResult.message).sendToTarget();
      else
        localDetailCommentAddreviewActivity.handler.obtainMessage(169).sendToTarget();
    }
  }
}
