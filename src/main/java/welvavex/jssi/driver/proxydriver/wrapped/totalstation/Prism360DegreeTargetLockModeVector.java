/*
 * Read-only handle on a native vector of 360-degree target-lock modes. size reports the element
 * count, and get reads the int at an index and maps it through
 * Prism360DegreeTargetLockModeProxy.swigToEnum. The wrapper deletes the native vector only if it
 * was built with ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Prism360DegreeTargetLockModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Prism360DegreeTargetLockModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Prism360DegreeTargetLockModeVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_Prism360DegreeTargetLockModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof Prism360DegreeTargetLockModeVector) {
      return ((Prism360DegreeTargetLockModeVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    // Returns a long, while get takes an int index.
    return WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_size(swigCPtr, this);
  }

  public Prism360DegreeTargetLockModeProxy get(int index) {
    // The index is not checked in Java. A code with no constant throws IllegalArgumentException.
    return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_get(swigCPtr, this, index));
  }
}
