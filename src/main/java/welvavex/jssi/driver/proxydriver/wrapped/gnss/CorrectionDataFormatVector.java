/*
 * Wraps a native list of correction data formats. The public constructor allocates an empty native
 * list that this wrapper owns. size, get and add forward the pointer to WelvavexSsiGnssJNI,
 * storing items as their swigValue() ints and reading them back through
 * CorrectionDataFormatProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CorrectionDataFormatVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CorrectionDataFormatVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CorrectionDataFormatVector obj) {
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
        WelvavexSsiGnssJNI.delete_CorrectionDataFormatVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof CorrectionDataFormatVector) && ((CorrectionDataFormatVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CorrectionDataFormatVector() {
    // Passing true makes delete() or the finalizer free this list.
    this(WelvavexSsiGnssJNI.new_CorrectionDataFormatVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.CorrectionDataFormatVector_size(swigCPtr, this);
  }

  public CorrectionDataFormatProxy get(int index) {
    // The native int is decoded by CorrectionDataFormatProxy.swigToEnum, so the result depends on
    // how that method maps each value.
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.CorrectionDataFormatVector_get(swigCPtr, this, index));
  }

  public void add(CorrectionDataFormatProxy item) {
    WelvavexSsiGnssJNI.CorrectionDataFormatVector_add(swigCPtr, this, item.swigValue());
  }
}
