/*
 * Wraps a native tilt-values listener held by a long address and connects this Java instance to
 * it, so the native side can call back into onTiltValuesUpdate. That method forwards an update's
 * address. Native memory is freed by delete or finalize only while swigCMemOwn is set, and the
 * ownership methods change that flag and inform the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ITiltValuesListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITiltValuesListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltValuesListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears the flag before the native delete, so a repeated call or a later finalize cannot free
   * the object twice. The address is zeroed even when this wrapper never owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITiltValuesListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first means the following delete only zeroes the address and leaves the
   * native object in place.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ITiltValuesListenerProxy) && ((ITiltValuesListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onTiltValuesUpdate(TiltValuesUpdateProxy update) {
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_onTiltValuesUpdate(swigCPtr, this, TiltValuesUpdateProxy.getCPtr(update), update);
  }

  /**
   * The connect call must follow this(...), because it reads the address and ownership flag that
   * constructor has just stored.
   */
  public ITiltValuesListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ITiltValuesListenerProxy(), true);
    WelvavexSsiGnssJNI.ITiltValuesListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
