/*
 * Reads three dilution-of-precision values from a wrapped observation handle, with one
 * WelvavexSsiGnssJNI call per getter and nothing cached.
 * IGNSSObservationProxy.getDilutionOfPrecisionObservation builds these from an existing handle
 * with ownership false, so delete on such an instance only zeroes the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDilutionOfPrecisionObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IDilutionOfPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDilutionOfPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: a second call finds the handle at 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDilutionOfPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Matches only another IDilutionOfPrecisionObservationProxy, so it never equals an
    // IExtendedDilutionOfPrecisionObservationProxy on the same handle.
    return (obj instanceof IDilutionOfPrecisionObservationProxy) && ((IDilutionOfPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getHDOP(swigCPtr, this);
  }

  public double getVDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getVDOP(swigCPtr, this);
  }

  public double getPDOP() {
    return WelvavexSsiGnssJNI.IDilutionOfPrecisionObservationProxy_getPDOP(swigCPtr, this);
  }
}
