/*
 * Wraps a native vector of search parameter types behind a long handle and exposes only its size
 * and element lookup. Elements come back as SearchParameterTypeProxy constants, and the native
 * object is freed only if this wrapper was built as its owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SearchParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SearchParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zero marks a handle that has already been released, so repeated calls, including the one
    // from finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof SearchParameterTypeVector) {
      return ((SearchParameterTypeVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.SearchParameterTypeVector_size(swigCPtr, this);
  }

  public SearchParameterTypeProxy get(int index) {
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchParameterTypeVector_get(swigCPtr, this, index));
  }
}
