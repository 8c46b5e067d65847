/*
 * Gives Java access to a native calibration interface through a raw pointer. A generic
 * ISsiInterfaceProxy is cast to this type by getSsiCalibration, and each query then forwards that
 * pointer through WelvavexSsiCommonJNI. The subclass keeps its own pointer while the base keeps
 * the upcast one.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiCalibrationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiCalibrationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is dropped before the native delete, so the later super.delete() only zeroes the
      // base pointer and never frees the object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiCalibrationProxy) && ((ISsiCalibrationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public CalibrationContainerVector listSupportedCalibrations() {
    return new CalibrationContainerVector(WelvavexSsiCommonJNI.ISsiCalibrationProxy_listSupportedCalibrations(swigCPtr, this), true);
  }

  public boolean hasCalibration(CalibrationTypeProxy type) {
    return WelvavexSsiCommonJNI.ISsiCalibrationProxy_hasCalibration(swigCPtr, this, type.swigValue());
  }

  public ICalibrationContainerProxy getCalibration(CalibrationTypeProxy type) {
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_getCalibration(swigCPtr, this, type.swigValue());
    // The container is wrapped without ownership, so deleting the returned proxy never frees the
    // native object; a zero pointer becomes null.
    return (cPtr == 0) ? null : new ICalibrationContainerProxy(cPtr, false);
  }

  public CalibrationTypeProxy getActiveCalibrationType() {
    return CalibrationTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiCalibrationProxy_getActiveCalibrationType(swigCPtr, this));
  }

  public static ISsiCalibrationProxy getSsiCalibration(ISsiInterfaceProxy ssiInterface) {
    // A null argument sends pointer 0 to the native cast.
    long cPtr = WelvavexSsiCommonJNI.ISsiCalibrationProxy_getSsiCalibration(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiCalibrationProxy(cPtr, false);
  }

}
