/*
 * Listener for power-source changes that wraps a native object. The default constructor makes the
 * Java side its owner and links the native object to this instance. delete() zeroes the pointer
 * either way, but frees the native object only while swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICurrentPowerSourceChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICurrentPowerSourceChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICurrentPowerSourceChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // This branch is skipped after swigReleaseOwnership or swigDirectorDisconnect, because both
      // of them clear the flag first.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICurrentPowerSourceChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // Clears the Java flag and informs the native side. After this, delete() and finalize() leave
    // the native object alive.
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICurrentPowerSourceChangedListenerProxy) && ((ICurrentPowerSourceChangedListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onCurrentPowerSourceChanged(PowerSourceEventProxy event) {
    // A null event is sent as pointer 0 through getCPtr, alongside the event reference itself.
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_onCurrentPowerSourceChanged(swigCPtr, this, PowerSourceEventProxy.getCPtr(event), event);
  }

  public ICurrentPowerSourceChangedListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICurrentPowerSourceChangedListenerProxy(), true);
    WelvavexSsiCommonJNI.ICurrentPowerSourceChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
