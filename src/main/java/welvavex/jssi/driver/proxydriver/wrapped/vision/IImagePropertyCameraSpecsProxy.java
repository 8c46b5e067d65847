/*
 * Wraps a native camera-specs image-property object as a long pointer over IImagePropertyProxy,
 * and getContractProperty maps it to an ICameraPropertyProxy. delete, called directly or via
 * finalize, frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.ICameraPropertyProxy;

public class IImagePropertyCameraSpecsProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyCameraSpecsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyCameraSpecsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyCameraSpecsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyCameraSpecsProxy) && ((IImagePropertyCameraSpecsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static ICameraPropertyProxy getContractProperty(IImagePropertyCameraSpecsProxy property) {
    // Passes both the pointer and the Java object, and a null property is sent as pointer 0. A 0
    // result becomes null; any other value is wrapped with ownership false.
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyCameraSpecsProxy_getContractProperty(IImagePropertyCameraSpecsProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new ICameraPropertyProxy(cPtr, false);
  }

}
