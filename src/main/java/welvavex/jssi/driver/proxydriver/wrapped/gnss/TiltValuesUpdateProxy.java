/*
 * Wraps a native update that carries tilt values, built from a TiltValuesProxy or copied from
 * another update. It manages its pointer the same way TiltValuesProxy does: an owned native object
 * is freed once, by delete or by finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesUpdateProxy {
  protected static long getCPtr(TiltValuesUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_TiltValuesUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TiltValuesUpdateProxy(TiltValuesProxy data) {
    this(WelvavexSsiGnssJNI.new_TiltValuesUpdateProxy__SWIG_0(TiltValuesProxy.getCPtr(data), data), true);
  }

  public TiltValuesUpdateProxy(TiltValuesUpdateProxy other) {
    this(WelvavexSsiGnssJNI.new_TiltValuesUpdateProxy__SWIG_1(TiltValuesUpdateProxy.getCPtr(other), other), true);
  }

  /**
   * Each call wraps the returned native object in a new owning wrapper. Calling delete on the
   * result, or letting it be finalized, frees that object.
   */
  public TiltValuesProxy getTiltValues() {
    return new TiltValuesProxy(WelvavexSsiGnssJNI.TiltValuesUpdateProxy_getTiltValues(swigCPtr, this), true);
  }

  public boolean equals(Object other) {
    return (other instanceof TiltValuesUpdateProxy) && (((TiltValuesUpdateProxy)other).swigCPtr == this.swigCPtr);
  }

  /**
   * Truncates the pointer to its low 32 bits. Equal wrappers share a pointer, so they hash alike.
   */
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  protected TiltValuesUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
