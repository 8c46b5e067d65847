/*
 * Wraps a native tracker collimation error as a kind of collimation error, and adds nothing beyond
 * lifecycle, equality and hashing. All error values are reached through the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrackerCollimationErrorProxy extends ICollimationErrorProxy {
  private long swigCPtr;

  protected ITrackerCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address configures the base, and this level keeps its own address for its own
    // release.
    super(WelvavexSsiTotalStationJNI.ITrackerCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrackerCollimationErrorProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITrackerCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base delete follows the release at this level, so both pointers end at 0.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITrackerCollimationErrorProxy) {
      return ((ITrackerCollimationErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
