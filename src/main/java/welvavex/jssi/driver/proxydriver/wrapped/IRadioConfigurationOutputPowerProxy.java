/*
 * Exposes the output power setting of a radio configuration as double values: the supported modes,
 * a check for one mode, and get and set of the current power. Calls use this class's own address,
 * while the base IRadioConfigurationBetaProxy holds the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationOutputPowerProxy extends IRadioConfigurationBetaProxy {
  private long swigCPtr;

  public IRadioConfigurationOutputPowerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationOutputPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationOutputPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through this class's entry point while owned, so the base delete that follows finds
   * ownership cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationOutputPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationOutputPowerProxy) && ((IRadioConfigurationOutputPowerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The DoubleVector is created as an owner, so its native storage is freed when it is deleted or
   * finalized.
   */
  public DoubleVector listSupportedOutputPowerModes() {
    return new DoubleVector(WelvavexSsiCommonJNI.IRadioConfigurationOutputPowerProxy_listSupportedOutputPowerModes(
        swigCPtr, this), true);
  }

  /**
   * Checks one mode on the native side, with no tolerance applied in Java, so a value that differs
   * slightly from a listed mode is passed as given.
   */
  public boolean isOutputPowerSupported(double outputPowerMode) {
    return WelvavexSsiCommonJNI.IRadioConfigurationOutputPowerProxy_isOutputPowerSupported(swigCPtr, this,
        outputPowerMode);
  }

  public double getOutputPower() {
    return WelvavexSsiCommonJNI.IRadioConfigurationOutputPowerProxy_getOutputPower(swigCPtr, this);
  }

  public void setOutputPower(double val) {
    WelvavexSsiCommonJNI.IRadioConfigurationOutputPowerProxy_setOutputPower(swigCPtr, this, val);
  }

}
