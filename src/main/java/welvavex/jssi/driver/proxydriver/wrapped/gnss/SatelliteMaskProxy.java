/*
 * Builds a native satellite mask. The public constructor creates an owned native mask, and
 * addParameter passes each parameter's address and object to it. delete frees the mask once, and
 * only while owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SatelliteMaskProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SatelliteMaskProxy obj) {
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
        WelvavexSsiGnssJNI.delete_SatelliteMaskProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteMaskProxy) && ((SatelliteMaskProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SatelliteMaskProxy() {
    this(WelvavexSsiGnssJNI.new_SatelliteMaskProxy(), true);
  }

  /**
   * The parameter is sent as its address plus the object itself. This wrapper keeps no Java
   * reference to the parameter after the call.
   */
  public void addParameter(ISatelliteMaskParameterProxy parameter) {
    WelvavexSsiGnssJNI.SatelliteMaskProxy_addParameter(swigCPtr, this, ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
  }
}
