/*
 * Java handle onto native service information that carries a single boolean value, read through
 * getValue(). Instances normally come from IServiceInfoProxy.getServiceRequiredInfo without
 * ownership, and delete() frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IServiceRequiredInfoProxy extends IServiceInfoProxy {
  private long swigCPtr;

  protected IServiceRequiredInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IServiceRequiredInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IServiceRequiredInfoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IServiceRequiredInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IServiceRequiredInfoProxy) {
      return ((IServiceRequiredInfoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getValue() {
    // Reads the value through JNI on each call; nothing is cached in Java.
    return WelvavexSsiTotalStationJNI.IServiceRequiredInfoProxy_getValue(swigCPtr, this);
  }
}
