/*
 * Typed wrapper for a native optical collimation error that adds no operations of its own beyond
 * ICollimationErrorProxy. It keeps the derived native address, frees it in delete when owned, and
 * compares and hashes by that address. The base class receives the upcast address and performs
 * every inherited call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IOpticalCollimationErrorProxy extends ICollimationErrorProxy {
  private long swigCPtr;

  protected IOpticalCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IOpticalCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IOpticalCollimationErrorProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IOpticalCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IOpticalCollimationErrorProxy) {
      return ((IOpticalCollimationErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
