/*
 * Wraps a native camera property and reports its type by converting the native integer back to a
 * CameraPropertyTypeProxy with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraSpecPropertyProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICameraSpecPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraSpecPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Runs the native delete only while this wrapper owns the property. Instances from
   * ICameraProxy.getProperty are built without ownership, so for them this only zeroes the
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraSpecPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ICameraSpecPropertyProxy)
      equal = ((ICameraSpecPropertyProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CameraPropertyTypeProxy getCameraPropertyType() {
    return CameraPropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraSpecPropertyProxy_getCameraPropertyType(swigCPtr, this));
  }
}
