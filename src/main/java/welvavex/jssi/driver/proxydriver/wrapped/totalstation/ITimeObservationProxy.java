/*
 * Read-only view of a native time observation layered on the total-station observation wrapper.
 * Its single accessor returns the native timestamp as a long, with no conversion on the Java side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITimeObservationProxy extends ITSObservationProxy {
  private long swigCPtr;

  protected ITimeObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base is built from the upcast address, and this level keeps the original address for
    // getTimeUtc.
    super(WelvavexSsiTotalStationJNI.ITimeObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITimeObservationProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITimeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITimeObservationProxy) {
      // Identity is the native address, so two wrappers around one native observation are equal;
      // two released wrappers, both at 0, are also equal.
      return ((ITimeObservationProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getTimeUtc() {
    return WelvavexSsiTotalStationJNI.ITimeObservationProxy_getTimeUtc(swigCPtr, this);
  }
}
