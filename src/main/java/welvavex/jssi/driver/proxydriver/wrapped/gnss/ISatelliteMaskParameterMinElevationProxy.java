/*
 * Reads and writes a native minimum-elevation setting for a satellite mask, and reports the lowest
 * and highest values the native object gives as its allowed range. Every getter and the setter go
 * straight through JNI on the wrapped pointer, with no caching in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterMinElevationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterMinElevationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteMaskParameterMinElevationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterMinElevationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteMaskParameterMinElevationProxy) && ((ISatelliteMaskParameterMinElevationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getMinElevation() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_getMinElevation(swigCPtr, this);
  }

  /**
   * The value passes through unchanged with no Java-side check. To stay within range, compare it
   * against getMinElevationMinimum and getMinElevationMaximum before calling.
   */
  public void setMinElevation(double minElevation) {
    WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_setMinElevation(swigCPtr, this, minElevation);
  }

  public double getMinElevationMinimum() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_getMinElevationMinimum(swigCPtr, this);
  }

  public double getMinElevationMaximum() {
    return WelvavexSsiGnssJNI.ISatelliteMaskParameterMinElevationProxy_getMinElevationMaximum(swigCPtr, this);
  }
}
