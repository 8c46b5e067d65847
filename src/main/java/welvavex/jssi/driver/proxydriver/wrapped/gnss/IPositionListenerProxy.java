/*
 * Lets Java code receive position updates from native code through a callback object whose native
 * counterpart forwards to this Java instance. The public constructor creates a Java-owned native
 * object and then connects it back to this instance. swigReleaseOwnership and swigTakeOwnership
 * hand ownership to the native side or take it back. delete, which finalize also runs, frees the
 * native object only while Java still owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositionListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositionListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositionListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IPositionListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first, so the delete that follows only zeroes the pointer and does not
   * free native memory.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IPositionListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IPositionListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IPositionListenerProxy) && ((IPositionListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onPositionUpdate(PositioningObservationUpdateProxy update) {
    WelvavexSsiGnssJNI.IPositionListenerProxy_onPositionUpdate(swigCPtr, this, PositioningObservationUpdateProxy.getCPtr(update), update);
  }

  public IPositionListenerProxy() {
    // This must follow the this(...) call, because director_connect receives the swigCPtr and
    // swigCMemOwn values that call has just stored.
    this(WelvavexSsiGnssJNI.new_IPositionListenerProxy(), true);
    WelvavexSsiGnssJNI.IPositionListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
