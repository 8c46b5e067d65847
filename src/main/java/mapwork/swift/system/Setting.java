/*
 * Static hooks for the engine's setup: InitActivity does nothing and CheckSnActivation always
 * returns false.
 */
package mapwork.swift.system;

import android.app.Activity;

/**
 * The map engine's settings: its activation (licence) check. No activation of the engine exists
 * here, so the check answers false.
 */
public class Setting
{
	/**
	 * Nothing here uses the activity.
	 */
	public static void InitActivity(Activity activity)
	{
	}

	/**
	 * @return whether this device's serial number is activated for the engine: never here
	 */
	public static boolean CheckSnActivation()
	{
		// Callers always take the not-activated path.
		return false;
	}
}
