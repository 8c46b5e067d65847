/*
 * Declares the native lookup that returns the driver manager's address as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WelvavexSsiDriverManagementJNI {
  public final static native long getDriverManagerInstance();
}
