/*
 * Read-only wrapper around a native velocity observation addressed by a long. Each getter passes
 * that address to the native side and returns a heading, horizontal or vertical value as a double.
 * delete frees the native object once, and only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IVelocityObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IVelocityObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IVelocityObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IVelocityObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IVelocityObservationProxy) && ((IVelocityObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  /**
   * Uses the low 32 bits of the address, so an address of 4294967312 hashes to 16. This stays
   * consistent with equals, which compares addresses.
   */
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHeading() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getHeading(swigCPtr, this);
  }

  public double getHorizontal() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getHorizontal(swigCPtr, this);
  }

  public double getVertical() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getVertical(swigCPtr, this);
  }
}
