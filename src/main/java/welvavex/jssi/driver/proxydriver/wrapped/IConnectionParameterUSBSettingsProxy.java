/*
 * Wraps native USB connection settings. The vendor and product ids are int getters and setters
 * that forward straight to the native object, and setCommunicator comes from the external settings
 * class.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterUSBSettingsProxy extends IConnectionParameterExternalSettingsProxy {
  private long swigCPtr;

  public IConnectionParameterUSBSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast address, while this class keeps the derived one that the
    // id calls use.
    super(WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterUSBSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterUSBSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterUSBSettingsProxy) && ((IConnectionParameterUSBSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getVendorId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getVendorId(swigCPtr, this);
  }

  public void setVendorId(int vendorId) {
    // The id is forwarded with no range check here, so a negative int reaches the native call as
    // it is.
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setVendorId(swigCPtr, this, vendorId);
  }

  public int getProductId() {
    return WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_getProductId(swigCPtr, this);
  }

  public void setProductId(int productId) {
    WelvavexSsiCommonJNI.IConnectionParameterUSBSettingsProxy_setProductId(swigCPtr, this, productId);
  }

}
