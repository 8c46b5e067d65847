package kr.co.belteza.SmartTopo;

import UserObject.AESHelper;
import UserObject.DatabaseHelper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.Constants;

/**
 * Launcher. Opens the app's database, then hands over to LoginFunctionClass: a saved sign-in is
 * tried against Cognito, otherwise the app goes on in demo (office work) mode. Either way
 * LoginFunctionClass checks the first-run data and then starts MainActivity with its APPTYPE.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_splash);
		Constants.APP_DIRECTORY = getApplicationInfo().dataDir;
		DatabaseHelper.init(this);

		LoginFunctionClass login = new LoginFunctionClass(this, new Intent(this, MainActivity.class), false);
		HashMap<String, String> selectData = new HashMap<String, String>();
		selectData.put("device", Constants._Device);
		Cursor row = DatabaseHelper.selectTable("SmartTopoDB", selectData);
		try {
			if (row.moveToFirst() && row.getInt(row.getColumnIndex("savelogin")) == 1) {
				LoginFunctionClass.ID = row.getString(row.getColumnIndex("id"));
				LoginFunctionClass.PW = AESHelper.decrypt("AES_KEY_PLACEHOLDER", row.getString(row.getColumnIndex("pw")));
				LoginFunctionClass.isSaveLoginInfo = true;
				login.setLogin(false);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			row.close();
		}
		Constants.isDEMO = true;
		login.getLoadSetting();
	}
}
