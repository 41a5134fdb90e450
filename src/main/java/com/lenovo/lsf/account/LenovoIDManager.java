package com.lenovo.lsf.account;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lenovo.lsf.account.model.UserInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * AccountManager-like access to the Lenovo ID accounts signed in on this device through the app's
 * own sign-in (LenovoIDSdkInnerManager): accounts, service tokens and user ids.
 */
public class LenovoIDManager {
	private final Context context;

	private LenovoIDManager(Context context) {
		this.context = context;
	}

	public static LenovoIDManager get(Context context) {
		return new LenovoIDManager(context);
	}

	public Account[] getAccounts() {
		return LenovoIDSdkInnerManager.getAccounts(context);
	}

	/**
	 * Fetches the service token of authTokenType for account; the callback (if any) runs on the main
	 * thread once the future holds the result.
	 */
	public AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
			Activity activity, AccountManagerCallback<Bundle> callback) {
		TokenFuture future = new TokenFuture(callback);
		LenovoIDSdkInnerManager.getAuthToken(context, authTokenType, account.name, future);
		return future;
	}

	/**
	 * Opens the sign-in screen; the result ("authAccount", "authtoken" of authTokenType) comes as
	 * getAuthToken's does.
	 */
	public AccountManagerFuture<Bundle> addAccount(String authTokenType, Bundle options, Activity activity,
			AccountManagerCallback<Bundle> callback) {
		TokenFuture future = new TokenFuture(callback);
		LenovoIDSdkInnerManager.addAccount(authTokenType, options, activity, future);
		return future;
	}

	public void invalidateAuthToken(Account account, String authToken) {
		LenovoIDSdkInnerDataCatche.deleteAuthToken(context, authToken, true);
	}

	/** The user id of the signed-in user that authToken (of realm authTokenType) belongs to. */
	public String getUserId(String authToken, String authTokenType) {
		UserInfo info = LenovoIDSdkInnerService.getUserInfoByToken(context, authToken, authTokenType);
		return info == null ? null : info.getUserId();
	}

	/** Gets the answer of LenovoIDSdkInnerManager and hands it on as an AccountManagerFuture. */
	private static final class TokenFuture implements AccountManagerFuture<Bundle>, LenovoIDSdkInnerResponse {
		private final CountDownLatch latch = new CountDownLatch(1);
		private final AccountManagerCallback<Bundle> callback;
		private Bundle result;
		private AuthenticatorException error;

		TokenFuture(AccountManagerCallback<Bundle> callback) {
			this.callback = callback;
		}

		public void onResult(Bundle result) {
			this.result = result;
			done();
		}

		public void onError(int errorCode, String errorMessage) {
			this.error = new AuthenticatorException(errorCode + ": " + errorMessage);
			done();
		}

		private void done() {
			latch.countDown();
			if (callback != null) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						callback.run(TokenFuture.this);
					}
				});
			}
		}

		public boolean cancel(boolean mayInterruptIfRunning) {
			return false;
		}

		public boolean isCancelled() {
			return false;
		}

		public boolean isDone() {
			return latch.getCount() == 0;
		}

		public Bundle getResult() throws OperationCanceledException, AuthenticatorException {
			return getResult(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
		}

		public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, AuthenticatorException {
			try {
				if (!latch.await(timeout, unit)) {
					throw new OperationCanceledException("timeout");
				}
			} catch (InterruptedException e) {
				throw new OperationCanceledException(e);
			}
			if (error != null) {
				throw error;
			}
			return result;
		}
	}
}
