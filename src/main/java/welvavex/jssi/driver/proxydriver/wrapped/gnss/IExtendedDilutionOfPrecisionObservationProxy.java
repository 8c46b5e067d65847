/*
 * Reads five dilution-of-precision values (HDOP, VDOP, PDOP, TDOP, GDOP) from a wrapped
 * observation handle, with one JNI call per getter. It shares no code with
 * IDilutionOfPrecisionObservationProxy. Its equals matches only its own type, so the two classes
 * never compare equal, even on the same handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IExtendedDilutionOfPrecisionObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IExtendedDilutionOfPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IExtendedDilutionOfPrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Releases the wrapped object only when owned. Instances from
   * IGNSSObservationProxy.getExtendedDilutionOfPrecisionObservation are not owned, so for them
   * this just zeroes the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IExtendedDilutionOfPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IExtendedDilutionOfPrecisionObservationProxy) && ((IExtendedDilutionOfPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getHDOP(swigCPtr, this);
  }

  public double getVDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getVDOP(swigCPtr, this);
  }

  public double getPDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getPDOP(swigCPtr, this);
  }

  /**
   * TDOP and GDOP are the two values missing from the three-value dilution class. Like the others,
   * each is read fresh on every call.
   */
  public double getTDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getTDOP(swigCPtr, this);
  }

  public double getGDOP() {
    return WelvavexSsiGnssJNI.IExtendedDilutionOfPrecisionObservationProxy_getGDOP(swigCPtr, this);
  }
}
