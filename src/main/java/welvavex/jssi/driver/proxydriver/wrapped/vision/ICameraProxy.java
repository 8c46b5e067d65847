/*
 * Wraps a native camera so Java code can read its information and ask whether a property or
 * feature exists before fetching it. Each query sends the swigValue of an enum argument to native
 * code. Fetched properties and features come back as non-owning wrappers, or null when native code
 * returns 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICameraProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native camera only while this wrapper owns it, then zeroes the address, so a later
   * call from finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraProxy)
      equal = ((ICameraProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CameraInformationProxy getCameraInfo() {
    return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraProxy_getCameraInfo(swigCPtr, this));
  }

  public boolean hasProperty(CameraPropertyTypeProxy cameraProperty) {
    // A null enum argument throws NullPointerException at swigValue, before any native call.
    return WelvavexSsiVisionJNI.ICameraProxy_hasProperty(swigCPtr, this, cameraProperty.swigValue());
  }

  public ICameraSpecPropertyProxy getProperty(CameraPropertyTypeProxy propertyType) {
    long cPtr = WelvavexSsiVisionJNI.ICameraProxy_getProperty(swigCPtr, this, propertyType.swigValue());
    // Built with ownership false, so deleting the returned property never frees the native one.
    return (cPtr == 0) ? null : new ICameraSpecPropertyProxy(cPtr, false);
  }

  public boolean hasFeature(CameraFeatureTypeProxy cameraProperty) {
    return WelvavexSsiVisionJNI.ICameraProxy_hasFeature(swigCPtr, this, cameraProperty.swigValue());
  }

  public ICameraFeatureProxy getFeature(CameraFeatureTypeProxy featureType) {
    long cPtr = WelvavexSsiVisionJNI.ICameraProxy_getFeature(swigCPtr, this, featureType.swigValue());
    // Returned as a plain ICameraFeatureProxy without ownership, or null when native code returns
    // 0.
    return (cPtr == 0) ? null : new ICameraFeatureProxy(cPtr, false);
  }
}
