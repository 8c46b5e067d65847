/*
 * Wraps native connection settings built from a connection type and an optional parameter vector.
 * The getters return the type, a single parameter by type, or the whole parameter vector, each
 * through a native call on the stored handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionSettingsProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ConnectionSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ConnectionSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Two wrappers are equal when they hold the same handle, so any two deleted wrappers, both at 0,
   * compare equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ConnectionSettingsProxy)
      equal = (((ConnectionSettingsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public ConnectionSettingsProxy(ConnectionTypeProxy connectionType) {
    this(WelvavexSsiCommonJNI.new_ConnectionSettingsProxy__SWIG_0(connectionType.swigValue()), true);
  }
  
  /**
   * The vector wrapper is passed alongside its handle, which keeps it reachable during the native
   * call.
   */
  public ConnectionSettingsProxy(ConnectionTypeProxy connectionType, IConnectionParameterVector params) {
    this(WelvavexSsiCommonJNI.new_ConnectionSettingsProxy__SWIG_1(connectionType.swigValue(), IConnectionParameterVector.getCPtr(params), params), true);
  }
  
  public ConnectionTypeProxy getConnectionType() {
    return ConnectionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionType(swigCPtr, this));
  }
  
  /**
   * The returned wrapper does not own its handle, so deleting it never releases the native
   * parameter.
   */
  public IConnectionParameterProxy getConnectionParameter(ConnectionParameterTypeProxy type) {
    return new IConnectionParameterProxy(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionParameter(swigCPtr, this, type.swigValue()), false);
  }
  
  /**
   * This wrapper is marked as the owner of its handle, unlike the result of
   * getConnectionParameter.
   */
  public IConnectionParameterVector getConnectionParameters() {
    return new IConnectionParameterVector(WelvavexSsiCommonJNI.ConnectionSettingsProxy_getConnectionParameters(swigCPtr, this), true);
  }
  
}
