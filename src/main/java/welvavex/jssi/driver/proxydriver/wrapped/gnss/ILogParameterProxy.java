/*
 * Handle over a native log parameter object, plus static helpers that ask the native layer for one
 * typed view of a given parameter and wrap the answer. Each helper passes the parameter's address
 * together with the proxy itself. A zero result becomes null; any other result is wrapped with
 * ownership off, so deleting or collecting the view never frees native memory. Deleting a view
 * only zeroes that view's own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogParameterProxy obj) {
    // A null parameter becomes address 0, so every static helper below forwards a null pointer to
    // its native call instead of throwing in Java.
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
        WelvavexSsiGnssJNI.delete_ILogParameterProxy(swigCPtr);
      }
      // Zeroing the address even when this handle does not own the object makes later delete
      // calls, including the one from finalize, do nothing.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogParameterProxy) && ((ILogParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Returns null when the native layer yields no antenna-height view for this parameter, so
   * callers must check the result before use.
   */
  public static ILogAntennaHeightParameterProxy getLogAntennaHeightParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogAntennaHeightParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    // false means that delete or finalize on the returned wrapper only forgets the address and
    // never frees native memory.
    return (cPtr == 0) ? null : new ILogAntennaHeightParameterProxy(cPtr, false);
  }

  public static ILogDurationParameterProxy getLogDurationParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogDurationParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ILogDurationParameterProxy(cPtr, false);
  }

  public static ILogFastStaticTimeParameterProxy getLogFastStaticTimeParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogFastStaticTimeParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ILogFastStaticTimeParameterProxy(cPtr, false);
  }

  /**
   * Follows the same pattern as the other helpers; the wrapper it returns is the one that exposes
   * setInterval.
   */
  public static ILogIntervalParameterProxy getLogIntervalParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogIntervalParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ILogIntervalParameterProxy(cPtr, false);
  }

  public static ILogPointCodeParameterProxy getLogPointCodeParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPointCodeParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ILogPointCodeParameterProxy(cPtr, false);
  }

  public static ILogPointNameParameterProxy getLogPointNameParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogPointNameParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ILogPointNameParameterProxy(cPtr, false);
  }

  public static ILogStartTimeParameterProxy getLogStartTimeParameter(ILogParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ILogParameterProxy_getLogStartTimeParameter(ILogParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ILogStartTimeParameterProxy(cPtr, false);
  }
}
