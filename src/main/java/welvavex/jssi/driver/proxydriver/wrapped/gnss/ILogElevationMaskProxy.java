/*
 * Wraps a native log entry that holds the elevation mask, read as a double through
 * WelvavexSsiGnssJNI each time getElevationMask runs.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogElevationMaskProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogElevationMaskProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogElevationMaskProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogElevationMaskProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogElevationMaskProxy) && ((ILogElevationMaskProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Truncates the address to its low 32 bits; for example, 0x100000010 hashes to 16.
    return (int) swigCPtr;
  }

  public double getElevationMask() {
    // Nothing is cached, so each call reflects the native value at that moment.
    return WelvavexSsiGnssJNI.ILogElevationMaskProxy_getElevationMask(swigCPtr, this);
  }
}
