/*
 * Exposes the forward error correction switch of a radio configuration as a boolean getter and
 * setter. Both are forwarded through WelvavexSsiCommonJNI with this class's own address, while the
 * base class holds the upcast address.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationForwardErrorCorrectionProxy extends IRadioConfigurationBetaProxy {
  private long swigCPtr;

  public IRadioConfigurationForwardErrorCorrectionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationForwardErrorCorrectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationForwardErrorCorrectionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through the error-correction entry point while owned, then the base delete runs with the
   * flag already cleared and only resets its own address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationForwardErrorCorrectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationForwardErrorCorrectionProxy) && ((IRadioConfigurationForwardErrorCorrectionProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The state is read on each call, not stored on the Java side.
   */
  public boolean getErrorCorrectionOn() {
    return WelvavexSsiCommonJNI.IRadioConfigurationForwardErrorCorrectionProxy_getErrorCorrectionOn(swigCPtr, this);
  }

  public void setErrorCorrectionOn(boolean val) {
    WelvavexSsiCommonJNI.IRadioConfigurationForwardErrorCorrectionProxy_setErrorCorrectionOn(swigCPtr, this, val);
  }

}
