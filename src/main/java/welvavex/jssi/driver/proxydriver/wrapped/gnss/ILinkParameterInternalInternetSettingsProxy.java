/*
 * Wraps native internet settings for an internal connection: APN, user, password and PIN as
 * strings. Each has a getter and a setter that go straight through WelvavexSsiGnssJNI. Nothing is
 * stored on the Java side, so every value read back comes from the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalInternetSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Called with false from ILinkParameterProxy.getLinkParameterInternalInternetSettings, so those
   * wrappers only borrow the native settings, and delete merely detaches them.
   */
  protected ILinkParameterInternalInternetSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterInternalInternetSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalInternetSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILinkParameterInternalInternetSettingsProxy) && ((ILinkParameterInternalInternetSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getAPN() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getAPN(swigCPtr, this);
  }

  public void setAPN(String apn) {
    // No null or length check is made in Java before the string is passed on.
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setAPN(swigCPtr, this, apn);
  }

  public String getUser() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getUser(swigCPtr, this);
  }

  public void setUser(String user) {
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setUser(swigCPtr, this, user);
  }

  public String getPassword() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getPassword(swigCPtr, this);
  }

  public void setPassword(String password) {
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setPassword(swigCPtr, this, password);
  }

  public String getPIN() {
    return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getPIN(swigCPtr, this);
  }

  public void setPIN(String pin) {
    // This wrapper spells setPIN with an upper-case PIN, unlike setPin on the modem settings
    // wrapper; both take the PIN as a String.
    WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setPIN(swigCPtr, this, pin);
  }
}
