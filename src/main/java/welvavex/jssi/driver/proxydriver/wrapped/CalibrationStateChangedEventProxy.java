/*
 * Wraps an event reporting a calibration state. The state travels to WelvavexSsiCommonJNI as its
 * integer code and is turned back into a CalibrationStateProxy when read. Release follows the
 * usual owned-handle pattern through delete and finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CalibrationStateChangedEventProxy(long cPtr, boolean bMemoryOwn) {
    swigCMemOwn = bMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof CalibrationStateChangedEventProxy) && (((CalibrationStateChangedEventProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public CalibrationStateChangedEventProxy(CalibrationStateProxy state) {
    // Creates a new owned event; a null state throws NullPointerException before creation.
    this(WelvavexSsiCommonJNI.new_CalibrationStateChangedEventProxy(state.swigValue()), true);
  }

  public CalibrationStateProxy getState() {
    // A code with no matching constant makes swigToEnum throw IllegalArgumentException.
    return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.CalibrationStateChangedEventProxy_getState(swigCPtr, this));
  }

}
