package mapwork.swift.system;

import android.app.Activity;

/**
 * The map engine's settings: its activation (licence) check and the activity it runs in.
 * No activation of the engine exists here, so the check answers false.
 */
public class Setting
{
	private static Activity mActivity = null;

	public static void InitActivity(Activity activity)
	{
		mActivity = activity;
	}

	/**
	 * @return whether this device's serial number is activated for the engine: never here
	 */
	public static boolean CheckSnActivation()
	{
		return false;
	}
}
