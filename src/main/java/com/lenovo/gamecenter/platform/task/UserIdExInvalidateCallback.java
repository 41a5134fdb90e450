/*
 * Takes the token from a finished request and passes it to invalidateAuthToken for the account
 * stored at construction, using the stored manager. If the bundle has no token, null is passed on.
 * Any exception from getResult or from invalidation is swallowed, so the caller learns nothing of
 * the outcome.
 */
package com.lenovo.gamecenter.platform.task;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import com.lenovo.lsf.account.LenovoIDManager;

class UserIdExInvalidateCallback implements AccountManagerCallback<Bundle>
{
	final LenovoIDManager manager;
	final Account account;
	final UserIdTaskEx task;

	UserIdExInvalidateCallback(UserIdTaskEx task, LenovoIDManager manager, Account account)
	{
		this.task = task;
		this.manager = manager;
		this.account = account;
	}

	@Override
	public void run(AccountManagerFuture<Bundle> future)
	{
		try
		{
			Bundle bundle = future.getResult();
			String authToken = bundle.getString("authtoken");

			manager.invalidateAuthToken(account, authToken);
		}
		catch (OperationCanceledException e)
		{
		}
		catch (AuthenticatorException e)
		{
		}
		catch (Exception e)
		{
		}

		return;
	}
}
