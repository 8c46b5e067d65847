/*
 * Base wrapper for native sensor properties. Its static getters take any property, ask the native
 * side for one specific kind and wrap the answer as a string or long property. Every wrapper they
 * return is non-owning, and a zero native result becomes null.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorPropertyProxy {
  private long swigCPtr;
  /**
   * This field is protected so that subclasses such as ILongSensorProperty can clear it before
   * they call delete() here.
   */
  protected boolean swigCMemOwn;

  public ISensorPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorPropertyProxy obj) {
    // The static getters below use this method, so a null property reaches the native side as
    // pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISensorPropertyProxy) && ((ISensorPropertyProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  // Each property type derives from the string or long property; its upcast gives the base pointer.
  public static IStringSensorProperty getSensorFirmwareProperty(ISensorPropertyProxy property) {
    // A zero result returns null before any upcast is attempted. Otherwise the wrapper is
    // non-owning, so its delete() never frees the property.
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareProperty(getCPtr(property), property);
    return (cPtr == 0) ? null : new IStringSensorProperty(WelvavexSsiCommonJNI.ISensorFirmwarePropertyProxy_SWIGUpcast(cPtr), false);
  }

  public static ILongSensorProperty getSensorFirmwareWarrantyDateProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorFirmwareWarrantyDateProperty(getCPtr(property), property);
    // The upcast result becomes the pointer that ILongSensorProperty stores as its own. Its
    // constructor then upcasts once more for this base class. getValue reads the native long
    // through that stored pointer.
    return (cPtr == 0) ? null : new ILongSensorProperty(WelvavexSsiCommonJNI.ISensorFirmwareWarrantyDatePropertyProxy_SWIGUpcast(cPtr), false);
  }

  public static IStringSensorProperty getSensorNameProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorNameProperty(getCPtr(property), property);
    // Same flow as the firmware getter: a zero pointer gives null, and anything else gives a
    // non-owning string property.
    return (cPtr == 0) ? null : new IStringSensorProperty(WelvavexSsiCommonJNI.ISensorNamePropertyProxy_SWIGUpcast(cPtr), false);
  }

  public static IStringSensorProperty getSensorModelProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorModelProperty(getCPtr(property), property);
    return (cPtr == 0) ? null : new IStringSensorProperty(WelvavexSsiCommonJNI.ISensorModelPropertyProxy_SWIGUpcast(cPtr), false);
  }

  public static IStringSensorProperty getSensorSerialNumberProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getSensorSerialNumberProperty(getCPtr(property), property);
    return (cPtr == 0) ? null : new IStringSensorProperty(WelvavexSsiCommonJNI.ISensorSerialNumberPropertyProxy_SWIGUpcast(cPtr), false);
  }

  public static ILongSensorProperty getInstalledMemoryProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiCommonJNI.ISensorPropertyProxy_getInstalledMemoryProperty(getCPtr(property), property);
    // Follows the warranty date getter: null on zero, otherwise a non-owning long property read
    // through getValue.
    return (cPtr == 0) ? null : new ILongSensorProperty(WelvavexSsiCommonJNI.IInstalledMemoryPropertyProxy_SWIGUpcast(cPtr), false);
  }

}
