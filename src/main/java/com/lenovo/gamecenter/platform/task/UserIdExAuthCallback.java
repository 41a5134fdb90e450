/*
 * Handles the token result for UserIdExRunnable, reaching the task through the parent: when the
 * bundle has no token, it starts any supplied intent on the task's activity and then invalidates
 * the task's token.
 */
package com.lenovo.gamecenter.platform.task;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;

class UserIdExAuthCallback implements AccountManagerCallback<Bundle>
{
	final UserIdExRunnable parent;

	UserIdExAuthCallback(UserIdExRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public void run(AccountManagerFuture<Bundle> future)
	{
		// A token that is present is left alone, and every exception is swallowed silently.
		try
		{
			Bundle bundle = future.getResult();

			String authToken = bundle.getString("authtoken");
			if (authToken == null)
			{
				Intent intent = (Intent)bundle.getParcelable("intent");
				if (intent != null)
				{
					this.parent.task.mActivity.startActivity(intent);
				}

				this.parent.task.invalidateAuthToken();
			}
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
