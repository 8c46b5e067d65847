/*
 * Read-only view of a native trunnion axis error, one kind of instrument error. It exposes a
 * single angle, which is read from native code on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITrunnionAxisErrorProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  protected ITrunnionAxisErrorProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the instrument-error base, and this level keeps the address used
    // by getAngle.
    super(WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITrunnionAxisErrorProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Only wrappers of this exact type or its subtypes can be equal, and only when they hold the
    // same address.
    if (obj instanceof ITrunnionAxisErrorProxy) {
      return ((ITrunnionAxisErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Returns the native value unchanged; no caching or unit conversion happens on the Java side.
   */
  public double getAngle() {
    return WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_getAngle(swigCPtr, this);
  }
}
