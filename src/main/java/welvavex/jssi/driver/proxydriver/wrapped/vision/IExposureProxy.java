/*
 * Base wrapper for a native exposure object that holds only a handle and an ownership flag;
 * IExposureManualProxy builds on it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IExposureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExposureProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    // Any IExposureProxy, including a subclass instance, equals this one when its base handle
    // matches.
    return (obj instanceof IExposureProxy) && ((IExposureProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
