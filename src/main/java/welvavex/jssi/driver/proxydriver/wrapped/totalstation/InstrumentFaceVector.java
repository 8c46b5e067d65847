/*
 * Read-only view of a native vector of instrument faces. size asks the native side for the length,
 * and get converts the int stored at an index into an InstrumentFaceProxy. Instances come only
 * from other code, since the constructor is protected.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class InstrumentFaceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected InstrumentFaceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InstrumentFaceVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_InstrumentFaceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof InstrumentFaceVector) {
      return ((InstrumentFaceVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the pointer, which stays consistent with equals because equal
    // pointers hash alike.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.InstrumentFaceVector_size(swigCPtr, this);
  }

  /**
   * The index is not checked in Java before the native call. A stored code that matches no face
   * makes swigToEnum throw IllegalArgumentException.
   */
  public InstrumentFaceProxy get(int index) {
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.InstrumentFaceVector_get(swigCPtr, this, index));
  }
}
