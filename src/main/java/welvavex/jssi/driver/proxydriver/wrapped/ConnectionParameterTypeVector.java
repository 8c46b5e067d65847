/*
 * Holds a native list of connection parameter types behind a handle. Elements cross the boundary
 * as ints, via swigValue on add and swigToEnum on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionParameterTypeVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ConnectionParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ConnectionParameterTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that two threads cannot both see an owned nonzero handle and release it twice;
   * the flag is cleared before the native call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ConnectionParameterTypeVector)
      equal = (((ConnectionParameterTypeVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  /**
   * Truncates the handle to its low 32 bits, which stays consistent with equals because equal
   * handles give equal hashes.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public ConnectionParameterTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionParameterTypeVector(), true);
  }
  
  public long size() {
    return WelvavexSsiCommonJNI.ConnectionParameterTypeVector_size(swigCPtr, this);
  }
  
  /**
   * A null value throws NullPointerException before any native call is made.
   */
  public void add(ConnectionParameterTypeProxy value) {
    WelvavexSsiCommonJNI.ConnectionParameterTypeVector_add(swigCPtr, this, value.swigValue());
  }
  
  public ConnectionParameterTypeProxy get(int index) {
    return ConnectionParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionParameterTypeVector_get(swigCPtr, this, index));
  }
  
}
