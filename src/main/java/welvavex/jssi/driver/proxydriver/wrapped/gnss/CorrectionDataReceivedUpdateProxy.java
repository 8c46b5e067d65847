/*
 * Wraps a native update object that carries the number of correction data bytes received, which
 * getReceivedBytes reads through WelvavexSsiGnssJNI. It is built only from an existing pointer.
 * delete() releases the native object once, and only when this wrapper owns it; afterwards the
 * pointer is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataReceivedUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CorrectionDataReceivedUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CorrectionDataReceivedUpdateProxy obj) {
    // ICorrectionDataReceivedListenerProxy uses this to pass an update to native code; null maps
    // to 0.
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
        WelvavexSsiGnssJNI.delete_CorrectionDataReceivedUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof CorrectionDataReceivedUpdateProxy) && ((CorrectionDataReceivedUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getReceivedBytes() {
    return WelvavexSsiGnssJNI.CorrectionDataReceivedUpdateProxy_getReceivedBytes(swigCPtr, this);
  }
}
