/*
 * Wraps a native TrimTalk450S radio configuration under IRadioConfigurationWelvavexProxy. It
 * defines only pointer, ownership and equality handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationTrimTalk450SProxy extends IRadioConfigurationWelvavexProxy {
  private long swigCPtr;

  public IRadioConfigurationTrimTalk450SProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationTrimTalk450SProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTrimTalk450SProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so a later delete() or finalize() cannot
        // reach this call again.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationTrimTalk450SProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationTrimTalk450SProxy) && ((IRadioConfigurationTrimTalk450SProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
