/*
 * Listener for correction-data updates that links a native listener object to this Java object, so
 * native code can deliver updates that a subclass receives by overriding
 * onCorrectionDataReceivedUpdate. The public constructor creates the native object and then
 * connects it to this instance. Ownership can be handed over or taken back later. Disconnecting
 * clears ownership before delete(), so the native object is not freed from Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataReceivedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionDataReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataReceivedListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Java stops freeing the native object, and the native side is told of the change with false.
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataReceivedListenerProxy) && ((ICorrectionDataReceivedListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onCorrectionDataReceivedUpdate(CorrectionDataReceivedUpdateProxy update) {
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_onCorrectionDataReceivedUpdate(swigCPtr, this, CorrectionDataReceivedUpdateProxy.getCPtr(update), update);
  }

  public ICorrectionDataReceivedListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ICorrectionDataReceivedListenerProxy(), true);
    // Connecting must come after the native allocation, because it needs the swigCPtr set by
    // this().
    WelvavexSsiGnssJNI.ICorrectionDataReceivedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
