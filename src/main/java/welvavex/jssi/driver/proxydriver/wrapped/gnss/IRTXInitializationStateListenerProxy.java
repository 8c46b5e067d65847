/*
 * Callback object that receives RTX initialization state updates from native code. The public
 * constructor allocates a Java-owned native counterpart and connects it to this instance. Native
 * notifications then reach onRTXInitializationStateUpdate, where a subclass can act on them.
 * swigReleaseOwnership and swigTakeOwnership move ownership, which decides whether delete, also
 * run by finalize, frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTXInitializationStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTXInitializationStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTXInitializationStateListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRTXInitializationStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Afterwards finalize and delete only zero the pointer, so freeing the native object is left to
   * native code.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRTXInitializationStateListenerProxy) && ((IRTXInitializationStateListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * When called directly from Java, this forwards the update's pointer, or 0 for null, to the
   * native implementation.
   */
  public void onRTXInitializationStateUpdate(RTXInitializationStateUpdateProxy update) {
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_onRTXInitializationStateUpdate(swigCPtr, this, RTXInitializationStateUpdateProxy.getCPtr(update), update);
  }

  public IRTXInitializationStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IRTXInitializationStateListenerProxy(), true);
    WelvavexSsiGnssJNI.IRTXInitializationStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
