/*
 * Wraps a native extrinsic camera-relative-to-telescope image-property object as a long pointer
 * over IImagePropertyProxy. getContractProperty turns it into an
 * IExtrinsicCameraRelativeToTelescopeImagePropertyProxy. delete, called directly or from finalize,
 * frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicCameraRelativeToTelescopeImagePropertyProxy;

public class IImagePropertyExtrinsicCameraRelativeToTelescopeProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means delete already ran, so repeat calls go straight to super.delete.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicCameraRelativeToTelescopeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyExtrinsicCameraRelativeToTelescopeProxy) && ((IImagePropertyExtrinsicCameraRelativeToTelescopeProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IExtrinsicCameraRelativeToTelescopeImagePropertyProxy getContractProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy property) {
    // A null property is sent as pointer 0. A 0 result comes back as null, and any other value is
    // wrapped with ownership false.
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicCameraRelativeToTelescopeProxy_getContractProperty(IImagePropertyExtrinsicCameraRelativeToTelescopeProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

}
