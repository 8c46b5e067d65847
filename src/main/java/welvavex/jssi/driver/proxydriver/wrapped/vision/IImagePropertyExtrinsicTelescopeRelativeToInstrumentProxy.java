/*
 * Wraps a native extrinsic telescope-relative-to-instrument image-property object as a long
 * pointer and gives IImagePropertyProxy the upcast pointer. getContractProperty maps it to an
 * IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy. delete, called directly or via
 * finalize, releases the native object only when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import com.welvavex.jcontracts.proxy.wrapped.IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy;

public class IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy extends IImagePropertyProxy {
  private long swigCPtr;

  public IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // A handle built with cMemoryOwn false never frees the native object; it only forgets its
      // pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy) && ((IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public static IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy getContractProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy property) {
    // Sends both the pointer and the Java object to the native call. A 0 result yields null;
    // otherwise the new wrapper is created non-owning (false).
    long cPtr = WelvavexSsiVisionJNI.IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy_getContractProperty(IImagePropertyExtrinsicTelescopeRelativeToInstrumentProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(cPtr, false);
  }

}
