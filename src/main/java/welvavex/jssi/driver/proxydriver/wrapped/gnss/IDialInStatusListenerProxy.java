/*
 * Lets Java code act as a dial-in status listener. The public constructor creates a new wrapped
 * object and connects it back to this Java instance through director_connect, and
 * onDialInStatusChanged forwards an update to the JNI layer. The release and take methods move
 * ownership between this wrapper and the JNI side, and delete releases the object only while this
 * wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDialInStatusListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IDialInStatusListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDialInStatusListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IDialInStatusListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before calling delete, so the handle is zeroed without releasing the object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * This wrapper stops owning the object, and change_ownership tells the JNI side with false. A
   * later delete then only zeroes the handle.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * The reverse of swigReleaseOwnership: a later delete or finalize will release the object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IDialInStatusListenerProxy) && ((IDialInStatusListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Passes the update's handle (0 for a null update, via getCPtr) together with the update object
   * itself.
   */
  public void onDialInStatusChanged(DialInStatusUpdateProxy update) {
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_onDialInStatusChanged(swigCPtr, this, DialInStatusUpdateProxy.getCPtr(update), update);
  }

  /**
   * The owning this(...) call must run first, because the handle must exist before
   * director_connect. The connect call receives this instance, its handle and its current
   * ownership.
   */
  public IDialInStatusListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IDialInStatusListenerProxy(), true);
    WelvavexSsiGnssJNI.IDialInStatusListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
