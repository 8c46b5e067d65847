/*
 * Wraps Android SharedPreferences opened in private mode through the constructor's Activity,
 * saving or reading one string or int value by file name and key.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class CustomShardPreference {

	/**
	 * Holds the preferences last opened through getSharedPreferences.
	 */
	SharedPreferences shpref = null;

	Context mContext;

	public CustomShardPreference(Activity activity) {
		mContext = activity;
	}

	public SharedPreferences getSharedPreferences(String prefnaem) {

		shpref = mContext.getSharedPreferences(prefnaem,
				Context.MODE_PRIVATE);

		return shpref;
	}

	public void saveShardPreference(String prefnaem, String keyname,
			String value) {
		SharedPreferences pref = mContext.getSharedPreferences(prefnaem,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();
		editor.putString(keyname, value);
		// commit writes synchronously, so the caller waits until the value is stored.
		editor.commit();
	}

	public void saveShardPreferenceToInteger(String prefnaem, String keyname,
			int value) {
		SharedPreferences pref = mContext.getSharedPreferences(prefnaem,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(keyname, value);
		editor.commit();
	}

	public String getShardPreferenceToString(String prefnaem, String keyname) {

		SharedPreferences pref = mContext.getSharedPreferences(prefnaem,
				Context.MODE_PRIVATE);

		// A missing key reads as an empty string here, while the int getter returns -1, which
		// matches a stored -1.
		return pref == null ? "" : pref.getString(keyname, "");
	}

	public int getShardPreferenceToInteger(String prefnaem, String keyname) {

		SharedPreferences pref = mContext.getSharedPreferences(prefnaem,
				Context.MODE_PRIVATE);

		return pref != null ? pref.getInt(keyname, -1) : -1;
	}

}
