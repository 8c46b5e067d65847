/*
 * Wraps a native list of ISearchParameterProxy entries. The public constructor creates and owns a
 * new empty native list, add appends to it, and size and get read it back. Each call passes the
 * handle and this object to WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SearchParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SearchParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof SearchParameterVector) {
      return ((SearchParameterVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.SearchParameterVector_size(swigCPtr, this);
  }

  public ISearchParameterProxy get(int index) {
    // Element wrappers are built with ownership false, so deleting one never frees the entry,
    // which stays with the list; a zero pointer becomes null.
    long cPtr = WelvavexSsiTotalStationJNI.SearchParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, false);
  }

  public void add(ISearchParameterProxy element) {
    // A null element is passed on as pointer 0 by getCPtr.
    WelvavexSsiTotalStationJNI.SearchParameterVector_add(swigCPtr, this, ISearchParameterProxy.getCPtr(element), element);
  }

  public SearchParameterVector() {
    this(WelvavexSsiTotalStationJNI.new_SearchParameterVector(), true);
  }
}
