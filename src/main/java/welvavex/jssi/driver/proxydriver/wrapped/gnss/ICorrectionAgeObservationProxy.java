/*
 * Wraps a native observation of correction age, which getAge reads as a double through
 * WelvavexSsiGnssJNI. The wrapper takes an existing pointer and frees it once, in delete() or
 * finalization, only while it is owned; afterwards the pointer is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionAgeObservationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionAgeObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionAgeObservationProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionAgeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionAgeObservationProxy) && ((ICorrectionAgeObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the pointer, which is consistent with equals comparing pointers.
    return (int) swigCPtr;
  }

  public double getAge() {
    return WelvavexSsiGnssJNI.ICorrectionAgeObservationProxy_getAge(swigCPtr, this);
  }
}
