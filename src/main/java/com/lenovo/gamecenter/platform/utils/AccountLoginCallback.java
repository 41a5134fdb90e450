/*
 * Finishes an account-login request: when the AccountManager future completes, the account name is
 * saved to the default preferences, the GameWorld application is marked logged in, and the
 * optional follow-up intent is started. Cancellation ends quietly and other failures are only
 * logged, so nothing is saved or launched when getResult throws.
 */
package com.lenovo.gamecenter.platform.utils;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.lenovo.gamecenter.platform.GameWorld;

import java.io.IOException;

final class AccountLoginCallback implements AccountManagerCallback<Bundle> {
    final Activity activity;
    final Intent intent;

    AccountLoginCallback(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            // getResult blocks until the request completes and throws on cancel or failure, which
            // sends control to the catch blocks below.
            Bundle bundle = future.getResult();
            String userName = bundle.getString("authAccount");
            SharedPreferences preferences = AppUtil.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("key_default_account_name", userName);

            GameWorld app = (GameWorld) activity.getApplication();
            if (app != null) {
                app.setLogined(true);
            }
            // commit writes synchronously and runs before the intent starts, so the follow-up
            // screen can already read the stored account name.
            editor.commit();
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (OperationCanceledException e) {
        } catch (AuthenticatorException e) {
            Log.e("AccountLoginCallback", "Account request failed", e);
        } catch (IOException e) {
            Log.e("AccountLoginCallback", "Account request failed", e);
        } catch (Exception e) {
            // Also catches runtime errors, such as a ClassCastException when the application
            // object is not a GameWorld.
            Log.e("AccountLoginCallback", "Login completion failed", e);
        }
    }
}
