/*
 * Wraps one native session-info container by its raw pointer and returns its log entries as a
 * LogInfoContainerVector. delete can be called directly or from finalize; it hands an owned
 * pointer to the JNI delete call at most once and then zeroes it, so later calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SessionInfoContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SessionInfoContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SessionInfoContainerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_SessionInfoContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SessionInfoContainerProxy) && ((SessionInfoContainerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Each call wraps a new result marked as owned, so every returned vector is the caller's to
   * delete or to leave to its finalizer.
   */
  public LogInfoContainerVector getSessionInfo() {
    return new LogInfoContainerVector(WelvavexSsiGnssJNI.SessionInfoContainerProxy_getSessionInfo(swigCPtr, this), true);
  }
}
