/*
 * Java handle on a native list of RTX data-stream values. The public constructor creates an empty
 * list owned by this wrapper, add stores a constant as its int code, and get converts the stored
 * code back through RTXDataStreamProxy.swigToEnum. size is returned as a long, while get takes an
 * int index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXDataStreamVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RTXDataStreamVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RTXDataStreamVector obj) {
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
        WelvavexSsiGnssJNI.delete_RTXDataStreamVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof RTXDataStreamVector) && ((RTXDataStreamVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public RTXDataStreamVector() {
    this(WelvavexSsiGnssJNI.new_RTXDataStreamVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.RTXDataStreamVector_size(swigCPtr, this);
  }

  public RTXDataStreamProxy get(int index) {
    return RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.RTXDataStreamVector_get(swigCPtr, this, index));
  }

  /**
   * A null item throws NullPointerException at swigValue() before any native call is made.
   */
  public void add(RTXDataStreamProxy item) {
    WelvavexSsiGnssJNI.RTXDataStreamVector_add(swigCPtr, this, item.swigValue());
  }
}
