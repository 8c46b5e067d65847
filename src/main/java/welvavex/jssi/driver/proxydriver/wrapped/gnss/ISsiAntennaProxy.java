/*
 * Antenna capability of an SSI interface. It lists and checks supported antenna types, returns a
 * non-owning view of the antenna for a given type, and installs an external antenna. getSsiAntenna
 * is the entry point: it narrows a generic ISsiInterfaceProxy to this view, or returns null when
 * the native lookup yields 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiAntennaProxy extends ISsiInterfaceProxy {
  /**
   * Pointer typed for this class; the base class keeps the upcast pointer handed to it by the
   * constructor.
   */
  private long swigCPtr;

  protected ISsiAntennaProxy(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast address, which may differ from cPtr, while this class keeps
    // cPtr for its own native calls.
    super(WelvavexSsiGnssJNI.ISsiAntennaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiAntennaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // swigCMemOwn is inherited and already false here, so base cleanup runs only after this class
    // has cleared ownership.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiAntennaProxy) && ((ISsiAntennaProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IAntennaProxy getAntenna(AntennaTypeProxy type) {
    // type.swigValue() is evaluated before the native call, so a null type throws
    // NullPointerException in Java.
    long cPtr = WelvavexSsiGnssJNI.ISsiAntennaProxy_getAntenna(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IAntennaProxy(cPtr, false);
  }

  public void setAntenna(IAntennaExternalProxy antenna) {
    WelvavexSsiGnssJNI.ISsiAntennaProxy_setAntenna(swigCPtr, this, IAntennaExternalProxy.getCPtr(antenna), antenna);
  }

  public boolean isSupported(AntennaTypeProxy type) {
    return WelvavexSsiGnssJNI.ISsiAntennaProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public AntennaTypeVector listSupportedAntennaTypes() {
    // The type list is returned as an owning vector, which its own delete() or finalizer frees.
    return new AntennaTypeVector(WelvavexSsiGnssJNI.ISsiAntennaProxy_listSupportedAntennaTypes(swigCPtr, this), true);
  }

  /**
   * The result is non-owning, so deleting it never frees the interface behind ssiInterface.
   */
  public static ISsiAntennaProxy getSsiAntenna(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiAntennaProxy_getSsiAntenna(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiAntennaProxy(cPtr, false);
  }
}
