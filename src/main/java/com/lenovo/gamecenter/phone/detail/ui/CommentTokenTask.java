/*
 * Runnable that gets an account token for the add-review screen and hands it, with the comment
 * text, to that activity's handler as message 170. It first records a tracking event, then asks
 * for the token with the flag false, and only on null asks again with true.
 */
package com.lenovo.gamecenter.phone.detail.ui;

import android.os.Bundle;
import android.os.Message;

import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lsf.account.PsAuthenServiceL;

class CommentTokenTask implements Runnable {
    final DetailCommentAddreviewActivity activity;
    String comment;
    boolean refresh;

    CommentTokenTask(DetailCommentAddreviewActivity activity, boolean refresh, String comment) {
        this.activity = activity;
        this.refresh = refresh;
        this.comment = comment;
    }

    @Override // java.lang.Runnable
    public void run() {
        ReaperTracker.getInstance().trackEvent("Detail", "PostCommentGetTokenFromLocal", this.activity.tag, (int) AppUtil.getCurrentMills());
        String token = PsAuthenServiceL.getStData(this.activity.context, "appstore.example", false);
        // A second null is not handled here; the handler receives whatever token came back,
        // possibly null.
        if (token == null) {
            token = PsAuthenServiceL.getStData(this.activity.context, "appstore.example", true);
        }
        Message msg = new Message();
        msg.what = 170;
        Bundle data = new Bundle();
        data.putString("token", token);
        data.putString("comment", this.comment);
        msg.setData(data);
        // The handler reads the bundle keys "token" and "comment" on its own thread, not on the
        // thread that ran this task.
        this.activity.handler.sendMessage(msg);
    }
}
