/*
 * Wraps a generic native positioning parameter and offers two static casts to its specific kinds,
 * motion state and rate. Each cast hands the parameter's native pointer to JNI and wraps any
 * non-zero result as a non-owning handle, so the specialised handle's delete never frees memory.
 * Generic parameters come from IPositioningParameterVector.get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositioningParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IPositioningParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterProxy) && ((IPositioningParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * getCPtr sends a null parameter as pointer 0, and a zero result yields null, so callers must
   * check the result before calling setState on it.
   */
  public static IPositioningParameterMotionStateProxy getPositioningParameterMotionState(IPositioningParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.IPositioningParameterProxy_getPositioningParameterMotionState(IPositioningParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IPositioningParameterMotionStateProxy(cPtr, false);
  }

  public static IPositioningParameterRateProxy getPositioningParameterRate(IPositioningParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.IPositioningParameterProxy_getPositioningParameterRate(IPositioningParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new IPositioningParameterRateProxy(cPtr, false);
  }
}
