/*
 * Handle on a native vector of tracking modes, held as an address plus an ownership flag. The
 * public constructor creates and owns the vector, and delete or finalize frees it at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackingModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TrackingModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackingModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackingModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TrackingModeVector) {
      TrackingModeVector rhs = (TrackingModeVector) obj;
      return rhs.swigCPtr == swigCPtr; 
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TrackingModeVector_size(swigCPtr, this);
  }

  /**
   * Stores the mode's int code; a null mode throws NullPointerException before any native call is
   * made.
   */
  public void add(TrackingModeProxy arg0) {
    WelvavexSsiTotalStationJNI.TrackingModeVector_add(swigCPtr, this, arg0.swigValue());
  }

  public TrackingModeProxy get(int arg0) {
    // A stored code that matches no TrackingModeProxy constant makes swigToEnum throw
    // IllegalArgumentException.
    return TrackingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackingModeVector_get(swigCPtr, this, arg0));
  }

  public TrackingModeVector() {
    this(WelvavexSsiTotalStationJNI.new_TrackingModeVector(), true);
  }

}
