/*
 * Wraps a native calibration-progress listener through WelvavexSsiCommonJNI. swigCPtr is the
 * native pointer, and swigCMemOwn says whether this object frees it. The no-argument constructor
 * makes a native listener and connects it back to this Java object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICalibrationProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationProgressListenerProxy obj) {
    // A null proxy gives pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Synchronized, and zeroing the pointer, so that delete and finalize free the native object at
    // most once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete drop the pointer without freeing it.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Ownership is changed on both sides: the Java flag and the native record.
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICalibrationProgressListenerProxy) && ((ICalibrationProgressListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Keeps the pointer's low 32 bits, so equal pointers give equal hashes.
    return (int) swigCPtr;
  }

  public void onCalibrationProgressUpdate(CalibrationProgressProxy progress) {
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_onCalibrationProgressUpdate(swigCPtr, this, CalibrationProgressProxy.getCPtr(progress), progress);
  }

  public ICalibrationProgressListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ICalibrationProgressListenerProxy(), true);
    WelvavexSsiCommonJNI.ICalibrationProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
