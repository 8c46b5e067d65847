/*
 * Base wrapper for every typed interface proxy. It holds the pointer and the shared swigCMemOwn
 * flag that subclasses clear before calling super.delete(). It reports its interface type by
 * decoding the native int with SsiInterfaceTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISsiInterfaceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInterfaceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInterfaceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiInterfaceProxy) && ((ISsiInterfaceProxy) obj).swigCPtr == swigCPtr;
  }

  /**
   * The cast keeps the low 32 bits of the pointer, so wrappers that are equal by pointer also hash
   * alike.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SsiInterfaceTypeProxy getInterfaceType() {
    return SsiInterfaceTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISsiInterfaceProxy_getInterfaceType(swigCPtr, this));
  }

}
