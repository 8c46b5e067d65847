/*
 * Wraps a native power interface reached through getSsiPower. It lists power sources, returns the
 * current one, and registers or removes listeners for changes of the current source. Each call
 * passes the stored pointer and this wrapper to WelvavexSsiCommonJNI, which keeps the wrapper
 * reachable, and so not finalized, while the native call runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiPowerProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiPowerProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiPowerProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiPowerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiPowerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiPowerProxy) && ((ISsiPowerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public IPowerSourceVector getPowerSources() {
    // The source list comes back owned by its wrapper, so that wrapper's delete() or finalizer
    // releases the native vector.
    return new IPowerSourceVector(WelvavexSsiCommonJNI.ISsiPowerProxy_getPowerSources(swigCPtr, this), true);
  }

  public IPowerSourceProxy getCurrentPowersource() {
    long cPtr = WelvavexSsiCommonJNI.ISsiPowerProxy_getCurrentPowersource(swigCPtr, this);
    // The source is wrapped without ownership, so deleting the returned proxy never frees it.
    return (cPtr == 0) ? null : new IPowerSourceProxy(cPtr, false);
  }

  public void addCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListenerProxy listener) {
    // The listener is passed by its native pointer; a null listener is sent as 0.
    WelvavexSsiCommonJNI.ISsiPowerProxy_addCurrentPowerSourceChangedListener(swigCPtr, this, ICurrentPowerSourceChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCurrentPowerSourceChangedListener(ICurrentPowerSourceChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISsiPowerProxy_removeCurrentPowerSourceChangedListener(swigCPtr, this, ICurrentPowerSourceChangedListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiPowerProxy getSsiPower(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiPowerProxy_getSsiPower(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiPowerProxy(cPtr, false);
  }

}
