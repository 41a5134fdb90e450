/*
 * AsyncTask that resolves the Lenovo ID account named in preferences, or the first account, and
 * fetches an auth token for it on the background thread. It then maps the token to a user id.
 * doInBackground returns 8 when a non-empty id was obtained and 9 otherwise. onPostExecute applies
 * that result to the application's login state on the UI thread and sends 114 or 115.
 */
package com.lenovo.gamecenter.platform.task;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.a_2;
import com.lenovo.lsf.account.LenovoIDManager;

import java.io.IOException;

public class UserIdTask extends AsyncTask<Void, Void, Integer> {
    private final Handler mHandler;
    final Activity mActivity;
    private final SharedPreferences mPrefs;
    private String mUserId;

    public UserIdTask(Activity ctx, Handler handler) {
        mActivity = ctx;
        mPrefs = AppUtil.getDefaultSharedPreferences(ctx);
        mHandler = handler;
    }

    private final static String AUTH_TYPE = "appstore.lps.lenovo.com";

    /**
     * With a stored name, returns the account with exactly that name or null. Without one, returns
     * the first account or null when there are none.
     */
    private final Account getAccount(String defaultAccount) {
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

    private final String getDefaultAccount() {
        return mPrefs.getString("key_default_account_name", null);
    }

    /**
     * Requests a token for the default account and passes it, with the manager and account, to
     * UserIdInvalidateCallback; nothing happens if no account resolves.
     */
    final void invalidateAuthToken() {
        final Account defaultAccount = getAccount(getDefaultAccount());
        if (defaultAccount != null) {
            LenovoIDManager mgr = LenovoIDManager.get(mActivity);
            mgr.getAuthToken(defaultAccount, AUTH_TYPE,
                    null, mActivity, new UserIdInvalidateCallback(this, mgr, defaultAccount));
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Starts at 9 so that every path not ending with a non-empty user id reports logged out.
        Integer result = Integer.valueOf(9);

        boolean login = true; 
        final Account account = getAccount(getDefaultAccount());
        if (account != null) {
            LenovoIDManager mgr = LenovoIDManager.get(mActivity);
        	AccountManagerFuture<Bundle> future = null;
			try {
				future = mgr.getAuthToken(
						account, AUTH_TYPE, null, mActivity,
						new UserIdAuthCallback(this));
			} catch (Exception e) {
				e.toString();
			}
            // The future is null only when getAuthToken threw.
            if (future == null) {
            	login = false;
            } else {
            	Bundle bundle = new Bundle();
				try {
					// getResult blocks this background thread. If it throws, the empty Bundle
					// remains, KEY_AUTHTOKEN is null, and the task reports logged out.
					bundle = future.getResult();
				} catch (OperationCanceledException | 
						AuthenticatorException | IOException e) {
				}
    			final String authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
    			if (authToken != null) {
    				mUserId = mgr.getUserId(authToken, AUTH_TYPE);
        			if (mUserId == null || mUserId.length() <= 0) {
        				login = false;
					} else {
						result = Integer.valueOf(8);
					}
    			} else {
					login = false;
				}
            }
        }

        if (!login) {
			result = Integer.valueOf(9);
		}

        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        switch (result.intValue()) {
            case 8:
                GameWorld.getApplication().setLogined(true);
                GameWorld.getApplication().setLenovoId(mUserId);
                // parseLong runs only when AppUtil.isInteger accepts the id.
                if(AppUtil.isInteger(mUserId)){
                	a_2.a().a( Long.parseLong(mUserId ));               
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
    }
}
