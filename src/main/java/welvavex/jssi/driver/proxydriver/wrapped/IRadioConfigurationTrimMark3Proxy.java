/*
 * Wraps a native TrimMark3 radio configuration under IRadioConfigurationWelvavexProxy. It has no
 * operations of its own beyond lifetime and identity.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationTrimMark3Proxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimMark3Proxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationTrimMark3Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimMark3Proxy obj) {
    // A null proxy yields pointer 0, which is how callers pass "no object" to the native side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationTrimMark3Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationTrimMark3Proxy) && ((IRadioConfigurationTrimMark3Proxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
