/*
 * Base handle for every native spatial image property. It holds the ownership flag that subclasses
 * share, and it reports the property's kind through getType. Its static getters turn a base handle
 * into a typed handle. Each getter passes the base pointer to a native call, returns null for a
 * zero result, and otherwise wraps the pointer without ownership. The caller first checks getType
 * and then picks the matching getter.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public class ISpatialImagePropertyProxy {
  /**
   * True when this handle must free the native object. Subclasses clear it in their own delete,
   * which keeps the object from being freed twice along the class chain.
   */
  protected boolean swigCMemOwn;
  /**
   * Base-type pointer; subclasses pass an upcast pointer here and keep their own typed copy.
   */
  private long swigCPtr;

  public ISpatialImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISpatialImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when it is owned, clears ownership first, then zeroes the pointer
   * so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexContractsJNI.delete_ISpatialImagePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Throws IllegalArgumentException if the native int matches no SpatialImagePropertyTypeProxy
   * constant.
   */
  public SpatialImagePropertyTypeProxy getType() {
    return SpatialImagePropertyTypeProxy.swigToEnum (WelvavexContractsJNI.ISpatialImagePropertyProxy_getType(swigCPtr, this));
  }

  /**
   * getCPtr turns a null iObj into pointer 0, so null reaches the native call instead of failing
   * in Java.
   */
  public static ICameraPropertyProxy getCameraProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getCameraProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    // The wrapper is built with cMemoryOwn false, so deleting or finalizing it never frees the
    // native object; it stays valid only while that object lives.
    return (cPtr == 0) ? null : new ICameraPropertyProxy(cPtr, false);
  }

  public static IExtrinsicCameraRelativeToTelescopeImagePropertyProxy getExtrinsicCameraRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getExtrinsicCameraRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    return (cPtr == 0) ? null : new IExtrinsicCameraRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

  public static IExtrinsicEdmRelativeToTelescopeImagePropertyProxy getExtrinsicEdmRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getExtrinsicEdmRelativeToTelescopeImageProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    return (cPtr == 0) ? null : new IExtrinsicEdmRelativeToTelescopeImagePropertyProxy(cPtr, false);
  }

  public static IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy getExtrinsicTelescopeRelativeToInstrumentImageProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getExtrinsicTelescopeRelativeToInstrumentImageProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    return (cPtr == 0) ? null : new IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(cPtr, false);
  }

  public static IIntrinsicCroppingPropertyProxy getIntrinsicCroppingProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getIntrinsicCroppingProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    return (cPtr == 0) ? null : new IIntrinsicCroppingPropertyProxy(cPtr, false);
  }

  public static IIntrinsicDistortionImagePropertyProxy getIntrinsicDistortionImageProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getIntrinsicDistortionImageProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    return (cPtr == 0) ? null : new IIntrinsicDistortionImagePropertyProxy(cPtr, false);
  }

  public static IIntrinsicImagePropertyProxy getIntrinsicImageProperty(ISpatialImagePropertyProxy iObj) {
    long cPtr = WelvavexContractsJNI.ISpatialImagePropertyProxy_getIntrinsicImageProperty(ISpatialImagePropertyProxy.getCPtr(iObj), iObj);
    return (cPtr == 0) ? null : new IIntrinsicImagePropertyProxy(cPtr, false);
  }

}
