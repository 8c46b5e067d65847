/*
 * Read-only Java handle over a native object that reports its interval as a double via
 * WelvavexSsiGnssJNI. delete frees the native object only when this handle owns it and then zeroes
 * the address. Equality compares addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogIntervalProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogIntervalProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogIntervalProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogIntervalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogIntervalProxy) && ((ILogIntervalProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the address, so 0x100000010 hashes to 16.
    return (int) swigCPtr;
  }

  public double getInterval() {
    return WelvavexSsiGnssJNI.ILogIntervalProxy_getInterval(swigCPtr, this);
  }
}
