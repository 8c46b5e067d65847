/*
 * Describes an application license: the application id, the host serial number, and string-keyed
 * checks of whether a sensor driver, type or feature is allowed.
 */
package welvavex.jssi.interfaces;

public interface IApplicationLicense
{

  String getApplicationId();

  String getHostSerialNumber();

  boolean isSensorDriverAllowed(String paramString);

  boolean isSensorTypeAllowed(String paramString);

  boolean isSensorFeatureAllowed(String paramString);

}
