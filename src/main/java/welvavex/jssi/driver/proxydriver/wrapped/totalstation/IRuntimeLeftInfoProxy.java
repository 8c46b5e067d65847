/*
 * Wraps a native runtime-left service-info entry whose only operation is getValue, a long read
 * from native code. Equality and hashing use the derived address, so two proxies over the same
 * native entry compare equal. hashCode keeps only the low 32 bits of that address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRuntimeLeftInfoProxy extends IServiceInfoProxy {
  private long swigCPtr;

  protected IRuntimeLeftInfoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IRuntimeLeftInfoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRuntimeLeftInfoProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IRuntimeLeftInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when swigCPtr was already 0, so the base pointer is cleared as well.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IRuntimeLeftInfoProxy) {
      return ((IRuntimeLeftInfoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getValue() {
    return WelvavexSsiTotalStationJNI.IRuntimeLeftInfoProxy_getValue(swigCPtr, this);
  }
}
