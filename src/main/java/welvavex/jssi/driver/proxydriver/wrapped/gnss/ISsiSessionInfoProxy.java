/*
 * Exposes a native session-info interface. readSessionList returns the logged sessions in a
 * Java-owned container, and deleteSession removes one session named by an ILogSessionNameProxy.
 * The wrapper is reached through getSsiSessionInfo on another interface object and never owns the
 * native interface.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSessionInfoProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiSessionInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiSessionInfoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISsiSessionInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiSessionInfoProxy) && ((ISsiSessionInfoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SessionInfoContainerProxy readSessionList() {
    // Ownership of the returned container passes to Java, so it is freed by that container's
    // delete or finalizer, not by this interface.
    return new SessionInfoContainerProxy(WelvavexSsiGnssJNI.ISsiSessionInfoProxy_readSessionList(swigCPtr, this), true);
  }

  public void deleteSession(ILogSessionNameProxy session) {
    // The session is passed as its native pointer plus the Java object, and a null session turns
    // into a zero pointer.
    WelvavexSsiGnssJNI.ISsiSessionInfoProxy_deleteSession(swigCPtr, this, ILogSessionNameProxy.getCPtr(session), session);
  }

  public static ISsiSessionInfoProxy getSsiSessionInfo(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiSessionInfoProxy_getSsiSessionInfo(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiSessionInfoProxy(cPtr, false);
  }
}
