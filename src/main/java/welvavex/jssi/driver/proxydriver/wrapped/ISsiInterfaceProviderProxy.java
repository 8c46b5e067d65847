/*
 * Wraps a native provider that reports which interface types it offers and hands out a generic
 * ISsiInterfaceProxy for one of them. Callers then narrow that proxy with the static getSsi
 * methods of the typed wrappers, such as getSsiPower. Enum arguments cross JNI as their
 * swigValue() ints, and an owned pointer is released at most once by delete().
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProviderProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISsiInterfaceProviderProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInterfaceProviderProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInterfaceProviderProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiInterfaceProviderProxy) && ((ISsiInterfaceProviderProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public SsiInterfaceTypeVector listSupportedInterfaces() {
    // The vector comes back owned, so its delete() or finalizer frees the native list.
    return new SsiInterfaceTypeVector(WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_listSupportedInterfaces(swigCPtr, this), true);
  }

  public boolean isInterfaceTypeSupported(SsiInterfaceTypeProxy interfaceType) {
    return WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_isInterfaceTypeSupported(swigCPtr, this, interfaceType.swigValue());
  }

  public ISsiInterfaceProxy getInterface(SsiInterfaceTypeProxy interfaceType) {
    long cPtr = WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_getInterface(swigCPtr, this, interfaceType.swigValue());
    // The generic wrapper is created without ownership; null means the native call returned no
    // pointer.
    return (cPtr == 0) ? null : new ISsiInterfaceProxy(cPtr, false);
  }

}
