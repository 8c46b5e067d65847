/*
 * Wraps a native vector of connection-type codes behind a Java handle. add sends a constant's int
 * code, get turns the stored code back into a constant through ConnectionTypeProxy.swigToEnum, and
 * delete or finalize frees the native vector once when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ConnectionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ConnectionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ConnectionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Repeated calls are harmless: the pointer is zeroed after the first call, and the owned flag is
   * cleared before freeing, so the native delete runs at most once even if finalize follows.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ConnectionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ConnectionTypeVector)
      return ((ConnectionTypeVector) obj).swigCPtr == swigCPtr;
    return false;
  }

  public int hashCode() {
     return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.ConnectionTypeVector_size(swigCPtr, this);
  }

  public void add(ConnectionTypeProxy x) {
    WelvavexSsiCommonJNI.ConnectionTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public ConnectionTypeProxy get(int i) {
    return ConnectionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ConnectionTypeVector_get(swigCPtr, this, i));
  }

  public ConnectionTypeVector() {
    this(WelvavexSsiCommonJNI.new_ConnectionTypeVector(), true);
  }

}
