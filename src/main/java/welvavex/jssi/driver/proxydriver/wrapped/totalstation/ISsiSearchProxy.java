/*
 * Wraps a native search interface as a Java object that keeps its own native address for search
 * calls and hands an upcast address to ISsiInterfaceProxy. A caller obtains one through
 * getSsiSearch, registers state listeners, checks which parameters and targets are supported, and
 * then starts or cancels a search. Every call forwards to WelvavexSsiTotalStationJNI with the
 * stored address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiSearchProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiSearchProxy(long cPtr, boolean cMemoryOwn) {
    // The base class stores the address converted to the interface type, while this class keeps
    // the unconverted one, so the two values can differ.
    super(WelvavexSsiTotalStationJNI.ISsiSearchProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiSearchProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The shared flag is cleared before the native free, so a repeated delete() cannot free the
      // object twice, and super.delete() later finds the flag already false.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiSearchProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiSearchProxy) {
      return ((ISsiSearchProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits survive, so address 0x100000010 hashes to 16; equal addresses still
    // give equal hashes, which keeps this consistent with equals().
    return (int) swigCPtr;
  }

  public void addSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_addSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeSearchStateChangedListener(ISearchStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_removeSearchStateChangedListener(swigCPtr, this, ISearchStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public SearchStateProxy getSearchState() {
    return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSearchState(swigCPtr, this));
  }

  public SearchParameterVector listSupportedParameters() {
    // The vector is built with ownership true, so this wrapper is responsible for the native list,
    // unlike the non-owning wrappers that getParameter and getSsiSearch return.
    return new SearchParameterVector(WelvavexSsiTotalStationJNI.ISsiSearchProxy_listSupportedParameters(swigCPtr, this), true);
  }

  public boolean isParameterSupported(SearchParameterTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isParameterSupported(swigCPtr, this, type.swigValue());
  }

  public ISearchParameterProxy getParameter(SearchParameterTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_getParameter(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ISearchParameterProxy(cPtr, false);
  }

  public boolean isTargetSupported(ITargetProxy target) {
    return WelvavexSsiTotalStationJNI.ISsiSearchProxy_isTargetSupported(swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  public void search(ISearchParameterProxy parameter) {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_search(swigCPtr, this, ISearchParameterProxy.getCPtr(parameter), parameter);
  }

  public void cancelSearch() {
    WelvavexSsiTotalStationJNI.ISsiSearchProxy_cancelSearch(swigCPtr, this);
  }

  public static ISsiSearchProxy getSsiSearch(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiSearchProxy_getSsiSearch(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    // A native result of 0 becomes null; any other result is wrapped without ownership, so its
    // delete() only clears addresses. A null iInterface is sent as address 0.
    return (cPtr == 0) ? null : new ISsiSearchProxy(cPtr, false);
  }
}
