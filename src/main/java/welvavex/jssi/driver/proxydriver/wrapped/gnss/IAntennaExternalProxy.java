/*
 * Wraps a native external-antenna object with its own pointer plus the base-class pointer from a
 * native upcast of it. Setters pass ID and serial number through; getAntennaExternal views a base
 * antenna as this type.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaExternalProxy extends IAntennaProxy {
  private long swigCPtr;

  protected IAntennaExternalProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAntennaExternalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IAntennaExternalProxy obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears swigCMemOwn before the native free and before super.delete(), so the base class sees
   * the object as not owned; the subclass pointer is zeroed either way.
   */
  @Override
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;

        WelvavexSsiGnssJNI.delete_IAntennaExternalProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  public void setID(int newID) {
    WelvavexSsiGnssJNI.IAntennaExternalProxy_setID(this.swigCPtr, this, newID);
  }

  public void setSerialNumber(String newSerialNumber) {
    WelvavexSsiGnssJNI.IAntennaExternalProxy_setSerialNumber(this.swigCPtr, this, newSerialNumber);
  }

  /**
   * Returns null when the native call gives pointer 0; the result is not owned, so deleting it
   * leaves the native object alone.
   */
  public static IAntennaExternalProxy getAntennaExternal(IAntennaProxy other) {
    long cPtr = WelvavexSsiGnssJNI.IAntennaExternalProxy_getAntennaExternal(IAntennaProxy.getCPtr(other), other);
    return (cPtr == 0) ? null : new IAntennaExternalProxy(cPtr, false);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IAntennaExternalProxy) && ((IAntennaExternalProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
