/*
 * Wraps a native 360-degree prism target, adding a target lock mode on top of the size handling of
 * IPrismWithSizeTargetProxy. The mode crosses to native code as an int, converted with
 * Prism360DegreeTargetLockModeProxy.swigToEnum and swigValue. The supported modes come back as a
 * vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrism360DegreeTargetProxy extends IPrismWithSizeTargetProxy {
  private long swigCPtr;

  protected IPrism360DegreeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrism360DegreeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrism360DegreeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IPrism360DegreeTargetProxy) {
      return ((IPrism360DegreeTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public Prism360DegreeTargetLockModeProxy getTargetLockMode() {
    return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_getTargetLockMode(swigCPtr, this));
  }

  public void setTargetLockMode(Prism360DegreeTargetLockModeProxy mode) {
    // A null mode throws NullPointerException at swigValue before any native call is made.
    WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_setTargetLockMode(swigCPtr, this, mode.swigValue());
  }

  public Prism360DegreeTargetLockModeVector listSupportedTargetLockModes() {
    // The vector is created with ownership true, so the caller's proxy frees that native list on
    // delete or finalization, unlike the non-owning views elsewhere.
    return new Prism360DegreeTargetLockModeVector(WelvavexSsiTotalStationJNI.IPrism360DegreeTargetProxy_listSupportedTargetLockModes(swigCPtr, this), true);
  }
}
