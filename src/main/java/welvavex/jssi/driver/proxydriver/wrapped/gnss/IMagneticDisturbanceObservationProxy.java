/*
 * Read-only Java handle over a native observation that exposes two double disturbance values, one
 * for magnetic direction and one for magnetic strength. Each getter is its own native call, so the
 * pair is not read as one snapshot. delete frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMagneticDisturbanceObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMagneticDisturbanceObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMagneticDisturbanceObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IMagneticDisturbanceObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IMagneticDisturbanceObservationProxy) && ((IMagneticDisturbanceObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the address survive, so 0x100000007 hashes to 7; equal handles still
    // share a hash.
    return (int) swigCPtr;
  }

  public double getMagneticDirectionDisturbance() {
    return WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_getMagneticDirectionDisturbance(swigCPtr, this);
  }

  public double getMagneticStrengthDisturbance() {
    return WelvavexSsiGnssJNI.IMagneticDisturbanceObservationProxy_getMagneticStrengthDisturbance(swigCPtr, this);
  }
}
