/*
 * Callback object for RTK connection state changes. Native code calls onConnectionStateChanged,
 * and a Java subclass that overrides it receives each RTKConnectionStatusUpdateProxy. The public
 * constructor creates the Java-owned native side and links it back to this instance. The ownership
 * flag decides whether delete or finalize frees that native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKConnectionStatusListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTKConnectionStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKConnectionStatusListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRTKConnectionStatusListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership before delete leaves the native object in place and only zeroes this
   * handle's pointer, so later method calls pass pointer 0.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRTKConnectionStatusListenerProxy) && ((IRTKConnectionStatusListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onConnectionStateChanged(RTKConnectionStatusUpdateProxy update) {
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_onConnectionStateChanged(swigCPtr, this, RTKConnectionStatusUpdateProxy.getCPtr(update), update);
  }

  public IRTKConnectionStatusListenerProxy() {
    // The order matters: this(...) stores the new pointer with ownership true, and only then can
    // director_connect receive those stored values.
    this(WelvavexSsiGnssJNI.new_IRTKConnectionStatusListenerProxy(), true);
    WelvavexSsiGnssJNI.IRTKConnectionStatusListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
