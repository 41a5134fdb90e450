package com.lenovo.gamecenter.phone.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gameworldphone.AppRunner;
import com.lenovo.gameworldphone.R;
import com.lenovo.lsf.account.MyAccountActivity;
import com.lenovo.lsf.account.PsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in and sign-out from the home screen's menu row, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInTest {
    private static final String NAME = "tester@example.com";

    @Test
    public void signInShowsTheNameAndSignOutShowsSignInAgain() {
        HomeActivity home = (HomeActivity) AppRunner.open(HomeActivity.class.getName());
        TextView row = home.findViewById(R.id.account_username_text);
        home.findViewById(R.id.rl_module_login).performClick();
        Activity login = AppRunner.follow(home);
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_account"))).setText(NAME);
        ((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_password"))).setText("secret");
        login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_button_login")).performClick();
        assertTrue(AppRunner.until(() -> NAME.equals(PreferenceManager.getDefaultSharedPreferences(home)
                .getString("key_default_account_name", null))));
        assertTrue(AppRunner.until(() -> NAME.equals(row.getText().toString())));
        assertTrue(GameWorld.getApplication().isLogined());

        home.findViewById(R.id.rl_module_login).performClick();
        Activity account = AppRunner.follow(home);
        assertEquals(MyAccountActivity.class, account.getClass());
        account.findViewById(PsLoginActivity.getIdentifier(account, "id", "logout_button")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.until(() -> home.getString(R.string.login).equals(row.getText().toString())));
        assertFalse(GameWorld.getApplication().isLogined());
    }
}
