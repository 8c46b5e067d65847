/*
 * Wraps a native list of correction value types. Each element is stored as its integer and turned
 * back into a constant on get. The wrapper owns any list it creates and frees it once, through
 * delete or finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class CorrectionValueTypeVector {
  protected static long getCPtr(CorrectionValueTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_CorrectionValueTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns the count from native code as a long, while get takes an int position.
   */
  public long size() { return WelvavexSsiTotalStationJNI.CorrectionValueTypeVector_size(swigCPtr, this); }

  /**
   * A null element throws NullPointerException before the native call.
   */
  public void add(CorrectionValueTypeProxy element) { WelvavexSsiTotalStationJNI.CorrectionValueTypeVector_add(swigCPtr, this, element.swigValue()); }

  /**
   * swigToEnum maps the stored integer back to a constant and throws IllegalArgumentException if
   * no constant matches.
   */
  public CorrectionValueTypeProxy get(int position) { return CorrectionValueTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.CorrectionValueTypeVector_get(swigCPtr, this, position)); }

  public CorrectionValueTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_CorrectionValueTypeVector(), true);
  }

  public boolean equals(Object other) {
    return (other instanceof CorrectionValueTypeVector) && (((CorrectionValueTypeVector)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  protected CorrectionValueTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
