/*
 * Supplies the Android build serial that licenses are matched against.
 */
package welvavex.licensing.v1.impl;

import android.os.Build;

public class DeviceInfo
{
  public static String getSerialNumber()
  {
	return Build.SERIAL;
  }
}
