/*
 * Wraps a native turn-to state change event and reports its state as a TurnToStateProxy constant;
 * instances come only from package code through the protected constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurnToStateChangedEventProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_TurnToStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TurnToStateChangedEventProxy) {
      return ((TurnToStateChangedEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TurnToStateProxy getTurnToState() {
    // The int from native code is mapped by TurnToStateProxy.swigToEnum: 0 gives TTS_NotTurning, 1
    // gives TTS_Turning, and anything else throws IllegalArgumentException.
    return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TurnToStateChangedEventProxy_getTurnToState(swigCPtr, this));
  }
}
