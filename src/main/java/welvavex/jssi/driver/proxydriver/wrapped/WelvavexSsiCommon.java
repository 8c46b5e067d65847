/*
 * Forwards error-handler initialization to its native counterpart through a single static call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WelvavexSsiCommon {
  public static void init_ErrorHandler() {
    WelvavexSsiCommonJNI.init_ErrorHandler();
  }
}
