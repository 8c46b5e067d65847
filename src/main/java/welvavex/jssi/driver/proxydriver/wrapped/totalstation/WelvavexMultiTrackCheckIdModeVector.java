/*
 * Handle on a native vector of multi-track check-ID modes, wrapping an address and an ownership
 * flag. The public constructor allocates and owns the vector, and size, add and get forward to
 * WelvavexSsiTotalStationJNI. delete, which finalize also runs, frees the vector at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WelvavexMultiTrackCheckIdModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected WelvavexMultiTrackCheckIdModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WelvavexMultiTrackCheckIdModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_WelvavexMultiTrackCheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    // Equality is by native address, so two handles that wrap one vector are equal even if only
    // one of them owns it.
    if (obj instanceof WelvavexMultiTrackCheckIdModeVector) {
      WelvavexMultiTrackCheckIdModeVector rhs = (WelvavexMultiTrackCheckIdModeVector) obj;
      return rhs.swigCPtr == swigCPtr; 
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_size(swigCPtr, this);
  }

  public void add(WelvavexMultiTrackCheckIdModeProxy arg0) {
    WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_add(swigCPtr, this, arg0.swigValue());
  }

  public WelvavexMultiTrackCheckIdModeProxy get(int arg0) {
    // The index is passed on without a check here. The stored int code is converted by swigToEnum,
    // which throws IllegalArgumentException for an unknown code.
    return WelvavexMultiTrackCheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WelvavexMultiTrackCheckIdModeVector_get(swigCPtr, this, arg0));
  }

  public WelvavexMultiTrackCheckIdModeVector() {
    this(WelvavexSsiTotalStationJNI.new_WelvavexMultiTrackCheckIdModeVector(), true);
  }

}
