/*
 * Bridges native log info notifications to Java. The public constructor creates a native listener
 * and connects it to this object. When onLogInfoUpdate is called from Java, it forwards the update
 * to the native implementation. swigReleaseOwnership and swigTakeOwnership move ownership between
 * the wrapper and native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogInfoListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogInfoListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogInfoListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogInfoListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing swigCMemOwn first makes delete only zero the pointer, so the native object is left
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ILogInfoListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ILogInfoListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogInfoListenerProxy) && ((ILogInfoListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onLogInfoUpdate(LogInfoUpdateProxy update) {
    WelvavexSsiGnssJNI.ILogInfoListenerProxy_onLogInfoUpdate(swigCPtr, this, LogInfoUpdateProxy.getCPtr(update), update);
  }

  public ILogInfoListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ILogInfoListenerProxy(), true);
    // Runs after this(...) has set swigCPtr and swigCMemOwn, because the connect call reads both.
    WelvavexSsiGnssJNI.ILogInfoListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
