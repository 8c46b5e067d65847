/*
 * Wraps a native manual calibration step, adding getManualAction to the inherited step calls.
 * Wrappers obtained from ICalibrationStepProxy.getCalibrationStepManual never own the native
 * object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepManualProxy extends ICalibrationStepProxy {
  private long swigCPtr;

  public ICalibrationStepManualProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepManualProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepManualProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // This runs after this level has cleared the shared flag, so the base only forgets its upcast
    // address.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepManualProxy) && ((ICalibrationStepManualProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public ManualActionProxy getManualAction() {
    // swigToEnum turns the native action code into a ManualActionProxy constant.
    return ManualActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepManualProxy_getManualAction(swigCPtr, this));
  }

}
