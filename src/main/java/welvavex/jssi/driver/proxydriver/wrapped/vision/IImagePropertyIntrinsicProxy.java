/*
 * Wraps a native intrinsic image-property object as a long pointer over IImagePropertyProxy, and
 * getContractProperty maps it to an IIntrinsicImagePropertyProxy. delete, called directly or via
 * finalize, frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IIntrinsicImagePropertyProxy;

public class IImagePropertyIntrinsicProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyIntrinsicProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyIntrinsicProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyIntrinsicProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyIntrinsicProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyIntrinsicProxy) && ((IImagePropertyIntrinsicProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IIntrinsicImagePropertyProxy getContractProperty(IImagePropertyIntrinsicProxy property) {
    // The pointer (0 for a null property) and the Java object both go to the native call. A 0
    // result means null; anything else becomes a non-owning wrapper.
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyIntrinsicProxy_getContractProperty(IImagePropertyIntrinsicProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IIntrinsicImagePropertyProxy(cPtr, false);
  }

}
