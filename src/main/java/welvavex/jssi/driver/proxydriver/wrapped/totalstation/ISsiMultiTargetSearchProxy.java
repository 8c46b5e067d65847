/*
 * Optional interface of a device handle for running a multi-target search. A caller obtains it
 * from an ISsiInterfaceProxy, registers state-change, progress and observation listeners, checks
 * which parameter types are supported, fetches and adjusts parameters, then starts the search with
 * a vector of them and may cancel it. search() returns nothing, so outcomes arrive through the
 * registered listeners or getSearchState().
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMultiTargetSearchProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiMultiTargetSearchProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiMultiTargetSearchProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiMultiTargetSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiMultiTargetSearchProxy) {
      return ((ISsiMultiTargetSearchProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Each add and remove call passes the listener's native address along with the Java object; a
   * null listener becomes address zero.
   */
  public void addSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void addSearchProgressListener(ISearchProgressListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchProgressListener(swigCPtr, this, ISearchProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchProgressListener(ISearchProgressListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchProgressListener(swigCPtr, this, ISearchProgressListenerProxy.getCPtr(listener), listener);
  }

  public void addSearchObservationsListener(ISearchObservationsListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_addSearchObservationsListener(swigCPtr, this, ISearchObservationsListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchObservationsListener(ISearchObservationsListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_removeSearchObservationsListener(swigCPtr, this, ISearchObservationsListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Polls the current state through JNI and maps the returned int to a SearchStateProxy constant.
   */
  public SearchStateProxy getSearchState() {
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSearchState(swigCPtr, this));
  }

  public SearchParameterTypeVector listSupportedSearchParameterTypes() {
    // The returned vector is created with ownership true, unlike the borrowed handles elsewhere in
    // this class.
    return new SearchParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_listSupportedSearchParameterTypes(swigCPtr, this), true);
  }

  public boolean isSearchParameterSupported(SearchParameterTypeProxy type) {
    // type is sent as swigValue(), so a null type throws before any native call.
    return WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_isSearchParameterSupported(swigCPtr, this, type.swigValue());
  }

  public ISearchParameterProxy getParameter(SearchParameterTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getParameter(swigCPtr, this, type.swigValue());
    // Returns only the generic base handle, never a subclass. To reach the typed accessors, pass
    // it to a static method such as ISearchParameterProxy.getSearchParameterHorizontalAngle,
    // chosen by getSearchParameterType(). Zero maps to null, and the handle does not own the
    // native object.
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, false);
  }

  public void search(SearchParameterVector parameters) {
    // Sends the vector's native address; a null vector becomes address zero through getCPtr.
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_search(swigCPtr, this, SearchParameterVector.getCPtr(parameters), parameters);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_cancelSearch(swigCPtr, this);
  }

  public static ISsiMultiTargetSearchProxy getSsiMultiTargetSearch(ISsiInterfaceProxy iInterface) {
    // Zero from native code becomes null, so callers check the result before registering
    // listeners; the handle does not own the native object.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMultiTargetSearchProxy_getSsiMultiTargetSearch(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiMultiTargetSearchProxy(cPtr, false);
  }
}
