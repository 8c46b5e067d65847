/*
 * Wraps a native tilt-sensor interface behind a long handle. Callers get it through getSsiTilt
 * from a general ISsiInterfaceProxy and may register listeners for tilt-state, tilt-value and
 * streaming-state changes. They can then read a single tilt with getTilt, or start and stop a
 * stream of tilt values. Supported tilt states can be listed or tested, and the current streaming
 * state arrives as an int that is converted into StreamingStateProxy. Every method forwards
 * swigCPtr and this, plus any listener handle or enum int, to WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiTiltProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  /**
   * super gets the handle converted by the upcast call, and this class keeps the unconverted
   * handle for its own calls.
   */
  protected ISsiTiltProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTiltProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before freeing and swigCPtr is zeroed, so repeated calls or a later
   * finalize free nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiTiltProxy)) {
      return false;
    } else if (((ISsiTiltProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Each add and remove method passes the listener's handle from getCPtr, which is 0 for null,
   * together with the listener object itself.
   */
  public void addTiltStateChangedListener(ITiltStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addTiltStateChangedListener(
            swigCPtr, this, ITiltStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTiltStateChangedListener(ITiltStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeTiltStateChangedListener(
            swigCPtr, this, ITiltStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addTiltChangedListener(ITiltChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addTiltChangedListener(
            swigCPtr, this, ITiltChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTiltChangedListener(ITiltChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeTiltChangedListener(
            swigCPtr, this, ITiltChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_addStreamingStateChangedListener(
            swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_removeStreamingStateChangedListener(
            swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * swigToEnum maps the int from the native call back to the matching StreamingStateProxy
   * constant.
   */
  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiTiltProxy_getStreamingState(swigCPtr, this));
  }

  /**
   * The vector is wrapped with ownership, so the caller's wrapper frees it on delete or finalize.
   */
  public TiltStateVector listSupportedTiltStates() {
    return new TiltStateVector(
            WelvavexSsiTotalStationJNI.ISsiTiltProxy_listSupportedTiltStates(
                    swigCPtr, this),
            true);
  }

  public boolean isTiltStateSupported(TiltStateProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiTiltProxy_isTiltStateSupported(
            swigCPtr, this, type.swigValue());
  }

  /**
   * The result is wrapped without ownership, so deleting the returned LevelTiltProxy frees
   * nothing.
   */
  public LevelTiltProxy getTilt() {
    return new LevelTiltProxy(WelvavexSsiTotalStationJNI.ISsiTiltProxy_getTilt(swigCPtr, this), false);
  }

  public void startStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_startStreamingTiltValues(swigCPtr, this);
  }

  public void stopStreamingTiltValues() {
    WelvavexSsiTotalStationJNI.ISsiTiltProxy_stopStreamingTiltValues(swigCPtr, this);
  }

  public static ISsiTiltProxy getSsiTilt(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltProxy_getSsiTilt(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiTiltProxy(cPtr, false);
  }
}
