/*
 * Java handle on a native point of longitude, latitude and height, fixed at construction and read
 * back through JNI getters. Public constructors own their native object, and delete frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CoordinatesProxy
{
  private long swigCPtr;
  
  protected boolean swigCMemOwn;

  protected CoordinatesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CoordinatesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CoordinatesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Compares native addresses, not values: two proxies built from the same three numbers hold
   * separate native objects and are unequal.
   */
  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CoordinatesProxy)
      equal = (((CoordinatesProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Longitude comes before latitude here, and all three parameters are double, so swapped
   * arguments still compile.
   */
  public CoordinatesProxy(double longitude, double latitude, double height) {
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy__SWIG_0(longitude, latitude, height), true);
  }

  public CoordinatesProxy(CoordinatesProxy source) {
    this(WelvavexSsiGnssJNI.new_CoordinatesProxy__SWIG_1(CoordinatesProxy.getCPtr(source), source), true);
  }

  public double getLongitude() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getLongitude(swigCPtr, this);
  }

  public double getLatitude() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getLatitude(swigCPtr, this);
  }

  public double getHeight() {
    return WelvavexSsiGnssJNI.CoordinatesProxy_getHeight(swigCPtr, this);
  }
}
