/*
 * Java handle that writes a point name string into a native object via WelvavexSsiGnssJNI.
 * Wrappers from ILogParameterProxy.getLogPointNameParameter do not own that object, so their
 * delete or finalize never frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPointNameParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogPointNameParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogPointNameParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPointNameParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogPointNameParameterProxy) && ((ILogPointNameParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setName(String name) {
    // name is forwarded unchecked, so a null or empty string reaches the native call as given.
    WelvavexSsiGnssJNI.ILogPointNameParameterProxy_setName(swigCPtr, this, name);
  }
}
