/*
 * Java handle on a native record pairing a last-calibration value, held as a long, with an int age
 * limit. Both are set at construction, and the class offers only getters. Public constructors own
 * the native object and delete frees it once, while the protected constructor wraps an existing
 * pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CalibrationAgeInformationProxy 
{
  private long swigCPtr;
  
  protected boolean swigCMemOwn;

  protected CalibrationAgeInformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CalibrationAgeInformationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_CalibrationAgeInformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CalibrationAgeInformationProxy)
      equal = (((CalibrationAgeInformationProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * Truncates the native address to an int, so two wrappers of one native object, which equals
   * treats as equal, share a hash.
   */
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CalibrationAgeInformationProxy(long lastCalibration, int calibrationAgeLimit) {
    this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_0(lastCalibration, calibrationAgeLimit), true);
  }

  /**
   * Copies through the native side from the source's pointer; a null source reaches it as pointer
   * 0 via getCPtr.
   */
  public CalibrationAgeInformationProxy(CalibrationAgeInformationProxy source) {
    this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_1(CalibrationAgeInformationProxy.getCPtr(source),
	      source), true);
  }

  public long getLastCalibration() {
    return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getLastCalibration(swigCPtr, this);
  }

  public int getCalibrationAgeLimit() {
    return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getCalibrationAgeLimit(swigCPtr, this);
  }
}
