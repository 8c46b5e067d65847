/*
 * Wraps a native internal-antenna object, holding its own pointer while the base class holds the
 * upcast one; getAntennaInternal views a base antenna as this type.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaInternalProxy extends IAntennaProxy {
  private long swigCPtr;

  protected IAntennaInternalProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAntennaInternalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IAntennaInternalProxy obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees through the subclass's native delete only when owned, clearing the shared flag first so
   * super.delete() then finds it unowned.
   */
  @Override
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;

        WelvavexSsiGnssJNI.delete_IAntennaInternalProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Pointer 0 from the native call yields null; the wrapper never owns the object.
   */
  public static IAntennaInternalProxy getAntennaInternal(IAntennaProxy other) {
    long cPtr = WelvavexSsiGnssJNI.IAntennaInternalProxy_getAntennaInternal(IAntennaProxy.getCPtr(other), other);
    return (cPtr == 0) ? null : new IAntennaInternalProxy(cPtr, false);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IAntennaInternalProxy) && ((IAntennaInternalProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
