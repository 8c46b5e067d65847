/*
 * Wraps a native sensor. It lists supported connection and disconnect types, creates connection
 * parameters, connects and disconnects, and registers state-change listeners. Enum arguments cross
 * as integers through swigValue, so a null enum throws NullPointerException in Java before any
 * native call. Lists return as owning vectors, and created objects return as non-owning wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorProxy extends ISsiInterfaceProviderProxy {
  private long swigCPtr;

  public ISensorProxy(long cPtr, boolean cMemoryOwn) {
    // The parent ISsiInterfaceProviderProxy gets the upcast pointer. This class keeps cPtr for the
    // sensor calls below.
    super(WelvavexSsiCommonJNI.ISensorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISensorProxy) && ((ISensorProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ConnectionTypeVector listSupportedConnectionTypes() {
    // The vector is built with ownership true, so this wrapper is the owner of the native list the
    // call returns.
    return new ConnectionTypeVector(WelvavexSsiCommonJNI.ISensorProxy_listSupportedConnectionTypes(swigCPtr, this), true);
  }

  public boolean isConnectionTypeSupported(ConnectionTypeProxy connectionType) {
    return WelvavexSsiCommonJNI.ISensorProxy_isConnectionTypeSupported(swigCPtr, this, connectionType.swigValue());
  }

  public boolean isConnectionParameterTypeSupported(ConnectionTypeProxy connectionType, ConnectionParameterTypeProxy parameterType) {
    return WelvavexSsiCommonJNI.ISensorProxy_isConnectionParameterTypeSupported(swigCPtr, this, connectionType.swigValue(), parameterType.swigValue());
  }

  public IConnectionParameterProxy createConnectionParameter(ConnectionParameterTypeProxy parameterType) {
    long cPtr = WelvavexSsiCommonJNI.ISensorProxy_createConnectionParameter(swigCPtr, this, parameterType.swigValue());
    // A zero result gives null. Otherwise the object is wrapped as the general
    // IConnectionParameterProxy without ownership, whatever parameter type was requested.
    return (cPtr == 0) ? null : new IConnectionParameterProxy(cPtr, false);
  }

  public void connect(ConnectionSettingsProxy settings) {
    // A null settings argument is sent as pointer 0 through getCPtr.
    WelvavexSsiCommonJNI.ISensorProxy_connect(swigCPtr, this, ConnectionSettingsProxy.getCPtr(settings), settings);
  }

  public void cancelConnect() {
    WelvavexSsiCommonJNI.ISensorProxy_cancelConnect(swigCPtr, this);
  }

  public DisconnectModeVector listSupportedDisconnectModes() {
    return new DisconnectModeVector(WelvavexSsiCommonJNI.ISensorProxy_listSupportedDisconnectModes(swigCPtr, this), true);
  }

  public boolean isSupported(DisconnectModeProxy mode) {
    return WelvavexSsiCommonJNI.ISensorProxy_isSupported(swigCPtr, this, mode.swigValue());
  }

  public void disconnect() {
    // The no-argument form uses its own native entry. No default mode is chosen in Java.
    WelvavexSsiCommonJNI.ISensorProxy_disconnect__SWIG_0(swigCPtr, this);
  }

  public void disconnect(DisconnectModeProxy mode) {
    WelvavexSsiCommonJNI.ISensorProxy_disconnect__SWIG_1(swigCPtr, this, mode.swigValue());
  }

  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    // The listener is passed both as a pointer and as the object itself. A listener whose delete()
    // has already run is sent as pointer 0.
    WelvavexSsiCommonJNI.ISensorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISensorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

}
