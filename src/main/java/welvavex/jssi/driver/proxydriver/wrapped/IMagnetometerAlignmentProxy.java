/*
 * Calibration-container view for magnetometer alignment. The static getter asks the native side
 * for this view of a given container and wraps the answer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IMagnetometerAlignmentProxy extends ICalibrationContainerProxy {
  private long swigCPtr;

  public IMagnetometerAlignmentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMagnetometerAlignmentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMagnetometerAlignmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IMagnetometerAlignmentProxy) && ((IMagnetometerAlignmentProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IMagnetometerAlignmentProxy getMagnetometerAlignment(ICalibrationContainerProxy container) {
    // A null container is sent as pointer 0. A zero result returns null, and any other result gets
    // a non-owning wrapper whose delete() never frees it.
    long cPtr = WelvavexSsiCommonJNI.IMagnetometerAlignmentProxy_getMagnetometerAlignment(ICalibrationContainerProxy.getCPtr(container), container);
    return (cPtr == 0) ? null : new IMagnetometerAlignmentProxy(cPtr, false);
  }

}
