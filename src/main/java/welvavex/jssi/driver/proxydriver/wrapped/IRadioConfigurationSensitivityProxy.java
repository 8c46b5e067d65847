/*
 * Radio configuration for receiver sensitivity that lists the supported modes, reads the current
 * mode and sets a new one. Modes cross to the native side as integers through swigValue and come
 * back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationSensitivityProxy extends IRadioConfigurationBetaProxy {
  private long swigCPtr;

  public IRadioConfigurationSensitivityProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationSensitivityProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationSensitivityProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationSensitivityProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationSensitivityProxy) && ((IRadioConfigurationSensitivityProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public RadioSensitivityModeVector listSupportedSensitivityModes() {
    // Unlike the object wrappers elsewhere, the vector wrapper is built as the owner (true) of the
    // returned native list.
    return new RadioSensitivityModeVector(WelvavexSsiCommonJNI.IRadioConfigurationSensitivityProxy_listSupportedSensitivityModes(swigCPtr, this), true);
  }

  public RadioSensitivityModeProxy getSensitivity() {
    // The native integer is turned back into a RadioSensitivityModeProxy by swigToEnum.
    return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiCommonJNI.IRadioConfigurationSensitivityProxy_getSensitivity(swigCPtr, this));
  }

  public void setSensitivity(RadioSensitivityModeProxy mode) {
    // mode must not be null, because swigValue() is called on it in Java before the native call.
    WelvavexSsiCommonJNI.IRadioConfigurationSensitivityProxy_setSensitivity(swigCPtr, this, mode.swigValue());
  }

}
