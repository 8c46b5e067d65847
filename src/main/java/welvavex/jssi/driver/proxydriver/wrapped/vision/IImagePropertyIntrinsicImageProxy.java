/*
 * Wraps a native intrinsic-image image-property object as a long pointer, while the base holds the
 * upcast pointer. getContractProperty returns it as an IIntrinsicCroppingPropertyProxy, and delete
 * frees the native object only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicCroppingPropertyProxy;

public class IImagePropertyIntrinsicImageProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicImageProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicImageProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicImageProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zero after the first delete, so later calls, from code or from finalize, skip
    // the native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicImageProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyIntrinsicImageProxy) && ((IImagePropertyIntrinsicImageProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IIntrinsicCroppingPropertyProxy getContractProperty(IImagePropertyIntrinsicImageProxy property) {
    // A 0 from the native call becomes null; other values are wrapped with ownership false.
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicImageProxy_getContractProperty(IImagePropertyIntrinsicImageProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IIntrinsicCroppingPropertyProxy(cPtr, false);
  }

}
