/*
 * Exposes the air link speed setting of a radio configuration: the supported rates, a check for
 * one rate, and get and set of the current speed. Each call goes through WelvavexSsiCommonJNI with
 * this wrapper's own address. The base IRadioConfigurationBetaProxy part is built from the address
 * returned by the upcast call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationAirLinkSpeedProxy extends IRadioConfigurationBetaProxy {
  private long swigCPtr;

  public IRadioConfigurationAirLinkSpeedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationAirLinkSpeedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationAirLinkSpeedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through this class's entry point while owned and clears the shared flag, so the base
   * delete that follows does not free again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationAirLinkSpeedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationAirLinkSpeedProxy) && ((IRadioConfigurationAirLinkSpeedProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The IntVector is created as an owner, so each call gives a separate vector whose native
   * storage is freed by delete or finalize.
   */
  public IntVector listSupportedSpeedRates() {
    return new IntVector(WelvavexSsiCommonJNI.IRadioConfigurationAirLinkSpeedProxy_listSupportedSpeedRates(swigCPtr, this), true);
  }

  public boolean isSpeedRateSupported(int airLinkSpeedRate) {
    return WelvavexSsiCommonJNI.IRadioConfigurationAirLinkSpeedProxy_isSpeedRateSupported(swigCPtr, this, airLinkSpeedRate);
  }

  public int getSpeed() {
    return WelvavexSsiCommonJNI.IRadioConfigurationAirLinkSpeedProxy_getSpeed(swigCPtr, this);
  }

  public void setSpeed(int val) {
    WelvavexSsiCommonJNI.IRadioConfigurationAirLinkSpeedProxy_setSpeed(swigCPtr, this, val);
  }

}
