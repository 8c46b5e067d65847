/*
 * Java handle onto a native search parameter that carries a horizontal and a vertical angle, each
 * with a setter and read-only minimum and maximum bounds. Every accessor forwards this level's own
 * native address, while the base keeps the upcast address used for the generic type query.
 * delete() frees at this level only when the handle owns the object, then lets the base zero its
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterRelativeAnglesProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterRelativeAnglesProxy(long cPtr, boolean cMemoryOwn) {
    // Handles usually come from ISearchParameterProxy.getSearchParameterRelativeAngles, which
    // creates them without ownership.
    super(WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterRelativeAnglesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterRelativeAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterRelativeAnglesProxy) {
      return ((ISearchParameterRelativeAnglesProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngle(swigCPtr, this);
  }

  public void setHorizontalAngle(double angle) {
    WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_setHorizontalAngle(swigCPtr, this, angle);
  }

  /**
   * The bounds are only read here; setHorizontalAngle passes its value straight to JNI without
   * comparing it to them.
   */
  public double getHorizontalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngleMinimum(swigCPtr, this);
  }

  public double getHorizontalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getHorizontalAngleMaximum(swigCPtr, this);
  }

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  /**
   * Same pass-through as the horizontal setter: the double goes unchanged to the native setter.
   */
  public void setVerticalAngle(double angle) {
    WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_setVerticalAngle(swigCPtr, this, angle);
  }

  public double getVerticalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngleMinimum(swigCPtr, this);
  }

  public double getVerticalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterRelativeAnglesProxy_getVerticalAngleMaximum(swigCPtr, this);
  }
}
