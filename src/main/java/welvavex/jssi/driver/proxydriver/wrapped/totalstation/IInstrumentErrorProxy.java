/*
 * Wraps a native instrument error by pointer and offers static helpers that view it as one of five
 * specific kinds: optical, tracker and green high-power laser collimation, trunnion axis, and tilt
 * offset. Each helper takes the error (null becomes pointer 0), makes one JNI call and returns
 * null on a 0 reply, so callers can try the kinds in turn until one is non-null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IInstrumentErrorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IInstrumentErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IInstrumentErrorProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IInstrumentErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * equals compares pointers only, so two wrappers over the same native error are equal whatever
   * their ownership. hashCode keeps the low 32 bits of the pointer, so 0x100000010 and 0x10 both
   * hash to 16, and equals still tells them apart.
   */
  public boolean equals(Object obj) {
    if (obj instanceof IInstrumentErrorProxy) {
      return ((IInstrumentErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IOpticalCollimationErrorProxy getOpticalCollimationError(IInstrumentErrorProxy error) {
    long cPtr = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getOpticalCollimationError(IInstrumentErrorProxy.getCPtr(error), error);
    // A non-zero reply is wrapped with ownership false, so the returned object is not marked as
    // owning the native error.
    return (cPtr == 0) ? null : new IOpticalCollimationErrorProxy(cPtr, false);
  }

  public static ITrackerCollimationErrorProxy getTrackerCollimationError(IInstrumentErrorProxy error) {
    long cPtr = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getTrackerCollimationError(IInstrumentErrorProxy.getCPtr(error), error);
    return (cPtr == 0) ? null : new ITrackerCollimationErrorProxy(cPtr, false);
  }

  public static IGreenHighPowerLaserCollimationErrorProxy getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy error) {
    long cPtr = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getGreenHighPowerLaserCollimationError(IInstrumentErrorProxy.getCPtr(error), error);
    return (cPtr == 0) ? null : new IGreenHighPowerLaserCollimationErrorProxy(cPtr, false);
  }

  public static ITrunnionAxisErrorProxy getTrunnionAxisError(IInstrumentErrorProxy error) {
    long cPtr = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getTrunnionAxisError(IInstrumentErrorProxy.getCPtr(error), error);
    return (cPtr == 0) ? null : new ITrunnionAxisErrorProxy(cPtr, false);
  }

  public static ITiltOffsetProxy getTiltOffset(IInstrumentErrorProxy error) {
    long cPtr = WelvavexSsiTotalStationJNI.IInstrumentErrorProxy_getTiltOffset(IInstrumentErrorProxy.getCPtr(error), error);
    return (cPtr == 0) ? null : new ITiltOffsetProxy(cPtr, false);
  }
}
