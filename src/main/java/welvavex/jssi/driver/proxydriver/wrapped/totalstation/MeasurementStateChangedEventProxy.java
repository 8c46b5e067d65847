/*
 * Read-only handle on a native event that reports a change of measurement state.
 * getMeasurementState reads the native int and maps it to a MeasurementStateProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MeasurementStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MeasurementStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: once the pointer is zero, later calls, whether direct or from finalize, skip the
   * native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof MeasurementStateChangedEventProxy) {
      return ((MeasurementStateChangedEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public MeasurementStateProxy getMeasurementState() {
    // Codes 0, 1 and 2 map to MS_Cancelling, MS_Measuring and MS_NotMeasuring; any other code
    // throws IllegalArgumentException.
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementStateChangedEventProxy_getMeasurementState(swigCPtr, this));
  }
}
