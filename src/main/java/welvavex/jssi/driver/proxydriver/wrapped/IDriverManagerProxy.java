/*
 * Loads drivers by name with a license and releases drivers and sensors through the native
 * manager. The driver proxies it returns never own their native object, so releasing goes through
 * freeDriver and freeSensor rather than delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverManagerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDriverManagerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDriverManagerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverManagerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IDriverManagerProxy) && ((IDriverManagerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public IDriverProxy loadDriver(String driverName, IApplicationLicenseProxy license) {
    long cPtr = WelvavexSsiCommonJNI.IDriverManagerProxy_loadDriver(swigCPtr, this, driverName, IApplicationLicenseProxy.getCPtr(license), license);
    // A zero pointer from the native call becomes null. Any other pointer gets a wrapper built
    // with ownership false.
    return (cPtr == 0) ? null : new IDriverProxy(cPtr, false);
  }

  public void freeDriver(IDriverProxy driver) {
    // A null driver reaches the native side as pointer 0 through getCPtr.
    WelvavexSsiCommonJNI.IDriverManagerProxy_freeDriver(swigCPtr, this, IDriverProxy.getCPtr(driver), driver);
  }

  public void freeSensor(IDriverProxy driver, ISensorProxy sensor) {
    WelvavexSsiCommonJNI.IDriverManagerProxy_freeSensor(swigCPtr, this, IDriverProxy.getCPtr(driver), driver, ISensorProxy.getCPtr(sensor), sensor);
  }

}
