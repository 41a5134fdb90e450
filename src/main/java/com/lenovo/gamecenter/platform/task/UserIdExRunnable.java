/*
 * Fetches a user ID for UserIdTaskEx. It resolves the default account, requests an auth token for
 * a fixed token type, blocks on the future for its result, and exchanges the token for a user ID.
 * It reports 8 through handleResult when a non-empty ID comes back, and 9 when the account,
 * future, token or ID is missing.
 */
package com.lenovo.gamecenter.platform.task;

import android.accounts.Account;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import com.lenovo.lsf.account.LenovoIDManager;

import java.io.IOException;

class UserIdExRunnable implements Runnable
{
	final UserIdTaskEx task;

	UserIdExRunnable(UserIdTaskEx task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		Account account = task.getAccount(task.getDefaultAccount());
		if (account == null)
		{
			task.handleResult(9);
		}
		else
		{
			AccountManagerFuture<Bundle> accountManagerFuture = null;
			LenovoIDManager manager = LenovoIDManager.get(task.mActivity);
			try
			{
				// The callback passed here receives the same result and can start an intent from
				// the bundle when no token is present; an exception leaves the future null and
				// leads to 9.
				accountManagerFuture =  manager.getAuthToken(account, "appstore.lps.lenovo.com", null, task.mActivity, new UserIdExAuthCallback(this));
			}
			catch (Exception e)
			{
				e.toString();
			}

			if (accountManagerFuture == null)
			{
				task.handleResult(9);
			}
			else
			{
				// The bundle starts empty, so a failed getResult leaves it empty; getString then
				// returns null and the run reports 9.
				Bundle bundle = new Bundle();
				try
				{
					bundle = accountManagerFuture.getResult();
				}
				catch (OperationCanceledException e)
				{
				}
				catch (AuthenticatorException e)
				{
				}
				catch (IOException e)
				{
				}

				String authToken = bundle.getString("authtoken");
				if (authToken != null)
				{
					this.task.mUserId = manager.getUserId(authToken, "appstore.lps.lenovo.com");
					if ((this.task.mUserId == null) || (this.task.mUserId.length() <= 0))
					{
						this.task.handleResult(9);
					}
					else
					{
						this.task.handleResult(8);
					}
				}
				else
				{
					this.task.handleResult(9);
				}
			}
		}

		return;
	}
}
