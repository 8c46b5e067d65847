/*
 * Wraps a native pair of x and y tilt values through a raw pointer kept in swigCPtr. The
 * constructors create the native object and own it, and the getters read it through native calls.
 * delete or finalization frees it once, and only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesProxy {
  /**
   * Returns 0 for null, so native calls receive a null pointer instead of failing in Java.
   */
  protected static long getCPtr(TiltValuesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the owned flag before the native free and zeroes the pointer afterwards, so a second
   * call, or finalization after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_TiltValuesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TiltValuesProxy() {
    this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_0(), true);
  }

  public TiltValuesProxy(double x_, double y_) {
    this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_1(x_, y_), true);
  }

  public TiltValuesProxy(TiltValuesProxy other) {
    this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_2(TiltValuesProxy.getCPtr(other), other), true);
  }

  public double getX() { return WelvavexSsiGnssJNI.TiltValuesProxy_getX(swigCPtr, this); }

  public double getY() { return WelvavexSsiGnssJNI.TiltValuesProxy_getY(swigCPtr, this); }

  /**
   * Two wrappers are equal only when they point at the same native object, not when their x and y
   * values match.
   */
  public boolean equals(Object other) {
    return (other instanceof TiltValuesProxy) && (((TiltValuesProxy)other).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  protected TiltValuesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
