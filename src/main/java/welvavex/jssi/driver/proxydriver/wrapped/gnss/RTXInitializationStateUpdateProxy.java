/*
 * Wraps a native initialization-state update and exposes only its state. The state arrives from
 * the native side as an int and is turned into an RTXInitializationStateProxy constant. delete
 * frees the native object at most once, and only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXInitializationStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RTXInitializationStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RTXInitializationStateUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_RTXInitializationStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof RTXInitializationStateUpdateProxy) && ((RTXInitializationStateUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Codes 0 to 3 map to RIS_NotInitializable through RIS_Initialized; any other code makes
   * swigToEnum throw IllegalArgumentException.
   */
  public RTXInitializationStateProxy getState() {
    return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.RTXInitializationStateUpdateProxy_getState(swigCPtr, this));
  }
}
