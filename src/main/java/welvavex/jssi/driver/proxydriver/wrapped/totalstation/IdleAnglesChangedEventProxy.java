/*
 * Read-only Java handle on a native idle-angles event. Its only query, getAngles, fetches a
 * SphericalAnglesProxy through JNI. Lifetime follows the usual pattern, where delete frees the
 * native event only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SphericalAnglesProxy;

public class IdleAnglesChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IdleAnglesChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IdleAnglesChangedEventProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IdleAnglesChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IdleAnglesChangedEventProxy) {
      return ((IdleAnglesChangedEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SphericalAnglesProxy getAngles() {
    // Each call builds a new wrapper marked as owning the returned pointer, so two calls give two
    // wrappers, each deleted on its own.
    return new SphericalAnglesProxy(WelvavexSsiTotalStationJNI.IdleAnglesChangedEventProxy_getAngles(swigCPtr, this), true);
  }
}
