/*
 * Wraps a native log entry that names an antenna; getAntenna returns an IAntennaProxy view or
 * null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAntennaProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogAntennaProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogAntennaProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogAntennaProxy) && ((ILogAntennaProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IAntennaProxy getAntenna() {
    long cPtr = WelvavexSsiGnssJNI.ILogAntennaProxy_getAntenna(swigCPtr, this);
    // Address 0 gives null; otherwise the IAntennaProxy is created with ownership false, so it is
    // not marked as the owner of the native antenna.
    return (cPtr == 0) ? null : new IAntennaProxy(cPtr, false);
  }
}
