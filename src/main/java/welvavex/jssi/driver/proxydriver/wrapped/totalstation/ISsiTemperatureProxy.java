/*
 * Wraps a native temperature interface behind a long handle and exposes one reading as a double
 * through getTemperature. Instances come from getSsiTemperature, which looks the capability up
 * from a general ISsiInterfaceProxy and returns null when that lookup gives handle 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTemperatureProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTemperatureProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_SWIGUpcast(cPtr),
            cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTemperatureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears swigCMemOwn before the native free, so a later call or a finalize cannot free the same
   * object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTemperatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiTemperatureProxy)) {
      return false;
    } else if (((ISsiTemperatureProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getTemperature() {
    return WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_getTemperature(
            swigCPtr, this);
  }

  /**
   * The returned wrapper does not own the object, so its delete frees nothing here.
   */
  public static ISsiTemperatureProxy getSsiTemperature(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTemperatureProxy_getSsiTemperature(
            ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiTemperatureProxy(cPtr, false);
  }
}
