/*
 * Read-only handle on a native vector of ints that gives its length through size and an element
 * through get, both by JNI calls on the stored pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IntVectorTS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntVectorTS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVectorTS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Deletes the native vector only if this wrapper owns it. The pointer is zeroed either way, so a
   * later call or finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IntVectorTS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IntVectorTS) {
      return ((IntVectorTS) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IntVectorTS_size(swigCPtr, this);
  }

  /**
   * Unlike the enum vectors, the int comes back as is, with no mapping. The index is not checked
   * in Java.
   */
  public int get(int index) {
    return WelvavexSsiTotalStationJNI.IntVectorTS_get(swigCPtr, this, index);
  }
}
