/*
 * Wraps a native tilt-calibration object that is reached through a calibration container.
 * getTiltCalibration takes a container handle and returns a non-owning handle, or null when the
 * native lookup gives zero. Lifetime handling chains to ICalibrationContainerProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITiltCalibrationProxy extends ICalibrationContainerProxy {
	
  /**
   * Derived-class pointer. The parent holds the upcast address, so equals and hashCode here use
   * this one.
   */
  private long swigCPtr;

  public ITiltCalibrationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ITiltCalibrationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITiltCalibrationProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ITiltCalibrationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof ITiltCalibrationProxy) {
      ITiltCalibrationProxy other = (ITiltCalibrationProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  public static ITiltCalibrationProxy getTiltCalibration(ICalibrationContainerProxy container) {
    long cPtr = WelvavexSsiCommonJNI.ITiltCalibrationProxy_getTiltCalibration(ICalibrationContainerProxy.getCPtr(container), container);
	// Ownership is false, so deleting the returned handle never frees the calibration, which stays
	// with its container.
	return (cPtr == 0L) ? null : new ITiltCalibrationProxy(cPtr, false);
  }

}
