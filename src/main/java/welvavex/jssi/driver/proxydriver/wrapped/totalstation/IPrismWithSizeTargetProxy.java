/*
 * Wraps a native prism target with a settable size held as a double, and is itself the base that
 * IPrism360DegreeTargetProxy extends. Each level of that chain stores its own native address. The
 * constructor passes an upcast address to IPrismAdvancedTargetProxy and keeps the derived one for
 * getTargetSize and setTargetSize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IPrismWithSizeTargetProxy extends IPrismAdvancedTargetProxy {
  private long swigCPtr;

  protected IPrismWithSizeTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IPrismWithSizeTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrismWithSizeTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls, including one from finalize, cannot both see ownership
   * and free the object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IPrismWithSizeTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IPrismWithSizeTargetProxy) {
      return ((IPrismWithSizeTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getTargetSize() {
    return WelvavexSsiTotalStationJNI.IPrismWithSizeTargetProxy_getTargetSize(swigCPtr, this);
  }

  public void setTargetSize(double size) {
    WelvavexSsiTotalStationJNI.IPrismWithSizeTargetProxy_setTargetSize(swigCPtr, this, size);
  }
}
