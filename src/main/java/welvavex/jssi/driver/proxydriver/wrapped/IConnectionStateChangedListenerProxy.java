/*
 * Connection-state listener backed by a native object. The no-argument constructor creates the
 * object, owns it and connects it back to this instance, while the two-argument constructor only
 * wraps an existing pointer. Ownership moves between the two sides through swigTakeOwnership and
 * swigReleaseOwnership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IConnectionStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so the delete() that follows only zeroes the pointer and never
    // frees the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionStateChangedListenerProxy) && ((IConnectionStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onConnectionStateChanged(ConnectionStateProxy newValue) {
    // newValue must not be null, because its swigValue() is read in Java before the native call.
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_onConnectionStateChanged(swigCPtr, this, newValue.swigValue());
  }

  public IConnectionStateChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IConnectionStateChangedListenerProxy(), true);
    // This runs after this(...), so the pointer and the ownership flag passed to director_connect
    // are already set. Here the flag is true.
    WelvavexSsiCommonJNI.IConnectionStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
