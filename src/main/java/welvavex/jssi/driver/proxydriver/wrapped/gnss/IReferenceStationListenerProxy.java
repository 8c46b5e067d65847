/*
 * Callback object that receives reference-station updates from native code through
 * onRefereceStationUpdate. The public constructor creates a Java-owned native counterpart and
 * links it to this instance. swigReleaseOwnership, swigTakeOwnership and delete manage whether
 * Java frees that native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IReferenceStationListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IReferenceStationListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReferenceStationListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IReferenceStationListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Zeroes the pointer without freeing native memory, because ownership is dropped before delete
   * runs; later calls on this handle then send pointer 0 to JNI.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IReferenceStationListenerProxy) && ((IReferenceStationListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A subclass that overrides this receives updates from native code. Calling the base version
   * forwards the update's pointer, or 0 for null, to native code.
   */
  public void onRefereceStationUpdate(ReferenceStationUpdateProxy update) {
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_onRefereceStationUpdate(swigCPtr, this, ReferenceStationUpdateProxy.getCPtr(update), update);
  }

  public IReferenceStationListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IReferenceStationListenerProxy(), true);
    WelvavexSsiGnssJNI.IReferenceStationListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
