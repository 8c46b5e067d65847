/*
 * Wraps a native GLONASS tracking switch and reads or writes its single boolean through
 * WelvavexSsiGnssJNI. Instances returned by ISatelliteMaskParameterProxy do not own the native
 * object, so delete() only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackGLONASSProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackGLONASSProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackGLONASSProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag is cleared before the native free, so the finalizer's later delete()
      // cannot free the object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackGLONASSProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackGLONASSProxy) && ((ISatelliteMaskParameterTrackGLONASSProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackGLONASS() {
    // The value is read live on every call; setTrackGLONASS writes through the same pointer, which
    // is 0 after delete().
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGLONASSProxy_getTrackGLONASS(swigCPtr, this);
  }

  public void setTrackGLONASS(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackGLONASSProxy_setTrackGLONASS(swigCPtr, this, track);
  }
}
