/*
 * Listener wrapper for focus state changes. The public constructor creates an owned native
 * listener and connects it to this Java object. focusStateChanged forwards an event to the native
 * side, and the ownership methods switch which side frees the native listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IFocusStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IFocusStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IFocusStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IFocusStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete drop the handle without freeing the
    // native listener.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Both the Java flag and the native side are updated, which keeps them in step.
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof IFocusStateChangedListenerProxy) && ((IFocusStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void focusStateChanged(FocusStateChangedEventProxy event) {
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_focusStateChanged(swigCPtr, this, FocusStateChangedEventProxy.getCPtr(event), event);
  }

  public IFocusStateChangedListenerProxy() {
    this(WelvavexSsiVisionJNI.new_IFocusStateChangedListenerProxy(), true);
    // The connection is made only after the handle is stored, passing the current ownership flag,
    // which is true here.
    WelvavexSsiVisionJNI.IFocusStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
