/*
 * onCreate records the data directory and initialises DatabaseHelper, then reads the SmartTopoDB
 * row for this device. A row flagged savelogin = 1 fills LoginFunctionClass's static id, password
 * and save flag, shows the fallback dialog and calls setLogin(false). Every other outcome,
 * including an exception while reading, falls through to the demo start at the end.
 */
package kr.co.belteza.SmartTopo;

import UserObject.AESHelper;
import UserObject.DatabaseHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.Constants;

/**
 * Launcher. Opens the app's database, then hands over to LoginFunctionClass: a saved sign-in is
 * tried against Cognito (demo mode stays on offer behind it), otherwise the app goes on in demo
 * (office work) mode. Either way LoginFunctionClass checks the first-run data and then starts
 * MainActivity with its APPTYPE.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_splash);
		Constants.APP_DIRECTORY = getApplicationInfo().dataDir;
		DatabaseHelper.init(this);

		final LoginFunctionClass login = new LoginFunctionClass(this, new Intent(this, MainActivity.class), false);
		HashMap<String, String> selectData = new HashMap<String, String>();
		selectData.put("device", Constants._Device);
		// The cursor is closed in finally on every path, the early return included.
		Cursor row = DatabaseHelper.selectTable("SmartTopoDB", selectData);
		try {
			if (row.moveToFirst() && row.getInt(row.getColumnIndex("savelogin")) == 1) {
				LoginFunctionClass.ID = row.getString(row.getColumnIndex("id"));
				// The stored password is decrypted with AESHelper before LoginFunctionClass
				// receives it.
				LoginFunctionClass.PW = AESHelper.decrypt("AES_KEY_PLACEHOLDER", row.getString(row.getColumnIndex("pw")));
				LoginFunctionClass.isSaveLoginInfo = true;
				// Stays behind the sign-in: LoginFunctionClass closes it when it goes on, and when
				// the sign-in fails the user can still go on in demo mode or leave.
				LoginFunctionClass.mDialog = new AlertDialog.Builder(this).setCancelable(false)
						.setMessage(R.string.license_period_readmore_msg_5)
						.setPositiveButton(R.string.check_office_work, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Demo mode is set before getLoadSetting, as on the path at the
								// end of onCreate.
								Constants.isDEMO = true;
								login.getLoadSetting();
							}
						})
						.setNegativeButton(R.string.Exit, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).show();
				login.setLogin(false);
				// Skips the demo start below; from here LoginFunctionClass or the dialog decides
				// what follows.
				return;
			}
		} catch (Exception e) {
			// An unreadable row or a failed decryption is only logged, and the code then goes on
			// in demo mode as if no login were saved.
			e.printStackTrace();
		} finally {
			row.close();
		}
		// Reached when there is no row, when savelogin is not 1, or when reading failed.
		Constants.isDEMO = true;
		login.getLoadSetting();
	}
}
