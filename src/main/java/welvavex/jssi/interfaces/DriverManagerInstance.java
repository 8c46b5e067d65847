/*
 * Static entry point that obtains IDriverManager instances by delegating to DriverManagerFactory,
 * and that reports the SDK version.
 */
package welvavex.jssi.interfaces;

import android.content.Context;

import welvavex.jssi.core.DriverManagerFactory;
import welvavex.jssi.core.SdkVersion;

public class DriverManagerInstance
{

  public static IDriverManager getInstance(Context context) throws Exception
  {
    // This overload passes null in place of ISV details to the factory.
    return DriverManagerFactory.getInstance(context, null);
  }

  public static IDriverManager getInstance(Context context, IIsvDetails isvDetails) throws Exception
  {
	return DriverManagerFactory.getInstance(context, isvDetails);
  }

  public static String getSDKVersion()
  {
    return SdkVersion.getVersion();
  }
}
