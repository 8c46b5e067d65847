/*
 * Wraps a native intrinsic-distortion image-property object as a long pointer over
 * IImagePropertyProxy, and getContractProperty maps it to an
 * IIntrinsicDistortionImagePropertyProxy. delete, called directly or via finalize, frees the
 * native object only when this handle owns it, then calls the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicDistortionImagePropertyProxy;

public class IImagePropertyIntrinsicDistortionProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicDistortionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicDistortionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicDistortionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // Only the pointers are compared, so separate handles to one native object are equal.
    return (obj instanceof IImagePropertyIntrinsicDistortionProxy) && ((IImagePropertyIntrinsicDistortionProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IIntrinsicDistortionImagePropertyProxy getContractProperty(IImagePropertyIntrinsicDistortionProxy property) {
    // A 0 pointer from the native call maps to null; otherwise the wrapper is created with
    // ownership false.
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicDistortionProxy_getContractProperty(IImagePropertyIntrinsicDistortionProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IIntrinsicDistortionImagePropertyProxy(cPtr, false);
  }

}
