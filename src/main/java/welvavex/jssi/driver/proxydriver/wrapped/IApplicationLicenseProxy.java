/*
 * Java side of a native license object that answers questions about the application id, the host
 * serial number and which drivers or advanced modes are allowed. Each query forwards to a native
 * call with the held pointer. The no-argument constructor creates the native object and connects
 * it to this Java instance, and the ownership methods switch both the Java flag and the native
 * side's record of ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IApplicationLicenseProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IApplicationLicenseProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IApplicationLicenseProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IApplicationLicenseProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete, so the pointer is dropped without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After release, delete and finalize only zero the pointer.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IApplicationLicenseProxy)
      return ((IApplicationLicenseProxy) obj).swigCPtr == swigCPtr;
    return false;
  }

  public int hashCode() {
     return (int) swigCPtr;
  }

  public String getApplicationId() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getApplicationId(swigCPtr, this);
  }

  public String getHostSerialNumber() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getHostSerialNumber(swigCPtr, this);
  }

  public boolean isSensorDriverAllowed(String SensorDriverId) {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isSensorDriverAllowed(swigCPtr, this, SensorDriverId);
  }

  public boolean isGNSSAdvancedAllowed() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isGNSSAdvancedAllowed(swigCPtr, this);
  }

  public boolean isTotalStationAdvancedAllowed() {
    return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isTotalStationAdvancedAllowed(swigCPtr, this);
  }

  /**
   * Connects only after this(...) has stored the pointer and set ownership, since both values are
   * passed to director_connect.
   */
  public IApplicationLicenseProxy() {
    this(WelvavexSsiCommonJNI.new_IApplicationLicenseProxy(), true);
    WelvavexSsiCommonJNI.IApplicationLicenseProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
