/*
 * Optional interface of a device handle that reports a carrier wave length and a refractive index
 * as doubles. It is reached from a generic ISsiInterfaceProxy through the static accessor, and
 * each getter reads the current value through JNI on every call without caching.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiPpmCorrectionParameterProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiPpmCorrectionParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiPpmCorrectionParameterProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiPpmCorrectionParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiPpmCorrectionParameterProxy) {
      return ((ISsiPpmCorrectionParameterProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getCarrierWaveLength() {
    // Units are not fixed in Java code; the double is returned exactly as native code supplies it.
    return WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getCarrierWaveLength(swigCPtr, this);
  }

  public double getRefractiveIndex() {
    return WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getRefractiveIndex(swigCPtr, this);
  }

  public static ISsiPpmCorrectionParameterProxy getSsiPpmCorrectionParameter(ISsiInterfaceProxy iInterface) {
    // getCPtr turns a null iInterface into address zero; a zero result becomes null, and a nonzero
    // one becomes a non-owning handle.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiPpmCorrectionParameterProxy_getSsiPpmCorrectionParameter(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiPpmCorrectionParameterProxy(cPtr, false);
  }
}
