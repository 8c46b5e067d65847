/*
 * Wraps a native observation of the HD solution type and returns that type as a
 * HDSolutionTypeProxy value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IHDSolutionTypeObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IHDSolutionTypeObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IHDSolutionTypeObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IHDSolutionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Compares native addresses only, so two wrappers around one native object are equal even if
    // only one of them owns it.
    return (obj instanceof IHDSolutionTypeObservationProxy) && ((IHDSolutionTypeObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public HDSolutionTypeProxy getHDSolutionType() {
    // The native call yields a raw integer, which HDSolutionTypeProxy.swigToEnum turns into the
    // Java value.
    return HDSolutionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IHDSolutionTypeObservationProxy_getHDSolutionType(swigCPtr, this));
  }
}
