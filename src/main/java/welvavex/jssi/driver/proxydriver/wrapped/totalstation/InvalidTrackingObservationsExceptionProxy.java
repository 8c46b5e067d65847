/*
 * Java handle for a native invalid-tracking-observations exception, layered on SsiExceptionProxy.
 * It adds no queries of its own. It keeps its own pointer beside the upcast one held by the base
 * and joins the base in the delete chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.SsiExceptionProxy;

public class InvalidTrackingObservationsExceptionProxy extends SsiExceptionProxy {
  private long swigCPtr;

  protected InvalidTrackingObservationsExceptionProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer converted by the upcast call, and this class keeps the
    // unconverted one.
    super(WelvavexSsiTotalStationJNI.InvalidTrackingObservationsExceptionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(InvalidTrackingObservationsExceptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The shared ownership flag is cleared here before super.delete() runs, so this path issues the
   * native delete at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InvalidTrackingObservationsExceptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof InvalidTrackingObservationsExceptionProxy) {
      return ((InvalidTrackingObservationsExceptionProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the pointer, so two wrappers of one native exception hash alike.
    return (int) swigCPtr;
  }
}
