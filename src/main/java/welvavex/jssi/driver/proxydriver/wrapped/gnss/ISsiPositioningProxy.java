/*
 * Exposes a native positioning interface to Java. Callers query which positioning parameter types
 * are supported, create parameter objects, start and stop positioning with a settings object, read
 * the streaming state, and register position and streaming-state listeners. Each method forwards
 * the native pointer, with this object alongside it, to the JNI bridge. An instance is obtained
 * from getSsiPositioning on another interface object and does not own the native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiPositioningProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiPositioningProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiPositioningProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiPositioningProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The pointer is cleared on the first call, so repeated calls, or the call from finalize after
   * an explicit delete, skip the native delete. The native object is freed only when this wrapper
   * owns it, which instances from getSsiPositioning never do. super.delete runs every time for the
   * base level.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiPositioningProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiPositioningProxy) && ((ISsiPositioningProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit pointer to its low 32 bits, so 0x100000010 gives 16 and distinct
    // pointers can collide; equals still compares the full pointer.
    return (int) swigCPtr;
  }

  public PositioningParameterTypeVector listSupportedPositioningParameterTypes() {
    // The vector is wrapped with ownership set to true, so the returned Java vector is responsible
    // for freeing the native list through its own delete or finalizer.
    return new PositioningParameterTypeVector(WelvavexSsiGnssJNI.ISsiPositioningProxy_listSupportedPositioningParameterTypes(swigCPtr, this), true);
  }

  public boolean isSupported(PositioningParameterTypeProxy type) {
    // A null type throws NullPointerException from swigValue before any native call is made.
    return WelvavexSsiGnssJNI.ISsiPositioningProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public IPositioningParameterProxy createPositioningParameter(PositioningParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiPositioningProxy_createPositioningParameter(swigCPtr, this, type.swigValue());
    // A zero pointer becomes null, which callers must check. A non-zero one is wrapped without
    // ownership, so this parameter wrapper never frees its native object.
    return (cPtr == 0) ? null : new IPositioningParameterProxy(cPtr, false);
  }

  public void startPositioning(PositioningSettingsProxy settings) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_startPositioning(swigCPtr, this, PositioningSettingsProxy.getCPtr(settings), settings);
  }

  public void stopPositioning() {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_stopPositioning(swigCPtr, this);
  }

  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiPositioningProxy_getStreamingState(swigCPtr, this));
  }

  public void addPositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_addPositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void removePositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_removePositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiPositioningProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiPositioningProxy getSsiPositioning(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiPositioningProxy_getSsiPositioning(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiPositioningProxy(cPtr, false);
  }
}
