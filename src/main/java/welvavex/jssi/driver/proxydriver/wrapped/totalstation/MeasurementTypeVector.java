/*
 * Read-only handle on a native vector of measurement types. size reports the length, and get maps
 * the int at an index to a MeasurementTypeProxy through its swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MeasurementTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MeasurementTypeVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_MeasurementTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof MeasurementTypeVector) {
      return ((MeasurementTypeVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Returns a long while get takes an int, so a loop over all elements must cast or compare across
   * the two types.
   */
  public long size() {
    return WelvavexSsiTotalStationJNI.MeasurementTypeVector_size(swigCPtr, this);
  }

  public MeasurementTypeProxy get(int index) {
    // No bounds check is made in Java. An unknown code from the native side throws
    // IllegalArgumentException.
    return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementTypeVector_get(swigCPtr, this, index));
  }
}
