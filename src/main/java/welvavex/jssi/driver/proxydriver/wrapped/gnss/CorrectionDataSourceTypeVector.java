/*
 * Wraps a native list of correction data source types. The public constructor allocates an owned
 * empty list. size, get and add forward to WelvavexSsiGnssJNI, storing each item as its
 * swigValue() int and decoding reads with CorrectionDataSourceTypeProxy.swigToEnum. For example,
 * add(CorrectionDataSourceType_NTRIP) stores 2.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataSourceTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CorrectionDataSourceTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CorrectionDataSourceTypeVector obj) {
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
        WelvavexSsiGnssJNI.delete_CorrectionDataSourceTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof CorrectionDataSourceTypeVector) && ((CorrectionDataSourceTypeVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CorrectionDataSourceTypeVector() {
    this(WelvavexSsiGnssJNI.new_CorrectionDataSourceTypeVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_size(swigCPtr, this);
  }

  public CorrectionDataSourceTypeProxy get(int index) {
    // An int with no matching constant makes swigToEnum throw IllegalArgumentException.
    return CorrectionDataSourceTypeProxy.swigToEnum(WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_get(swigCPtr, this, index));
  }

  public void add(CorrectionDataSourceTypeProxy item) {
    // A null item throws NullPointerException before any native call is made.
    WelvavexSsiGnssJNI.CorrectionDataSourceTypeVector_add(swigCPtr, this, item.swigValue());
  }
}
