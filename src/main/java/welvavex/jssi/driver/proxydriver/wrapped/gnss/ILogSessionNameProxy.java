/*
 * Java handle over a native session-name object that is also usable as its ILogInfoProxy parent.
 * The constructor hands the parent an upcast address and keeps the derived address here. delete
 * releases the derived object first, then lets the parent clear its own state.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSessionNameProxy extends ILogInfoProxy {
  private long swigCPtr;

  protected ILogSessionNameProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSessionNameProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogSessionNameProxy obj) {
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
        // The inherited flag is cleared first, so the parent's delete, called next, sees the
        // object as not owned.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSessionNameProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogSessionNameProxy) && ((ILogSessionNameProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ILogSessionNameProxy_getName(swigCPtr, this);
  }
}
