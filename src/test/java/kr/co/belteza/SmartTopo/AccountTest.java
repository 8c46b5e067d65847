/*
 * Drives sign-in, password change and recovery, log-out and the licence-term Lite check through
 * the real activities under Robolectric. Each Cognito or server request runs until it is refused.
 * TestApp starts and idles the app, and await spins the looper until a condition holds. Where no
 * real Cognito answer can arrive, a test calls the LoginFunctionClass handler directly with a
 * stubbed continuation and records what the app sends back. Static state shared between tests is
 * reset after each one.
 */
package kr.co.belteza.SmartTopo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import UserObject.AESHelper;
import UserObject.AppHelper;
import UserObject.DatabaseHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.services.cognitoidentityprovider.model.RespondToAuthChallengeResult;

import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in, password tools, log-out and the Lite app check. Cognito, the map engine's licence
 * server and the FTP server can't be reached here: each job runs up to that refusal, and the app
 * stays usable in demo mode.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Constants and MainActivity.ThreadTimer are static and outlive each activity. Without this
	 * reset, a signed-in test would leave later tests out of demo mode with a timer still running.
	 */
	@After
	public void demoAgain() {
		// Stopped only if a test created it.
		if (MainActivity.ThreadTimer != null)
			MainActivity.ThreadTimer.StopTimer();
		// signedInFromTheDrawer sets this false, so it is put back for the next test.
		Constants.isDEMO = true;
	}

	/** Runs the main looper until Cognito's answer has come back from its thread. */
	private static void awaitToast(String text) throws Exception {
		// The condition reads only the most recent toast, so the wait ends once that toast shows
		// the given text.
		TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Returns the drawer fragment's view, which holds the sign-in form, the licence term and the
	 * log-out button.
	 */
	private static View drawer(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.fragment1).getView();
	}

	@Test
	public void aSavedSignInIsTriedFirstAndDemoModeStaysOnOffer() throws Exception {
		TestApp.launch();
		HashMap<String, String> where = new HashMap<String, String>();
		where.put("device", Constants._Device);
		HashMap<String, Object> saved = new HashMap<String, Object>();
		saved.put("savelogin", 1);
		saved.put("id", "surveyor");
		// The password is stored encrypted through AESHelper rather than as plain text.
		saved.put("pw", AESHelper.encrypt("AES_KEY_PLACEHOLDER", "secret1"));
		DatabaseHelper.updateTable("SmartTopoDB", saved, where);

		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Captured right after setup, before the refused sign-in comes back, to show that the
		// choice dialog was already built.
		AlertDialog choice = LoginFunctionClass.mDialog;
		// The saved user is loaded before any answer arrives.
		assertEquals("surveyor", AppHelper.getCurrUser());
		awaitToast(splash.getString(R.string.login_error_message4));
		assertTrue(choice.isShowing());
		// Nothing has started yet, because the splash waits for the user's choice even after the
		// refusal.
		assertTrue(shadowOf(splash).getNextStartedActivity() == null);

		// The positive button takes the office-work route: MainActivity starts with that APPTYPE,
		// and demo mode stays on.
		choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(splash.getString(R.string.OfficeWork), next.getStringExtra("APPTYPE"));
		assertTrue(Constants.isDEMO);
	}

	@Test
	public void aSignInFromTheDrawerFailsAtCognitoAndTheAppStaysInDemoMode() throws Exception {
		MainActivity main = TestApp.start();
		View drawer = drawer(main);
		assertEquals(View.VISIBLE, drawer.findViewById(R.id.ll_t2).getVisibility());
		drawer.findViewById(R.id.btn_Login).performClick();
		// Checked straight after the click without waiting, so the blank-field check runs before
		// any sign-in request.
		assertEquals(main.getString(R.string.login_id_pw_blank), ShadowToast.getTextOfLatestToast());

		((EditText) drawer.findViewById(R.id.edt_ID)).setText("surveyor");
		((EditText) drawer.findViewById(R.id.edt_Password)).setText("secret1");
		drawer.findViewById(R.id.btn_Login).performClick();
		awaitToast(main.getString(R.string.login_error_message4));
		assertTrue(Constants.isDEMO);
		assertFalse(Constants.CHECK_ENGINE);
		// After the refusal the sign-in form stays visible, the signed-in panel stays hidden, and
		// the licence label still reads office work.
		assertEquals(View.VISIBLE, drawer.findViewById(R.id.ll_t2).getVisibility());
		assertEquals(View.GONE, drawer.findViewById(R.id.ll_t1).getVisibility());
		assertEquals(main.getString(R.string.check_office_work), ((TextView) main.findViewById(R.id.tv_license)).getText().toString());
	}

	@Test
	public void passwordChangeAndRecoveryGoAsFarAsCognito() throws Exception {
		MainActivity main = TestApp.start();
		View drawer = drawer(main);
		((EditText) drawer.findViewById(R.id.edt_ID)).setText("surveyor");
		// The change dialog carries over the typed ID and hides the email field.
		drawer.findViewById(R.id.txt_message2).performClick();
		Dialog change = ShadowDialog.getLatestDialog();
		assertEquals("surveyor", ((TextView) change.findViewById(R.id.edt_ID)).getText().toString());
		assertEquals(View.GONE, change.findViewById(R.id.edt_email).getVisibility());
		// the current password is asked for first; without it OK does nothing
		change.findViewById(R.id.btn_ok_password).performClick();
		// No new dialog, not even a progress dialog, appears until a current password is entered.
		assertSame(change, ShadowDialog.getLatestDialog());
		((EditText) change.findViewById(R.id.edt_password)).setText("secret1");
		change.findViewById(R.id.btn_ok_password).performClick();
		awaitToast(main.getString(R.string.login_error_message4));
		// The change dialog stays open after the refusal so the user can try again.
		assertTrue(change.isShowing());
		change.findViewById(R.id.btn_no_password).performClick();
		assertFalse(change.isShowing());

		drawer.findViewById(R.id.txt_message1).performClick();
		Dialog recover = ShadowDialog.getLatestDialog();
		// The recovery dialog asks for an email instead of a password.
		assertEquals(View.VISIBLE, recover.findViewById(R.id.edt_email).getVisibility());
		assertEquals(View.GONE, recover.findViewById(R.id.edt_password).getVisibility());
		((EditText) recover.findViewById(R.id.edt_ID)).setText("surveyor");
		((EditText) recover.findViewById(R.id.edt_email)).setText("surveyor@example.com");
		recover.findViewById(R.id.btn_ok_password).performClick();
		TestApp.idle();
		assertTrue(recover.isShowing());

		// Cognito has sent the reset code: the code and the new password go on to its continuation
		final StringBuilder sent = new StringBuilder();
		LoginFunctionClass login = new LoginFunctionClass(main);
		// Stands in for Cognito's reset-code step. The recorded text shows the order of the calls:
		// code first, then password, then continueTask.
		login.getInfoHandler.getResetCode(new ForgotPasswordContinuation(null, null, true, null) {
			@Override public void setVerificationCode(String code) { sent.append(code); }
			@Override public void setPassword(String password) { sent.append(' ').append(password); }
			@Override public void continueTask() { sent.append(" sent"); }
		});
		Dialog reset = ShadowDialog.getLatestDialog();
		((EditText) reset.findViewById(R.id.edt_codenumber)).setText("123456");
		((EditText) reset.findViewById(R.id.edt_newpassword)).setText("secret2");
		reset.findViewById(R.id.btn_ok_password).performClick();
		assertEquals("123456 secret2 sent", sent.toString());
		// Simulates Cognito accepting the reset, which shows the finished toast.
		login.getInfoHandler.onSuccess();
		assertEquals(main.getString(R.string.password_change_finish), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFirstSignInAsksForTheNewPasswordAndSendsItToCognito() throws Exception {
		MainActivity main = TestApp.start();
		LoginFunctionClass login = new LoginFunctionClass(main);
		ProgressDialog signingIn = ProgressDialog.show(main, "", main.getString(R.string.LoginTry));
		// Handed to the login object so the challenge handler can dismiss it, which is checked
		// below.
		login.pLoginDlg_New = signingIn;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userAttributes", "{}");
		params.put("requiredAttributes", "[]");
		final StringBuilder sent = new StringBuilder();
		// Cognito answers the account's temporary password with the new-password challenge
		login.authenticationHandler.authenticationChallenge(new NewPasswordContinuation(null, null, "surveyor", null, null,
				new RespondToAuthChallengeResult().withChallengeName("NEW_PASSWORD_REQUIRED").withChallengeParameters(params), true, null) {
			@Override public void setPassword(String password) { sent.append(password); }
			@Override public void continueTask() { sent.append(" sent"); }
		});
		// The progress dialog closes as soon as the challenge arrives, and the new-password form
		// takes its place.
		assertFalse(signingIn.isShowing());
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.edt_password)).setText("secret22");
		((EditText) form.findViewById(R.id.edt_passwords)).setText("secret22");
		form.findViewById(R.id.btn_ok_password).performClick();
		// Matching entries in both password fields are sent to the continuation and then the task
		// continues, and the form closes.
		assertEquals("secret22 sent", sent.toString());
		assertFalse(form.isShowing());
	}

	@Test
	public void aPasswordChangeCognitoRefusesLeavesTheFormUsable() throws Exception {
		MainActivity main = TestApp.start();
		AppHelper.setUser("surveyor");
		LoginFunctionClass login = new LoginFunctionClass(main);
		// AppHelper.setUser above gives this form a current user to work on.
		login.New_passwordSet();
		Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.edt_password)).setText("secret22");
		((EditText) form.findViewById(R.id.edt_passwords)).setText("secret22");
		form.findViewById(R.id.btn_ok_password).performClick();
		// Submitting replaces the form as the latest dialog with a progress dialog, which is left
		// open until Cognito answers.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		TestApp.await(() -> !progress.isShowing());
		// Once the refusal closes the progress dialog, the form remains open for another try.
		assertTrue(form.isShowing());
	}

	/** What LoginFunctionClass does once Cognito has accepted a sign-in from the drawer: a licence that has ended. */
	private static void signedInFromTheDrawer(MainActivity main) {
		// Sets up the same static state that an accepted sign-in leaves behind.
		LoginFunctionClass.ID = "surveyor";
		Constants.isDEMO = false;
		LoginFunctionClass login = new LoginFunctionClass(main);
		// A CAL_data of -999 makes the drawer show the licence-ended text that the tests below
		// check.
		login.CAL_data = "-999";
		login.updateHandler.onSuccess(null);
		// Runs the UI work that the success handler posts.
		TestApp.idle();
	}

	@Test
	public void theLiteAppCheckFromTheLicenceTermEndsAtTheFtpServer() {
		MainActivity main = TestApp.start();
		signedInFromTheDrawer(main);
		View drawer = drawer(main);
		assertEquals(View.VISIBLE, drawer.findViewById(R.id.ll_t1).getVisibility());
		TextView term = (TextView) drawer.findViewById(R.id.txt_remainday);
		assertEquals(main.getString(R.string.License_day_finish), term.getText().toString());

		// Clicking the licence term starts the Lite app check. It fails at the FTP server, shows
		// an alert, and leaves the activity running.
		term.performClick();
		TestApp.idle();
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.lite_down_err_msg), shadowOf(answer).getMessage().toString());
		assertFalse(main.isFinishing());
	}

	@Test
	public void logOutFromTheDrawerKeepsTheAppOpenWithoutTheLicence() {
		MainActivity main = TestApp.start();
		signedInFromTheDrawer(main);
		View drawer = drawer(main);
		drawer.findViewById(R.id.btn_Logout).performClick();
		TestApp.idle();
		// Log-out restores the demo layout, turns the engine check off and stops the timer without
		// closing the app.
		assertEquals(View.VISIBLE, drawer.findViewById(R.id.ll_t2).getVisibility());
		assertEquals(View.GONE, drawer.findViewById(R.id.ll_t1).getVisibility());
		assertEquals(main.getString(R.string.check_office_work), ((TextView) main.findViewById(R.id.tv_license)).getText().toString());
		assertFalse(Constants.CHECK_ENGINE);
		assertTrue(MainActivity.ThreadTimer.getTimer() == null);
		assertFalse(main.isFinishing());
	}

	@Test
	public void backOnTheMainMenuExitsInDemoModeAndLogsASignedInUserOut() throws Exception {
		MainActivity main = TestApp.start();
		// In demo mode, back on the main menu finishes at once without asking.
		main.onBackPressed();
		assertTrue(main.isFinishing());

		MainActivity signedIn = TestApp.start();
		signedInFromTheDrawer(signedIn);
		// A signed-in user is asked to confirm log-out before the app closes.
		signedIn.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(signedIn.getString(R.string.SURE_LOGOUT), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Cognito can't clear the session marks: the app closes all the same
		TestApp.await(() -> signedIn.isFinishing());
	}
}
