/*
 * Optional interface of a device handle that reports a pressure reading as a double. A caller gets
 * it from an ISsiInterfaceProxy with getSsiPressure, checks the result for null, then calls
 * getPressure(), which queries native code on each call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiPressureProxy extends ISsiInterfaceProxy {
  /**
   * Address at this interface's own type; the base holds the upcast address used by inherited
   * calls.
   */
  private long swigCPtr;

  protected ISsiPressureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiPressureProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiPressureProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiPressureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiPressureProxy) {
      return ((ISsiPressureProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getPressure() {
    return WelvavexSsiTotalStationJNI.ISsiPressureProxy_getPressure(swigCPtr, this);
  }

  public static ISsiPressureProxy getSsiPressure(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiPressureProxy_getSsiPressure(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    // Created with ownership false, so delete() on it only zeroes the address.
    return (cPtr == 0) ? null : new ISsiPressureProxy(cPtr, false);
  }
}
