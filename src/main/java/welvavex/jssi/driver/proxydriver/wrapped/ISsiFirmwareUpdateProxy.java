/*
 * Exposes a native firmware-update interface. getSsiFirmwareUpdate casts a generic interface
 * wrapper, after which initialize(path) and firmwareUpdate() forward the stored pointer to
 * WelvavexSsiCommonJNI. delete() frees the native object only while this wrapper owns it, then
 * lets the base clear its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiFirmwareUpdateProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiFirmwareUpdateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiFirmwareUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiFirmwareUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiFirmwareUpdateProxy) && ((ISsiFirmwareUpdateProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void initialize(String path) {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_initialize(swigCPtr, this, path);
  }

  public void firmwareUpdate() {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_firmwareUpdate(swigCPtr, this);
  }

  public static ISsiFirmwareUpdateProxy getSsiFirmwareUpdate(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_getSsiFirmwareUpdate(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // The returned wrapper does not own the native object, so deleting or finalizing it never
    // frees that object; a zero pointer yields null.
    return (cPtr == 0) ? null : new ISsiFirmwareUpdateProxy(cPtr, false);
  }

}
