/*
 * Runs the same login resolution as UserIdTask, but on its own HandlerThread, which the
 * constructor starts and quit stops. execute posts a UserIdExRunnable built with this object to
 * that thread. handleResult maps codes 8 and 9 to login state and messages 114 and 115, then
 * clears mRunningTask so another execute can post.
 */
package com.lenovo.gamecenter.platform.task;

import android.accounts.Account;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.LenovoIDManager;

public class UserIdTaskEx {
    private final Handler mHandler;
    final Activity mActivity;
    private final SharedPreferences mPrefs;
    /**
     * Volatile because it is set in execute and cleared in handleResult or cancel, which may run
     * on different threads.
     */
    private volatile boolean mRunningTask;
    String mUserId;
    private HandlerThread mWorkThread;
    private Handler mTaskHandler;

    public UserIdTaskEx(Activity ctx, Handler handler) {
        mActivity = ctx;
        mPrefs = AppUtil.getDefaultSharedPreferences(ctx);
        mHandler = handler;

        // Each instance owns a live looper thread from construction until quit is called.
        mWorkThread = new HandlerThread("UserIdTask");
        mWorkThread.start();
        mTaskHandler = new Handler(mWorkThread.getLooper());
    }

    private final static String AUTH_TYPE = "appstore.lps.lenovo.com";

    final Account getAccount(String defaultAccount) {
        final Account[] allAccounts = this.getAccounts();
        if (defaultAccount != null) {
            for (Account account : allAccounts) {
                if (account.name.equals(defaultAccount)) {
                    return account;
                }
            }
        } else {
            if ((allAccounts != null) && (allAccounts.length > 0)) {
                return allAccounts[0];
            }
        }
        return null;
    }

    private final Account[] getAccounts() {
        LenovoIDManager mgr = LenovoIDManager.get(mActivity);
        final Account[] account = mgr.getAccounts();
        return account;
    }

    final String getDefaultAccount() {
        return mPrefs.getString("key_default_account_name", null);
    }

    final void invalidateAuthToken() {
        final Account defaultAccount = getAccount(getDefaultAccount());
        if (defaultAccount != null) {
        	LenovoIDManager mgr = LenovoIDManager.get(mActivity);
            mgr.getAuthToken(defaultAccount, AUTH_TYPE,
                    null, mActivity, new UserIdExInvalidateCallback(this,mgr,defaultAccount));
        }
    }
    
    /**
     * Drops runnables still queued on the worker, but does not stop one that is already running;
     * it also re-allows execute.
     */
    public void cancel(boolean mayInterrupt) {
        if (mTaskHandler != null) {
            mTaskHandler.removeCallbacksAndMessages(null);
        }
        mRunningTask = false;
    }

    public void execute() {
        // mRunningTask is cleared in handleResult or cancel, so calls before then are
        // ignored.
        if (!mRunningTask) {
        	mRunningTask = true;
        	mTaskHandler.post(new UserIdExRunnable(this));
        }
    }

    /**
     * The flag is cleared after any code, including ones this switch does not handle.
     */
    protected void handleResult(Integer result) {
        Log.i("db", "handle login result");

        switch (result.intValue()) {
            case 8:
                GameWorld.getApplication().setLogined(true);
                GameWorld.getApplication().setLenovoId(mUserId);
                
                if(AppUtil.isInteger(mUserId)){
                	a_2.a().a( Long.parseLong(mUserId));
                }
                
                mHandler.sendEmptyMessage(114);
                break;
            case 9:
                GameWorld.getApplication().setLogined(false);
                GameWorld.getApplication().setLenovoId(null);
                a_2.a().c(null, null);
                mHandler.sendEmptyMessage(115);
                break;
        }
        mRunningTask = false;
    }
    
    /**
     * Stops the worker looper; posts made after this are not run.
     */
    public void quit() {
        if (mWorkThread != null) {
            mWorkThread.quit();
        }
    }
}
