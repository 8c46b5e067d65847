/*
 * Wraps a native list of doubles. The public constructor allocates an empty native list owned by
 * the wrapper. size, get and add forward the pointer to WelvavexSsiGnssJNI, and delete() or
 * finalization frees the list once when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class DoubleVectorGNSS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * This constructor is protected, so only code in this package can wrap a list that already
   * exists natively, choosing ownership with cMemoryOwn.
   */
  protected DoubleVectorGNSS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DoubleVectorGNSS obj) {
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
        WelvavexSsiGnssJNI.delete_DoubleVectorGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof DoubleVectorGNSS) && ((DoubleVectorGNSS) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public DoubleVectorGNSS() {
    this(WelvavexSsiGnssJNI.new_DoubleVectorGNSS(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.DoubleVectorGNSS_size(swigCPtr, this);
  }

  public double get(int index) {
    return WelvavexSsiGnssJNI.DoubleVectorGNSS_get(swigCPtr, this, index);
  }

  public void add(double item) {
    WelvavexSsiGnssJNI.DoubleVectorGNSS_add(swigCPtr, this, item);
  }
}
