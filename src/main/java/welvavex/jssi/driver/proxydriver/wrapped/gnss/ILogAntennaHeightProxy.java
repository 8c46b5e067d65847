/*
 * Wraps a read-only native log entry for antenna height; getHeightConfiguration returns a new
 * AntennaHeightConfigurationProxy on each call. Instances come from
 * ILogInfoProxy.getLogAntennaHeight as non-owning views.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaHeightProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogAntennaHeightProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogAntennaHeightProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogAntennaHeightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogAntennaHeightProxy) && ((ILogAntennaHeightProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public AntennaHeightConfigurationProxy getHeightConfiguration() {
    // Unlike the view that holds it, the returned wrapper is created with ownership true.
    return new AntennaHeightConfigurationProxy(WelvavexSsiGnssJNI.ILogAntennaHeightProxy_getHeightConfiguration(swigCPtr, this), true);
  }
}
