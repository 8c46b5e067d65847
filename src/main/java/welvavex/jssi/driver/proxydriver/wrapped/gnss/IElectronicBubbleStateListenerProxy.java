/*
 * Lets Java code act as an electronic-bubble state listener. The public constructor creates a
 * wrapped object it owns and links it to this instance through director_connect, and
 * onElectronicBubbleStateUpdate forwards an update to the JNI layer. Ownership can move to and
 * from the JNI side, and delete releases the object only while this wrapper still owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IElectronicBubbleStateListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IElectronicBubbleStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IElectronicBubbleStateListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IElectronicBubbleStateListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first makes the following delete zero the handle without a release call.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, delete and finalize leave the object alone, because the JNI side was told it no
   * longer belongs to this wrapper.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IElectronicBubbleStateListenerProxy) && ((IElectronicBubbleStateListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A null update is sent as handle 0 along with the null object.
   */
  public void onElectronicBubbleStateUpdate(ElectronicBubbleStateUpdateProxy update) {
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_onElectronicBubbleStateUpdate(swigCPtr, this, ElectronicBubbleStateUpdateProxy.getCPtr(update), update);
  }

  /**
   * Creates the wrapped object with ownership true, then connects it. The handle has to exist
   * before director_connect can use it.
   */
  public IElectronicBubbleStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IElectronicBubbleStateListenerProxy(), true);
    WelvavexSsiGnssJNI.IElectronicBubbleStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
