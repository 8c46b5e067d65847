/*
 * Wraps a native driver that provides its information object and creates sensors. Both come back
 * as non-owning wrappers, or as null when the native call yields 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDriverProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDriverProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IDriverProxy) && ((IDriverProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public IDriverInformationProxy getDriverInformation() {
    long cPtr = WelvavexSsiCommonJNI.IDriverProxy_getDriverInformation(swigCPtr, this);
    return (cPtr == 0) ? null : new IDriverInformationProxy(cPtr, false);
  }

  public ISensorProxy createSensor() {
    long cPtr = WelvavexSsiCommonJNI.IDriverProxy_createSensor(swigCPtr, this);
    // The sensor is wrapped without ownership, so its delete() never frees it.
    // IDriverManagerProxy.freeSensor takes this driver together with the sensor.
    return (cPtr == 0) ? null : new ISensorProxy(cPtr, false);
  }

}
