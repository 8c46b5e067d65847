/*
 * Read-only wrapper around a native vector of observations, offering size and indexed access that
 * yields ITSObservationProxy elements. It has no public constructor and no add, so instances only
 * come from code that wraps a native address through the protected constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IObservationVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IObservationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IObservationVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_IObservationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IObservationVector) {
      return ((IObservationVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IObservationVector_size(swigCPtr, this);
  }

  public ITSObservationProxy get(int index) {
    long cPtr = WelvavexSsiTotalStationJNI.IObservationVector_get(swigCPtr, this, index);
    // Elements are built with ownership false, so dropping or deleting one never frees the
    // observation.
    return (cPtr == 0) ? null : new ITSObservationProxy(cPtr, false);
  }
}
