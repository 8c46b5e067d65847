/*
 * Read-only wrapper over a native list of ITurnToParameterProxy entries. It has no public
 * constructor, so instances come from package code that hands in an existing handle, with or
 * without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurnToParameterVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_TurnToParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TurnToParameterVector) {
      return ((TurnToParameterVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToParameterVector_size(swigCPtr, this);
  }

  public ITurnToParameterProxy get(int index) {
    // Returned wrappers never own their entry, so their delete only zeroes their own handle; a
    // zero pointer from native code maps to null rather than to an empty wrapper.
    long cPtr = WelvavexSsiTotalStationJNI.TurnToParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ITurnToParameterProxy(cPtr, false);
  }
}
