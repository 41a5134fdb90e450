package com.lenovo.lsf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.AccountRoutes;

import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

/** Sign-in, sign-up and password reset through the app's own Lenovo ID screens, against the account stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsLoginActivityTest {
	private static final String NAME = "tester@example.com";

	/**
	 * The code that the verify code picture shows once it is not the one before, read as a user reads it: digit by
	 * digit, the one whose drawing (as the stand-in draws codes) differs least from the picture.
	 */
	private static String codeShown(ImageView picture, Drawable before) {
		assertTrue(AppRunner.until(() -> picture.getDrawable() != null && picture.getDrawable() != before));
		Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
		String code = "";
		while (code.length() < 5) {
			String best = null;
			int fewest = Integer.MAX_VALUE;
			for (char digit = '0'; digit <= '9'; digit++) {
				BufferedImage drawn = AccountRoutes.picture(code + digit);
				int differ = 0;
				for (int x = 0; x < drawn.getWidth(); x++) {
					for (int y = 0; y < drawn.getHeight(); y++) {
						differ += drawn.getRGB(x, y) == shown.getPixel(x, y) ? 0 : 1;
					}
				}
				if (differ < fewest) {
					best = code + digit;
					fewest = differ;
				}
			}
			code = best;
		}
		return code;
	}

	private static void type(Activity activity, String field, String text) {
		((EditText) activity.findViewById(PsLoginActivity.getIdentifier(activity, "id", field))).setText(text);
	}

	/** Taps the view as a finger does, on the window as drawn: Robolectric draws no frames, and two end a page's scroll. */
	private static void click(Activity activity, String view) {
		View window = activity.getWindow().getDecorView();
		for (int frame = 0; frame < 2; frame++) {
			window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
		}
		AppRunner.tap(activity.findViewById(PsLoginActivity.getIdentifier(activity, "id", view)));
	}

	private Activity signIn(String password) {
		return signIn(AppRunner.open(PsLoginActivity.class.getName()), password);
	}

	private Activity signIn(Activity login, String password) {
		((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_account"))).setText(NAME);
		((EditText) login.findViewById(PsLoginActivity.getIdentifier(login, "id", "login_edit_password"))).setText(password);
		click(login, "login_button_login");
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

	@Test
	public void signUpRefusesAWrongCodeThenTheNewPicturesCodeSignsIn() {
		Activity login = AppRunner.open(PsLoginActivity.class.getName());
		click(login, "login_text_registration");
		ImageView picture = login.findViewById(PsLoginActivity.getIdentifier(login, "id", "register_image_verify"));
		type(login, "register_edit_account", "new@example.com");
		type(login, "register_edit_setpwd", "fresh");
		type(login, "register_edit_confirmpwd", "fresh");
		String code = codeShown(picture, null);
		// a wrong code is refused, and a new picture comes: its code signs up
		type(login, "register_edit_verifycode", (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
		Drawable before = picture.getDrawable();
		click(login, "register_button_register");
		assertFalse(login.isFinishing());
		type(login, "register_edit_verifycode", codeShown(picture, before));
		click(login, "register_button_register");
		assertTrue(AppRunner.until(login::isFinishing));
		assertEquals("new@example.com", PsAuthenServiceL.getUserName(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void signUpWithAPlusInTheNameMakesThatAccount() {
		Activity login = AppRunner.open(PsLoginActivity.class.getName());
		click(login, "login_text_registration");
		ImageView picture = login.findViewById(PsLoginActivity.getIdentifier(login, "id", "register_image_verify"));
		type(login, "register_edit_account", "new+1@example.com");
		type(login, "register_edit_setpwd", "fresh");
		type(login, "register_edit_confirmpwd", "fresh");
		type(login, "register_edit_verifycode", codeShown(picture, null));
		click(login, "register_button_register");
		assertTrue(AppRunner.until(login::isFinishing));
		// the account page shows the name that the server knows the account by
		MyAccountActivity account = (MyAccountActivity) AppRunner.follow(login);
		assertTrue(AppRunner.until(() -> "new+1@example.com".equals(account.mDeleteBindAccount.getText().toString())));
	}

	@Test
	public void passwordResetTakesTheCodeTypedWithATrailingSpace() {
		Activity login = AppRunner.open(PsLoginActivity.class.getName());
		type(login, "login_edit_account", NAME);
		click(login, "login_text_forgetpwd");
		ForgetPasswordActivity forget = (ForgetPasswordActivity) AppRunner.follow(login);
		forget.VerifyCodeEdit.setText(codeShown(forget.VerifyImage, null) + " ");
		click(forget, "forget_button_reset");
		assertTrue(AppRunner.until(forget::isFinishing));
		assertEquals(ForgetResultActivity.class, AppRunner.follow(forget).getClass());
	}

	@Test
	public void passwordResetTakesTheShownCodeOnlyThenSignsIn() {
		Activity login = AppRunner.open(PsLoginActivity.class.getName());
		type(login, "login_edit_account", NAME);
		click(login, "login_text_forgetpwd");
		ForgetPasswordActivity forget = (ForgetPasswordActivity) AppRunner.follow(login);
		String code = codeShown(forget.VerifyImage, null);
		// too short: the message names the code, and a new picture comes
		forget.VerifyCodeEdit.setText(code.substring(1));
		Drawable before = forget.VerifyImage.getDrawable();
		click(forget, "forget_button_reset");
		assertTrue(forget.mError.getText().toString(), forget.mError.getText().toString().contains("verify code"));
		code = codeShown(forget.VerifyImage, before);
		// another code of the right length: refused, and a new picture comes
		forget.VerifyCodeEdit.setText((code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
		before = forget.VerifyImage.getDrawable();
		click(forget, "forget_button_reset");
		code = codeShown(forget.VerifyImage, before);
		assertFalse(forget.isFinishing());
		// the code shown: the reset ends on the result screen
		forget.VerifyCodeEdit.setText(code);
		click(forget, "forget_button_reset");
		assertTrue(AppRunner.until(forget::isFinishing));
		Activity result = AppRunner.follow(forget);
		assertEquals(ForgetResultActivity.class, result.getClass());
		// its "Sign in": the sign-in page with the account filled in, where the password signs in
		click(result, "forgetsuccess_button_login");
		Activity again = AppRunner.follow(result);
		EditText account = again.findViewById(PsLoginActivity.getIdentifier(again, "id", "login_edit_account"));
		assertEquals(NAME, account.getText().toString());
		type(again, "login_edit_password", "secret");
		click(again, "login_button_login");
		assertTrue(AppRunner.until(again::isFinishing));
		assertEquals(NAME, PsAuthenServiceL.getUserName(RuntimeEnvironment.getApplication()));
	}
}
