/*
 * Wrapper for the manual exposure subtype that adds no methods; it stores its own handle and
 * passes the upcast one to IExposureProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IExposureManualProxy extends IExposureProxy {
  private long swigCPtr;

  public IExposureManualProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IExposureManualProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExposureManualProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IExposureManualProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The ownership flag is false by this point, so IExposureProxy.delete only zeroes its handle,
    // and the object is freed once, through the subclass free call.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IExposureManualProxy) && ((IExposureManualProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
