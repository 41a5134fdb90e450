/*
 * Handles the result of a UserIdTask token request: when the bundle holds no token, it starts any
 * intent the bundle supplies on the task's activity and then has the task invalidate its token.
 */
package com.lenovo.gamecenter.platform.task;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;

class UserIdAuthCallback implements AccountManagerCallback<Bundle>
{
	final UserIdTask task;

	UserIdAuthCallback(UserIdTask task)
	{
		this.task = task;
	}

	@Override
	public void run(AccountManagerFuture<Bundle> future)
	{
		// Every exception, including a failed getResult, is swallowed, so the task gets no signal.
		try
		{
			Bundle bundle = future.getResult();

			String authToken = bundle.getString("authtoken");
			if (authToken == null)
			{
				Intent intent = (Intent) bundle.getParcelable("intent");
				if (intent != null)
				{
					task.mActivity.startActivity(intent);
				}

				task.invalidateAuthToken();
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
