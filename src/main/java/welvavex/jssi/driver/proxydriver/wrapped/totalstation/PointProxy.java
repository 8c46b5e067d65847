/*
 * Opaque handle on a native point with no accessors, only the pointer, the ownership flag and the
 * delete/finalize lifecycle. Its pointer reaches other native calls only through getCPtr.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class PointProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected PointProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_PointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof PointProxy) {
      return ((PointProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Uses the low 32 bits of the pointer, so two wrappers of the same native point are equal and
    // hash alike.
    return (int) swigCPtr;
  }
}
