/*
 * Wraps a native ITRF observation and exposes its tectonic plate as a TectonicPlateProxy value and
 * its epoch as a double, both read fresh through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IITRFObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IITRFObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IITRFObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands cleanup to delete, so an owned native object that the caller never deleted is freed once
   * this wrapper is finalized.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IITRFObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IITRFObservationProxy) && ((IITRFObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TectonicPlateProxy getTectonicPlate() {
    // Converts the native integer through TectonicPlateProxy.swigToEnum.
    return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.IITRFObservationProxy_getTectonicPlate(swigCPtr, this));
  }

  public double getEpoch() {
    return WelvavexSsiGnssJNI.IITRFObservationProxy_getEpoch(swigCPtr, this);
  }
}
