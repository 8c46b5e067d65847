/*
 * Read-only Java handle for a native intrinsic image property, using the same two-pointer
 * ownership scheme as the other property handles. Each getter forwards the stored pointer to its
 * native call.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class IIntrinsicImagePropertyProxy extends ISpatialImagePropertyProxy {
  private long swigCPtr;

  public IIntrinsicImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast pointer; the raw pointer is kept here for this class's
    // own native getters.
    super(WelvavexContractsJNI.IIntrinsicImagePropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IIntrinsicImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and swigCPtr is zeroed. The shared swigCMemOwn
   * flag is already false when super.delete runs, so the base class does not free the object
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexContractsJNI.delete_IIntrinsicImagePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public int getWidthInPixel() {
    return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getWidthInPixel(swigCPtr, this);
  }

  public int getHeightInPixel() {
    return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getHeightInPixel(swigCPtr, this);
  }

  public double getPrincipalDistanceInPixel() {
    return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getPrincipalDistanceInPixel(swigCPtr, this);
  }

  public double getPrincipalPointColumnInPixel() {
    return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getPrincipalPointColumnInPixel(swigCPtr, this);
  }

  public double getPrincipalPointRowInPixel() {
    return WelvavexContractsJNI.IIntrinsicImagePropertyProxy_getPrincipalPointRowInPixel(swigCPtr, this);
  }

}
