/*
 * Wraps the pointer from the native driver-manager lookup in a new IDriverManagerProxy on every
 * call, passing false as its second argument.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WelvavexSsiDriverManagement {
  public static IDriverManagerProxy getDriverManagerInstance() {
    return new IDriverManagerProxy(WelvavexSsiDriverManagementJNI.getDriverManagerInstance(), false);
  }
}
