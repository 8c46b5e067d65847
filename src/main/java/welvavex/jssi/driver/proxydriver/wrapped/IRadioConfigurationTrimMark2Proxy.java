/*
 * Wraps a native TrimMark2 radio configuration under IRadioConfigurationWelvavexProxy. It has no
 * operations of its own beyond lifetime and identity.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationTrimMark2Proxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimMark2Proxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationTrimMark2Proxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimMark2Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    // Finalization goes through delete(), so a proxy that was already deleted finds pointer 0 and
    // does nothing more.
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationTrimMark2Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationTrimMark2Proxy) && ((IRadioConfigurationTrimMark2Proxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
