/*
 * Wraps a native update that carries an x-fill state. The state is passed to native code as its
 * integer and converted back to a constant when read.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class XFillStateUpdateProxy {
  protected static long getCPtr(XFillStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_XFillStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public XFillStateUpdateProxy(XFillStateProxy state) {
    // A null state throws NullPointerException here, before any native object is created.
    this(WelvavexSsiGnssJNI.new_XFillStateUpdateProxy(state.swigValue()), true);
  }

  /**
   * A native number with no matching constant makes swigToEnum throw IllegalArgumentException.
   */
  public XFillStateProxy getState() { return XFillStateProxy.swigToEnum(WelvavexSsiGnssJNI.XFillStateUpdateProxy_getState(swigCPtr, this)); }

  public boolean equals(Object other) {
    return (other instanceof XFillStateUpdateProxy) && (((XFillStateUpdateProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  protected XFillStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
