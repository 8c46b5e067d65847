/*
 * Forwards a focus distance to a native servo-focus interface, which getSsiServoFocus obtains from
 * a generic interface.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServoFocusProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiServoFocusProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiServoFocusProxy obj) {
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
        // This runs only when the wrapper owns the object. Wrappers from getSsiServoFocus are
        // created non-owning, so their delete() reaches only the pointer reset and super.delete().
        WelvavexSsiTotalStationJNI.delete_ISsiServoFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiServoFocusProxy) {
      return ((ISsiServoFocusProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void SetFocusDistance(double distance) {
    // The distance is passed unchanged as a double, and this method applies no range check, so any
    // value reaches native code as given.
    WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_SetFocusDistance(swigCPtr, this, distance);
  }

  public static ISsiServoFocusProxy getSsiServoFocus(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoFocusProxy_getSsiServoFocus(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiServoFocusProxy(cPtr, false);
  }
}
