/*
 * Wraps a native geoid undulation observation and exposes its single deviation value, which is
 * read through WelvavexSsiGnssJNI on each call rather than cached.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGeoidUndulationObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGeoidUndulationObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGeoidUndulationObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IGeoidUndulationObservationProxy(swigCPtr);
      }
      // Runs even for a non-owning wrapper, so after delete every wrapper is detached and holds
      // address 0.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IGeoidUndulationObservationProxy) && ((IGeoidUndulationObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address; equal wrappers share an address, so they always
    // get the same hash.
    return (int) swigCPtr;
  }

  public double getDeviation() {
    return WelvavexSsiGnssJNI.IGeoidUndulationObservationProxy_getDeviation(swigCPtr, this);
  }
}
