/*
 * Exposes a native RTX quick-start interface. A reference position is given through
 * initRTXReferencePosition, initialization is finished with completeInitialization, and progress
 * is read with getCurrentState or received by initialization-state listeners. Calls go through the
 * JNI bridge with this wrapper's native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTXQuickStartProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiRTXQuickStartProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRTXQuickStartProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // swigCMemOwn is inherited from the base class and is false for instances made by
    // getSsiRTXQuickStart, so for them only the pointer is cleared.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTXQuickStartProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiRTXQuickStartProxy) && ((ISsiRTXQuickStartProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void initRTXReferencePosition(CoordinatesProxy coordinates) {
    // A null coordinates argument reaches the native side as a zero pointer, because getCPtr maps
    // null to 0.
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_initRTXReferencePosition(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates);
  }

  public void completeInitialization() {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_completeInitialization(swigCPtr, this);
  }

  public RTXInitializationStateProxy getCurrentState() {
    return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getCurrentState(swigCPtr, this));
  }

  public void addRTXInitializationStateListener(IRTXInitializationStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_addRTXInitializationStateListener(swigCPtr, this, IRTXInitializationStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeRTXInitializationStateListener(IRTXInitializationStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_removeRTXInitializationStateListener(swigCPtr, this, IRTXInitializationStateListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiRTXQuickStartProxy getSsiRTXQuickStart(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTXQuickStartProxy_getSsiRTXQuickStart(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Returns null for a zero native pointer, so callers must check the result before using it;
    // the wrapper never owns the native object.
    return (cPtr == 0) ? null : new ISsiRTXQuickStartProxy(cPtr, false);
  }
}
