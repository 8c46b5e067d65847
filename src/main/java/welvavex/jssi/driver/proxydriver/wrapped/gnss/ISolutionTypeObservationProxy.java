/*
 * Wraps a native observation of the current solution type and converts it to a Java enum on
 * demand. The wrapper keeps only the native pointer and the ownership flag; delete() frees the
 * object when it is owned and zeroes the pointer either way.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISolutionTypeObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISolutionTypeObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISolutionTypeObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISolutionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISolutionTypeObservationProxy) && ((ISolutionTypeObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SolutionTypeProxy getSolutionType() {
    // The native call yields an integer code, which SolutionTypeProxy.swigToEnum turns into the
    // matching constant.
    return SolutionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISolutionTypeObservationProxy_getSolutionType(swigCPtr, this));
  }
}
