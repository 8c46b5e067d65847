/*
 * Optional interface of a device handle that exposes instrument error values selected by
 * CorrectionValueTypeProxy. It is obtained from a generic ISsiInterfaceProxy by the static
 * accessor and then queried per correction type. Each query returns a borrowed
 * IInstrumentErrorProxy or null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiCorrectionValuesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiCorrectionValuesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiCorrectionValuesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiCorrectionValuesProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiCorrectionValuesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiCorrectionValuesProxy) {
      return ((ISsiCorrectionValuesProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IInstrumentErrorProxy getError(CorrectionValueTypeProxy type) {
    // type must be non-null, because its swigValue() is sent.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiCorrectionValuesProxy_getError(swigCPtr, this, type.swigValue());
    // A zero native result becomes null, and a nonzero one is wrapped without ownership, so
    // deleting the error handle leaves the native object in place.
    return (cPtr == 0) ? null : new IInstrumentErrorProxy(cPtr, false);
  }

  public static ISsiCorrectionValuesProxy getSsiCorrectionValues(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiCorrectionValuesProxy_getSsiCorrectionValues(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiCorrectionValuesProxy(cPtr, false);
  }
}
