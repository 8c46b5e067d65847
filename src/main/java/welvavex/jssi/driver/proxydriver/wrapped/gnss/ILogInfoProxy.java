/*
 * Wraps one native log info entry and offers typed views of it. getLoggingInfoType reports the
 * entry's kind as a LoggingInfoTypeProxy. Each static accessor asks native code to view the entry
 * as one specific kind and returns a non-owning proxy, or null when the native call yields address
 * 0. clone instead returns a new wrapper that is marked as owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogInfoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogInfoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogInfoProxy) && ((ILogInfoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Overrides Object.clone without calling super.clone, so it never throws
   * CloneNotSupportedException even though the class does not implement Cloneable.
   */
  public ILogInfoProxy clone() {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_clone(swigCPtr, this);
    // The result is marked as owner, so its delete or finalizer releases the native object it
    // points to; address 0 gives null.
    return (cPtr == 0) ? null : new ILogInfoProxy(cPtr, true);
  }

  public LoggingInfoTypeProxy getLoggingInfoType() {
    // The native integer is mapped through LoggingInfoTypeProxy.swigToEnum.
    return LoggingInfoTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogInfoProxy_getLoggingInfoType(swigCPtr, this));
  }

  /**
   * Static and takes the entry as an argument; a null info is passed to native code as address 0
   * through getCPtr.
   */
  public static IAvailableMemoryProxy getAvailableMemory(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getAvailableMemory(ILogInfoProxy.getCPtr(info), info);
    // Built with ownership false, so the view does not claim the native object.
    return (cPtr == 0) ? null : new IAvailableMemoryProxy(cPtr, false);
  }

  public static ILogAntennaProxy getLogAntenna(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAntenna(ILogInfoProxy.getCPtr(info), info);
    // Follows the same pattern for the antenna entry: null on address 0, otherwise an
    // ILogAntennaProxy that is not the owner. The ILogAntennaProxy class above shows that such a
    // wrapper's delete only clears its pointer.
    return (cPtr == 0) ? null : new ILogAntennaProxy(cPtr, false);
  }

  public static ILogAntennaHeightProxy getLogAntennaHeight(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogAntennaHeight(ILogInfoProxy.getCPtr(info), info);
    // ILogAntennaHeightProxy, shown above, likewise only detaches on delete when made with false,
    // while its own getHeightConfiguration returns owned wrappers.
    return (cPtr == 0) ? null : new ILogAntennaHeightProxy(cPtr, false);
  }

  public static ILogElevationMaskProxy getLogElevationMask(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogElevationMask(ILogInfoProxy.getCPtr(info), info);
    // An ILogElevationMaskProxy from here reads the mask live from native memory on each
    // getElevationMask call.
    return (cPtr == 0) ? null : new ILogElevationMaskProxy(cPtr, false);
  }

  public static ILogFileInfoProxy getLogFileInfo(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogFileInfo(ILogInfoProxy.getCPtr(info), info);
    // Returns the file view, whose getReceiverFileInfo wraps a new owned ReceiverFileInfoProxy
    // each time.
    return (cPtr == 0) ? null : new ILogFileInfoProxy(cPtr, false);
  }

  public static ILogIntervalProxy getLogInterval(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogInterval(ILogInfoProxy.getCPtr(info), info);
    // The remaining accessors follow the same pattern: one native lookup, null for address 0,
    // otherwise a new non-owning wrapper.
    return (cPtr == 0) ? null : new ILogIntervalProxy(cPtr, false);
  }

  public static ILogPointNameProxy getLogPointName(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogPointName(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogPointNameProxy(cPtr, false);
  }

  public static ILogSessionNameProxy getLogSessionName(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSessionName(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogSessionNameProxy(cPtr, false);
  }

  public static ILogSessionStateProxy getLogSessionState(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSessionState(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogSessionStateProxy(cPtr, false);
  }

  public static ILogStartTimeProxy getLogStartTime(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogStartTime(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogStartTimeProxy(cPtr, false);
  }

  public static ILogStateProxy getLogState(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogState(ILogInfoProxy.getCPtr(info), info);
    // Two calls for the same entry create two wrappers, which compare equal only if the native
    // side returns the same address both times.
    return (cPtr == 0) ? null : new ILogStateProxy(cPtr, false);
  }

  public static ILogStaticEpochsProxy getLogStaticEpochs(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogStaticEpochs(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogStaticEpochsProxy(cPtr, false);
  }

  public static ILogSurveyModeProxy getLogSurveyMode(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyMode(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogSurveyModeProxy(cPtr, false);
  }

  public static ILogSurveyMotionStateProxy getLogSurveyMotionState(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyMotionState(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogSurveyMotionStateProxy(cPtr, false);
  }

  public static ILogSurveyTypeProxy getLogSurveyType(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogSurveyType(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogSurveyTypeProxy(cPtr, false);
  }

  public static ILogTimeProxy getLogTime(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTime(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogTimeProxy(cPtr, false);
  }

  public static ILogTimeFastStaticProxy getLogTimeFastStatic(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTimeFastStatic(ILogInfoProxy.getCPtr(info), info);
    return (cPtr == 0) ? null : new ILogTimeFastStaticProxy(cPtr, false);
  }

  public static ILogTimeToGoProxy getLogTimeToGo(ILogInfoProxy info) {
    long cPtr = WelvavexSsiGnssJNI.ILogInfoProxy_getLogTimeToGo(ILogInfoProxy.getCPtr(info), info);
    // Any accessor may be tried on any entry; a null result only means the native call returned
    // address 0.
    return (cPtr == 0) ? null : new ILogTimeToGoProxy(cPtr, false);
  }
}
