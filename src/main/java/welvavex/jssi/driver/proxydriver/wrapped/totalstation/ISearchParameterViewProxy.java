/*
 * Java handle onto a native search parameter that selects a search view, read and written through
 * JNI as an int and wrapped in a SearchViewProxy. Like its sibling parameter handles, it keeps its
 * own address, hands the upcast one to the base, and frees native memory in delete() only when it
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterViewProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterViewProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterViewProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchParameterViewProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterViewProxy) {
      return ((ISearchParameterViewProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SearchViewProxy getSearchView() {
    // SearchViewProxy.swigToEnum turns the native int back into a constant; the setter sends
    // view.swigValue() the other way.
    return SearchViewProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_getSearchView(swigCPtr, this));
  }

  public void setSearchView(SearchViewProxy view) {
    WelvavexSsiTotalStationJNI.ISearchParameterViewProxy_setSearchView(swigCPtr, this, view.swigValue());
  }
}
