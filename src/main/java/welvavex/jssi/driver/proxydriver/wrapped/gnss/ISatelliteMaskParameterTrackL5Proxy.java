/*
 * Wraps a native L5 tracking switch and reads or writes one boolean through WelvavexSsiGnssJNI.
 * Wrappers from ISatelliteMaskParameterProxy are non-owning, so delete() on them only zeroes the
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterTrackL5Proxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterTrackL5Proxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterTrackL5Proxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership check and the flag reset come before the native free, so a finalizer running
      // later cannot free the object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterTrackL5Proxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterTrackL5Proxy) && ((ISatelliteMaskParameterTrackL5Proxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getTrackL5() {
    // Reads and writes both go straight through swigCPtr, with no Java-side caching.
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_getTrackL5(swigCPtr, this);
  }

  public void setTrackL5(boolean track) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterTrackL5Proxy_setTrackL5(swigCPtr, this, track);
  }
}
