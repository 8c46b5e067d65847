/*
 * Wraps a native radio configuration under IRadioConfigurationBetaProxy. TT450S_HW, TrimMark2,
 * TrimMark3 and TrimTalk450S all extend it and upcast their own pointers to reach it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationWelvavexProxy extends IRadioConfigurationBetaProxy {
  private long swigCPtr;

  public IRadioConfigurationWelvavexProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationWelvavexProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationWelvavexProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationWelvavexProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level is cleared, so each class in the chain zeroes its own pointer and only
    // the most derived owner makes the native delete call.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationWelvavexProxy) && ((IRadioConfigurationWelvavexProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
