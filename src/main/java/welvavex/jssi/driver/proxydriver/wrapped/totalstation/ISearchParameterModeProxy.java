/*
 * Java handle onto a native search parameter that holds a search mode. The mode crosses JNI as an
 * int and is rebuilt into a SearchModeProxy on return. Construction, deletion, equality and
 * hashing follow the other search-parameter subclasses: this class keeps its own address, and the
 * base keeps the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterModeProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterModeProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchParameterModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterModeProxy) {
      return ((ISearchParameterModeProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SearchModeProxy getSearchMode() {
    // SearchModeProxy.swigToEnum maps the native int back to a constant.
    return SearchModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_getSearchMode(swigCPtr, this));
  }

  public void setSearchMode(SearchModeProxy mode) {
    // mode must be non-null, because swigValue() is called on it before the JNI call.
    WelvavexSsiTotalStationJNI.ISearchParameterModeProxy_setSearchMode(swigCPtr, this, mode.swigValue());
  }
}
