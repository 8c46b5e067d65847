/*
 * Wraps a native observation that reports how many satellites it covers, reading the count live
 * through WelvavexSsiGnssJNI on each call. Ownership follows the constructor flag: only an owning
 * wrapper frees the native object in delete(), which the finalizer also calls. Every wrapper
 * zeroes its pointer there, so repeated deletes do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatellitesObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatellitesObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatellitesObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISatellitesObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatellitesObservationProxy) && ((ISatellitesObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getNumberOfSatellites() {
    return WelvavexSsiGnssJNI.ISatellitesObservationProxy_getNumberOfSatellites(swigCPtr, this);
  }
}
