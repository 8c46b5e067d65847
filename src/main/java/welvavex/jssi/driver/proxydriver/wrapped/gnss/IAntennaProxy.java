/*
 * Wraps a native antenna object and reads its numeric ID, serial number and type through
 * WelvavexSsiGnssJNI, decoding the type with AntennaTypeProxy.swigToEnum. Instances come only from
 * an existing pointer. delete() frees the antenna once, and only while this wrapper owns it, and
 * the zeroed pointer makes later delete() calls do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IAntennaProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IAntennaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IAntennaProxy) && ((IAntennaProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getID() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getID(swigCPtr, this);
  }

  public String getSerialNumber() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getSerialNumber(swigCPtr, this);
  }

  public AntennaTypeProxy getType() {
    return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IAntennaProxy_getType(swigCPtr, this));
  }
}
