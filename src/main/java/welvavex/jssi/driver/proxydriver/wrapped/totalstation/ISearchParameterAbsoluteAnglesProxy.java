/*
 * Wraps a native search parameter defined by absolute angles: a horizontal start angle, a
 * horizontal stop angle and one vertical angle. Each has a getter and a setter that forward a
 * double through WelvavexSsiTotalStationJNI. The constructor hands the upcast address to
 * ISearchParameterProxy and keeps the derived one for these calls. delete frees through the
 * derived address when owned, and then the base resets its copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterAbsoluteAnglesProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterAbsoluteAnglesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterAbsoluteAnglesProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchParameterAbsoluteAnglesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Reached with ownership already cleared, so it never frees a second time.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterAbsoluteAnglesProxy) {
      return ((ISearchParameterAbsoluteAnglesProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalStartAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStartAngle(swigCPtr, this);
  }

  /**
   * Start and stop are set by separate calls with no Java-side check on their order or units, and
   * each call forwards its value unchanged.
   */
  public void setHorizontalStartAngle(double angle) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStartAngle(swigCPtr, this, angle);
  }

  public double getHorizontalStopAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getHorizontalStopAngle(swigCPtr, this);
  }

  public void setHorizontalStopAngle(double angle) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setHorizontalStopAngle(swigCPtr, this, angle);
  }

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_getVerticalAngle(swigCPtr, this);
  }

  public void setVerticalAngle(double angle) {
    WelvavexSsiTotalStationJNI.ISearchParameterAbsoluteAnglesProxy_setVerticalAngle(swigCPtr, this, angle);
  }
}
