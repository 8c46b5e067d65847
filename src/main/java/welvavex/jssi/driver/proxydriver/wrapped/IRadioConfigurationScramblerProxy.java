/*
 * Radio configuration with a scrambler switch. getScramblerOn and setScramblerOn read and write
 * the native flag through the stored pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationScramblerProxy extends IRadioConfigurationBetaProxy {
  private long swigCPtr;

  public IRadioConfigurationScramblerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationScramblerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationScramblerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // This is reached only when this proxy owns the object, for example when it was built with
        // cMemoryOwn true.
        WelvavexSsiCommonJNI.delete_IRadioConfigurationScramblerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Only pointers are compared, so two proxies for the same native object are equal whether or
    // not either of them owns it.
    return (obj instanceof IRadioConfigurationScramblerProxy) && ((IRadioConfigurationScramblerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getScramblerOn() {
    return WelvavexSsiCommonJNI.IRadioConfigurationScramblerProxy_getScramblerOn(swigCPtr, this);
  }

  public void setScramblerOn(boolean on) {
    WelvavexSsiCommonJNI.IRadioConfigurationScramblerProxy_setScramblerOn(swigCPtr, this, on);
  }

}
