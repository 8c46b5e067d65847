/*
 * Wraps a native GPS tracking switch and reads or writes its boolean through WelvavexSsiGnssJNI.
 * Wrappers from ISatelliteMaskParameterProxy are built non-owning, so delete() on them only zeroes
 * the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGPSProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackGPSProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackGPSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGPSProxy(swigCPtr);
      }
      // The pointer is zeroed whether or not this wrapper owned the object, so repeated delete()
      // calls are no-ops.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackGPSProxy) && ((ISatelliteMaskParameterTrackGPSProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackGPS() {
    // There is no Java-side copy of the flag; every read and write goes through swigCPtr.
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_getTrackGPS(swigCPtr, this);
  }

  public void setTrackGPS(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGPSProxy_setTrackGPS(swigCPtr, this, track);
  }
}
