/*
 * Wraps a native automatic calibration step, adding getAutomaticAction to the step calls inherited
 * from ICalibrationStepProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepAutomaticProxy extends ICalibrationStepProxy {
  private long swigCPtr;

  public ICalibrationStepAutomaticProxy(long cPtr, boolean cMemoryOwn) {
    // The base class is given the upcast address while this class keeps the original one, since
    // the two can differ for one native object.
    super(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationStepAutomaticProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is the inherited flag, so clearing it here means the super.delete below only
      // zeroes the base address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationStepAutomaticProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationStepAutomaticProxy) && ((ICalibrationStepAutomaticProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public AutomaticActionProxy getAutomaticAction() {
    return AutomaticActionProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepAutomaticProxy_getAutomaticAction(swigCPtr, this));
  }

}
