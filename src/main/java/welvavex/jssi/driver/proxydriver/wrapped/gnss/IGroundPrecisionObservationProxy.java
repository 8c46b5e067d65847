/*
 * Wraps a native ground precision observation and reads its horizontal and vertical precision as
 * doubles, each with its own native call, so the two values come from two separate reads.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGroundPrecisionObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGroundPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, which lets other wrappers hand a missing object to native
   * code without a Java null check.
   */
  protected static long getCPtr(IGroundPrecisionObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IGroundPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IGroundPrecisionObservationProxy) && ((IGroundPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalPrecision() {
    return WelvavexSsiGnssJNI.IGroundPrecisionObservationProxy_getHorizontalPrecision(swigCPtr, this);
  }

  public double getVerticalPrecision() {
    return WelvavexSsiGnssJNI.IGroundPrecisionObservationProxy_getVerticalPrecision(swigCPtr, this);
  }
}
