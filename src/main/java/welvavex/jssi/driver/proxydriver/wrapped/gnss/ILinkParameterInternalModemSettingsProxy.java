/*
 * Wraps native modem settings for an internal connection, whose only field is a PIN string that is
 * read and written through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalModemSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILinkParameterInternalModemSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterInternalModemSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both pass the swigCPtr check
   * and free the object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalModemSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILinkParameterInternalModemSettingsProxy) && ((ILinkParameterInternalModemSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getPin() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_getPin(swigCPtr, this);
  }

  public void setPin(String pin) {
    // The PIN is passed as given, with no check in Java.
    WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_setPin(swigCPtr, this, pin);
  }
}
