package com.lenovo.lsf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Sign-in through the app's own Lenovo ID screen, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PsLoginActivityTest {
	private static final String NAME = "tester@example.com";

	private Activity signIn(String password) {
		return signIn(AppRunner.open(PsLoginActivity.class.getName()), password);
	}

	private Activity signIn(Activity login, String password) {
		((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_account"))).setText(NAME);
		((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_password"))).setText(password);
		login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_button_login")).performClick();
		AppRunner.settle(5000);
		return login;
	}

	@Test
	public void signInOpensTheAccountAndGetsServiceTickets() {
		Activity login = signIn("secret");
		assertTrue(login.isFinishing());
		Activity account = AppRunner.follow(login);
		assertEquals(MyAccountActivity.class, account.getClass());
		assertTrue(AppRunner.texts(account).contains(NAME));
		assertEquals(NAME, PsAuthenServiceL.getUserName(RuntimeEnvironment.getApplication()));

		String st = PsAuthenServiceL.getStData(RuntimeEnvironment.getApplication(), "appstore.example", false);
		assertFalse(st, st.startsWith("USS"));
		// a fresh ticket is kept; a forced one is asked anew
		assertEquals(st, PsAuthenServiceL.getStData(RuntimeEnvironment.getApplication(), "appstore.example", false));
		assertNotEquals(st, PsAuthenServiceL.getStData(RuntimeEnvironment.getApplication(), "appstore.example", true));
	}

	@Test
	public void addAccountHandsTheSignedInAccountToTheCaller() throws Exception {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		AccountManagerFuture<Bundle> future = LenovoIDManager.get(caller).addAccount("appstore.example", null, caller, null);
		Activity login = AppRunner.follow(caller);
		assertEquals(PsLoginActivity.class, login.getClass());
		signIn(login, "secret");
		Bundle result = future.getResult(1, TimeUnit.SECONDS);
		assertEquals(NAME, result.getString("authAccount"));
		assertEquals(NAME, LenovoIDManager.get(caller).getAccounts()[0].name);
		assertFalse(result.getString("authtoken").startsWith("USS"));
	}

	@Test
	public void wrongPasswordShowsTheError() {
		Activity login = signIn("wrong");
		assertFalse(login.isFinishing());
		TextView error = login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_text_error"));
		assertEquals(login.getString(PsLoginActivity.getIdentifier(login, "string", "lenovouser_login_error2")),
				error.getText().toString());
		assertEquals(null, PsAuthenServiceL.getUserName(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void everyAccountScreenOpens() {
		for (Class<?> screen : new Class<?>[] { PsLoginActivity.class, KeyLoginActivity.class, AccountBindingActivity.class,
				ChangePasswordActivity.class, ForgetPasswordActivity.class, ForgetResultActivity.class,
				MyAccountActivity.class, WebViewActivity.class }) {
			Activity activity = AppRunner.open(screen.getName(), "account=" + NAME, "username=" + NAME,
					"uname=" + NAME, "url=http://accounts.example/");
			assertFalse(screen.getName(), AppRunner.texts(activity).isEmpty());
		}
	}
}
