/*
 * Wraps a native vector of measurement-parameter objects with size, indexed get and add. A vector
 * made with the public constructor owns its native storage and frees it on delete or finalization.
 * Elements returned by get are non-owning proxies that free nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMeasurementParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementParameterVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IMeasurementParameterVector) {
      return ((IMeasurementParameterVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    // Returned as a long, while get takes an int index, so positions beyond Integer.MAX_VALUE
    // cannot be requested.
    return WelvavexSsiTotalStationJNI.IMeasurementParameterVector_size(swigCPtr, this);
  }

  public IMeasurementParameterProxy get(int index) {
    long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, false);
  }

  public void add(IMeasurementParameterProxy element) {
    // Only the element's native address is passed along, and a null element sends address 0.
    WelvavexSsiTotalStationJNI.IMeasurementParameterVector_add(swigCPtr, this, IMeasurementParameterProxy.getCPtr(element), element);
  }

  public IMeasurementParameterVector() {
    this(WelvavexSsiTotalStationJNI.new_IMeasurementParameterVector(), true);
  }
}
