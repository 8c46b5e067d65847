/*
 * Wraps a long handle to an event object that holds a search state. The public constructor gets
 * the handle from WelvavexSsiTotalStationJNI. getSearchState reads the state back through that
 * same class and maps it with SearchStateProxy.swigToEnum, and delete releases the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SearchStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SearchStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is cleared before the release, so a second call, or finalize after an explicit
   * delete, never releases the handle twice; a handle that is not owned is just set to 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof SearchStateChangedEventProxy)
      equal = ((SearchStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public SearchStateChangedEventProxy(SearchStateProxy searching) {
    this(WelvavexSsiTotalStationJNI.new_SearchStateChangedEventProxy(searching.swigValue()), true);
  }

  public SearchStateProxy getSearchState() {
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchStateChangedEventProxy_getSearchState(swigCPtr, this));
  }

}
