/*
 * Hands out the licensing v1 interface, building a new LicensingImplementation on every call.
 */
package welvavex.licensing;

import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.impl.LicensingImplementation;

/**
Provides operations to generate licensing v1 
*/
public final class LicensingFactory
{
  public static ILicensing CreateV1Licensing()
  {
	return new LicensingImplementation();
  }
}
