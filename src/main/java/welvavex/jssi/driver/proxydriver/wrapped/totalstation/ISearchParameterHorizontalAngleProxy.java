/*
 * Java handle onto a native search parameter that holds one horizontal angle plus its allowed
 * minimum and maximum. Every getter and setter forwards the held native address to a JNI call. It
 * extends the generic search-parameter handle: it keeps its own address while the base holds the
 * upcast address, and delete() releases this level before handing over to the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterHorizontalAngleProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterHorizontalAngleProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted to the base type, which need not equal cPtr, so each
    // level calls native code with the address that matches its own type.
    super(WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterHorizontalAngleProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchParameterHorizontalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterHorizontalAngleProxy) {
      return ((ISearchParameterHorizontalAngleProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngle(swigCPtr, this);
  }

  public void setHorizontalAngle(double angle) {
    WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_setHorizontalAngle(swigCPtr, this, angle);
  }

  public double getHorizontalAngleMinimum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngleMinimum(swigCPtr, this);
  }

  public double getHorizontalAngleMaximum() {
    return WelvavexSsiTotalStationJNI.ISearchParameterHorizontalAngleProxy_getHorizontalAngleMaximum(swigCPtr, this);
  }
}
