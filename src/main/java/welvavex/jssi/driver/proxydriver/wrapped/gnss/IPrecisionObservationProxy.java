/*
 * Read-only handle on a native precision observation, exposing horizontal and vertical precision
 * fetched through JNI. Nothing is cached in Java, so every getter call crosses into native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPrecisionObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPrecisionObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPrecisionObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IPrecisionObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IPrecisionObservationProxy) && ((IPrecisionObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Casting the 64-bit pointer to int keeps only its low 32 bits, so pointers 0x100000010 and
    // 0x10 both hash to 16. equals compares the full pointer and still tells them apart.
    return (int) swigCPtr;
  }

  public double getHorizontalPrecision() {
    return WelvavexSsiGnssJNI.IPrecisionObservationProxy_getHorizontalPrecision(swigCPtr, this);
  }

  public double getVerticalPrecision() {
    return WelvavexSsiGnssJNI.IPrecisionObservationProxy_getVerticalPrecision(swigCPtr, this);
  }
}
