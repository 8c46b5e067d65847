/*
 * Wraps a native vector of turn-to feature types for reading only. size reports its length, and
 * get turns each stored int into a TurnToFeatureTypeProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToFeatureTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurnToFeatureTypeVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TurnToFeatureTypeVector) {
      return ((TurnToFeatureTypeVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_size(swigCPtr, this);
  }

  public TurnToFeatureTypeProxy get(int index) {
    // swigToEnum throws IllegalArgumentException if the native side returns a code with no
    // matching constant. The index is not range-checked here and goes to the native call
    // unchanged.
    return TurnToFeatureTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToFeatureTypeVector_get(swigCPtr, this, index));
  }
}
