/*
 * Wraps a native turning state change event. Its one query maps the native int to a
 * TurningStateProxy, and delete or finalize releases the handle only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurningStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurningStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurningStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurningStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TurningStateChangedEventProxy) {
      return ((TurningStateChangedEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TurningStateProxy getTurningState() {
    // Codes 0 to 3 give TS_NotTurning, TS_Starting, TS_Stopping and TS_Turning in that order; any
    // other code throws IllegalArgumentException.
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurningStateChangedEventProxy_getTurningState(swigCPtr, this));
  }
}
