/*
 * Wraps native GSM internal settings. It adds dial-in number, dial init command and dial command
 * strings, plus dial-in status listeners, to the format methods it inherits. Construction stores
 * an upcast address in the parent chain and the original address here. delete walks the chain from
 * this class upward, so the native object is freed at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceGSMInternalSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  /**
   * Private per class, so this field and the parent's are separate; each holds the address typed
   * for its own level.
   */
  private long swigCPtr;

  protected ICorrectionDataSourceGSMInternalSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceGSMInternalSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceGSMInternalSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // After an owning delete here, swigCMemOwn is false, so the parent call only zeroes its own
    // pointer and frees nothing.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceGSMInternalSettingsProxy) && ((ICorrectionDataSourceGSMInternalSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getDialInNumber() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_getDialInNumber(swigCPtr, this);
  }

  public void setDialInNumber(String dialInNumber) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_setDialInNumber(swigCPtr, this, dialInNumber);
  }

  public String getDialInitCommand() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_getDialInitCommand(swigCPtr, this);
  }

  public void setDialInitCommand(String dialInitCommand) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_setDialInitCommand(swigCPtr, this, dialInitCommand);
  }

  public String getDialCommand() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_getDialCommand(swigCPtr, this);
  }

  public void setDialCommand(String dialCommand) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_setDialCommand(swigCPtr, this, dialCommand);
  }

  public void addDialInStatusListener(IDialInStatusListenerProxy listener) {
    // A null listener becomes address 0 through getCPtr; the Java listener is passed as well, so
    // it stays reachable during the call.
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_addDialInStatusListener(swigCPtr, this, IDialInStatusListenerProxy.getCPtr(listener), listener);
  }

  public void removeDialInStatusListener(IDialInStatusListenerProxy listener) {
    // Removal takes the same listener that was added; keep a reference to it to detach it later.
    WelvavexSsiGnssJNI.ICorrectionDataSourceGSMInternalSettingsProxy_removeDialInStatusListener(swigCPtr, this, IDialInStatusListenerProxy.getCPtr(listener), listener);
  }
}
