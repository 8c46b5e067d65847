/*
 * Java handle to a native vector of track-light states. It keeps the native address and an
 * ownership flag, forwards size, add and get to WelvavexSsiTotalStationJNI, and converts elements
 * to and from TrackLightStateProxy codes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TrackLightStateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TrackLightStateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TrackLightStateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native free and the address is then zeroed, so a second
    // delete or the later finalize never frees the vector twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TrackLightStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TrackLightStateVector) {
      TrackLightStateVector rhs = (TrackLightStateVector) obj;
      return rhs.swigCPtr == swigCPtr; 
    }
    return false;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address, which stays consistent with equals because equals
    // compares addresses.
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TrackLightStateVector_size(swigCPtr, this);
  }

  public void add(TrackLightStateProxy arg0) {
    WelvavexSsiTotalStationJNI.TrackLightStateVector_add(swigCPtr, this, arg0.swigValue());
  }

  public TrackLightStateProxy get(int arg0) {
    return TrackLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TrackLightStateVector_get(swigCPtr, this, arg0));
  }

  public TrackLightStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TrackLightStateVector(), true);
  }

}
