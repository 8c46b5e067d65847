/*
 * Optional interface of a device handle for reading and setting reticle brightness as an int. It
 * is obtained from an ISsiInterfaceProxy by the static accessor, and the getter and setter each go
 * straight to native code with this handle's own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiReticleProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiReticleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiReticleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiReticleProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiReticleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiReticleProxy) {
      return ((ISsiReticleProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getReticleBrightness() {
    return WelvavexSsiTotalStationJNI.ISsiReticleProxy_getReticleBrightness(swigCPtr, this);
  }

  public void setReticleBrightness(int brightness) {
    // No range check is done in Java; the int is passed unchanged, so any limit on brightness is
    // not enforced here.
    WelvavexSsiTotalStationJNI.ISsiReticleProxy_setReticleBrightness(swigCPtr, this, brightness);
  }

  public static ISsiReticleProxy getSsiReticle(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiReticleProxy_getSsiReticle(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    // Null when native code returns zero; otherwise a non-owning handle whose delete() leaves the
    // native object alone.
    return (cPtr == 0) ? null : new ISsiReticleProxy(cPtr, false);
  }
}
