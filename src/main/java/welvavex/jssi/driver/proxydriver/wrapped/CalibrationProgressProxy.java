/*
 * Wraps a progress value held behind WelvavexSsiCommonJNI. getProgress and setProgress read and
 * write it through the handle, and delete, also run by finalize, releases the object only when
 * this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationProgressProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CalibrationProgressProxy(long cPtr, boolean bMemoryOwn) {
    swigCMemOwn = bMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CalibrationProgressProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CalibrationProgressProxy(swigCPtr);
      }
      // The handle is zeroed even when not owned, so any later call passes 0.
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof CalibrationProgressProxy) && (((CalibrationProgressProxy) obj).swigCPtr == swigCPtr);
  }

  public int hashCode() {
    // The cast keeps only the low 32 bits of the handle.
    return (int) swigCPtr;
  }

  public CalibrationProgressProxy(int progress) {
    // Creates a new object with the given progress and takes ownership of it.
    this(WelvavexSsiCommonJNI.new_CalibrationProgressProxy(progress), true);
  }

  public int getProgress() {
    return WelvavexSsiCommonJNI.CalibrationProgressProxy_getProgress(swigCPtr, this);
  }

  public void setProgress(int value) {
    WelvavexSsiCommonJNI.CalibrationProgressProxy_setProgress(swigCPtr, this, value);
  }

}
