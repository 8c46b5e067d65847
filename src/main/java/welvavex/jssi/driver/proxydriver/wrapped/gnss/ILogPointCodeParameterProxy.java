/*
 * Java handle that writes a point code string into a native object through WelvavexSsiGnssJNI.
 * Instances returned by ILogParameterProxy.getLogPointCodeParameter are built without ownership,
 * so delete on them only forgets the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointCodeParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogPointCodeParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogPointCodeParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPointCodeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogPointCodeParameterProxy) && ((ILogPointCodeParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setCode(String code) {
    // No check is made here on code, so an empty or null value reaches the native call unchanged.
    WelvavexSsiGnssJNI.ILogPointCodeParameterProxy_setCode(swigCPtr, this, code);
  }
}
