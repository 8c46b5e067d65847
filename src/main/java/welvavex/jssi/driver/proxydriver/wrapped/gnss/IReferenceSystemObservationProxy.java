/*
 * Read-only handle on a native observation that names a reference system. getReferenceSystem reads
 * the native code and maps it to the matching ReferenceSystemProxy constant through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IReferenceSystemObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * Stores the pointer and ownership as given; with ownership false, delete and finalize only
   * forget the pointer and never free the native observation.
   */
  protected IReferenceSystemObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReferenceSystemObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IReferenceSystemObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IReferenceSystemObservationProxy) && ((IReferenceSystemObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ReferenceSystemProxy getReferenceSystem() {
    return ReferenceSystemProxy.swigToEnum(WelvavexSsiGnssJNI.IReferenceSystemObservationProxy_getReferenceSystem(swigCPtr, this));
  }
}
