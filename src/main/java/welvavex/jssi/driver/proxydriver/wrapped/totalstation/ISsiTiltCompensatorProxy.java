/*
 * Wraps a native tilt-compensator interface behind a long handle, so callers can read and switch
 * its enabled flag. getSsiTiltCompensator looks the capability up from a general
 * ISsiInterfaceProxy and returns null for handle 0, otherwise a non-owning wrapper. getEnabled and
 * setEnabled then forward swigCPtr and this to WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTiltCompensatorProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTiltCompensatorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTiltCompensatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTiltCompensatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ISsiTiltCompensatorProxy)) {
      return false;
    } else if (((ISsiTiltCompensatorProxy) obj).swigCPtr == swigCPtr) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Casting the long handle to int keeps only its low 32 bits, so handles that differ only above
   * bit 31 share a hash.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getEnabled() {
    return WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getEnabled(swigCPtr, this);
  }

  /**
   * After delete, swigCPtr is 0 and this call passes 0 as the handle.
   */
  public void setEnabled(boolean enable) {
    WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_setEnabled(swigCPtr, this, enable);
  }

  public static ISsiTiltCompensatorProxy getSsiTiltCompensator(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTiltCompensatorProxy_getSsiTiltCompensator(
            ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    return (cPtr == 0) ? null : new ISsiTiltCompensatorProxy(cPtr, false);
  }
}
