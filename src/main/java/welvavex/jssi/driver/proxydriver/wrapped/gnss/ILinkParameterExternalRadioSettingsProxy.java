/*
 * Wraps native serial settings for an external radio: port, baud rate, data bits, stop bits and
 * parity. Each value is read or written through its own WelvavexSsiGnssJNI call, with no caching
 * or validation in Java. Setters write to the native object at once, and getters read from it
 * every time.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterExternalRadioSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Protected, so instances come from native lookups such as
   * ILinkParameterProxy.getLinkParameterExternalRadioSettings, which pass false for ownership.
   */
  protected ILinkParameterExternalRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterExternalRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterExternalRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILinkParameterExternalRadioSettingsProxy) && ((ILinkParameterExternalRadioSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getPort() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getPort(swigCPtr, this);
  }

  public void setPort(int port) {
    // No range check is made here; the int goes to the native side as given.
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setPort(swigCPtr, this, port);
  }

  public int getBaudRate() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getBaudRate(swigCPtr, this);
  }

  public void setBaudRate(int baudRate) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setBaudRate(swigCPtr, this, baudRate);
  }

  public int getDataBits() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getDataBits(swigCPtr, this);
  }

  public void setDataBits(int dataBits) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setDataBits(swigCPtr, this, dataBits);
  }

  public int getStopBits() {
    return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getStopBits(swigCPtr, this);
  }

  public void setStopBits(int stopBits) {
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setStopBits(swigCPtr, this, stopBits);
  }

  public ParityProxy getParity() {
    // Maps the native integer to a ParityProxy via swigToEnum.
    return ParityProxy.swigToEnum(WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getParity(swigCPtr, this));
  }

  public void setParity(ParityProxy parity) {
    // A null parity throws NullPointerException on swigValue before any native call is made, so
    // the native setting stays unchanged.
    WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setParity(swigCPtr, this, parity.swigValue());
  }
}
