/*
 * Wraps a native rate parameter. setRate sends the numeric value of a PositionRateProxy, and
 * listSupportedPositionRates returns the rates the native object reports. Instances arrive as
 * non-owning handles from IPositioningParameterProxy.getPositioningParameterRate.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterRateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositioningParameterRateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterRateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IPositioningParameterRateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterRateProxy) && ((IPositioningParameterRateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A null rate throws NullPointerException at swigValue before any native code runs.
   */
  public void setRate(PositionRateProxy rate) {
    WelvavexSsiGnssJNI.IPositioningParameterRateProxy_setRate(swigCPtr, this, rate.swigValue());
  }

  /**
   * The returned vector is wrapped as owning, so its own delete or finalize frees that native
   * vector.
   */
  public PositioningRateVector listSupportedPositionRates() {
    return new PositioningRateVector(WelvavexSsiGnssJNI.IPositioningParameterRateProxy_listSupportedPositionRates(swigCPtr, this), true);
  }
}
