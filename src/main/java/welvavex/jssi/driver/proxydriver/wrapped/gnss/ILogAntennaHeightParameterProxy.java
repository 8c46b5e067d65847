/*
 * Wraps a native antenna height log parameter whose height configuration can be read, as a new
 * AntennaHeightConfigurationProxy each time, and written back from one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaHeightParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogAntennaHeightParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogAntennaHeightParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogAntennaHeightParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogAntennaHeightParameterProxy) && ((ILogAntennaHeightParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public AntennaHeightConfigurationProxy getHeightConfiguration() {
    // Built with ownership true, and each call returns a new wrapper.
    return new AntennaHeightConfigurationProxy(WelvavexSsiGnssJNI.ILogAntennaHeightParameterProxy_getHeightConfiguration(swigCPtr, this), true);
  }

  public void setHeightConfiguration(AntennaHeightConfigurationProxy configuration) {
    // Passes the configuration's address, or 0 for null via getCPtr, together with the wrapper
    // itself, so the wrapper stays reachable until the native call returns.
    WelvavexSsiGnssJNI.ILogAntennaHeightParameterProxy_setHeightConfiguration(swigCPtr, this, AntennaHeightConfigurationProxy.getCPtr(configuration), configuration);
  }
}
