/*
 * Wraps a native source of idle angles. The angles can be read once with getIdleAngles or streamed
 * between startStreamingIdleAngles and stopStreamingIdleAngles. Listeners for angle changes and
 * for streaming-state changes are added and removed on the native side. Each listener is passed
 * both as its native address and as its Java object. getStreamingState returns the native state as
 * a StreamingStateProxy constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiIdleAnglesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiIdleAnglesProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The base class gets the upcast address; this field keeps the one used for the interface's
    // own calls.
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiIdleAnglesProxy instance)
  {
    return (instance == null) ? 0 : instance.swigCPtr;
  }

  protected void finalize()
  {
    this.delete();
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        // Ownership is dropped before freeing, so an explicit delete followed by finalize frees
        // only once.
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiIdleAnglesProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return ((o instanceof ISsiIdleAnglesProxy)) && (((ISsiIdleAnglesProxy)o).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    // The cast keeps the low 32 bits of the address, so two distinct addresses can share a hash
    // but remain unequal under equals.
    return (int)this.swigCPtr;
  }

  public void addIdleAnglesChangedListener(IIdleAnglesChangedListenerProxy listener) {
    // getCPtr turns a null listener into address 0. The Java reference is passed along with the
    // address.
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_addIdleAnglesChangedListener(this.swigCPtr, this, IIdleAnglesChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeIdleAnglesChangedListener(IIdleAnglesChangedListenerProxy listener) {
    // Removal passes the same address and reference pair that was used when adding.
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_removeIdleAnglesChangedListener(this.swigCPtr, this, IIdleAnglesChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_addStreamingStateChangedListener(this.swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_removeStreamingStateChangedListener(this.swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public StreamingStateProxy getStreamingState() {
    // The native integer is mapped to a StreamingStateProxy constant by swigToEnum.
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getStreamingState(this.swigCPtr, this));
  }

  public SphericalAnglesProxy getIdleAngles() {
    // The angles wrapper is created with ownership true, so it frees its native copy on delete.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getIdleAngles(this.swigCPtr, this), true);
  }

  public void startStreamingIdleAngles() {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_startStreamingIdleAngles(this.swigCPtr, this);
  }

  public void stopStreamingIdleAngles() {
    WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_stopStreamingIdleAngles(this.swigCPtr, this);
  }

  public static ISsiIdleAnglesProxy getSsiIdleAngles(ISsiInterfaceProxy iface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiIdleAnglesProxy_getSsiIdleAngles(ISsiInterfaceProxy.getCPtr(iface), iface);
    // Null when the lookup yields address zero; a returned wrapper does not own the object.
    return cPtr == 0 ? null : new ISsiIdleAnglesProxy(cPtr, false);
  }
}
