/*
 * Wraps a native angle-precision observation that extends ITSObservationProxy and reads horizontal
 * and vertical precision as doubles. This class keeps the original pointer for its getters, while
 * the superclass keeps the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IAnglePrecisionObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected IAnglePrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAnglePrecisionObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The JNI delete runs through this class's pointer only while the object is owned, and the
   * inherited flag is cleared first, so super.delete sees false. Repeat calls find the pointer at
   * 0 and go straight to super.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IAnglePrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IAnglePrecisionObservationProxy) {
      return ((IAnglePrecisionObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalAnglePrecision() {
    return WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_getHorizontalAnglePrecision(swigCPtr, this);
  }

  public double getVerticalAnglePrecision() {
    return WelvavexSsiTotalStationJNI.IAnglePrecisionObservationProxy_getVerticalAnglePrecision(swigCPtr, this);
  }
}
