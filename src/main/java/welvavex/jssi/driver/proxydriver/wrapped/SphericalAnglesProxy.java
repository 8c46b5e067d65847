/*
 * Wraps a handle to a native pair of horizontal and vertical angles, with a flag telling whether
 * this wrapper owns it. Three constructors each create an owned native object: from two angles,
 * with no arguments, or as a copy built from another wrapper's handle. The accessors, add, isValid
 * and invalidate each pass the handle to WelvavexSsiCommonJNI. delete releases an owned handle
 * once before zeroing it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SphericalAnglesProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SphericalAnglesProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SphericalAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SphericalAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

@Override
public boolean equals(Object obj) {
  boolean equal = false;
  if (obj instanceof SphericalAnglesProxy)
    equal = ((SphericalAnglesProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
}

@Override
public int hashCode() {
  return (int)swigCPtr;
}
  

  public void add(double horizontalAngle, double verticalAngle) {
    WelvavexSsiCommonJNI.SphericalAnglesProxy_add(swigCPtr, this, horizontalAngle, verticalAngle);
  }

  public SphericalAnglesProxy(double horizontalAngle, double verticalAngle) {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_0(horizontalAngle, verticalAngle), true);
  }

  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  public boolean isValid() {
    return WelvavexSsiCommonJNI.SphericalAnglesProxy_isValid(swigCPtr, this);
  }

  public void invalidate() {
    WelvavexSsiCommonJNI.SphericalAnglesProxy_invalidate(swigCPtr, this);
  }

  public SphericalAnglesProxy() {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_1(), true);
  }

  /**
   * getCPtr yields 0 for a null argument, so no NullPointerException arises on the Java side.
   */
  public SphericalAnglesProxy(SphericalAnglesProxy other) {
    this(WelvavexSsiCommonJNI.new_SphericalAnglesProxy__SWIG_2(SphericalAnglesProxy.getCPtr(other), other), true);
  }

}
