/*
 * Gives Java access to a native startup-configuration object. Callers first obtain the handle with
 * getSsiStartupConfiguration. They can then list or test the supported modes before they read or
 * set the current mode. Each mode crosses the JNI boundary as its swigValue() integer and comes
 * back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiStartupConfigurationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiStartupConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiStartupConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiStartupConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof ISsiStartupConfigurationProxy) {
      ISsiStartupConfigurationProxy other = (ISsiStartupConfigurationProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }
  
  public int hashCode() {
		return (int)swigCPtr;
  }

  public StartupModeVector listSupportedStartupModes() {
    // The returned vector is created with ownership true, so deleting it or finalizing it frees
    // the native vector built for this call.
    return new StartupModeVector(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_listSupportedStartupModes(swigCPtr, this), true);
  }

  /**
   * Passes startupMode.swigValue(), so a null mode throws NullPointerException before any native
   * call is made.
   */
  public boolean isSupported(StartupModeProxy startupMode) {
    return WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_isSupported(swigCPtr, this, startupMode.swigValue());
  }

  public StartupModeProxy getStartupMode() {
    // The native side returns an integer, and swigToEnum maps it back to the matching
    // StartupModeProxy constant.
    return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getStartupMode(swigCPtr, this));
  }

  public void setStartupMode(StartupModeProxy startupMode) {
    WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_setStartupMode(swigCPtr, this, startupMode.swigValue());
  }

  public static ISsiStartupConfigurationProxy getSsiStartupConfiguration(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiStartupConfigurationProxy_getSsiStartupConfiguration(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
	// Returns null when the native lookup yields zero, for example when the interface has no
	// startup-configuration support. A non-null result does not own the native object.
	return (cPtr == 0L) ? null : new ISsiStartupConfigurationProxy(cPtr, false);
  }

}
